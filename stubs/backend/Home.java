package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the backend stand-in (see Backend): the home screen's community info, banners, messages,
 * notices feed, app versions, the building's butler and its ratings, the door keys of a house and
 * the opens and banner clicks the home reports (tables communities, ads, messages, feed, versions,
 * butlers, butler_ratings, keys, open_records, data_logs).
 */
final class Home implements Backend.Feature {

    @Override
    public void register(Backend backend) {
        backend.action("app_index", this::homeInfo);
        backend.action("get_ads", this::banners);
        backend.action("get_notifly_log", this::messages);
        backend.action("get_feed", this::feed);
        backend.action("get_new_version", this::newVersion);
        backend.action("60001", this::butler);
        backend.action("60002", this::rateButler);
        // the home tab's key list: its c_id is the placeholder the source names
        backend.action("YOUR_CLIENT_ID", this::keys);
        backend.action("60072", this::openRecord);
        backend.action("add_data_log", this::dataLog);
    }

    /** HomeInfoBean: the community's settings ("home"), its name and the user's house there. */
    private Reply homeInfo(Request request) {
        Store store = request.backend.store;
        JsonObject community = store.find("communities", "id", request.get("community_id"));
        if (community == null) {
            return request.fail(1101, "小区不存在");
        }
        JsonObject info = community.has("home") ? community.getAsJsonObject("home").deepCopy() : new JsonObject();
        for (String tiles : new String[] {"hd_wuye", "sh_fuwu"}) {
            for (JsonElement tile : info.has(tiles) ? info.getAsJsonArray(tiles) : new JsonArray()) {
                served(request, tile.getAsJsonObject(), "image_url");
            }
        }
        info.addProperty("communityName", Store.text(community, "name"));
        info.addProperty("center_phone", Store.text(community, "center_phone"));
        JsonObject user = request.user();
        if (user != null) {
            for (JsonElement space : Houses.spaces(store, Store.text(user, "user_id"))) {
                if (Store.text(community, "id").equals(Store.text(space.getAsJsonObject(), "pksmallarea"))) {
                    info.add("userSpaces", space);
                    break;
                }
            }
        }
        return request.ok(info);
    }

    /** A seeded picture (a file in uploads/ beside the seed file) at this backend's address. */
    private static void served(Request request, JsonObject record, String field) {
        if (Store.text(record, field).startsWith("/uploads/")) {
            record.addProperty(field, request.backend.url() + Store.text(record, field));
        }
    }

