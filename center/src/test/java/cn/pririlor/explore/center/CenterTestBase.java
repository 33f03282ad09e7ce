/*
 * Base for integration tests that reach the application's remote services over HTTP on the random
 * port. It also provides helpers for random ids, WeChat login payloads and creating a fresh user
 * through the same login path that clients use.
 */
package cn.pririlor.explore.center;

import cn.com.duiba.boot.exception.BizException;
import cn.pririlor.explore.center.api.dto.req.WechatAuthDto;
import cn.pririlor.explore.center.api.remoteservice.RemoteUserService;

import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

/**
 * 启动整个中心, 测试像调用方一样通过 HTTP 代理调用远程服务; 测试使用独立的库
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/explore_center_test?createDatabaseIfNotExist=true")
public abstract class CenterTestBase {

    @LocalServerPort
    private int port;

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    protected <T> T remote(Class<T> api) {
        // The proxy URL is the interface's simple name under the server root. afterPropertiesSet
        // has to be called by hand because this factory is not managed by Spring, and it is what
        // builds the proxy that getObject returns.
        HttpInvokerProxyFactoryBean factory = new HttpInvokerProxyFactoryBean();
        factory.setServiceUrl("http://127.0.0.1:" + port + "/" + api.getSimpleName());
        factory.setServiceInterface(api);
        factory.afterPropertiesSet();
        return api.cast(factory.getObject());
    }

    protected static String unique() {
        return UUID.randomUUID().toString();
    }

    protected static WechatAuthDto wechat(String openId, String nickName) {
        WechatAuthDto auth = new WechatAuthDto();
        auth.setOpenId(openId);
        auth.setNickName(nickName);
        auth.setHeadImage("http://img/" + nickName);
        return auth;
    }

    /**
     * 以新的微信身份登录, 得到新用户的id
     */
    protected long newUser(String nickName) throws BizException {
        // Each call logs in with a new random open id, so it always creates a separate user, and
        // the id is obtained by exchanging the returned token.
        RemoteUserService users = remote(RemoteUserService.class);
        return users.tokenExchage(users.login(wechat(unique(), nickName)).getToken());
    }
}
