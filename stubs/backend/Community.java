/*
 * Serves the community screens from the store. The /lg/ paths go through lg(), which looks up the
 * token header in lg_tokens (filled by loginBy), answers code 4002 when it is not there, and hands
 * the user to the endpoint; their replies are wrapped as {code, msg, dataEntity}. The app/index
 * and appApi/index actions answer through request.ok and request.fail, and several find the caller
 * with request.user(). A report enters report_events at status 1, handle moves it on under the
 * backend's lock, and only at status 9 can it be rated, which sets 13; each such step appends to
 * its history.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Part of the backend stand-in (see Backend): the community screens. The LoganSmart services at
 * /lg/ (their own envelope {code, msg, dataEntity}, a token from /lg/wxcustomer/loginBy asked for
 * by code 4002): the user's communities and houses, event types, the spaces of a community, image
 * upload, repair reports (table report_events) that move through their states (1 submitted, 3
 * taken, 7 in progress, 9 handled, 13 rated; a test moves them with {@link #handle}) and are rated
 * once handled. On app/index: notices read (reads), messages read, the property service rated
 * (property_evaluations). On appApi/index: the butler team (staff_types, staff, staff_votes,
 * staff_comments: staff, likes, ratings, comments with photos and replies) and the messages to and
 * from the housekeeper (hk_messages).
 */
public final class Community implements Backend.Feature {

    private static final String LG = "/lg/";

    @Override
    public void register(Backend backend) {
        backend.path(LG + "wxcustomer/loginBy", this::loginBy);
        backend.path(LG + "wxcustomer/getComunityListByPhone/*", lg(this::communities));
        backend.path(LG + "wxcustomer/getHouseListByPhone/*", lg(this::houses));
        backend.path(LG + "sysevent/getDdlThird/*", lg(this::eventTypes));
        backend.path(LG + "webdataCenter/getOrgCommunitySpace", lg(this::spaces));
        backend.path(LG + "img/postImages", lg(this::images));
        backend.path(LG + "wxcustomer/reportEvent", lg(this::report));
        backend.path(LG + "wxEvent/getPager", lg(this::reports));
        backend.path(LG + "wxEvent/getWxEventInfo", lg(this::reportDetails));
        backend.path(LG + "wxEvent/remindWxEvent", lg(this::remind));
        backend.path(LG + "wxEvent/getWxEvaluateInfo/*", lg(this::evaluateInfo));
        backend.path(LG + "wxEvent/evaluateWxEvent", lg(this::evaluate));
        backend.action("add_read", this::addRead);
        backend.action("notifly_read", this::messageRead);
        backend.action("property_evaluate", this::propertyEvaluate);
        backend.action("60003", this::team);
        backend.action("60004", this::staffDetail);
        backend.action("60005", this::vote);
        backend.action("60006", this::comment);
        backend.action("60007", this::comments);
        backend.action("60008", this::likeComment);
        backend.action("60009", this::reply);
        backend.action("60018", this::deleteComment);
        backend.action("60012", this::sendMessage);
        backend.action("60010", request -> housekeeperMessages(request, "sent"));
        backend.action("60013", request -> housekeeperMessages(request, "received"));
        backend.action("60011", request -> housekeeperMessage(request, "sent"));
        backend.action("60014", request -> housekeeperMessage(request, "received"));
        backend.action("60016", this::deleteMessage);
    }

    /**
     * Staff handling a report: moves it to status (3 taken, 7 in progress, 9 handled, 15 closed),
     * naming the handler and, at 9, the result; each step is added to its history.
     */
    public static void handle(Backend backend, long eventId, int status) {
        synchronized (backend) {
            JsonObject event = backend.store.find("report_events", "id", String.valueOf(eventId));
            event.addProperty("status", status);
            event.addProperty("workOrderStatus", status);
            event.addProperty("lastModifiedTime", System.currentTimeMillis());
            JsonObject handler = backend.store.table("report_handlers").get(0);
            if (status >= 3 && !event.has("wxDisposeEmployeeResp")) {
                event.add("wxDisposeEmployeeResp", handler.deepCopy());
            }
            if (status >= 9 && !event.has("wxEventDisposeResultResp")) {
                JsonObject result = new JsonObject();
                result.addProperty("typeName", "已修复");
                result.addProperty("disposeDescription", "已上门处理完毕");
                result.addProperty("disposePictures", "");
                event.add("wxEventDisposeResultResp", result);
            }
            history(event, status == 3 ? "已接单" : status == 7 ? "处理中" : status == 9 ? "已处理" : "已关闭");
        }
    }

