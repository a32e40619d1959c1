package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see Backend): choosing a house and a house's members (the property
 * system's lists of cities, communities, buildings and rooms that get_request_info fetches are
 * OlderVersion's, which both versions call). get_city_code_all (every city's communities, each
 * with the user's houses there) and get_user_lbs (the communities nearest a location, table
 * community_locations); identity_binding (an application to join a house, table applications,
 * status 0), account_list (the user's own applications, "apply"; those to the houses the user
 * owns, "recovery"; their approved members, "take_back"), account_house_manage (the owner passes,
 * refuses or takes back one: status 1, 2, 3, a member record added or removed) and
 * account_house_undo (the owner removes a member).
 */
final class Members implements Backend.Feature {

    private static final String NOT_LOGGED_IN = "登录已失效，请重新登录";
    /** The identities as the application lists show them (the app's translateRole turns them back). */
    private static final Map<String, String> IDENTITY_LABELS = Map.of("folk", "家人", "tenant", "租客", "visitor", "访客", "owner", "业主");

    @Override
    public void register(Backend backend) {
        backend.action("get_city_code_all", this::cities);
        backend.action("get_user_lbs", this::nearby);
        backend.action("identity_binding", this::apply);
        backend.action("account_list", this::applications);
        backend.action("account_house_manage", this::review);
        backend.action("account_house_undo", this::removeMember);
    }

    /** The member record that makes a user owner of a house, or null. */
    static JsonObject ownerOf(Store store, String houseId) {
        for (JsonObject member : store.where("members", "house_id", houseId)) {
            if ("owner".equals(Store.text(member, "identity"))) {
                return member;
            }
        }
        return null;
    }

    private static boolean owns(Store store, JsonObject user, String houseId) {
        JsonObject owner = ownerOf(store, houseId);
        return owner != null && Store.text(owner, "user_id").equals(Store.text(user, "user_id"));
    }

    /** A user's houses in a community, as AddressBean.HouseInCommunity and RepositionBean's read them. */
    private static JsonArray housesIn(Store store, String userId, String communityId) {
        JsonArray houses = new JsonArray();
        for (JsonObject member : store.where("members", "user_id", userId)) {
            JsonObject house = store.find("houses", "id", Store.text(member, "house_id"));
            JsonObject building = store.find("buildings", "id", Store.text(house, "building_id"));
            if (building != null && communityId.equals(Store.text(building, "community_id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("house_id", Store.text(house, "id"));
                item.addProperty("house_num", Store.text(house, "num"));
                item.addProperty("house_name", Store.text(building, "name") + Store.text(house, "num"));
                item.addProperty("budding_id", Store.text(building, "id"));
                item.addProperty("budding_name", Store.text(building, "name"));
                item.addProperty("budding_code", Store.text(building, "code"));
                houses.add(item);
            }
        }
        return houses;
    }

    /** A community with the user's houses there (childs). */
    private static JsonObject community(Store store, JsonObject community, String userId) {
        JsonObject item = new JsonObject();
        item.addProperty("community_id", Store.text(community, "id"));
        item.addProperty("community_name", Store.text(community, "name"));
        item.addProperty("servicecenter_id", Store.text(community, "servicecenter_id"));
        item.addProperty("smallareacode", Store.text(community, "code"));
        item.addProperty("pkcorp", Store.text(community, "pkcorp"));
        item.add("childs", housesIn(store, userId, Store.text(community, "id")));
        return item;
    }

    private Reply cities(Request request) {
        Store store = request.backend.store;
        JsonObject user = request.user();
        String userId = Store.text(user, "user_id");
        JsonArray cities = new JsonArray();
        for (JsonObject city : store.table("cities")) {
            JsonArray communities = new JsonArray();
            for (JsonObject community : store.where("communities", "city_code", Store.text(city, "city_code"))) {
                communities.add(community(store, community, userId));
            }
            JsonObject item = new JsonObject();
            item.addProperty("city_code", Store.text(city, "city_code"));
            item.addProperty("city_name", Store.text(city, "city_name"));
            item.add("childs", communities);
            cities.add(item);
        }
        return request.ok(cities);
    }

    private Reply nearby(Request request) {
        Store store = request.backend.store;
        double lng = Double.parseDouble(request.get("user_longitude", "0"));
        double lat = Double.parseDouble(request.get("user_latitude", "0"));
        List<JsonObject> located = new ArrayList<>(store.table("community_locations"));
        located.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
        String userId = Store.text(request.user(), "user_id");
        JsonArray list = new JsonArray();
        for (JsonObject location : located) {
            JsonObject community = store.find("communities", "id", Store.text(location, "community_id"));
            JsonObject city = store.find("cities", "city_code", Store.text(community, "city_code"));
            JsonObject item = community(store, community, userId);
            item.addProperty("pksmallarea", Store.text(community, "id"));
            item.addProperty("areaname", Store.text(community, "name"));
            item.addProperty("city_code", Store.text(city, "city_code"));
            item.addProperty("city_name", Store.text(city, "city_name"));
            list.add(item);
        }
        return request.ok(list);
    }

    private static double distance(JsonObject location, double lat, double lng) {
        return Math.hypot(location.get("lat").getAsDouble() - lat, location.get("lng").getAsDouble() - lng);
    }

    private Reply apply(Request request) {
        Store store = request.backend.store;
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, NOT_LOGGED_IN);
        }
        String houseId = request.get("house_id");
        JsonObject owner = ownerOf(store, houseId);
        JsonObject ownerUser = owner == null ? null : store.find("users", "user_id", Store.text(owner, "user_id"));
        if (ownerUser == null || !Store.text(ownerUser, "phone").equals(request.get("owner_phone"))) {
            return request.fail(1301, "业主手机号输入有误");
        }
        for (JsonObject member : store.where("members", "house_id", houseId)) {
            if (Store.text(member, "user_id").equals(Store.text(user, "user_id"))) {
                return request.fail(1302, "您已是该房屋的成员");
            }
        }
        JsonObject application = new JsonObject();
        application.addProperty("user_id", Store.text(user, "user_id"));
        application.addProperty("user_name", request.get("user_name", Store.text(user, "user_name")));
        application.addProperty("house_id", houseId);
        application.addProperty("identity", request.get("identity"));
        application.addProperty("status", "0");
        application.addProperty("apply_time", Profiles.now());
        store.insert("applications", application);
        return request.ok(null);
    }

