package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * Part of the backend stand-in (see Backend): accounts, passwords, SMS codes and sessions (table
 * users; sms_codes while codes are out). Passwords are kept as the app sends them, encrypted
 * (EncryptUtils.encrypt: MD5, lower-case hex); the seed gives them plain, as "password". A login
 * from another device than the account's last one answers is_validation 1 and sends an SMS code,
 * with which the app then logs in.
 */
public final class Accounts implements Backend.Feature {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Backend backend) {
        for (JsonObject user : backend.store.table("users")) {
            if (user.has("password")) {
                user.addProperty("pwd", encrypt(user.remove("password").getAsString()));
            }
        }
        backend.action("user_login", this::login);
        backend.action("get_user_info", this::userInfo);
        backend.action("get_auth_code", this::sendCode);
        backend.action("is_login_auth_code", this::loginByCode);
        backend.action("is_auth_code", request -> checkCode(request, request.get("mobile"), request.get("auth_code")));
        backend.action("user_change_password",
                request -> changePassword(request, request.get("mobile"), request.get("auth_code"), request.get("pwd", "")));
        backend.action("70000", this::signUp);
        backend.action("reset", this::reset);
        backend.action("quit", this::quit);
    }

    /** The code last sent to a mobile and not yet used, or null: a test reads the SMS with it. */
    public static String smsCode(Backend backend, String mobile) {
        synchronized (backend) {
            return Store.text(backend.store.find("sms_codes", "mobile", mobile), "code");
        }
    }

    /** The key a login hands out; the splash proves it with get_user_info's code. */
    private static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** EncryptUtils.encrypt's digest. */
    static String encrypt(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A user as UserInfoBean reads it: the record without its secrets, with its houses; a user with
     * no house has no house_data (the older UserBiz.getUserInfo keeps the chosen community only then).
     */
    static JsonObject info(Store store, JsonObject user, int validation) {
        JsonObject info = user.deepCopy();
        info.remove("pwd");
        info.remove("device");
        info.addProperty("is_validation", validation);
        JsonArray houses = Houses.spaces(store, Store.text(user, "user_id"));
        if (houses.size() > 0) {
            info.add("house_data", houses);
        }
        return info;
    }

    private Reply login(Request request) {
        JsonObject user = request.backend.store.find("users", "phone", request.get("mobile"));
        if (user == null) {
            return request.fail(1001, "该手机号未注册");
        }
        if (!String.valueOf(request.get("pwd")).equals(Store.text(user, "pwd"))) {
            return request.fail(1002, "密码错误");
        }
        String device = request.get("D", "");
        String known = Store.text(user, "device");
        if (known == null || known.isEmpty()) {
            user.addProperty("device", device);
            known = device;
        }
        user.addProperty("key", newKey());
        if (!known.equals(device)) {
            issueCode(request.backend.store, Store.text(user, "phone"));
        }
        return request.ok(info(request.backend.store, user, known.equals(device) ? 2 : 1))
                .cookie(Backend.SESSION_COOKIE, request.backend.openSession(Store.text(user, "user_id")));
    }

    /** The splash's refresh: code is encrypt(rand_str + key), key being the one the login gave. */
    private Reply userInfo(Request request) {
        JsonObject user = request.backend.store.find("users", "user_id", request.get("user_id"));
        String key = Store.text(user, "key");
        if (key == null || !encrypt(request.get("rand_str", "") + key).equals(request.get("code"))) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        return request.ok(info(request.backend.store, user, 2));
    }

    private Reply sendCode(Request request) {
        String mobile = request.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return request.fail(1003, "请输入正确的手机号");
        }
        issueCode(request.backend.store, mobile);
        return request.ok(null);
    }

    /** Sends a new code to a mobile (kept in sms_codes), replacing one not yet used. */
    static void issueCode(Store store, String mobile) {
        for (JsonObject old : store.where("sms_codes", "mobile", mobile)) {
            store.remove("sms_codes", old);
        }
        JsonObject code = new JsonObject();
        code.addProperty("mobile", mobile);
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        store.insert("sms_codes", code);
    }

    /** Whether code is the one last sent to mobile. */
    static boolean codeMatches(Store store, String mobile, String code) {
        return code != null && code.equals(Store.text(store.find("sms_codes", "mobile", mobile), "code"));
    }

    /** Checks and uses up the code sent to a mobile; false when it does not match. */
    static boolean useCode(Store store, String mobile, String code) {
        if (!codeMatches(store, mobile, code)) {
            return false;
        }
        store.remove("sms_codes", store.find("sms_codes", "mobile", mobile));
        return true;
    }

    /** The check on a new device: the right code makes it the account's device. */
    private Reply loginByCode(Request request) {
        Store store = request.backend.store;
        JsonObject user = store.find("users", "phone", request.get("mobile"));
        if (user == null || !useCode(store, request.get("mobile"), request.get("auth_code"))) {
            return request.fail(1004, "验证码错误");
        }
        user.addProperty("device", request.get("D", ""));
        return request.ok(null).cookie(Backend.SESSION_COOKIE, request.backend.openSession(Store.text(user, "user_id")));
    }

    /** Finding a password: the code is checked here and used up when the new password is set. */
    static Reply checkCode(Request request, String mobile, String code) {
        if (!codeMatches(request.backend.store, mobile, code)) {
            return request.fail(1004, "验证码错误");
        }
        return request.ok(null);
    }

    /** The new password (as the app sends it) is set with the code, which is used up. */
    static Reply changePassword(Request request, String mobile, String code, String pwd) {
        Store store = request.backend.store;
        JsonObject user = store.find("users", "phone", mobile);
        if (user == null) {
            return request.fail(1001, "该手机号未注册");
        }
        if (!useCode(store, mobile, code)) {
            return request.fail(1004, "验证码错误");
        }
        user.addProperty("pwd", pwd);
        return request.ok(null);
    }

    /** Registration: a new account for a mobile that has none, its device the one it signs up on. */
    private Reply signUp(Request request) {
        Store store = request.backend.store;
        String mobile = request.get("mobile");
        if (store.find("users", "phone", mobile) != null) {
            return request.fail(1005, "该手机号已注册");
        }
        if (!useCode(store, mobile, request.get("auth_code"))) {
            return request.fail(1004, "验证码错误");
        }
        JsonObject user = new JsonObject();
        String id = store.newId();
        user.addProperty("id", id);
        user.addProperty("user_id", id);
        user.addProperty("uid", "u" + id);
        user.addProperty("phone", mobile);
        user.addProperty("pwd", request.get("pwd", ""));
        user.addProperty("user_name", mobile);
        user.addProperty("nick_name", mobile);
        user.addProperty("cancel", "0");
        user.addProperty("device", request.get("app_user_id", ""));
        user.addProperty("key", newKey());
        store.insert("users", user);
        return request.ok(info(store, user, 2)).cookie(Backend.SESSION_COOKIE, request.backend.openSession(id));
    }

    /** Cancels ("1") or reactivates ("0") the account of the session. */
    private Reply reset(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        user.addProperty("cancel", request.get("cancel", "0"));
        return request.ok(null);
    }

    private Reply quit(Request request) {
        String session = request.cookies.get(Backend.SESSION_COOKIE);
        if (session != null) {
            request.backend.closeSession(session);
        }
        return request.ok(null).cookie(Backend.SESSION_COOKIE, "");
    }
}