    // ----- LoganSmart

    /** A LoganSmart answer (the app reads code, msg and dataEntity). */
    private static Reply lgReply(int code, String message, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", message);
        envelope.add("dataEntity", Reply.GSON.toJsonTree(data));
        return Reply.json(envelope);
    }

    private static Reply lgOk(Object data) {
        return lgReply(0, "success", data);
    }

    /** A LoganSmart service: without a token that loginBy handed out it answers 4002. */
    private static Backend.Endpoint lg(LgEndpoint endpoint) {
        return request -> {
            JsonObject token = request.backend.store.find("lg_tokens", "token", request.headers.get("token"));
            if (token == null) {
                return lgReply(4002, "token已失效", null);
            }
            return endpoint.answer(request, request.backend.store.find("users", "phone", Store.text(token, "phone")));
        };
    }

    private interface LgEndpoint {
        Reply answer(Request request, JsonObject user);
    }

    /** The token of the user whose phone is given. */
    private Reply loginBy(Request request) {
        String phone = request.get("phone");
        if (request.backend.store.find("users", "phone", phone) == null) {
            return lgReply(4001, "用户不存在", null);
        }
        JsonObject token = new JsonObject();
        token.addProperty("token", UUID.randomUUID().toString());
        token.addProperty("phone", phone);
        request.backend.store.insert("lg_tokens", token);
        JsonObject entity = new JsonObject();
        entity.addProperty("token", Store.text(token, "token"));
        return lgOk(entity.toString());
    }

    private static String last(Request request) {
        return request.path.substring(request.path.lastIndexOf('/') + 1);
    }

    /** The houses of the user as the report screens read them (HouseListModelBean). */
    private static List<JsonObject> houseList(Store store, JsonObject user) {
        List<JsonObject> houses = new ArrayList<>();
        for (JsonElement element : Houses.spaces(store, Store.text(user, "user_id"))) {
            JsonObject space = element.getAsJsonObject();
            JsonObject house = new JsonObject();
            house.addProperty("communityCode", Store.text(space, "smallareacode"));
            house.addProperty("communityName", Store.text(space, "community_name"));
            house.addProperty("buildingCode", Store.text(space, "budding_code"));
            house.addProperty("buildingName", Store.text(space, "budding_name"));
            house.addProperty("houseCode", Store.text(space, "house_code"));
            house.addProperty("floor", "");
            house.addProperty("roomNo", Store.text(space, "house_num"));
            houses.add(house);
        }
        return houses;
    }

    private Reply communities(Request request, JsonObject user) {
        JsonArray communities = new JsonArray();
        List<String> codes = new ArrayList<>();
        for (JsonObject house : houseList(request.backend.store, request.backend.store.find("users", "phone", last(request)))) {
            if (!codes.contains(Store.text(house, "communityCode"))) {
                codes.add(Store.text(house, "communityCode"));
                JsonObject community = new JsonObject();
                community.addProperty("communityCode", Store.text(house, "communityCode"));
                community.addProperty("communityName", Store.text(house, "communityName"));
                communities.add(community);
            }
        }
        return lgOk(communities);
    }

    private Reply houses(Request request, JsonObject user) {
        return lgOk(houseList(request.backend.store, request.backend.store.find("users", "phone", last(request))));
    }

    /** sysevent/getDdlThird/{kind}/{community}: the event types of a kind (ET0101 a house, ET0102 elsewhere). */
    private Reply eventTypes(Request request, JsonObject user) {
        String[] parts = request.path.split("/");
        return lgOk(request.backend.store.where("event_types", "kind", parts[parts.length - 2]));
    }

