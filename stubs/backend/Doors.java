package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Part of the backend stand-in (see Backend): the door SDKs' servers. The Lope SDK's ikey sdk
 * service (/api/ikey/sdk/*) takes and gives framed messages (0xC2, flags, big-endian length, the
 * JSON with every bit flipped) and answers "state" (code 2000000) and "data": init hands out a
 * session, poll the polling app's settings (table lope_settings, by the client's app_id), pullById
 * and pullByMac the locks (table lope_locks) with their keys, uploadAccess logs each open (table
 * door_opens), getBlackTags the black-listed cards of the locks asked for (table lope_black_tags),
 * and the ad fetch serves no ads. The Miaodou server logs each open (regOpenLogService, its Base64
 * "postdata"), keeps the SDK's first-use records (sdkService) and serves no promotions (mdserver
 * advertisement).
 */
final class Doors implements Backend.Feature {

    private static final String LOPE = "/api/ikey/sdk/";

    @Override
    public void register(Backend backend) {
        backend.path(LOPE + "sdk.init", request -> lope(sessionFor(request)));
        backend.path(LOPE + "sdk.poll", request -> lope(settings(request)));
        backend.path(LOPE + "lock.pullById", request -> lope(locks(request, "sids", "lock_id")));
        backend.path(LOPE + "lock.pullByMac", request -> lope(locks(request, "macs", "mac")));
        backend.path(LOPE + "lock.uploadAccess", this::uploadAccess);
        backend.path(LOPE + "lock.getBlackTags", request -> lope(named("black_cards",
                blackTags(request.backend.store, frame(request).getAsJsonObject("data").get("lock_ids")))));
        backend.path(LOPE + "ad.fetch", request -> lope(named("ads", new JsonArray())));
        backend.path("/pservice/regOpenLogService.aspx", this::miaodouOpenLog);
        backend.path("/pservice/sdkService.aspx", this::miaodouFirstUse);
        backend.path("/mdserver/service/advertisement", request -> Reply.json(promotions()));
    }

    private static JsonObject sessionFor(Request request) {
        frame(request);
        JsonObject data = new JsonObject();
        data.addProperty("oid", "oid-" + request.backend.store.newId());
        data.addProperty("session", "session-" + request.backend.store.newId());
        return data;
    }

    /**
     * The polling app's settings (its poll interval, whether to pull the keys again, statistics,
     * open records to upload); black cards when a lock polled (field "sids") has some; no ads.
     */
    private static JsonObject settings(Request request) {
        JsonObject message = frame(request);
        JsonObject app = request.backend.store.find("lope_settings", "app_id", Store.text(message.getAsJsonObject("client"), "app_id"));
        JsonObject config = new JsonObject();
        for (String field : new String[] {"need_author", "poll_interval", "stat_enable", "up_accesslog_enable"}) {
            if (app != null && app.has(field)) {
                config.add(field, app.get(field));
            }
        }
        config.addProperty("black_cards", blackTags(request.backend.store, message.getAsJsonObject("data").get("sids")).size() > 0 ? 1 : 0);
        config.addProperty("has_ad", 0);
        config.addProperty("show_lock_ad", 0);
        return config;
    }

    /** The black-listed cards of the locks in the list, each lock's under its dev_id. */
    private static JsonArray blackTags(Store store, JsonElement lockIds) {
        JsonArray cards = new JsonArray();
        if (lockIds != null && lockIds.isJsonArray()) {
            for (JsonElement id : lockIds.getAsJsonArray()) {
                JsonObject lock = store.find("lope_locks", "lock_id", id.getAsString());
                JsonObject black = store.find("lope_black_tags", "lock_id", id.getAsString());
                if (lock != null && black != null) {
                    JsonObject card = named("dev_id", lock.get("dev_id").getAsInt());
                    card.add("card_ids", black.get("card_ids"));
                    cards.add(card);
                }
            }
        }
        return cards;
    }

    /** The locks named in the request's list (field "sids" or "macs"), as the SDK's lock_info. */
    private static JsonObject locks(Request request, String listField, String lockField) {
        JsonArray found = new JsonArray();
        JsonElement names = frame(request).getAsJsonObject("data").get(listField);
        if (names != null && names.isJsonArray()) {
            for (JsonElement name : names.getAsJsonArray()) {
                for (JsonObject lock : request.backend.store.table("lope_locks")) {
                    if (name.getAsString().equalsIgnoreCase(Store.text(lock, lockField))) {
                        found.add(lock);
                    }
                }
            }
        }
        return named("lock_info", found);
    }

    private Reply uploadAccess(Request request) {
        JsonElement records = frame(request).getAsJsonObject("data").get("access_info");
        if (records != null && records.isJsonArray()) {
            for (JsonElement record : records.getAsJsonArray()) {
                JsonObject open = record.getAsJsonObject().deepCopy();
                open.addProperty("supplier", "ikey");
                request.backend.store.insert("door_opens", open);
            }
        }
        return lope(new JsonObject());
    }

    private Reply miaodouOpenLog(Request request) {
        JsonObject open = miaodouData(request);
        open.addProperty("supplier", "imiaodou");
        request.backend.store.insert("door_opens", open);
        return Reply.json(named("code", 0));
    }

    private Reply miaodouFirstUse(Request request) {
        request.backend.store.insert("md_sdk_users", miaodouData(request));
        return Reply.json(named("code", 0));
    }

    /** No promotions: code 0 and an empty "ads". */
    private static JsonObject promotions() {
        JsonObject reply = named("code", 0);
        reply.add("data", named("ads", new JsonArray()));
        return reply;
    }

    private static JsonObject miaodouData(Request request) {
        String postdata = request.params.get("postdata");
        String text = new String(Base64.getDecoder().decode(postdata), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** The request's message, out of its frame. */
    private static JsonObject frame(Request request) {
        byte[] body = request.body;
        int length = ByteBuffer.wrap(body, 2, 4).getInt();
        byte[] payload = new byte[length];
        for (int i = 0; i < length; i++) {
            payload[i] = (byte) (body[6 + i] ^ 0xFF);
        }
        return JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A reply of the ikey sdk service: state success and the data, framed. */
    private static Reply lope(JsonObject data) {
        JsonObject state = new JsonObject();
        state.addProperty("code", 2000000);
        state.addProperty("result", 0);
        JsonObject message = new JsonObject();
        message.add("state", state);
        message.add("data", data);
        byte[] json = message.toString().getBytes(StandardCharsets.UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(json.length + 6);
        frame.put((byte) 0xC2).put((byte) 0x20).putInt(json.length);
        for (byte b : json) {
            frame.put((byte) (b ^ 0xFF));
        }
        return new Reply(200, "application/octet-stream", frame.array());
    }

    private static JsonObject named(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static JsonObject named(String name, int value) {
        JsonObject object = new JsonObject();
        object.addProperty(name, value);
        return object;
    }
}