    /** An application as AccountAccessApplyBean reads it, its identity the label the app shows. */
    private static JsonObject bean(Store store, JsonObject application) {
        JsonObject house = store.find("houses", "id", Store.text(application, "house_id"));
        JsonObject building = store.find("buildings", "id", Store.text(house, "building_id"));
        JsonObject community = store.find("communities", "id", Store.text(building, "community_id"));
        JsonObject bean = application.deepCopy();
        String identity = Store.text(application, "identity");
        bean.addProperty("identity", identity == null ? null : IDENTITY_LABELS.getOrDefault(identity, identity));
        bean.addProperty("phone", Store.text(store.find("users", "user_id", Store.text(application, "user_id")), "phone"));
        bean.addProperty("address", Store.text(community, "name") + Store.text(building, "name") + Store.text(house, "num"));
        return bean;
    }

    private Reply applications(Request request) {
        Store store = request.backend.store;
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, NOT_LOGGED_IN);
        }
        String type = request.get("type", "apply");
        JsonArray list = new JsonArray();
        for (JsonObject application : store.table("applications")) {
            String status = Store.text(application, "status");
            boolean listed;
            if ("apply".equals(type)) {
                listed = Store.text(application, "user_id").equals(Store.text(user, "user_id"));
            } else if ("recovery".equals(type)) {
                listed = owns(store, user, Store.text(application, "house_id"));
            } else {
                listed = owns(store, user, Store.text(application, "house_id")) && ("1".equals(status) || "3".equals(status));
            }
            if (listed) {
                list.add(bean(store, application));
            }
        }
        return request.ok(list);
    }

    private Reply review(Request request) {
        if ("house".equals(request.get("type"))) return OlderVersion.reviewMove(request);
        Store store = request.backend.store;
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, NOT_LOGGED_IN);
        }
        JsonObject application = store.find("applications", "id", request.get("id"));
        if (application == null || !owns(store, user, Store.text(application, "house_id"))) {
            return request.fail(1303, "无权审核该申请");
        }
        String action = request.get("status", "");
        String status = Store.text(application, "status");
        if (("pass".equals(action) || "refuse".equals(action)) && "0".equals(status)) {
            application.addProperty("status", "pass".equals(action) ? "1" : "2");
            application.addProperty("audit_time", Profiles.now());
            if ("pass".equals(action)) {
                JsonObject member = new JsonObject();
                member.addProperty("user_id", Store.text(application, "user_id"));
                member.addProperty("house_id", Store.text(application, "house_id"));
                member.addProperty("identity", request.get("identity", Store.text(application, "identity")));
                member.addProperty("status", 1);
                member.addProperty("key_accredit", request.get("key_accredit", "2"));
                store.insert("members", member);
            }
            return request.ok(null);
        }
        if ("undo".equals(action) && "1".equals(status)) {
            application.addProperty("status", "3");
            application.addProperty("undo_time", Profiles.now());
            for (JsonObject member : store.where("members", "house_id", Store.text(application, "house_id"))) {
                if (Store.text(member, "user_id").equals(Store.text(application, "user_id"))) {
                    store.remove("members", member);
                }
            }
            return request.ok(null);
        }
        return request.fail(1304, "该申请已处理");
    }

    private Reply removeMember(Request request) {
        Store store = request.backend.store;
        // P's user_id names the member, so the owner is the session's user.
        JsonObject user = store.find("users", "user_id", request.backend.sessionUser(request.cookies.get(Backend.SESSION_COOKIE)));
        String houseId = request.get("house_id");
        if (user == null || !owns(store, user, houseId)) {
            return request.fail(1303, "无权移除该成员");
        }
        for (JsonObject member : store.where("members", "house_id", houseId)) {
            if (Store.text(member, "user_id").equals(request.get("user_id")) && !"owner".equals(Store.text(member, "identity"))) {
                store.remove("members", member);
                return request.ok(null);
            }
        }
        return request.fail(1305, "该成员不存在");
    }
}