    /** The spaces of a community below upperSpaceCode (its first level when there is none). */
    private Reply spaces(Request request, JsonObject user) {
        String upper = request.get("upperSpaceCode", "");
        JsonArray spaces = new JsonArray();
        for (JsonObject space : request.backend.store.where("org_spaces", "communityCode", request.get("communityCode"))) {
            if (upper.equals(Store.text(space, "upper") == null ? "" : Store.text(space, "upper"))) {
                JsonObject item = new JsonObject();
                item.addProperty("code", Store.text(space, "code"));
                item.addProperty("name", Store.text(space, "name"));
                spaces.add(item);
            }
        }
        return lgOk(spaces);
    }

    private Reply images(Request request, JsonObject user) {
        if (request.files.isEmpty()) {
            return lgReply(1, "请选择图片", null);
        }
        JsonArray urls = new JsonArray();
        for (Request.Upload upload : request.files) {
            JsonObject url = new JsonObject();
            url.addProperty("imageUrl", request.backend.saveUpload(upload));
            urls.add(url);
        }
        return lgOk(urls);
    }

    private static void history(JsonObject event, String content) {
        JsonArray history = event.has("wxEventProcessHistoryList") ? event.getAsJsonArray("wxEventProcessHistoryList") : new JsonArray();
        JsonObject step = new JsonObject();
        step.addProperty("id", history.size() + 1);
        step.addProperty("createdTime", System.currentTimeMillis());
        step.addProperty("content", content);
        history.add(step);
        event.add("wxEventProcessHistoryList", history);
    }

    /** A new report (ReportEventRequest): it needs a description, an event type and a place. */
    private Reply report(Request request, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        if (Store.text(body, "description") == null || Store.text(body, "description").trim().isEmpty()) {
            return lgReply(1, "请输入报事内容", null);
        }
        JsonObject type = request.backend.store.find("event_types", "code", Store.text(body, "eventTypeCode"));
        if (type == null) {
            return lgReply(1, "请选择报事类型", null);
        }
        if (Store.text(body, "communityCode") == null) {
            return lgReply(1, "空间和房产必须要选一种", null);
        }
        Store store = request.backend.store;
        JsonObject event = body.deepCopy();
        long id = Long.parseLong(store.newId());
        long now = System.currentTimeMillis();
        event.addProperty("id", id);
        event.addProperty("phone", Store.text(user, "phone"));
        event.addProperty("workOrderNo", "WO" + id);
        event.addProperty("status", 1);
        event.addProperty("workOrderStatus", 1);
        event.addProperty("reportTime", now);
        event.addProperty("createdTime", now);
        event.addProperty("lastModifiedTime", now);
        event.addProperty("eventTypeName", "ET0102".equals(Store.text(type, "kind")) ? "公共报事" : "房屋报修");
        event.addProperty("childEventTypeName", Store.text(type, "name"));
        history(event, "已提交");
        store.insert("report_events", event);
        JsonObject created = new JsonObject();
        created.addProperty("id", id);
        return lgOk(created);
    }

