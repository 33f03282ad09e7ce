/*
 * Declares a Feign-style remote client whose one call fetches string keys, given an integer limit.
 */
package cn.pririlor.explore.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import java.util.List;

@AdvancedFeignClient
public interface RemoteHotKeyService {
	List<String> query(int limit);
}
