/*
 * Reads and writes follow pairs in tb_user_follow. pageQuery and fansList both go through page,
 * which swaps the filtered column and the returned column. pageQuery lists follow_user_id values
 * from rows whose user_id is the given user, and fansList lists user_id values from rows whose
 * follow_user_id is that user. follow and unfollow loop over the given ids and run one statement
 * per id, and isFollow checks a single pair by counting rows.
 */
package cn.pririlor.explore.center.service;

import cn.pririlor.explore.center.api.dto.req.UserFollowPageReqDto;
import cn.pririlor.explore.center.api.dto.rsp.PageQueryResultDto;
import cn.pririlor.explore.center.api.remoteservice.RemoteUserFollowService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 关注关系: tb_user_follow 的一行表示 user_id 关注了 follow_user_id
 */
@Service
public class RemoteUserFollowServiceImpl implements RemoteUserFollowService {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public PageQueryResultDto<Long> pageQuery(UserFollowPageReqDto userFollowPageReqDto) {
        return page("follow_user_id", "user_id", userFollowPageReqDto);
    }

    @Override
    public PageQueryResultDto<Long> fansList(UserFollowPageReqDto userFollowPageReqDto) {
        return page("user_id", "follow_user_id", userFollowPageReqDto);
    }

    @Override
    public boolean follow(Long userId, List<Long> followIds) {
        // A null user id writes nothing and reports false; otherwise follow and unfollow report
        // true whatever each statement changed.
        if (userId == null) {
            return false;
        }
        for (Long followId : followIds) {
            // Pairs where the id equals the user's own id are skipped.
            if (!userId.equals(followId)) {
                // If a unique key rejects the pair, INSERT IGNORE skips it instead of throwing, so
                // the loop goes on to the remaining ids.
                jdbcTemplate.update("INSERT IGNORE INTO tb_user_follow (user_id, follow_user_id) VALUES (?, ?)", followId, userId);
            }
        }
        return true;
    }

    @Override
    public boolean unfollow(Long userId, List<Long> followIds) {
        if (userId == null) {
            return false;
        }
        for (Long followId : followIds) {
            jdbcTemplate.update("DELETE FROM tb_user_follow WHERE user_id = ? AND follow_user_id = ?", userId, followId);
        }
        return true;
    }

    @Override
    public boolean isFollow(long userId, long targetId) {
        return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM tb_user_follow WHERE user_id = ? AND follow_user_id = ?",
                Long.class, userId, targetId) > 0;
    }

    /**
     * 按 where 列查出 select 列, 最新的在前
     */
    private PageQueryResultDto<Long> page(String select, String where, UserFollowPageReqDto query) {
        // The page query and the count filter on the same column and user id, so totalCount
        // matches the rows the list pages through.
        List<Long> ids = jdbcTemplate.queryForList("SELECT " + select + " FROM tb_user_follow WHERE " + where + " = ? ORDER BY id DESC LIMIT ? OFFSET ?",
                Long.class, query.getUserId(), query.getPageSize(), Pages.offset(query));
        return Pages.of(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM tb_user_follow WHERE " + where + " = ?", Long.class, query.getUserId()), ids);
    }
}
