/*
 * Exercises the follow, visit, like-tag and achievement services through HTTP proxies. Each test
 * creates its own users with newUser, so its assertions involve only rows it made. follow takes
 * the followed user first and the followers second, while unfollow takes the follower first and
 * the targets second.
 */
package cn.pririlor.explore.center;

import cn.com.duiba.boot.exception.BizException;
import cn.pririlor.explore.center.api.dto.req.UserAchieverDto;
import cn.pririlor.explore.center.api.dto.req.UserFollowPageReqDto;
import cn.pririlor.explore.center.api.dto.rsp.PageQueryResultDto;
import cn.pririlor.explore.center.api.dto.rsp.UserDto;
import cn.pririlor.explore.center.api.dto.rsp.VisitDto;
import cn.pririlor.explore.center.api.remoteservice.RemoteUserFollowService;
import cn.pririlor.explore.center.api.remoteservice.RemoteUserLikeTagService;
import cn.pririlor.explore.center.api.remoteservice.RemoteUserService;
import cn.pririlor.explore.center.api.remoteservice.RemoteVisitService;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 关注, 访问, 喜好标签与用户成就
 */
class RemoteUserRelationTest extends CenterTestBase {

    private RemoteUserFollowService follows;

    private RemoteVisitService visits;

    /**
     * New proxies before each test so no test depends on another's proxy.
     */
    @BeforeEach
    void proxy() {
        follows = remote(RemoteUserFollowService.class);
        visits = remote(RemoteVisitService.class);
    }

    private static UserFollowPageReqDto page(long userId, int currentPage, int pageSize) {
        UserFollowPageReqDto query = new UserFollowPageReqDto();
        query.setUserId(userId);
        query.setCurrentPage(currentPage);
        query.setPageSize(pageSize);
        return query;
    }

    /**
     * follow(star, [fan]) means fan follows star, and the reverse relation must not appear.
     */
    @Test
    void followMakesEachFollowerFollowTheUser() throws BizException {
        long star = newUser("明星");
        long fan = newUser("粉丝");

        assertTrue(follows.follow(star, Collections.singletonList(fan)));

        assertTrue(follows.isFollow(fan, star));
        assertFalse(follows.isFollow(star, fan));
    }

    /**
     * Fans are listed newest first (fan3, fan2, fan1), so page 2 of size 2 holds only fan1 while
     * the total stays 3. fan1 then follows an id far above any user created here, and that later
     * follow is listed before star.
     */
    @Test
    void followAndFansListsAreNewestFirstAndPaged() throws BizException {
        long star = newUser("明星");
        long fan1 = newUser("粉一");
        long fan2 = newUser("粉二");
        long fan3 = newUser("粉三");
        follows.follow(star, Arrays.asList(fan1, fan2, fan3));
        follows.follow(fan3 + 1000000, Collections.singletonList(fan1));

        PageQueryResultDto<Long> fans = follows.fansList(page(star, 2, 2));
        assertEquals(3, fans.getTotalCount());
        assertEquals(Collections.singletonList(fan1), fans.getList());
        PageQueryResultDto<Long> followed = follows.pageQuery(page(fan1, 1, 10));
        assertEquals(Arrays.asList(fan3 + 1000000, star), followed.getList());
    }

    @Test
    void unfollowStopsTheUserFollowingEachTarget() throws BizException {
        long fan = newUser("粉丝");
        long a = newUser("甲");
        long b = newUser("乙");
        follows.follow(a, Collections.singletonList(fan));
        follows.follow(b, Collections.singletonList(fan));

        assertTrue(follows.unfollow(fan, Collections.singletonList(a)));

        assertFalse(follows.isFollow(fan, a));
        assertTrue(follows.isFollow(fan, b));
    }

