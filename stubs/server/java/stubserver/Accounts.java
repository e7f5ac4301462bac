package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stands in for the app's backend: users, their tokens and the ways in. Login by phone needs the
 * image captcha (login/imgs?time=t), then the SMS code sent for it (getMessageCode answers the
 * code's key in info); WeChat login needs an authorization code a test registered, and the
 * stand-in's own sns/oauth2/access_token and sns/userinfo answer for it as WeChat would. Each
 * login gives the user a new token; the previous one is no longer known.
 */
final class Accounts {

    /** The fields of the app's OneKeyLoginRBean.UserBean that this backend keeps. */
    static final class User {
        int id;
        String phone = "";
        String name = "";
        String userImg = "";
        String token = "";
        String wechat = "";
        String unionId = "";
        String level = "";
        String proviceId = "";
        int cityId;
        String zoneId = "";
        int isSign;
        int appType = 18;
        int type = 1;
        String createTime = BackendStub.now();
    }

    private static final long SMS_VALID_MS = 10 * 60 * 1000;

    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, String> lastSmsCode = new HashMap<>();
    private final Map<String, String[]> smsByKey = new HashMap<>();
    private final Map<String, String[]> wechatCodes = new HashMap<>();
    private final Map<String, String[]> wechatTokens = new HashMap<>();
    private final Random random = new Random();

    User byToken(String token) {
        return tokens.get(token);
    }

    private User find(boolean byPhone, String value) {
        for (User user : users) {
            if (!value.isEmpty() && value.equals(byPhone ? user.phone : user.wechat)) {
                return user;
            }
        }
        return null;
    }

    private String digits(int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(random.nextInt(10));
        }
        return text.toString();
    }

    Reply captcha(Call call) {
        String text = digits(4);
        captchas.put(call.str("time"), text);
        return Reply.bytes("image/png", Pictures.captcha(text, random));
    }

    /** {applyType, phone, time, verCode}: the captcha drawn for time must match (one try). */
    Reply sendSmsCode(Call call) {
        String phone = call.str("phone");
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        String drawn = captchas.remove(call.str("time"));
        if (drawn == null || !drawn.equalsIgnoreCase(call.str("verCode"))) {
            return Reply.fail("图形验证码错误");
        }
        String code = digits(6);
        String key = UUID.randomUUID().toString().replace("-", "");
        smsByKey.put(key, new String[]{phone, code, String.valueOf(BackendStub.millis() + SMS_VALID_MS)});
        lastSmsCode.put(phone, code);
        return Reply.ok(key, null);
    }

    /** {phone, key, verCode, level, proviceId, cityId, zoneId, isSign, [wechat, unionId, name, userImg]}. */
    Reply loginBySmsCode(Call call) {
        String phone = call.str("phone");
        if (!phone.matches("1\\d{10}")) {
            return Reply.ok("请输入正确的手机号", result(-2, null));
        }
        String[] sms = smsByKey.get(call.str("key"));
        if (sms == null || !sms[0].equals(phone) || !sms[1].equals(call.str("verCode"))
                || BackendStub.millis() > Long.parseLong(sms[2])) {
            return Reply.envelope(0, "验证码错误或已过期", result(4, null));
        }
        smsByKey.remove(call.str("key"));
        User user = find(true, phone);
        if (user == null) {
            user = create(phone);
        }
        if (!call.str("wechat").isEmpty()) {
            bindWechat(user, call);
        }
        return Reply.ok("登录成功", result(1, login(user, call)));
    }

    /** The carrier's number check cannot run here, so one-key login is refused. */
    Reply oneClickLogin(Call call) {
        return Reply.envelope(0, "本机号码一键登录暂不可用，请使用验证码登录", result(0, null));
    }

    /** {name, wechat, unionId, userImg, level, ..., [phone]}: 1 logged in, 4 a phone must be bound first. */
    Reply signInWithWechat(Call call) {
        User user = find(false, call.str("wechat"));
        if (user == null) {
            String phone = call.str("phone");
            if (phone.isEmpty()) {
                return Reply.ok("请绑定手机号", result(4, null));
            }
            user = find(true, phone);
            if (user == null) {
                user = create(phone);
            }
            bindWechat(user, call);
        }
        return Reply.ok("登录成功", result(1, login(user, call)));
    }

    Reply myInfo(Call call) {
        return Reply.ok(call.user);
    }

    /** {name} or {provice, proviceId, city, cityId, zone, zoneId, level, subjectName}. */
    Reply updateUser(Call call) {
        if (!call.str("name").isEmpty()) {
            call.user.name = call.str("name");
        }
        place(call.user, call);
        return Reply.ok("修改成功", null);
    }

    Reply logout(Call call) {
        tokens.remove(call.user.token);
        call.user.token = "";
        return Reply.ok("退出成功", null);
    }

    void registerWechatCode(String code, String openid, String unionid, String nickname, String headimgurl) {
        wechatCodes.put(code, new String[]{openid, unionid, nickname, headimgurl});
    }

    /** WeChat's GET sns/oauth2/access_token?appid&secret&code&grant_type, bare JSON. */
    Reply wechatAccessToken(Call call) {
        // appid and secret are not checked here, unlike WeChat, which refuses a wrong pair.
        String[] person = wechatCodes.remove(call.str("code"));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (person == null || !"authorization_code".equals(call.str("grant_type"))) {
            answer.put("errcode", 40029);
            answer.put("errmsg", "invalid code");
            return Reply.json(200, answer);
        }
        String accessToken = UUID.randomUUID().toString().replace("-", "");
        wechatTokens.put(accessToken, person);
        answer.put("access_token", accessToken);
        answer.put("expires_in", 7200);
        answer.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        answer.put("openid", person[0]);
        answer.put("scope", "snsapi_userinfo");
        answer.put("unionid", person[1]);
        return Reply.json(200, answer);
    }

    /** WeChat's GET sns/userinfo?access_token&openid, bare JSON. */
    Reply wechatUserInfo(Call call) {
        String[] person = wechatTokens.get(call.str("access_token"));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (person == null || !person[0].equals(call.str("openid"))) {
            answer.put("errcode", 40001);
            answer.put("errmsg", "invalid credential, access_token is invalid or not latest");
            return Reply.json(200, answer);
        }
        // Only these fields are given; WeChat's answer also carries province, city, country and
        // privilege.
        answer.put("openid", person[0]);
        answer.put("nickname", person[2]);
        answer.put("sex", 0);
        answer.put("headimgurl", person[3]);
        answer.put("unionid", person[1]);
        return Reply.json(200, answer);
    }

    private User create(String phone) {
        User user = new User();
        user.id = users.size() + 1;
        user.phone = phone;
        user.name = "用户" + phone.substring(phone.length() - 4);
        users.add(user);
        return user;
    }

    private void bindWechat(User user, Call call) {
        user.wechat = call.str("wechat");
        user.unionId = call.str("unionId");
        if (!call.str("name").isEmpty()) {
            user.name = call.str("name");
        }
        if (!call.str("userImg").isEmpty()) {
            user.userImg = call.str("userImg");
        }
    }

    private void place(User user, Call call) {
        if (!call.str("level").isEmpty()) {
            user.level = call.str("level");
        }
        if (!call.str("proviceId").isEmpty()) {
            user.proviceId = call.str("proviceId");
        }
        user.cityId = call.num("cityId", user.cityId);
        if (!call.str("zoneId").isEmpty()) {
            user.zoneId = call.str("zoneId");
        }
        user.isSign = call.num("isSign", user.isSign);
    }

    private User login(User user, Call call) {
        place(user, call);
        tokens.remove(user.token);
        user.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user);
        return user;
    }

    private static Map<String, Object> result(int type, User user) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("type", type);
        result.put("user", user);
        return result;
    }
}
