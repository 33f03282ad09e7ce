/*
 * Drives RemoteUserService through its HTTP proxy: phone and WeChat login, issuing and revoking
 * tokens, lookup and partial update of users, binding credentials, refusing bad credentials,
 * fake-user listing, and search with hot-keyword counting. Verification codes are read straight
 * from Redis under RedisKeyUtil.smsVerify, so the tests share Redis with the server.
 */
package cn.pririlor.explore.center;

import cn.com.duiba.boot.exception.BizException;
import cn.pririlor.explore.center.api.dto.req.BaseQueryDto;
import cn.pririlor.explore.center.api.dto.req.BindingPhoneNumDto;
import cn.pririlor.explore.center.api.dto.req.SendVerifyCodeDto;
import cn.pririlor.explore.center.api.dto.req.UserSearchReqDto;
import cn.pririlor.explore.center.api.dto.rsp.PageQueryResultDto;
import cn.pririlor.explore.center.api.dto.rsp.UserDto;
import cn.pririlor.explore.center.api.remoteservice.RemoteHotKeyService;
import cn.pririlor.explore.center.api.remoteservice.RemoteUserService;
import cn.pririlor.explore.center.util.RedisKeyUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RemoteUserServiceTest extends CenterTestBase {

    @Autowired
    private StringRedisTemplate redisTemplate;

    private RemoteUserService users;

    @BeforeEach
    void proxy() {
        users = remote(RemoteUserService.class);
    }

    private static String phone() {
        // nextLong(9000000000) gives 0 to 8999999999, and adding 1000000000 gives 1000000000 to
        // 9999999999, so the result is "1" followed by ten digits, always 11 digits long.
        return "1" + (1000000000L + ThreadLocalRandom.current().nextLong(9000000000L));
    }

    /**
     * 发送验证码, 发出的码从 redis 读出
     */
    private BindingPhoneNumDto phoneAuth(Long userId, String phoneNum) throws BizException {
        // sendVerifyCode must have stored the code before Redis is read below. The user id is null
        // when the result is used for login rather than binding.
        SendVerifyCodeDto send = new SendVerifyCodeDto();
        send.setPhoneNum(phoneNum);
        assertTrue(users.sendVerifyCode(send));
        BindingPhoneNumDto auth = new BindingPhoneNumDto();
        auth.setUserId(userId);
        auth.setPhoneNum(phoneNum);
        auth.setVerifyCode(redisTemplate.opsForValue().get(RedisKeyUtil.smsVerify(phoneNum)));
        return auth;
    }

    private static BaseQueryDto page(int currentPage, int pageSize) {
        BaseQueryDto query = new BaseQueryDto();
        query.setCurrentPage(currentPage);
        query.setPageSize(pageSize);
        return query;
    }

    /**
     * The code is six characters long, and a second login with a newly sent code for the same
     * phone resolves to the same user.
     */
    @Test
    void loginByPhoneFindsTheSameUserAgain() throws BizException {
        String phoneNum = phone();
        BindingPhoneNumDto auth = phoneAuth(null, phoneNum);
        assertEquals(6, auth.getVerifyCode().length());
        Long userId = users.tokenExchage(users.login(auth).getToken());

        assertEquals(userId, users.tokenExchage(users.login(phoneAuth(null, phoneNum)).getToken()));
    }

    /**
     * A second login with the same open id issues a new token. The old token then exchanges to
     * null, and queryToken returns the newest one.
     */
    @Test
    void loginByWechatTwiceGivesSameUserAndRevokesTheOldToken() throws BizException {
        String openId = unique();
        String first = users.login(wechat(openId, "老王")).getToken();
        Long userId = users.tokenExchage(first);
        String second = users.login(wechat(openId, "老王")).getToken();

        assertNotEquals(first, second);
        assertEquals(userId, users.tokenExchage(second));
        assertNull(users.tokenExchage(first));
        assertEquals(second, users.queryToken(userId));
        assertEquals("老王", users.queryUsers(Arrays.asList(userId)).get(userId).getNickName());
    }

    /**
     * A user inserted directly through SQL has never logged in. queryToken issues a token for it
     * and returns the same one on the next call, while an unknown random token exchanges to null.
     */
    @Test
    void queryTokenIssuesATokenForAUserWithout() throws BizException {
        jdbcTemplate.update("INSERT INTO tb_user (nick_name, fake) VALUES ('无token', 1)");
        long userId = jdbcTemplate.queryForObject("SELECT MAX(id) FROM tb_user", Long.class);

        String token = users.queryToken(userId);

        assertEquals(userId, users.tokenExchage(token));
        assertEquals(token, users.queryToken(userId));
        assertNull(users.tokenExchage(unique()));
    }

    /**
     * Unknown ids are left out instead of failing, so three ids give a map of two.
     */
    @Test
    void queryUsersReturnsOnlyExistingUsers() throws BizException {
        long a = newUser("甲");
        long b = newUser("乙");

        Map<Long, UserDto> found = users.queryUsers(Arrays.asList(a, b, -1L));

        assertEquals(2, found.size());
        assertEquals("乙", found.get(b).getNickName());
        assertEquals("http://img/甲", found.get(a).getHeadImage());
    }

    /**
     * Fields left null in the DTO are not written, so the nickname survives. An unknown id returns
     * false.
     */
    @Test
    void updateUserDataSetsOnlyGivenFields() throws BizException {
        long userId = newUser("丙");
        UserDto update = new UserDto();
        update.setId(userId);
        update.setCash(500L);
        update.setBeLike(7L);
        assertTrue(users.updateUserData(update));

        UserDto user = users.queryUsers(Arrays.asList(userId)).get(userId);
        assertEquals("丙", user.getNickName());
        assertEquals(500L, user.getCash());
        assertEquals(7L, user.getBeLike());
        update.setId(-1L);
        assertFalse(users.updateUserData(update));
    }

    /**
     * After binding, logging in with either the phone or the open id resolves to the same user.
     */
    @Test
    void bindingPhoneAndWechat() throws BizException {
        long userId = newUser("丁");
        String phoneNum = phone();
        assertTrue(users.bindingPhoneNum(phoneAuth(userId, phoneNum)));
        String openId = unique();
        assertTrue(users.bindingWechat(userId, wechat(openId, "丁")));

        assertEquals(userId, users.tokenExchage(users.login(phoneAuth(null, phoneNum)).getToken()));
        assertEquals(userId, users.tokenExchage(users.login(wechat(openId, "丁")).getToken()));
    }

    /**
     * A phone number or open id already bound to one user cannot be bound to another.
     */
    @Test
    void bindingWhatBelongsToAnotherUserFails() throws BizException {
        long owner = newUser("戊");
        long other = newUser("己");
        String phoneNum = phone();
        assertTrue(users.bindingPhoneNum(phoneAuth(owner, phoneNum)));
        String openId = unique();
        assertTrue(users.bindingWechat(owner, wechat(openId, "戊")));

        assertThrows(BizException.class, () -> users.bindingPhoneNum(phoneAuth(other, phoneNum)));
        assertThrows(BizException.class, () -> users.bindingWechat(other, wechat(openId, "己")));
    }

    /**
     * A code prefixed with "x" no longer matches, a null login is refused, and a ten-digit number
     * is refused before any code is sent.
     */
    @Test
    void wrongOrMissingCredentialsAreRefused() throws BizException {
        BindingPhoneNumDto auth = phoneAuth(null, phone());
        auth.setVerifyCode("x" + auth.getVerifyCode());
        assertThrows(BizException.class, () -> users.login(auth));
        assertThrows(BizException.class, () -> users.login(null));
        SendVerifyCodeDto send = new SendVerifyCodeDto();
        send.setPhoneNum("1380013800");
        assertThrows(BizException.class, () -> users.sendVerifyCode(send));
    }

    /**
     * Two users inserted with fake = 1 make sure at least two fakes exist. The random fake list
     * never contains the real user, while the general random list of up to 1000 does. With a page
     * size of 1 and the page number equal to the fake count, the last page holds the most recently
     * inserted fake.
     */
    @Test
    void randomAndPagedFakeUsers() throws BizException {
        long real = newUser("真");
        jdbcTemplate.update("INSERT INTO tb_user (nick_name, fake) VALUES ('假一', 1), ('假二', 1)");
        long fakeCount = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM tb_user WHERE fake = 1", Long.class);

        List<UserDto> fakes = users.randomFakeUser(page(1, 2));
        assertEquals(2, fakes.size());
        fakes.forEach(u -> assertNotEquals(real, (long) u.getId()));
        assertTrue(users.randomUser(page(1, 1000)).stream().anyMatch(u -> u.getId() == real));
        PageQueryResultDto<UserDto> last = users.pageQueryFakeUser(page((int) fakeCount, 1));
        assertEquals(fakeCount, last.getTotalCount());
        assertEquals("假二", last.getList().get(0).getNickName());
    }

    /**
     * Clearing tb_hot_key leaves only this test's keywords in the ranking. Both users' names
     * contain the 8-character random keyword, so the total is 2 with a page size of 1, and the
     * first-created name comes first. The keyword searched twice ranks above the one searched
     * once, and a blank keyword is refused.
     */
    @Test
    void searchCountsKeywordHeat() throws BizException {
        jdbcTemplate.update("DELETE FROM tb_hot_key");
        String name = unique().substring(0, 8);
        newUser(name + "一");
        newUser("二" + name);
        UserSearchReqDto search = new UserSearchReqDto();
        search.setKeyword(name);
        search.setPageSize(1);
        PageQueryResultDto<UserDto> first = users.search(search);
        users.search(search);
        search.setKeyword("冷门");
        users.search(search);

        assertEquals(2, first.getTotalCount());
        assertEquals(name + "一", first.getList().get(0).getNickName());
        assertEquals(Arrays.asList(name, "冷门"), remote(RemoteHotKeyService.class).query(5));
        search.setKeyword(" ");
        assertThrows(BizException.class, () -> users.search(search));
    }
}
