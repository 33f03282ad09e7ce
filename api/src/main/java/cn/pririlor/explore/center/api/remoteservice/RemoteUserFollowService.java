package cn.pririlor.explore.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.pririlor.explore.center.api.dto.req.UserFollowPageReqDto;
import cn.pririlor.explore.center.api.dto.rsp.PageQueryResultDto;

import java.util.List;

/**
 * Pages carry user ids only, not profiles; RemoteUserService.queryUsers maps them to UserDto.
 * follow and unfollow take a boxed Long, so a null user id can be sent, while isFollow takes
 * primitives.
 */
@AdvancedFeignClient
public interface RemoteUserFollowService {

    /**
     * 分页查询关注列表
     */
    PageQueryResultDto<Long> pageQuery(UserFollowPageReqDto userFollowPageReqDto);

    /**
     * 分页查询粉丝列表
     */
    PageQueryResultDto<Long> fansList(UserFollowPageReqDto userFollowPageReqDto);

    /**
     * 关注
     * @param userId 被关注者id
     * @param followIds 关注用户id列表
     * @return 关注是否成功
     */
    boolean follow(Long userId, List<Long> followIds);

    /**
     * 取消关注
     * @param userId 取消关注用户id
     * @param followIds 被取消关注用户id列表
     * @return 取消关注是否成功
     */
    boolean unfollow(Long userId, List<Long> followIds);

    /**
     * 判断是否关注
     * @param userId 当前用户id
     * @param targetId 目标id
     * @return 是否已关注
     */
    boolean isFollow(long userId, long targetId);
}