    /** Banner: the community's ads under bannerList. */
    private Reply banners(Request request) {
        JsonObject banner = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject ad : request.backend.store.where("ads", "community_id", request.get("community_id"))) {
            JsonObject shown = ad.deepCopy();
            served(request, shown, "pic");
            list.add(shown);
        }
        banner.add("bannerList", list);
        return request.ok(banner);
    }

    /** MessageListBean: a page of the user's messages, newest first, and the unread count. */
    private Reply messages(Request request) {
        List<JsonObject> mine = new ArrayList<>(request.backend.store.where("messages", "user_id", request.get("user_id")));
        Collections.reverse(mine);
        int unread = 0;
        for (JsonObject message : mine) {
            unread += "1".equals(Store.text(message, "is_read")) ? 0 : 1;
        }
        int page = request.getInt("page", 1);
        JsonObject list = new JsonObject();
        list.addProperty("count", String.valueOf(mine.size()));
        list.addProperty("page", String.valueOf(page));
        list.addProperty("unread_count", String.valueOf(unread));
        list.add("data", Store.page(mine, page, request.getInt("page_size", 10)));
        return request.ok(list);
    }

    /**
     * PropertyActivitiesListBean: a page of the community's notices (type "notice", items of type 2) or
     * activities ("activity", type 1), newest first.
     */
    private Reply feed(Request request) {
        List<JsonObject> items = new ArrayList<>();
        String type = "activity".equals(request.get("type", "notice")) ? "1" : "2";
        for (JsonObject item : request.backend.store.where("feed", "community_id", request.get("community_id"))) {
            if (type.equals(Store.text(item, "type"))) {
                items.add(0, item);
            }
        }
        int page = request.getInt("page", 1);
        int size = Math.max(request.getInt("page_size", 10), 1);
        JsonObject list = new JsonObject();
        list.add("list", Store.page(items, page, size));
        list.addProperty("page", page);
        list.addProperty("total_page", (items.size() + size - 1) / size);
        list.addProperty("last_time", items.isEmpty() ? "-1" : Store.text(items.get(0), "c_time"));
        return request.ok(list);
    }

    /** AppUpgradeInfoBean: the highest version for the platform (v_type, v_customized), or none. */
    private Reply newVersion(Request request) {
        JsonObject newest = null;
        for (JsonObject version : request.backend.store.where("versions", "v_type", request.get("v_type", "android"))) {
            boolean customized = request.get("v_customized", "1").equals(Store.text(version, "v_customized"));
            if (customized && (newest == null || version.get("v_code").getAsInt() > newest.get("v_code").getAsInt())) {
                newest = version;
            }
        }
        return request.ok(newest);
    }

    /** CurrentBulterInfo: the butler of the building (c_communityid, building_id) as onePeople. */
    private Reply butler(Request request) {
        for (JsonObject butler : request.backend.store.where("butlers", "building_id", request.get("building_id"))) {
            if (Store.text(butler, "community_id").equals(request.get("c_communityid"))) {
                JsonObject info = new JsonObject();
                info.add("onePeople", butler);
                return request.ok(info);
            }
        }
        return request.ok(null);
    }

    /** A rating of the building's butler by the session's user; three per user and butler. */
    private Reply rateButler(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        Store store = request.backend.store;
        int given = 0;
        for (JsonObject rating : store.where("butler_ratings", "source_user_id", request.get("source_user_id"))) {
            given += Store.text(user, "user_id").equals(Store.text(rating, "user_id")) ? 1 : 0;
        }
        if (given >= 3) {
            return request.fail(1202, "提交次数已超过3次");
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("user_id", Store.text(user, "user_id"));
        rating.addProperty("source_user_id", request.get("source_user_id"));
        rating.addProperty("community_id", request.get("c_communityid"));
        rating.addProperty("reducetype", request.get("reducetype"));
        rating.addProperty("content", request.get("content", ""));
        store.insert("butler_ratings", rating);
        return request.ok(null);
    }

    /**
     * KeyInfoBean list: the keys of the house's building and community, for a member of the house
     * (the session's user) whose key use is granted (key_accredit 1).
     */
    private Reply keys(Request request) {
        JsonObject user = request.user();
        Store store = request.backend.store;
        JsonObject house = store.find("houses", "id", request.get("house_id"));
        JsonObject member = null;
        for (JsonObject candidate : store.where("members", "house_id", request.get("house_id"))) {
            if (user != null && Store.text(user, "user_id").equals(Store.text(candidate, "user_id"))) {
                member = candidate;
            }
        }
        if (house == null || member == null || !"1".equals(Store.text(member, "key_accredit"))) {
            return request.fail(1301, "暂无开门权限");
        }
        JsonObject building = store.find("buildings", "id", Store.text(house, "building_id"));
        JsonArray keys = new JsonArray();
        for (JsonObject key : store.table("keys")) {
            boolean forBuilding = Store.text(building, "id").equals(Store.text(key, "building_id"));
            boolean forCommunity = key.get("building_id") == null
                    && Store.text(building, "community_id").equals(Store.text(key, "community_id"));
            if (forBuilding || forCommunity) {
                keys.add(key);
            }
        }
        return request.ok(keys);
    }

    /** An open of a house's door, as the home reports it (open_type opendoor, then opensuccess). */
    private Reply openRecord(Request request) {
        JsonObject open = new JsonObject();
        JsonObject user = request.user();
        open.addProperty("user_id", user == null ? null : Store.text(user, "user_id"));
        open.addProperty("community_id", request.get("c_communityid"));
        open.addProperty("house_id", request.get("house_id"));
        open.addProperty("open_type", request.get("open_type"));
        open.addProperty("time", System.currentTimeMillis());
        request.backend.store.insert("open_records", open);
        return request.ok(null);
    }

    /** A click on a community's banner (type 1), counted. */
    private Reply dataLog(Request request) {
        JsonObject log = new JsonObject();
        JsonObject user = request.user();
        log.addProperty("user_id", user == null ? null : Store.text(user, "user_id"));
        log.addProperty("type", request.get("type"));
        log.addProperty("community_id", request.get("community_id"));
        request.backend.store.insert("data_logs", log);
        return request.ok(null);
    }
}
