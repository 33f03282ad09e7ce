/*
 * Starts the Spring Boot service and registers the GeTui push beans. iGtPush builds the SDK client
 * from getui.app-key. Spring then passes that same bean to geTuiPush together with the app id, app
 * key, package name and component read from the getui properties. All four placeholders must
 * resolve, or the context fails to start.
 */
package cn.pririlor.explore.center;

import cn.com.duiba.boot.remoting.AdvancedFeignRemotingConfiguration;
import cn.pririlor.explore.center.util.GeTuiPush;

import com.gexin.rp.sdk.http.IGtPush;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;

/**
 * 启动类: 远程服务由 AdvancedFeignRemotingConfiguration 通过 HTTP 暴露
 */
@SpringBootApplication
@Import(AdvancedFeignRemotingConfiguration.class)
public class ExploreCenterApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExploreCenterApplication.class, args);
    }

    @Bean
    public IGtPush iGtPush(@Value("${getui.app-key}") String appKey) {
        return new IGtPush(appKey);
    }

    @Bean
    public GeTuiPush geTuiPush(IGtPush push,
                               @Value("${getui.app-id}") String appId,
                               @Value("${getui.app-key}") String appKey,
                               @Value("${getui.package-name}") String packageName,
                               @Value("${getui.component}") String component) {
        return new GeTuiPush(push, appId, appKey, packageName, component);
    }
}
