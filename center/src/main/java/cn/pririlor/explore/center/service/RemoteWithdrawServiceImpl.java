/*
 * Runs the withdrawal order lifecycle on relational tables through JdbcTemplate, with a Redis
 * counter capping how many applications a user may make per day. apply validates the request,
 * takes one try from the counter, debits tb_user.cash only if the balance covers the amount,
 * inserts the order at status APPLIED, logs its first process row and then reads the order back
 * through queryComplexOrder. pass, reject and refund all go through changeStatus, which moves an
 * order only from one expected status, may credit the order's amount back, and logs one process
 * row per real change. pageQuery builds one WHERE clause and uses it for both the count and the
 * page.
 */
package cn.pririlor.explore.center.service;

import cn.com.duiba.boot.exception.BizException;
import cn.pririlor.explore.center.api.dto.req.WithdrawDto;
import cn.pririlor.explore.center.api.dto.req.WithdrawQueryDto;
import cn.pririlor.explore.center.api.dto.rsp.PageQueryResultDto;
import cn.pririlor.explore.center.api.dto.rsp.WithdrawOrderDto;
import cn.pririlor.explore.center.api.dto.rsp.WithdrawProcessDto;
import cn.pririlor.explore.center.api.dto.rsp.WithdrawRateDto;
import cn.pririlor.explore.center.api.dto.rsp.WithdrawRecordDto;
import cn.pririlor.explore.center.api.enums.WithdrawChannel;
import cn.pririlor.explore.center.api.remoteservice.RemoteWithdrawService;
import cn.pririlor.explore.center.util.RedisKeyUtil;

import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 提现: 申请时从余额扣除, 拒绝或退款时退回; 每次状态变化记一条处理记录
 */
@Service
public class RemoteWithdrawServiceImpl implements RemoteWithdrawService {

    /**
     * Status codes stored in both the order and process tables. The only transitions are 1→2
     * (pass), 1→3 (reject, amount credited back) and 2→4 (refund, amount credited back), so 3 and
     * 4 are final.
     */
    private static final int APPLIED = 1;

    private static final int PASSED = 2;

    private static final int REJECTED = 3;

    private static final int REFUNDED = 4;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Holds the per-user daily counters under keys from RedisKeyUtil.withdrawLimit.
     */
    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     * Read on every queryRate call, so a change to the property sources shows up without a
     * restart.
     */
    @Autowired
    private Environment environment;

    /**
     * 每人每天可申请的次数
     */
    @Value("${withdraw.daily-times}")
    private long dailyTimes;

