/*
 * Keeps user accounts in tb_user and uses Redis for two lookups: SMS verify codes by phone number,
 * and token to user id. login verifies a phone code or takes a WeChat open id, finds or creates
 * the user through findOrCreate, then calls issueToken. issueToken writes a new token to the user
 * row and to Redis and drops the old token's mapping, and tokenExchage reads that mapping back.
 * The other methods read or update profiles, bind a phone or open id through bind, search nick
 * names while counting keyword heat, and page through users with Pages.
 */
package cn.pririlor.explore.center.service;

import cn.com.duiba.boot.exception.BizException;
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
import cn.pririlor.explore.center.api.enums.UserLoginType;
import cn.pririlor.explore.center.api.remoteservice.RemoteUserService;
import cn.pririlor.explore.center.constant.GlobalConstant;
import cn.pririlor.explore.center.util.RedisKeyUtil;

import java.security.SecureRandom;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.stereotype.Service;

/**
 * 用户: 登录与token, 资料, 绑定, 搜索
 */
@Service
public class RemoteUserServiceImpl implements RemoteUserService {

    private static final Logger LOGGER = LoggerFactory.getLogger(RemoteUserServiceImpl.class);

    /**
     * Ends with a space so callers can append a WHERE clause directly.
     */
    private static final String USER_COLUMNS = "SELECT id, nick_name, head_image, cash, be_like FROM tb_user ";

    /**
     * getLong returns 0 for SQL NULL, so a missing cash or be_like value comes back as 0 rather
     * than null.
     */
    private static final RowMapper<UserDto> USER_MAPPER = (rs, rowNum) -> {
        UserDto user = new UserDto();
        user.setId(rs.getLong("id"));
        user.setNickName(rs.getString("nick_name"));
        user.setHeadImage(rs.getString("head_image"));
        user.setCash(rs.getLong("cash"));
        user.setBeLike(rs.getLong("be_like"));
        return user;
    };

    /**
     * 验证码有效期, 分钟
     */
    private static final long VERIFY_CODE_MINUTES = 5;

    private final Random random = new SecureRandom();

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private StringRedisTemplate redisTemplate;

    @Override
    public LoginRspDto login(LoginAuthDto loginDto) throws BizException {
        if (loginDto == null) {
            throw new BizException("登录信息不能为空");
        }
        long userId;
        // A PHONE request must be a BindingPhoneNumDto, and its code is used up before the user
        // lookup; every other login type is cast to WechatAuthDto.
        if (loginDto.getLoginType() == UserLoginType.PHONE) {
            BindingPhoneNumDto phone = (BindingPhoneNumDto) loginDto;
            checkVerifyCode(phone.getPhoneNum(), phone.getVerifyCode());
            // A first phone login creates a user with no nick name and the default head image.
            userId = findOrCreate("phone_num", phone.getPhoneNum(), null, GlobalConstant.DEFAULT_HEAD_IMAGE);
        } else {
            WechatAuthDto wechat = (WechatAuthDto) loginDto;
            // The WeChat nick name and head image are stored only when this open id has no user
            // yet; an existing user keeps its profile.
            userId = findOrCreate("open_id", wechat.getOpenId(), wechat.getNickName(), wechat.getHeadImage());
        }
        LoginRspDto rsp = new LoginRspDto();
        // Each login replaces the user's token, so a token from an earlier login stops resolving.
        rsp.setToken(issueToken(userId));
        return rsp;
    }

    @Override
    public Long tokenExchage(String token) {
        // Reads the Redis mapping that issueToken writes; an unknown or replaced token yields
        // null.
        String userId = redisTemplate.opsForValue().get(RedisKeyUtil.tokenExchange(token));
        return userId == null ? null : Long.valueOf(userId);
    }

    @Override
    public Map<Long, UserDto> queryUsers(List<Long> userIds) {
        // The LinkedHashMap keeps the order in which the database returned rows; ids with no user
        // are absent, and repeated ids give one entry.
        Map<Long, UserDto> users = new LinkedHashMap<>();
        if (userIds == null || userIds.isEmpty()) {
            return users;
        }
        // One placeholder per id: three ids give "?, ?, ?", bound in order from userIds.toArray().
        String marks = String.join(", ", Collections.nCopies(userIds.size(), "?"));
        for (UserDto user : jdbcTemplate.query(USER_COLUMNS + "WHERE id IN (" + marks + ")", USER_MAPPER, userIds.toArray())) {
            users.put(user.getId(), user);
        }
        return users;
    }

