package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in (see Backend): cities, communities, buildings, houses and their
 * members (tables cities, communities, buildings, houses, members; a member joins a user to a house
 * as owner, folk (family) or tenant).
 */
final class Houses implements Backend.Feature {

    @Override
    public void register(Backend backend) {
        backend.action("60017", this::userSpaces);
    }

    /** A user's houses as UserSpaceBean reads them, each with its members (userlist). */
    static JsonArray spaces(Store store, String userId) {
        JsonArray spaces = new JsonArray();
        for (JsonObject member : store.where("members", "user_id", userId)) {
            JsonObject house = store.find("houses", "id", Store.text(member, "house_id"));
            JsonObject building = store.find("buildings", "id", Store.text(house, "building_id"));
            JsonObject community = store.find("communities", "id", Store.text(building, "community_id"));
            JsonObject city = store.find("cities", "city_code", Store.text(community, "city_code"));
            if (city == null) {
                continue;
            }
            JsonObject space = new JsonObject();
            space.addProperty("id", Store.text(member, "id"));
            space.addProperty("userId", userId);
            space.addProperty("identity", Store.text(member, "identity"));
            space.addProperty("status", Store.text(member, "status"));
            space.addProperty("key_accredit", Store.text(member, "key_accredit"));
            space.addProperty("accredit_stime", Store.text(member, "accredit_stime"));
            space.addProperty("accredit_etime", Store.text(member, "accredit_etime"));
            space.addProperty("house_id", Store.text(house, "id"));
            space.addProperty("house_code", Store.text(house, "code"));
            space.addProperty("house_num", Store.text(house, "num"));
            space.addProperty("housetype", Store.text(house, "housetype"));
            space.addProperty("budding_id", Store.text(building, "id"));
            space.addProperty("budding_code", Store.text(building, "code"));
            space.addProperty("budding_name", Store.text(building, "name"));
            space.addProperty("pksmallarea", Store.text(community, "id"));
            space.addProperty("community_name", Store.text(community, "name"));
            space.addProperty("smallareacode", Store.text(community, "code"));
            space.addProperty("servicecenter_id", Store.text(community, "servicecenter_id"));
            space.addProperty("pkcorp", Store.text(community, "pkcorp"));
            space.addProperty("city_code", Store.text(city, "city_code"));
            space.addProperty("city_name", Store.text(city, "city_name"));
            JsonArray family = new JsonArray();
            for (JsonObject other : store.where("members", "house_id", Store.text(house, "id"))) {
                JsonObject user = store.find("users", "user_id", Store.text(other, "user_id"));
                JsonObject person = new JsonObject();
                person.addProperty("user_id", Store.text(user, "user_id"));
                person.addProperty("uid", Store.text(user, "uid"));
                person.addProperty("name", Store.text(user, "user_name"));
                person.addProperty("phone", Store.text(user, "phone"));
                person.addProperty("identity", Store.text(other, "identity"));
                person.addProperty("source_user_id", Store.text(user, "source_user_id"));
                person.addProperty("source_house_id", Store.text(house, "id"));
                family.add(person);
                if ("owner".equals(Store.text(other, "identity"))) {
                    space.addProperty("owner_name", Store.text(user, "user_name"));
                    space.addProperty("owner_moible", Store.text(user, "phone"));
                }
            }
            space.add("userlist", family);
            spaces.add(space);
        }
        return spaces;
    }

    /** The houses of the session's user. */
    private Reply userSpaces(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        return request.ok(spaces(request.backend.store, Store.text(user, "user_id")));
    }
}
