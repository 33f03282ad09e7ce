/*
 * 替身(stand-in): 代替无法从公共仓库获得的框架注解, 只保留本项目用到的成员。
 * 标注在远程服务接口(或其包)上, 由 AdvancedFeignRemotingConfiguration 识别并通过 HTTP 暴露。
 */
package cn.com.duiba.boot.netflix.feign;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.PACKAGE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AdvancedFeignClient {

    /**
     * 提供该服务的应用名
     */
    String value() default "";
}
