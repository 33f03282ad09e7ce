package cn.pririlor.explore.center.api.remoteservice;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.pririlor.explore.center.api.dto.req.WithdrawDto;
import cn.pririlor.explore.center.api.dto.req.WithdrawQueryDto;
import cn.pririlor.explore.center.api.dto.rsp.PageQueryResultDto;
import cn.pririlor.explore.center.api.dto.rsp.WithdrawOrderDto;
import cn.pririlor.explore.center.api.dto.rsp.WithdrawRateDto;
import cn.pririlor.explore.center.api.dto.rsp.WithdrawRecordDto;

import java.util.List;
import java.util.Map;

/**
 * reject and refund key orders by id, so each order appears once with one reason. pass takes a
 * list, which may repeat an id. All three return nothing, so callers get no per-order outcome. The
 * fee and rate from queryRate are described as dynamic, so read them per use rather than fixing
 * them in code.
 */
@AdvancedFeignClient
public interface RemoteWithdrawService {

    /**
     * 提现申请
     * @param withdrawDto 提现入参
     * @return  提现订单定义
     */
    WithdrawOrderDto apply(WithdrawDto withdrawDto) throws BizException;

    /**
     * 获取微信提现手续费
     * @return 动态的提现手续费、提现比例
     */
    WithdrawRateDto queryRate();

    /**
     * 查询复杂的提现订单
     * @param id 订单id
     * @return 提现订单
     */
    WithdrawOrderDto queryComplexOrder(long id) throws BizException;

    /**
     * 分页查询提现订单
     *
     * @param queryDto 查询条件
     * @return 分页结果
     */
    PageQueryResultDto<WithdrawRecordDto> pageQuery(WithdrawQueryDto queryDto);

    /**
     * 提现订单通过
     * @param ids 提现订单id集合
     */
    void pass(List<Long> ids);

    /**
     * 提现订单拒绝
     * @param ids 提现订单id和拒绝理由
     */
    void reject(Map<Long, String> ids);

    /**
     * 提现订单退款
     * @param ids 提现订单id和退款原因
     */
    void refund(Map<Long, String> ids);
}
