package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Part of the backend stand-in (see Backend): the settings screens' server side. edit_user_info
 * changes the session user's profile (the fields P names, or the avatar sent as the "File[]"
 * part) and answers the whole user; get_system_msg lists the permissions the app asks for (table
 * permissions); set_advice keeps a product feedback with its pictures (table advices); post_survey
 * and post_signup keep a web page's questionnaire answers and event sign-ups (tables surveys,
 * signups), a sign-up answering whether its event (table feed) asks for payment.
 */
final class Profiles implements Backend.Feature {

    /** The profile fields a user may change. */
    private static final String[] EDITABLE = {"nick_name", "contact_phone", "gender", "birth_date"};

    @Override
    public void register(Backend backend) {
        backend.action("edit_user_info", this::editUserInfo);
        backend.action("get_system_msg", this::permissions);
        backend.action("set_advice", this::advice);
        backend.action("post_survey", this::survey);
        backend.action("post_signup", this::signup);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private Reply editUserInfo(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        for (String field : EDITABLE) {
            String value = Store.text(request.p(), field);
            if (value != null) {
                user.addProperty(field, value);
            }
        }
        for (Request.Upload upload : request.files) {
            user.addProperty("head_pic", request.backend.saveUpload(upload));
        }
        return request.ok(Accounts.info(request.backend.store, user, 2));
    }

    private Reply permissions(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject permission : request.backend.store.where("permissions", "v_type", request.get("v_type", "android"))) {
            list.add(permission);
        }
        return request.ok(list);
    }

    private Reply advice(Request request) {
        JsonObject user = request.user();
        JsonObject advice = new JsonObject();
        advice.addProperty("user_id", Store.text(user, "user_id"));
        advice.addProperty("phone", request.get("phone"));
        advice.addProperty("content", request.get("content"));
        advice.addProperty("community_id", request.get("community_id"));
        advice.addProperty("c_time", now());
        JsonArray pictures = new JsonArray();
        for (Request.Upload upload : request.files) {
            pictures.add(request.backend.saveUpload(upload));
        }
        advice.add("pictures", pictures);
        request.backend.store.insert("advices", advice);
        return request.ok(null);
    }

    private Reply survey(Request request) {
        request.backend.store.insert("surveys", request.p().deepCopy());
        return request.ok(null);
    }

    private Reply signup(Request request) {
        Store store = request.backend.store;
        JsonObject event = store.find("feed", "id", request.get("source_id"));
        if (event == null) {
            return request.fail(1201, "活动不存在");
        }
        JsonObject signup = store.insert("signups", request.p().deepCopy());
        JsonObject result = new JsonObject();
        result.addProperty("need_pay", "1".equals(Store.text(event, "need_pay")) ? 1 : 0);
        result.addProperty("sid", Store.text(event, "id"));
        result.addProperty("signup_id", Store.text(signup, "id"));
        return request.ok(result);
    }
}
