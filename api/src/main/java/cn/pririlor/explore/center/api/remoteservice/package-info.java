/**
 * Annotates the whole package with the Feign client service name given here.
 */
@AdvancedFeignClient("tuia-explore-center")
package cn.pririlor.explore.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