    @Override
    public UserAchieverDto queryUserAchiever(Long userId) throws BizException {
        // The be_like lookup doubles as the existence check: a null id or a missing row leaves the
        // list empty and raises the error below.
        List<Long> beLike = userId == null ? Collections.emptyList()
                : jdbcTemplate.queryForList("SELECT be_like FROM tb_user WHERE id = ?", Long.class, userId);
        if (beLike.isEmpty()) {
            throw new BizException("用户不存在");
        }
        UserAchieverDto achiever = new UserAchieverDto();
        // follow counts rows whose user_id is this user, beFollow counts rows whose follow_user_id
        // is this user, and visitor counts tb_visit rows recorded for this user.
        achiever.setFollow(count("SELECT COUNT(*) FROM tb_user_follow WHERE user_id = ?", userId));
        achiever.setBeFollow(count("SELECT COUNT(*) FROM tb_user_follow WHERE follow_user_id = ?", userId));
        achiever.setVisitor(count("SELECT COUNT(*) FROM tb_visit WHERE user_id = ?", userId));
        achiever.setBeLike(beLike.get(0));
        return achiever;
    }

    @Override
    public boolean updateUserData(UserDto userDto) {
        if (userDto.getId() == null) {
            return false;
        }
        // "id = id" opens the SET clause so each set call can prepend ", "; with only nickName
        // given, the statement becomes UPDATE tb_user SET id = id, nick_name = ? WHERE id = ?.
        StringBuilder sql = new StringBuilder("UPDATE tb_user SET id = id");
        List<Object> args = new ArrayList<>();
        set(sql, args, "nick_name", userDto.getNickName());
        set(sql, args, "head_image", userDto.getHeadImage());
        set(sql, args, "cash", userDto.getCash());
        set(sql, args, "be_like", userDto.getBeLike());
        // The id goes last to fill the trailing WHERE placeholder; the result is true when the
        // update count is positive.
        args.add(userDto.getId());
        return jdbcTemplate.update(sql.append(" WHERE id = ?").toString(), args.toArray()) > 0;
    }

    @Override
    public List<UserDto> randomFakeUser(BaseQueryDto baseQueryDto) {
        // Only pageSize is used here, as the number of random fake users; currentPage is ignored,
        // and randomUser below samples real users the same way.
        return jdbcTemplate.query(USER_COLUMNS + "WHERE fake = 1 ORDER BY RAND() LIMIT ?", USER_MAPPER, baseQueryDto.getPageSize());
    }

    @Override
    public List<UserDto> randomUser(BaseQueryDto baseQueryDto) {
        return jdbcTemplate.query(USER_COLUMNS + "WHERE fake = 0 ORDER BY RAND() LIMIT ?", USER_MAPPER, baseQueryDto.getPageSize());
    }

    @Override
    public boolean sendVerifyCode(SendVerifyCodeDto sendVerifyCodeDto) throws BizException {
        String phoneNum = sendVerifyCodeDto.getPhoneNum();
        // Requires exactly eleven digits, with no plus sign or spaces.
        if (phoneNum == null || !phoneNum.matches("\\d{11}")) {
            throw new BizException("手机号格式不正确");
        }
        // Zero-padded to six digits, so a draw of 4521 becomes "004521".
        String code = String.format("%06d", random.nextInt(1000000));
        // Overwrites any earlier code for this number and expires after VERIFY_CODE_MINUTES.
        redisTemplate.opsForValue().set(RedisKeyUtil.smsVerify(phoneNum), code, VERIFY_CODE_MINUTES, TimeUnit.MINUTES);
        // 短信网关不在本项目中, 以日志代替发送短信
        LOGGER.info("verify code for {}: {}", phoneNum, code);
        return true;
    }

    @Override
    public boolean bindingPhoneNum(BindingPhoneNumDto bindingPhoneNumDto) throws BizException {
        // The code is used up before bind runs, so a bind rejected because the phone belongs to
        // another user still spends the code.
        checkVerifyCode(bindingPhoneNumDto.getPhoneNum(), bindingPhoneNumDto.getVerifyCode());
        return bind("phone_num", bindingPhoneNumDto.getPhoneNum(), bindingPhoneNumDto.getUserId(), "该手机号已绑定其他用户");
    }

