package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.stream.Stream;

/**
 * Part of the backend stand-in (see Backend): the settings and web pages' server side (a profile's
 * edits and product feedback are OlderVersion's edit_user_info and set_advice, which both versions
 * send). get_system_msg lists the permissions the app asks for (table permissions); post_survey
 * and post_signup keep a web page's questionnaire answers and event sign-ups (tables surveys,
 * signups), a sign-up answering whether its event (table feed) asks for payment. The agreement,
 * privacy, about, help and 周边商圈 (yellow) pages that the app's links name are the files in pages/ beside the seed
 * file, each served at its path there (pages/gzxy/rlxy.html at /gzxy/rlxy.html).
 */
final class Profiles implements Backend.Feature {

    @Override
    public void register(Backend backend) {
        backend.action("get_system_msg", this::permissions);
        backend.action("post_survey", this::survey);
        backend.action("post_signup", this::signup);
        Path pages = Paths.get(System.getProperty(Backend.SEED_PROPERTY, "stubs/backend/seed.json")).resolveSibling("pages");
        try (Stream<Path> files = Files.walk(pages)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Reply page = new Reply(200, "text/html; charset=utf-8", Files.readAllBytes(file));
                backend.path("/" + pages.relativize(file), request -> page);
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend pages " + pages, e);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private Reply permissions(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject permission : request.backend.store.where("permissions", "v_type", request.get("v_type", "android"))) {
            list.add(permission);
        }
        return request.ok(list);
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
