package cn.pririlor.explore.center.api.remoteservice;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.pririlor.explore.center.api.dto.req.BaseQueryDto;
import cn.pririlor.explore.center.api.dto.req.BindingPhoneNumDto;
import cn.pririlor.explore.center.api.dto.req.LoginAuthDto;
import cn.pririlor.explore.center.api.dto.req.SendVerifyCodeDto;
import cn.pririlor.explore.center.api.dto.req.UserAchieverDto;
import cn.pririlor.explore.center.api.dto.req.UserSearchReqDto;
import cn.pririlor.explore.center.api.dto.req.WechatAuthDto;
import cn.pririlor.explore.center.api.dto.rsp.LoginRspDto;
import cn.pririlor.explore.center.api.dto.rsp.PageQueryResultDto;
import cn.pririlor.explore.center.api.dto.rsp.UserDto;

import java.util.List;
import java.util.Map;

/**
 * tokenExchage returns a Long that is null for an invalid token, so check it before unboxing to
 * long. Only the methods that declare BizException can pass that checked exception to callers.
 * queryUsers answers with a map keyed by user id, so callers look users up by id rather than by
 * list position.
 */
@AdvancedFeignClient
public interface RemoteUserService {

    /**
     * 登录
     * @param loginDto 登录信息
     * @return  token
     */
    LoginRspDto login(LoginAuthDto loginDto) throws BizException;

    /**
     * token交换用户id
     * @param token 用户token
     * @return  无效会返回null
     */
    Long tokenExchage(String token) throws BizException;

    /**
     * 批量查询用户信息
     * @param userIds 用户id集合
     * @return 用户id与用户信息映射
     */
    Map<Long, UserDto> queryUsers(List<Long> userIds);

    /**
     * 查询用户等级
     *
     * @param userId 用户id
     * @return 用户等级类
     */
    UserAchieverDto queryUserAchiever(Long userId) throws BizException;

    /**
     * 更新用户数据
     *
     * @param userDto 用户金额数据
     * @return 更新是否成功
     */
    boolean updateUserData(UserDto userDto);

    /**
     * 随机生成虚拟用户信息
     * @param baseQueryDto 基本查询对象
     * @return 用户信息集合
     */
    List<UserDto> randomFakeUser(BaseQueryDto baseQueryDto);

    /**
     * 随机生成真实的用户信息数据
     * @param baseQueryDto 基本查询对象
     * @return 真实用户信息
     */
    List<UserDto> randomUser(BaseQueryDto baseQueryDto);

    /**
     * 发送验证码
     *
     * @param sendVerifyCodeDto 发送验证码对象
     * @return 是否发送成功
     */
    boolean sendVerifyCode(SendVerifyCodeDto sendVerifyCodeDto) throws BizException;

    /**
     * 绑定手机号
     *
     * @param bindingPhoneNumDto 绑定手机号对象
     * @return 是否绑定成功
     */
    boolean bindingPhoneNum(BindingPhoneNumDto bindingPhoneNumDto) throws BizException;

    /**
     * 分页查询随机虚拟用户数据
     * @param baseQueryDto 随机分页对象
     * @return 分页结果
     */
    PageQueryResultDto<UserDto> pageQueryFakeUser(BaseQueryDto baseQueryDto);

    /**
     * 搜索用户信息
     *
     * @param userSearchReqDto 搜索用户入参
     * @return 分页用户信息
     */
    PageQueryResultDto<UserDto> search(UserSearchReqDto userSearchReqDto) throws BizException;


    /**
     * 直接获取对应用户的token
     *
     * @param userId 用户id
     * @return token
     */
    String queryToken(long userId);

    /**
     * 绑定微信号
     * @param userId 用户id
     * @param wechatAuthDto 微信授权信息
     * @return 是否绑定成功
     * @throws BizException 错误信息
     */
    boolean bindingWechat(long userId, WechatAuthDto wechatAuthDto) throws BizException;
}
