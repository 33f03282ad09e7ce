package cn.pririlor.explore.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import java.util.List;

/**
 * Both methods take a primitive user id, so null cannot be passed. Tags travel as Integer ids.
 */
@AdvancedFeignClient
public interface RemoteUserLikeTagService {

    /**
     * 获取用户喜好标签
     * @param userId 用户id
     * @return 标签列表
     */
    List<Integer> queryUserLikeTag(long userId);

    /**
     * 上传用户喜好标签
     * @param userId 用户id
     * @param tagIds 标签id集合
     * @return 上传是否成功
     */
    boolean upload(long userId, List<Integer> tagIds);
}