    /** A page of the user's reports of a tab (1 all, 2 going on, 3 to rate, 4 done), newest first. */
    private Reply reports(Request request, JsonObject user) {
        int tab = request.getInt("type", 1);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject event : request.backend.store.where("report_events", "phone", request.get("phone"))) {
            int status = event.get("status").getAsInt();
            boolean shown = tab == 2 ? status < 9 : tab == 3 ? status == 9 : tab == 4 ? status > 9 : true;
            if (shown) {
                mine.add(0, event);
            }
        }
        return lgOk(Store.page(mine, request.getInt("pageIndex", 1), request.getInt("pageSize", 16)));
    }

    /** A report's details, its progress newest first (the app shows the first three, the first as the current step). */
    private Reply reportDetails(Request request, JsonObject user) {
        JsonObject event = request.backend.store.find("report_events", "id", request.get("id"));
        if (event == null || !Store.text(event, "phone").equals(Store.text(user, "phone"))) {
            return lgReply(1, "报事不存在", null);
        }
        JsonObject details = event.deepCopy();
        JsonArray history = details.getAsJsonArray("wxEventProcessHistoryList");
        JsonArray newestFirst = new JsonArray();
        for (int i = history.size() - 1; i >= 0; i--) {
            newestFirst.add(history.get(i));
        }
        details.add("wxEventProcessHistoryList", newestFirst);
        return lgOk(details);
    }

    /** A reminder to the handler of a report not yet handled. */
    private Reply remind(Request request, JsonObject user) {
        JsonObject event = request.backend.store.find("report_events", "workOrderNo", request.get("workOrderNo"));
        if (event == null || event.get("status").getAsInt() >= 9) {
            return lgReply(1, "工单已处理", null);
        }
        event.addProperty("reminds", event.has("reminds") ? event.get("reminds").getAsInt() + 1 : 1);
        history(event, "业主催单");
        return lgOk(true);
    }

    /** What a rating of a handled report offers: its handlers (with the score each was given) and the rating tags. */
    private Reply evaluateInfo(Request request, JsonObject user) {
        JsonObject event = request.backend.store.find("report_events", "id", last(request));
        if (event == null || event.get("status").getAsInt() < 9) {
            return lgOk(null);
        }
        JsonObject info = new JsonObject();
        info.addProperty("eventId", event.get("id").getAsLong());
        JsonArray staff = new JsonArray();
        JsonObject handler = event.getAsJsonObject("wxDisposeEmployeeResp");
        JsonObject employee = new JsonObject();
        employee.addProperty("workOrderNo", Store.text(event, "workOrderNo"));
        employee.addProperty("name", Store.text(handler, "name"));
        employee.addProperty("iconUrl", Store.text(handler, "iconUrl"));
        int score = 0;
        if (event.has("wxEvaluateEmployeeList")) {
            for (JsonElement rated : event.getAsJsonArray("wxEvaluateEmployeeList")) {
                if (Store.text(handler, "name").equals(Store.text(rated.getAsJsonObject(), "name"))) {
                    score = rated.getAsJsonObject().get("evaluateScore").getAsInt();
                }
            }
        }
        employee.addProperty("evaluateScore", score);
        staff.add(employee);
        info.add("wxDisposeEmpList", staff);
        JsonArray tags = new JsonArray();
        request.backend.store.table("feedback_tags").forEach(tags::add);
        info.add("feedbackList", tags);
        return lgOk(info);
    }

    /** Rates a handled report (score 1 to 5, the tags whose ids feedback lists); a report is rated once (code 12). */
    private Reply evaluate(Request request, JsonObject user) {
        JsonObject body = request.json.getAsJsonObject();
        JsonObject event = request.backend.store.find("report_events", "id", Store.text(body, "eventId"));
        if (event == null || !Store.text(event, "phone").equals(Store.text(user, "phone"))) {
            return lgReply(1, "报事不存在", null);
        }
        int status = event.get("status").getAsInt();
        if (status == 13) {
            return lgReply(12, "已评价", null);
        }
        if (status != 9) {
            return lgReply(11, "报事尚未处理完成", null);
        }
        int score = body.get("evaluateScore").getAsInt();
        if (score < 1 || score > 5) {
            return lgReply(1, "请选择评分", null);
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("evaluateScore", score);
        JsonArray feedback = new JsonArray();
        String ids = Store.text(body, "feedback");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JsonObject tag = request.backend.store.find("feedback_tags", "id", id.trim());
            if (tag != null) {
                feedback.add(Store.text(tag, "typeName"));
            }
        }
        rating.add("feedbackList", feedback);
        rating.addProperty("pictures", Store.text(body, "pictures"));
        rating.addProperty("feedbackContent", Store.text(body, "feedbackContent"));
        event.add("wxEvaluateEventResp", rating);
        JsonArray employees = new JsonArray();
        if (body.has("wxDisposeEmpList") && body.get("wxDisposeEmpList").isJsonArray()) {
            for (JsonElement staff : body.getAsJsonArray("wxDisposeEmpList")) {
                JsonObject employee = new JsonObject();
                employee.addProperty("name", Store.text(staff.getAsJsonObject(), "name"));
                employee.addProperty("iconUrl", Store.text(staff.getAsJsonObject(), "iconUrl"));
                employee.addProperty("evaluateScore", staff.getAsJsonObject().get("evaluateScore").getAsInt());
                employees.add(employee);
            }
        }
        event.add("wxEvaluateEmployeeList", employees);
        event.addProperty("status", 13);
        event.addProperty("lastModifiedTime", System.currentTimeMillis());
        history(event, "已评价");
        return lgOk(true);
    }

    // ----- app/index

    /** A notice or activity opened by the user. */
    private Reply addRead(Request request) {
        Store store = request.backend.store;
        for (JsonObject read : store.where("reads", "user_id", request.get("user_id"))) {
            if (Store.text(read, "source_id").equals(request.get("source_id"))) {
                return request.ok(null);
            }
        }
        JsonObject read = new JsonObject();
        read.addProperty("user_id", request.get("user_id"));
        read.addProperty("source_type", request.get("source_type"));
        read.addProperty("source_id", request.get("source_id"));
        store.insert("reads", read);
        return request.ok(null);
    }

    private Reply messageRead(Request request) {
        JsonObject message = request.backend.store.find("messages", "id", request.get("id"));
        if (message == null || !Store.text(message, "user_id").equals(request.get("user_id"))) {
            return request.fail(1, "消息不存在");
        }
        message.addProperty("is_read", "1");
        return request.ok(null);
    }

    /** The owner's rating of the property service (1 to 5 stars, a comment of at most 200 characters). */
    private Reply propertyEvaluate(Request request) {
        int star = request.getInt("star", 0);
        if (star < 1 || star > 5) {
            return request.fail(1, "请选择评分");
        }
        if (request.get("content", "").length() > 200) {
            return request.fail(1, "评价内容不能超过200字");
        }
        JsonObject rating = request.p().deepCopy();
        rating.addProperty("time", System.currentTimeMillis());
        request.backend.store.insert("property_evaluations", rating);
        return request.ok(null);
    }

    // ----- appApi/index: the butler team

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** A staff member as StaffUserList reads it, with the user's own like and step. */
    private static JsonObject staff(Store store, JsonObject staff, JsonObject user) {
        JsonObject item = staff.deepCopy();
        String id = Store.text(staff, "source_user_id");
        int praise = 0;
        int step = 0;
        int stars = 0;
        int rated = 0;
        item.addProperty("ispraise", 0);
        item.addProperty("isstep", 0);
        for (JsonObject vote : store.where("staff_votes", "source_user_id", id)) {
            boolean mine = user != null && Store.text(user, "user_id").equals(Store.text(vote, "user_id"));
            switch (Store.text(vote, "type")) {
                case "1":
                    praise++;
                    item.addProperty("ispraise", mine ? 1 : item.get("ispraise").getAsInt());
                    break;
                case "2":
                    step++;
                    item.addProperty("isstep", mine ? 1 : item.get("isstep").getAsInt());
                    break;
                default:
                    stars += vote.get("star").getAsInt();
                    rated++;
            }
        }
        item.addProperty("praisetotal", String.valueOf(praise));
        item.addProperty("steptotal", String.valueOf(step));
        item.addProperty("star", rated == 0 ? "0" : String.valueOf(Math.round((float) stars / rated)));
        item.addProperty("commenttotal", String.valueOf(store.where("staff_comments", "source_user_id", id).size()));
        return item;
    }

    private Reply team(Request request) {
        Store store = request.backend.store;
        JsonArray types = new JsonArray();
        for (JsonObject type : store.where("staff_types", "community_id", request.get("c_communityid"))) {
            JsonObject item = type.deepCopy();
            JsonArray staffList = new JsonArray();
            for (JsonObject staff : store.where("staff", "type_id", Store.text(type, "id"))) {
                JsonObject member = staff(store, staff, request.user());
                member.add("parent", type.deepCopy());
                staffList.add(member);
            }
            item.add("staffUserList", staffList);
            types.add(item);
        }
        JsonObject team = new JsonObject();
        team.add("typelist", types);
        return request.ok(team);
    }

    private Reply staffDetail(Request request) {
        Store store = request.backend.store;
        JsonObject staff = store.find("staff", "source_user_id", request.get("source_user_id"));
        if (staff == null) {
            return request.fail(1, "人员不存在");
        }
        JsonObject detail = staff(store, staff, request.user());
        detail.add("parent", store.find("staff_types", "id", Store.text(staff, "type_id")).deepCopy());
        return request.ok(detail);
    }

    /** type 1 a like, 2 a step (once each per user, else -201), 0 a rating of star 1 to 5. */
    private Reply vote(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        Store store = request.backend.store;
        String staff = request.get("source_user_id");
        String type = request.get("type", "1");
        if (store.find("staff", "source_user_id", staff) == null) {
            return request.fail(1, "人员不存在");
        }
        for (JsonObject vote : store.where("staff_votes", "source_user_id", staff)) {
            if (Store.text(vote, "user_id").equals(Store.text(user, "user_id")) && type.equals(Store.text(vote, "type"))) {
                if (!"0".equals(type)) {
                    return request.fail(-201, "已经赞过了");
                }
                store.remove("staff_votes", vote);
                break;
            }
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("source_user_id", staff);
        vote.addProperty("user_id", Store.text(user, "user_id"));
        vote.addProperty("type", type);
        if ("0".equals(type)) {
            int star = request.getInt("star", 0);
            if (star < 1 || star > 5) {
                return request.fail(1, "请选择评分");
            }
            vote.addProperty("star", star);
        }
        store.insert("staff_votes", vote);
        return request.ok(true);
    }

    /** A comment on a staff member, with the photos sent with it. */
    private Reply comment(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        String content = request.get("content", "").trim();
        if (content.isEmpty()) {
            return request.fail(1, "说点什么");
        }
        JsonArray images = new JsonArray();
        for (Request.Upload upload : request.files) {
            images.add(request.backend.saveUpload(upload));
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("source_user_id", request.get("source_user_id"));
        comment.addProperty("user_id", Store.text(user, "user_id"));
        comment.addProperty("nick_name", Store.text(user, "nick_name"));
        comment.addProperty("phone", Store.text(user, "phone"));
        comment.addProperty("head_pic", Store.text(user, "head_pic"));
        comment.addProperty("content", content);
        comment.addProperty("create_time", now());
        comment.addProperty("praise_num", "0");
        comment.addProperty("step_num", "0");
        comment.addProperty("reply_num", "0");
        comment.add("imagelist", images);
        comment.add("replylist", new JsonArray());
        request.backend.store.insert("staff_comments", comment);
        return request.ok(true);
    }

    /** A staff member's comments, newest first. */
    private Reply comments(Request request) {
        List<JsonObject> list = new ArrayList<>(request.backend.store.where("staff_comments", "source_user_id", request.get("source_user_id")));
        Collections.reverse(list);
        return request.ok(list);
    }

    private Reply likeComment(Request request) {
        JsonObject user = request.user();
        Store store = request.backend.store;
        JsonObject comment = store.find("staff_comments", "id", request.get("comment_id"));
        if (user == null || comment == null) {
            return request.fail(1, "评论不存在");
        }
        for (JsonObject like : store.where("comment_likes", "comment_id", Store.text(comment, "id"))) {
            if (Store.text(like, "user_id").equals(Store.text(user, "user_id"))) {
                return request.fail(-201, "已经赞过了");
            }
        }
        JsonObject like = new JsonObject();
        like.addProperty("comment_id", Store.text(comment, "id"));
        like.addProperty("user_id", Store.text(user, "user_id"));
        store.insert("comment_likes", like);
        comment.addProperty("praise_num", String.valueOf(Integer.parseInt(Store.text(comment, "praise_num")) + 1));
        return request.ok(true);
    }

    private Reply reply(Request request) {
        JsonObject user = request.user();
        JsonObject comment = request.backend.store.find("staff_comments", "id", request.get("comment_id"));
        String content = request.get("content", "").trim();
        if (user == null || comment == null) {
            return request.fail(1, "评论不存在");
        }
        if (content.isEmpty()) {
            return request.fail(1, "回复不能为空");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", request.backend.store.newId());
        reply.addProperty("user_id", Store.text(user, "user_id"));
        reply.addProperty("nick_name", Store.text(user, "nick_name"));
        reply.addProperty("phone", Store.text(user, "phone"));
        reply.addProperty("content", content);
        comment.getAsJsonArray("replylist").add(reply);
        comment.addProperty("reply_num", String.valueOf(comment.getAsJsonArray("replylist").size()));
        JsonObject added = new JsonObject();
        added.addProperty("reply_id", Store.text(reply, "id"));
        return request.ok(added);
    }

    /** Removes a comment of the user's own. */
    private Reply deleteComment(Request request) {
        JsonObject user = request.user();
        JsonObject comment = request.backend.store.find("staff_comments", "id", request.get("comment_id"));
        if (user == null || comment == null || !Store.text(comment, "user_id").equals(Store.text(user, "user_id"))) {
            return request.fail(1, "删除失败");
        }
        request.backend.store.remove("staff_comments", comment);
        return request.ok(true);
    }

    // ----- appApi/index: messages to and from the housekeeper

    private Reply sendMessage(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        String title = request.get("title", "").trim();
        String content = request.get("content", "").trim();
        if (title.isEmpty() || content.isEmpty()) {
            return request.fail(1, title.isEmpty() ? "请填写问题标题！" : "请填写问题描述！");
        }
        JsonArray images = new JsonArray();
        for (Request.Upload upload : request.files) {
            images.add(request.backend.saveUpload(upload));
        }
        JsonObject message = new JsonObject();
        message.addProperty("user_id", Store.text(user, "user_id"));
        message.addProperty("house_id", request.get("source_house_id"));
        message.addProperty("building_id", request.get("building_id"));
        message.addProperty("direction", "sent");
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("create_time", now());
        message.addProperty("isread", "1");
        message.add("imagelist", images);
        request.backend.store.insert("hk_messages", message);
        return request.ok(true);
    }

    /** The user's messages of a direction, newest first, ten after the one whose id is given ("0": the first ten). */
    private Reply housekeeperMessages(Request request, String direction) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject message : request.backend.store.where("hk_messages", "user_id", Store.text(user, "user_id"))) {
            if (direction.equals(Store.text(message, "direction"))) {
                list.add(0, message);
            }
        }
        int from = 0;
        for (int i = 0; i < list.size(); i++) {
            if (Store.text(list.get(i), "id").equals(request.get("id"))) {
                from = i + 1;
            }
        }
        return request.ok(list.subList(Math.min(from, list.size()), Math.min(from + 10, list.size())));
    }

    private Reply housekeeperMessage(Request request, String direction) {
        JsonObject message = request.backend.store.find("hk_messages", "id", request.get("id"));
        JsonObject user = request.user();
        if (user == null || message == null || !Store.text(message, "user_id").equals(Store.text(user, "user_id"))
                || !direction.equals(Store.text(message, "direction"))) {
            return request.fail(1, "留言不存在");
        }
        message.addProperty("isread", "1");
        JsonObject content = message.deepCopy();
        JsonObject butler = request.backend.store.find("butlers", "building_id", Store.text(message, "building_id"));
        content.addProperty("servicename", butler == null ? "管家" : Store.text(butler, "name"));
        return request.ok(content);
    }

    /** type "1" a message of the user's, "2" one the housekeeper sent. */
    private Reply deleteMessage(Request request) {
        JsonObject message = request.backend.store.find("hk_messages", "id", request.get("id"));
        JsonObject user = request.user();
        String direction = "1".equals(request.get("type")) ? "sent" : "received";
        if (user == null || message == null || !Store.text(message, "user_id").equals(Store.text(user, "user_id"))
                || !direction.equals(Store.text(message, "direction"))) {
            return request.fail(1, "删除失败");
        }
        request.backend.store.remove("hk_messages", message);
        return request.ok(true);
    }
}