    /**
     * Any BizException rolls back the JDBC work in this method. The two refusals that come after
     * the Redis increment decrement the counter by hand, so a refused request does not use up one
     * of the day's tries.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public WithdrawOrderDto apply(WithdrawDto withdrawDto) throws BizException {
        Integer cash = withdrawDto.getCash();
        // A null amount is caught before unboxing, and zero or negative amounts are refused before
        // anything is written.
        if (cash == null || cash <= 0) {
            throw new BizException("提现金额不正确");
        }
        if (withdrawDto.getChannel() == null) {
            throw new BizException("提现渠道不能为空");
        }
        Long userId = withdrawDto.getUserId();
        // A null userId skips the query and gives an empty list, so it ends in the same "user not
        // found" refusal as an unknown id. One row with a NULL open_id gives a list holding one
        // null element.
        List<String> openIds = userId == null ? new ArrayList<>()
                : jdbcTemplate.queryForList("SELECT open_id FROM tb_user WHERE id = ?", String.class, userId);
        if (openIds.isEmpty()) {
            throw new BizException("用户不存在");
        }
        // Only the WECHAT channel needs a bound open_id. Other channels go on even when open_id is
        // null.
        if (withdrawDto.getChannel() == WithdrawChannel.WECHAT && openIds.get(0) == null) {
            throw new BizException("未绑定微信");
        }
        String limitKey = RedisKeyUtil.withdrawLimit(userId);
        // increment creates the key at 1 when it is missing, and expire is reset on every attempt.
        // With dailyTimes 3, the fourth call gets 4 > 3, decrements back to 3 and is refused.
        Long times = redisTemplate.opsForValue().increment(limitKey);
        redisTemplate.expire(limitKey, 1, TimeUnit.DAYS);
        if (times == null || times > dailyTimes) {
            redisTemplate.opsForValue().decrement(limitKey);
            throw new BizException("今日提现次数已用完");
        }
        // The debit is a single conditional update, so the balance can never go below zero. With a
        // balance of 100 and a request of 101, the clause cash >= 101 matches nothing, 0 rows
        // change and the request is refused.
        if (jdbcTemplate.update("UPDATE tb_user SET cash = cash - ? WHERE id = ? AND cash >= ?", cash, userId, cash) == 0) {
            redisTemplate.opsForValue().decrement(limitKey);
            throw new BizException("余额不足");
        }
        // RETURN_GENERATED_KEYS together with the KeyHolder is what yields the auto-increment
        // order id read below.
        KeyHolder keyHolder = new GeneratedKeyHolder();
        jdbcTemplate.update(con -> {
            PreparedStatement ps = con.prepareStatement("INSERT INTO tb_withdraw_order (user_id, cash, channel, status) VALUES (?, ?, ?, ?)",
                    Statement.RETURN_GENERATED_KEYS);
            ps.setLong(1, userId);
            ps.setLong(2, cash);
            ps.setInt(3, withdrawDto.getChannel().getCode());
            ps.setInt(4, APPLIED);
            return ps;
        }, keyHolder);
        long orderId = keyHolder.getKey().longValue();
        // Every order's history starts with one APPLIED row written in the same transaction as the
        // order.
        addProcess(orderId, APPLIED, "申请提现");
        // The read-back runs inside the same transaction, so the result shows the new order with
        // its single process entry.
        return queryComplexOrder(orderId);
    }

    @Override
    public WithdrawRateDto queryRate() {
        WithdrawRateDto rate = new WithdrawRateDto();
        // When withdraw.rate is not set, the value the new DTO already holds is kept as the
        // default.
        rate.setRate(environment.getProperty("withdraw.rate", Long.class, rate.getRate()));
        return rate;
    }

    @Override
    public WithdrawOrderDto queryComplexOrder(long id) throws BizException {
        // serialNumber carries the order's primary key, and queryComplexOrder, pass, reject and
        // refund all take that value as the id.
        List<WithdrawOrderDto> orders = jdbcTemplate.query("SELECT id, cash, channel FROM tb_withdraw_order WHERE id = ?", (rs, rowNum) -> {
            WithdrawOrderDto order = new WithdrawOrderDto();
            order.setSerialNumber(rs.getLong("id"));
            order.setCash(rs.getLong("cash"));
            order.setChannel(rs.getInt("channel"));
            return order;
        }, id);
        if (orders.isEmpty()) {
            throw new BizException("提现订单不存在");
        }
        // ORDER BY id returns process rows in insertion order, so the history reads oldest change
        // first.
        orders.get(0).setWithdrawProcessDtos(jdbcTemplate.query("SELECT status, remark, gmt_create FROM tb_withdraw_process WHERE order_id = ? ORDER BY id",
                (rs, rowNum) -> {
                    WithdrawProcessDto process = new WithdrawProcessDto();
                    process.setStatus(rs.getInt("status"));
                    process.setRemark(rs.getString("remark"));
                    process.setGmtCreate(rs.getTimestamp("gmt_create"));
                    return process;
                }, id));
        return orders.get(0);
    }

    @Override
    public PageQueryResultDto<WithdrawRecordDto> pageQuery(WithdrawQueryDto queryDto) {
        // Starting with 1 = 1 lets each optional filter be added with the same " AND ..." form.
        // With no filters, every order matches.
        StringBuilder where = new StringBuilder(" WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        if (queryDto.getUserId() != null) {
            where.append(" AND user_id = ?");
            args.add(queryDto.getUserId());
        }
        if (queryDto.getStatus() != null) {
            where.append(" AND status = ?");
            args.add(queryDto.getStatus());
        }
        // The count has to run before the paging arguments are appended, because it uses only the
        // filter placeholders.
        Long total = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM tb_withdraw_order" + where, Long.class, args.toArray());
        // Page size is added before the offset to match the order of LIMIT ? OFFSET ?. The offset
        // comes from Pages.offset applied to the query.
        args.add(queryDto.getPageSize());
        args.add(Pages.offset(queryDto));
        List<WithdrawRecordDto> list = jdbcTemplate.query("SELECT id, user_id, cash, channel, status, gmt_create FROM tb_withdraw_order" + where
                + " ORDER BY id DESC LIMIT ? OFFSET ?", (rs, rowNum) -> {
                    WithdrawRecordDto record = new WithdrawRecordDto();
                    record.setId(rs.getLong("id"));
                    record.setUserId(rs.getLong("user_id"));
                    record.setCash(rs.getLong("cash"));
                    record.setChannel(rs.getInt("channel"));
                    record.setStatus(rs.getInt("status"));
                    record.setGmtCreate(rs.getTimestamp("gmt_create"));
                    return record;
                }, args.toArray());
        return Pages.of(total, list);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void pass(List<Long> ids) {
        // LinkedHashSet drops repeated ids and keeps first-seen order. A repeat would be a no-op
        // anyway, since the order would already be PASSED and changeStatus would match 0 rows.
        for (Long id : new LinkedHashSet<>(ids)) {
            changeStatus(id, APPLIED, PASSED, "审核通过", false);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void reject(Map<Long, String> ids) {
        // Keys are order ids and values become the process remark. Only APPLIED orders move, and
        // each gets its amount credited back. The whole map commits or rolls back as one
        // transaction.
        ids.forEach((id, reason) -> changeStatus(id, APPLIED, REJECTED, reason, true));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void refund(Map<Long, String> ids) {
        // Only PASSED orders are refunded. Ids in any other status, or unknown ids, are skipped
        // silently.
        ids.forEach((id, reason) -> changeStatus(id, PASSED, REFUNDED, reason, true));
    }

    /**
     * 订单处于 from 状态时改为 to 状态, 其他状态的订单不变
     */
    private void changeStatus(long id, int from, int to, String remark, boolean cashBack) {
        // The status check in the WHERE clause is the guard: a missing order or one in another
        // status changes 0 rows and returns with no credit and no process row. Repeating the same
        // call therefore changes nothing.
        if (jdbcTemplate.update("UPDATE tb_withdraw_order SET status = ? WHERE id = ? AND status = ?", to, id, from) == 0) {
            return;
        }
        if (cashBack) {
            // The amount comes from the order row itself through the join, so callers never pass
            // it. The credit runs only after the status actually changed, so each order is
            // credited at most once.
            jdbcTemplate.update("UPDATE tb_user u JOIN tb_withdraw_order o ON o.user_id = u.id SET u.cash = u.cash + o.cash WHERE o.id = ?", id);
        }
        addProcess(id, to, remark);
    }

    private void addProcess(long orderId, int status, String remark) {
        // One history row per status change. queryComplexOrder reads these back by order_id.
        jdbcTemplate.update("INSERT INTO tb_withdraw_process (order_id, status, remark) VALUES (?, ?, ?)", orderId, status, remark);
    }
}
