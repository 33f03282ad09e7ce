/*
 * Exercises the withdrawal service end to end through its HTTP proxy: debits on apply, paging
 * filters, pass, reject and refund with their effect on the balance, the rate setting, every
 * refusal message, and the daily cap. Balances are set and read through RemoteUserService, and
 * statuses are compared as raw codes 1 to 4.
 */
package cn.pririlor.explore.center;

import cn.com.duiba.boot.exception.BizException;
import cn.pririlor.explore.center.api.dto.req.WithdrawDto;
import cn.pririlor.explore.center.api.dto.req.WithdrawQueryDto;
import cn.pririlor.explore.center.api.dto.rsp.PageQueryResultDto;
import cn.pririlor.explore.center.api.dto.rsp.UserDto;
import cn.pririlor.explore.center.api.dto.rsp.WithdrawOrderDto;
import cn.pririlor.explore.center.api.dto.rsp.WithdrawProcessDto;
import cn.pririlor.explore.center.api.dto.rsp.WithdrawRecordDto;
import cn.pririlor.explore.center.api.enums.WithdrawChannel;
import cn.pririlor.explore.center.api.remoteservice.RemoteUserService;
import cn.pririlor.explore.center.api.remoteservice.RemoteWithdrawService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class RemoteWithdrawServiceTest extends CenterTestBase {

    /**
     * The application's environment, so a property source added here is seen by the service in the
     * same context.
     */
    @Autowired
    private ConfigurableEnvironment environment;

    private RemoteWithdrawService withdraws;

    private RemoteUserService users;

    @BeforeEach
    void proxy() {
        withdraws = remote(RemoteWithdrawService.class);
        users = remote(RemoteUserService.class);
    }

    /**
     * 微信登录的新用户, 余额为 cash 分
     */
    private long userWithCash(long cash) throws BizException {
        // The user is created through WeChat login, so it has the open_id that the WECHAT channel
        // requires.
        long userId = newUser("提现");
        UserDto update = new UserDto();
        update.setId(userId);
        update.setCash(cash);
        users.updateUserData(update);
        return userId;
    }

    private long cash(long userId) {
        return users.queryUsers(Collections.singletonList(userId)).get(userId).getCash();
    }

    private static WithdrawDto withdraw(Long userId, Integer cash) {
        WithdrawDto dto = new WithdrawDto();
        dto.setUserId(userId);
        dto.setCash(cash);
        dto.setChannel(WithdrawChannel.WECHAT);
        return dto;
    }

    private static List<Integer> statuses(WithdrawOrderDto order) {
        return order.getWithdrawProcessDtos().stream().map(WithdrawProcessDto::getStatus).collect(Collectors.toList());
    }

    private static void assertRefused(String message, Executable call) {
        // Checks both the exception type and its exact message, so each refusal branch is told
        // apart.
        assertEquals(message, assertThrows(BizException.class, call).getMessage());
    }

    /**
     * A balance of 1000 minus 300 leaves 700, and the history holds only status 1.
     */
    @Test
    void applyTakesCashFromTheBalance() throws BizException {
        long userId = userWithCash(1000);

        WithdrawOrderDto order = withdraws.apply(withdraw(userId, 300));

        assertEquals(700, cash(userId));
        assertEquals(300L, order.getCash());
        assertEquals(WithdrawChannel.WECHAT.getCode(), order.getChannel());
        assertEquals(Collections.singletonList(1), statuses(order));
        assertEquals(300L, withdraws.queryComplexOrder(order.getSerialNumber()).getCash());
    }

    /**
     * Page settings are left as the DTO's defaults. Orders come newest first, and filtering on
     * status 2 leaves only the passed 100 order.
     */
    @Test
    void pageQueryFiltersByUserAndStatusNewestFirst() throws BizException {
        long userId = userWithCash(1000);
        long first = withdraws.apply(withdraw(userId, 100)).getSerialNumber();
        long second = withdraws.apply(withdraw(userId, 200)).getSerialNumber();
        withdraws.pass(Collections.singletonList(first));
        WithdrawQueryDto query = new WithdrawQueryDto();
        query.setUserId(userId);

        PageQueryResultDto<WithdrawRecordDto> all = withdraws.pageQuery(query);
        assertEquals(2, all.getTotalCount());
        assertEquals(Arrays.asList(second, first), all.getList().stream().map(WithdrawRecordDto::getId).collect(Collectors.toList()));
        query.setStatus(2);
        PageQueryResultDto<WithdrawRecordDto> passed = withdraws.pageQuery(query);
        assertEquals(1, passed.getTotalCount());
        assertEquals(100L, passed.getList().get(0).getCash());
    }

    /**
     * The id listed twice is passed once, giving history [1, 2]. Passing credits nothing, so the
     * balance stays at 900.
     */
    @Test
    void passMovesAppliedOrdersOnceEach() throws BizException {
        long userId = userWithCash(1000);
        long id = withdraws.apply(withdraw(userId, 100)).getSerialNumber();

        withdraws.pass(Arrays.asList(id, id));

        assertEquals(Arrays.asList(1, 2), statuses(withdraws.queryComplexOrder(id)));
        assertEquals(900, cash(userId));
    }

    /**
     * Applying 100 and 200 leaves 700. Rejecting the applied order returns 100, giving 800, while
     * rejecting the passed one changes nothing. The reason is stored as the remark of the second
     * process row.
     */
    @Test
    void rejectReturnsCashOnlyForAppliedOrders() throws BizException {
        long userId = userWithCash(1000);
        long applied = withdraws.apply(withdraw(userId, 100)).getSerialNumber();
        long passed = withdraws.apply(withdraw(userId, 200)).getSerialNumber();
        withdraws.pass(Collections.singletonList(passed));

        withdraws.reject(Collections.singletonMap(applied, "资料不符"));
        withdraws.reject(Collections.singletonMap(passed, "迟到的拒绝"));

        assertEquals(800, cash(userId));
        WithdrawOrderDto rejected = withdraws.queryComplexOrder(applied);
        assertEquals(Arrays.asList(1, 3), statuses(rejected));
        assertEquals("资料不符", rejected.getWithdrawProcessDtos().get(1).getRemark());
        assertEquals(Arrays.asList(1, 2), statuses(withdraws.queryComplexOrder(passed)));
    }

    /**
     * Applying 100 and 200 leaves 700, and refunding the passed order returns 200, giving 900.
     * Refunding the order still at status 1 is ignored.
     */
    @Test
    void refundReturnsCashOnlyForPassedOrders() throws BizException {
        long userId = userWithCash(1000);
        long applied = withdraws.apply(withdraw(userId, 100)).getSerialNumber();
        long passed = withdraws.apply(withdraw(userId, 200)).getSerialNumber();
        withdraws.pass(Collections.singletonList(passed));

        withdraws.refund(Collections.singletonMap(passed, "打款失败"));
        withdraws.refund(Collections.singletonMap(applied, "未通过"));

        assertEquals(900, cash(userId));
        assertEquals(Arrays.asList(1, 2, 4), statuses(withdraws.queryComplexOrder(passed)));
        assertEquals(Collections.singletonList(1), statuses(withdraws.queryComplexOrder(applied)));
    }

    @Test
    void rateIsReadFromTheSettingOnEachCall() {
        assertEquals(10000L, withdraws.queryRate().getRate());
        // A source added first takes precedence over all others, and it is removed in finally so
        // later tests see the default again.
        environment.getPropertySources().addFirst(new MapPropertySource("rate", Collections.singletonMap("withdraw.rate", "8000")));
        try {
            assertEquals(8000L, withdraws.queryRate().getRate());
        } finally {
            environment.getPropertySources().remove("rate");
        }
    }

    @Test
    void applyRefusesBadRequests() throws BizException {
        // The user inserted through SQL has no open_id, which triggers the WeChat refusal. 101
        // exceeds the balance by one, and none of the refusals changes the balance of 100.
        long userId = userWithCash(100);
        WithdrawDto noChannel = withdraw(userId, 10);
        noChannel.setChannel(null);
        jdbcTemplate.update("INSERT INTO tb_user (nick_name, cash) VALUES ('无微信', 100)");
        long noWechat = jdbcTemplate.queryForObject("SELECT MAX(id) FROM tb_user", Long.class);

        assertRefused("提现金额不正确", () -> withdraws.apply(withdraw(userId, null)));
        assertRefused("提现金额不正确", () -> withdraws.apply(withdraw(userId, 0)));
        assertRefused("提现渠道不能为空", () -> withdraws.apply(noChannel));
        assertRefused("用户不存在", () -> withdraws.apply(withdraw(-1L, 10)));
        assertRefused("未绑定微信", () -> withdraws.apply(withdraw(noWechat, 10)));
        assertRefused("余额不足", () -> withdraws.apply(withdraw(userId, 101)));
        assertEquals(100, cash(userId));
        assertRefused("提现订单不存在", () -> withdraws.queryComplexOrder(-1L));
    }

    @Test
    void applyStopsAtTheDailyLimit() throws BizException {
        // The test expects the configured daily limit to be three: three applications of 10
        // succeed and leave 970, and the refused fourth does not change the balance.
        long userId = userWithCash(1000);
        for (int i = 0; i < 3; i++) {
            withdraws.apply(withdraw(userId, 10));
        }

        assertRefused("今日提现次数已用完", () -> withdraws.apply(withdraw(userId, 10)));
        assertEquals(970, cash(userId));
    }
}
