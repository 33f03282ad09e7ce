/*
 * 替身(stand-in): 代替无法从公共仓库获得的框架远程调用。
 * 每个实现了带 @AdvancedFeignClient 注解接口的 bean, 都通过 Spring 的 HttpInvokerServiceExporter
 * 暴露在 /<接口简单类名>; 调用方用 HttpInvokerProxyFactoryBean 指向 http://host:port/<接口简单类名>。
 */
package cn.com.duiba.boot.remoting;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;
import org.springframework.remoting.httpinvoker.HttpInvokerServiceExporter;
import org.springframework.util.ClassUtils;
import org.springframework.web.servlet.handler.AbstractUrlHandlerMapping;

@Configuration
public class AdvancedFeignRemotingConfiguration {

    @Bean
    public AbstractUrlHandlerMapping advancedFeignHandlerMapping() {
        AbstractUrlHandlerMapping mapping = new AbstractUrlHandlerMapping() {
            @Override
            protected void initApplicationContext() {
                super.initApplicationContext();
                for (String name : obtainApplicationContext().getBeanNamesForType(Object.class)) {
                    Class<?> type = obtainApplicationContext().getType(name);
                    if (type == null) {
                        continue;
                    }
                    for (Class<?> api : ClassUtils.getAllInterfacesForClassAsSet(type)) {
                        if (api.isAnnotationPresent(AdvancedFeignClient.class)) {
                            HttpInvokerServiceExporter exporter = new HttpInvokerServiceExporter();
                            exporter.setService(obtainApplicationContext().getBean(name));
                            exporter.setServiceInterface(api);
                            exporter.afterPropertiesSet();
                            registerHandler("/" + api.getSimpleName(), exporter);
                        }
                    }
                }
            }
        };
        mapping.setOrder(Ordered.HIGHEST_PRECEDENCE);
        return mapping;
    }
}
