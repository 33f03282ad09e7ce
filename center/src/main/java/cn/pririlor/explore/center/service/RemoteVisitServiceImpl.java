/*
 * Records profile visits in tb_visit and lists a user's latest visitors. visit checks that the
 * visited user exists and ignores self-visits. It then takes a short Redis lock on the pair so
 * concurrent calls for that pair do not both write, and upserts the visit time. pageQuery returns
 * up to LATEST_VISITORS visitors, newest first, each with relative time text built by timeDesc.
 */
package cn.pririlor.explore.center.service;

import cn.com.duiba.boot.exception.BizException;
import cn.pririlor.explore.center.api.dto.rsp.PageQueryResultDto;
import cn.pririlor.explore.center.api.dto.rsp.VisitDto;
import cn.pririlor.explore.center.api.remoteservice.RemoteVisitService;
import cn.pririlor.explore.center.util.RedisKeyUtil;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 主页访问记录: 每对访问者与被访问者只保留最近一次访问时间
 */
@Service
public class RemoteVisitServiceImpl implements RemoteVisitService {

    /**
     * 最近访客的条数
     */
    private static final int LATEST_VISITORS = 20;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private StringRedisTemplate redisTemplate;

    @Override
    public void visit(long userId, long visitUserId) throws BizException {
        checkUser(userId);
        if (userId == visitUserId) {
            return;
        }
        String lock = RedisKeyUtil.visitLock(visitUserId, userId);
        // setIfAbsent succeeds for only one caller while the key exists, and the 10-second expiry
        // frees the key even if the delete below never runs.
        if (!Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent(lock, "1", 10, TimeUnit.SECONDS))) {
            // 同一次访问正在记录
            return;
        }
        try {
            // On a duplicate key, the existing row only has its visit_time refreshed.
            jdbcTemplate.update("INSERT INTO tb_visit (user_id, visitor_user_id, visit_time) VALUES (?, ?, ?) ON DUPLICATE KEY UPDATE visit_time = VALUES(visit_time)",
                    userId, visitUserId, new Timestamp(System.currentTimeMillis()));
        } finally {
            // Released in finally so that a failed insert does not block the pair until the lock
            // expires.
            redisTemplate.delete(lock);
        }
    }

    @Override
    public PageQueryResultDto<VisitDto> pageQuery(long userId) throws BizException {
        checkUser(userId);
        // One shared now keeps every row's relative time consistent within a response.
        long now = System.currentTimeMillis();
        List<VisitDto> visitors = jdbcTemplate.query("SELECT visitor_user_id, visit_time FROM tb_visit WHERE user_id = ? ORDER BY visit_time DESC LIMIT ?",
                (rs, rowNum) -> {
                    VisitDto visit = new VisitDto();
                    visit.setVisitorUserId(rs.getLong("visitor_user_id"));
                    visit.setTimeDesc(timeDesc(now - rs.getTimestamp("visit_time").getTime()));
                    return visit;
                }, userId, LATEST_VISITORS);
        // totalCount counts all visitors while the list is capped at LATEST_VISITORS, so the list
        // can be shorter than the total.
        return Pages.of(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM tb_visit WHERE user_id = ?", Long.class, userId), visitors);
    }

    private void checkUser(long userId) throws BizException {
        if (jdbcTemplate.queryForObject("SELECT COUNT(*) FROM tb_user WHERE id = ?", Long.class, userId) == 0) {
            throw new BizException("用户不存在");
        }
    }

    /**
     * 访问时间描述: 刚刚, N分钟前, N小时前, N天前
     */
    private static String timeDesc(long millis) {
        // The conversions truncate: 59 seconds gives 刚刚, 90 minutes gives 1小时前, and 1500 minutes
        // gives 1天前.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < TimeUnit.HOURS.toMinutes(1)) {
            return minutes + "分钟前";
        }
        if (minutes < TimeUnit.DAYS.toMinutes(1)) {
            return TimeUnit.MINUTES.toHours(minutes) + "小时前";
        }
        return TimeUnit.MINUTES.toDays(minutes) + "天前";
    }
}
