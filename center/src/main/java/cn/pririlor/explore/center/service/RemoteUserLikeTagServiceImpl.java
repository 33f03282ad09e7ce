/*
 * Stores each user's liked tag ids as rows in tb_user_like_tag, with sort holding the position in
 * the uploaded list, and queries read them back in that order.
 */
package cn.pririlor.explore.center.service;

import cn.pririlor.explore.center.api.remoteservice.RemoteUserLikeTagService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户喜好标签, 按上传顺序保存
 */
@Service
public class RemoteUserLikeTagServiceImpl implements RemoteUserLikeTagService {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public List<Integer> queryUserLikeTag(long userId) {
        return jdbcTemplate.queryForList("SELECT tag_id FROM tb_user_like_tag WHERE user_id = ? ORDER BY sort", Integer.class, userId);
    }

    /**
     * Replace-all inside one transaction: the old rows are deleted and the new list inserted, so
     * an exception in either step rolls back and the previous tags remain. An empty list leaves
     * the user with no tags.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean upload(long userId, List<Integer> tagIds) {
        jdbcTemplate.update("DELETE FROM tb_user_like_tag WHERE user_id = ?", userId);
        List<Object[]> rows = new ArrayList<>();
        for (int i = 0; i < tagIds.size(); i++) {
            // Row i stores sort i, so [7, 3] becomes (user, 0, 7) and (user, 1, 3).
            rows.add(new Object[]{userId, i, tagIds.get(i)});
        }
        jdbcTemplate.batchUpdate("INSERT INTO tb_user_like_tag (user_id, sort, tag_id) VALUES (?, ?, ?)", rows);
        return true;
    }
}
