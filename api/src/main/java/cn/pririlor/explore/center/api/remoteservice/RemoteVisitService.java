package cn.pririlor.explore.center.api.remoteservice;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.pririlor.explore.center.api.dto.rsp.PageQueryResultDto;
import cn.pririlor.explore.center.api.dto.rsp.VisitDto;

/**
 * visit takes the visited user first and the visitor second. Both are long, so swapped arguments
 * still compile. pageQuery takes no page number or size.
 */
@AdvancedFeignClient
public interface RemoteVisitService {

    /**
     * 访问其他用户主页记录
     * @param userId 被访问用户id
     * @param visitUserId 访问者用户id
     */
    void visit(long userId, long visitUserId) throws BizException;

    /**
     * 查询最近访问我的记录
     * @param userId 用户id
     * @return 访问者集合
     */
    PageQueryResultDto<VisitDto> pageQuery(long userId) throws BizException;
}