    /**
     * A null user gives false for both calls. Following oneself is ignored, and a repeated follow
     * adds no second row, so star has one fan and follows nobody.
     */
    @Test
    void nullSelfAndRepeatedFollowsAddNothing() throws BizException {
        long star = newUser("明星");
        long fan = newUser("粉丝");
        assertFalse(follows.follow(null, Collections.singletonList(fan)));
        assertFalse(follows.unfollow(null, Collections.singletonList(fan)));
        follows.follow(star, Arrays.asList(star, fan));
        follows.follow(star, Collections.singletonList(fan));

        assertEquals(Collections.singletonList(fan), follows.fansList(page(star, 1, 10)).getList());
        assertEquals(0, follows.pageQuery(page(star, 1, 10)).getTotalCount());
    }

    /**
     * The host's visit to itself is not listed, so the total is 2. Moving the old visit back three
     * hours and one second makes its text read "3小时前" while the recent one reads "刚刚". A new visit
     * by old then brings it back to the top.
     */
    @Test
    void visitorsAreListedNewestFirstWithTimeText() throws BizException {
        long host = newUser("主人");
        long old = newUser("旧客");
        long recent = newUser("新客");
        visits.visit(host, old);
        visits.visit(host, recent);
        visits.visit(host, host);
        jdbcTemplate.update("UPDATE tb_visit SET visit_time = ? WHERE user_id = ? AND visitor_user_id = ?",
                new Timestamp(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(3) - 1000), host, old);

        PageQueryResultDto<VisitDto> page = visits.pageQuery(host);

        assertEquals(2, page.getTotalCount());
        assertEquals(recent, page.getList().get(0).getVisitorUserId());
        assertEquals("刚刚", page.getList().get(0).getTimeDesc());
        assertEquals("3小时前", page.getList().get(1).getTimeDesc());
        visits.visit(host, old);
        assertEquals(old, visits.pageQuery(host).getList().get(0).getVisitorUserId());
    }

    /**
     * An unknown id (-1), and a null id for achievements, are refused with BizException.
     */
    @Test
    void unknownUserCannotBeVisitedOrCounted() {
        assertThrows(BizException.class, () -> visits.visit(-1L, 1L));
        assertThrows(BizException.class, () -> visits.pageQuery(-1L));
        assertThrows(BizException.class, () -> remote(RemoteUserService.class).queryUserAchiever(-1L));
        assertThrows(BizException.class, () -> remote(RemoteUserService.class).queryUserAchiever(null));
    }

    /**
     * A second upload replaces the first list entirely and keeps the order given.
     */
    @Test
    void likeTagsAreReplacedAndKeptInUploadOrder() throws BizException {
        long userId = newUser("标签");
        RemoteUserLikeTagService tags = remote(RemoteUserLikeTagService.class);
        assertTrue(tags.upload(userId, Arrays.asList(5, 1, 3)));
        assertTrue(tags.upload(userId, Arrays.asList(9, 2)));

        List<Integer> got = tags.queryUserLikeTag(userId);

        assertEquals(Arrays.asList(9, 2), got);
    }

    /**
     * userId is followed by a and b (2 fans) and follows a (1). Two visits by a count as one
     * visitor, and beLike reads back the 12 set through updateUserData.
     */
    @Test
    void achieverCountsFollowsFansVisitorsAndLikes() throws BizException {
        RemoteUserService users = remote(RemoteUserService.class);
        long userId = newUser("达人");
        long a = newUser("甲");
        long b = newUser("乙");
        follows.follow(userId, Arrays.asList(a, b));
        follows.follow(a, Collections.singletonList(userId));
        visits.visit(userId, a);
        visits.visit(userId, a);
        UserDto likes = new UserDto();
        likes.setId(userId);
        likes.setBeLike(12L);
        users.updateUserData(likes);

        UserAchieverDto achiever = users.queryUserAchiever(userId);

        assertEquals(1, achiever.getFollow());
        assertEquals(2, achiever.getBeFollow());
        assertEquals(1, achiever.getVisitor());
        assertEquals(12, achiever.getBeLike());
    }
}