    @Override
    public PageQueryResultDto<UserDto> pageQueryFakeUser(BaseQueryDto baseQueryDto) {
        // Fake users in id order, paged by offset; the count covers all fake users, not just this
        // page.
        List<UserDto> list = jdbcTemplate.query(USER_COLUMNS + "WHERE fake = 1 ORDER BY id LIMIT ? OFFSET ?", USER_MAPPER,
                baseQueryDto.getPageSize(), Pages.offset(baseQueryDto));
        return Pages.of(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM tb_user WHERE fake = 1", Long.class), list);
    }

    @Override
    public PageQueryResultDto<UserDto> search(UserSearchReqDto userSearchReqDto) throws BizException {
        String keyword = userSearchReqDto.getKeyword();
        // Whitespace-only keywords are rejected, but otherwise the keyword is used untrimmed in
        // both the heat update and the match.
        if (keyword == null || keyword.trim().isEmpty()) {
            throw new BizException("搜索关键字不能为空");
        }
        // Heat is counted before the search, so a keyword that matches nobody still rises in the
        // list that RemoteHotKeyServiceImpl reads.
        jdbcTemplate.update("INSERT INTO tb_hot_key (keyword, heat) VALUES (?, 1) ON DUPLICATE KEY UPDATE heat = heat + 1", keyword);
        // LOCATE(?, nick_name) > 0 is a substring test, and the count below uses the same test so
        // totalCount agrees with the pages.
        List<UserDto> list = jdbcTemplate.query(USER_COLUMNS + "WHERE LOCATE(?, nick_name) > 0 ORDER BY id LIMIT ? OFFSET ?", USER_MAPPER,
                keyword, userSearchReqDto.getPageSize(), Pages.offset(userSearchReqDto));
        return Pages.of(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM tb_user WHERE LOCATE(?, nick_name) > 0", Long.class, keyword), list);
    }

    @Override
    public String queryToken(long userId) {
        List<String> tokens = jdbcTemplate.queryForList("SELECT token FROM tb_user WHERE id = ?", String.class, userId);
        // A missing user gives null; an existing user with no token gets a new one here, with the
        // same Redis writes as login.
        if (tokens.isEmpty()) {
            return null;
        }
        return tokens.get(0) == null ? issueToken(userId) : tokens.get(0);
    }

    @Override
    public boolean bindingWechat(long userId, WechatAuthDto wechatAuthDto) throws BizException {
        // Binds the open id under the same ownership rule as phone numbers, with no verify code.
        return bind("open_id", wechatAuthDto.getOpenId(), userId, "该微信已绑定其他用户");
    }

    private long count(String sql, long userId) {
        return jdbcTemplate.queryForObject(sql, Long.class, userId);
    }

    /**
     * Adds an assignment and its argument only for non-null values, keeping the placeholders and
     * args in step.
     */
    private static void set(StringBuilder sql, List<Object> args, String column, Object value) {
        if (value != null) {
            sql.append(", ").append(column).append(" = ?");
            args.add(value);
        }
    }

    /**
     * 校验验证码, 通过后验证码失效
     */
    private void checkVerifyCode(String phoneNum, String verifyCode) throws BizException {
        String key = RedisKeyUtil.smsVerify(phoneNum);
        String expected = redisTemplate.opsForValue().get(key);
        // A missing key means no code was sent or it expired; a null verifyCode never matches.
        if (expected == null || !expected.equals(verifyCode)) {
            throw new BizException("验证码错误");
        }
        // Deleting the key after a match makes each code usable once.
        redisTemplate.delete(key);
    }

    /**
     * 把手机号或微信绑定到用户, 已属于其他用户时不可绑定
     */
    private boolean bind(String column, String value, Long userId, String taken) throws BizException {
        List<Long> owners = usersBy(column, value);
        // Only the first owner is checked; if it is this user, the update just rewrites the same
        // value. When nobody owns the value, a null or unknown userId matches no row and the
        // result is false.
        if (!owners.isEmpty() && !owners.get(0).equals(userId)) {
            throw new BizException(taken);
        }
        return jdbcTemplate.update("UPDATE tb_user SET " + column + " = ? WHERE id = ?", value, userId) > 0;
    }

    /**
     * 手机号或微信openId为 value 的用户id
     */
    private List<Long> usersBy(String column, String value) {
        // column comes only from literals in this class: phone_num or open_id.
        return jdbcTemplate.queryForList("SELECT id FROM tb_user WHERE " + column + " = ?", Long.class, value);
    }

    /**
     * 按手机号或微信openId找到用户, 没有则新建
     */
    private long findOrCreate(String column, String value, String nickName, String headImage) {
        List<Long> ids = usersBy(column, value);
        if (!ids.isEmpty()) {
            return ids.get(0);
        }
        // RETURN_GENERATED_KEYS lets the driver report the new row's id, which the key holder then
        // returns.
        KeyHolder keyHolder = new GeneratedKeyHolder();
        jdbcTemplate.update(con -> {
            PreparedStatement ps = con.prepareStatement("INSERT INTO tb_user (" + column + ", nick_name, head_image) VALUES (?, ?, ?)",
                    Statement.RETURN_GENERATED_KEYS);
            ps.setString(1, value);
            ps.setString(2, nickName);
            ps.setString(3, headImage);
            return ps;
        }, keyHolder);
        return keyHolder.getKey().longValue();
    }

    /**
     * 发放新token, 用户原有的token失效
     */
    private String issueToken(long userId) {
        // A random UUID without its dashes, 32 hex characters.
        String token = UUID.randomUUID().toString().replace("-", "");
        // The previous token is read before the row is overwritten so that its Redis mapping can
        // be removed.
        String oldToken = jdbcTemplate.queryForObject("SELECT token FROM tb_user WHERE id = ?", String.class, userId);
        jdbcTemplate.update("UPDATE tb_user SET token = ? WHERE id = ?", token, userId);
        if (oldToken != null) {
            redisTemplate.delete(RedisKeyUtil.tokenExchange(oldToken));
        }
        // Set without an expiry, so the token stays valid until the next issueToken for this user.
        redisTemplate.opsForValue().set(RedisKeyUtil.tokenExchange(token), String.valueOf(userId));
        return token;
    }
}
