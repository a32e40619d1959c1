package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;

/**
 * Part of the backend stand-in (see Backend): life services and access. Goods of a community with
 * their specs and comments (table goods); the user's service addresses (addresses); orders made
 * from a good's spec and an address, which move through their states (orders: "unpay" until paid,
 * "success" once paid or when the good needs no payment, then "prerefund" on a refund request,
 * "cancel", "comment" once served and "finish" when rated; complaints kept on the order) and the
 * services done for each (service_records); visitor
 * invitations with their pass code (invitations: status 1 valid, 2 cancelled); the HaiKang doors of
 * a community (haikang_doors), their opens (door_opens) and the faces recorded per member and house
 * (faces); the TongTong face service at /gate/ (tongtong_faces).
 *
 * <p>Payment goes nowhere: an order to be paid stays "unpay" until a test's own call of
 * {@link #pay(Backend, String)}.
 */
public final class Life implements Backend.Feature {

    private static final String NOT_LOGGED_IN = "登录已失效，请重新登录";

    @Override
    public void register(Backend backend) {
        backend.action("60100", this::goods);
        backend.action("60101", this::goodDetails);
        backend.action("60102", this::orderGood);
        backend.action("60103", this::createOrder);
        backend.action("60104", this::addresses);
        backend.action("60105", this::orders);
        backend.action("60106", this::orderDetails);
        backend.action("60107", this::rate);
        backend.action("60108", this::complain);
        backend.action("60109", this::refund);
        backend.action("60110", this::bookTime);
        backend.action("60111", this::cancel);
        backend.action("60073", this::keys);
        backend.action("60075", this::lastKeys);
        backend.action("60040", this::invite);
        backend.action("60039", this::invitations);
        backend.action("60041", this::cancelInvitation);
        backend.action("60068", this::doors);
        backend.action("60069", this::openDoor);
        backend.action("60071", this::checkFace);
        backend.action("60065", this::addFace);
        backend.action("60066", this::faces);
        backend.action("60067", this::deleteFace);
        backend.path("/gate/addface", this::tongTongAdd);
        backend.path("/gate/facequery", this::tongTongQuery);
        backend.path("/gate/delface", this::tongTongDelete);
        // the life services' banner pictures, ads (not rebuilt): each shows the seeded banner picture
        backend.path("/upload/ads/*", request -> backend.seededUpload("banner-101.png"));
    }

    /** Pays an order, as the payment service would once the payer has paid (tests only). */
    public static void pay(Backend backend, String orderSn) {
        JsonObject order = backend.store.find("orders", "order_sn", orderSn);
        if (order != null && "unpay".equals(Store.text(order, "gs_status"))) {
            order.addProperty("gs_status", "success");
        }
    }

    /** Pays the newest unpaid order, as {@link #pay(Backend, String)} (a walk's call: it can't know the sn). */
    public static void payLatest(Backend backend) {
        List<JsonObject> unpaid = backend.store.where("orders", "gs_status", "unpay");
        if (!unpaid.isEmpty()) {
            pay(backend, Store.text(unpaid.get(unpaid.size() - 1), "order_sn"));
        }
    }

    /** A field as text, "" when absent. */
    private static String str(JsonObject record, String field) {
        String value = Store.text(record, field);
        return value == null ? "" : value;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject house(Request request, JsonObject user) {
        for (JsonObject member : request.backend.store.where("members", "user_id", Store.text(user, "user_id"))) {
            if (member.get("house_id").getAsString().equals(request.get("house_id", Store.text(member, "house_id")))) {
                return request.backend.store.find("houses", "id", Store.text(member, "house_id"));
            }
        }
        return null;
    }

    /** ServicesProjectBean list: the community's goods, each with its cheapest spec's price. */
    private Reply goods(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject good : request.backend.store.where("goods", "community_id", request.get("c_communityid"))) {
            JsonObject item = summary(good);
            JsonObject spec = good.getAsJsonArray("good_type_spec").get(0).getAsJsonObject();
            item.add("good_type_spec", spec);
            list.add(item);
        }
        return request.ok(list);
    }

    private static JsonObject summary(JsonObject good) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"id", "gs_id", "title", "good_type", "service_fee", "sell_number", "good_tags",
                "good_company", "good_phone", "status", "comment_number"}) {
            item.add(field, good.get(field));
        }
        item.add("imgs", good.get("imgs"));
        return item;
    }

    /** SkuDetailsBean: a good with its specs and comments. */
    private Reply goodDetails(Request request) {
        JsonObject good = request.backend.store.find("goods", "gs_id", request.get("gs_id"));
        if (good == null) {
            return request.fail(1401, "商品不存在");
        }
        JsonObject details = summary(good);
        details.add("description", good.get("description"));
        details.add("is_coefficient", good.get("is_coefficient"));
        details.add("good_type_spec", good.get("good_type_spec"));
        JsonArray comments = new JsonArray();
        for (JsonObject order : request.backend.store.where("orders", "gs_id", Store.text(good, "gs_id"))) {
            if (order.has("comment")) {
                JsonObject comment = new JsonObject();
                comment.add("phone", order.get("user_phone"));
                comment.add("comment", order.get("comment"));
                comment.add("comment_stars", order.get("comment_stars"));
                comments.add(comment);
            }
        }
        details.add("comment_list", comments);
        return request.ok(details);
    }

    private static JsonObject spec(Store store, String gsId, String gstId) {
        JsonObject good = store.find("goods", "gs_id", gsId);
        if (good == null) {
            return null;
        }
        for (JsonElement spec : good.getAsJsonArray("good_type_spec")) {
            if (Store.text(spec.getAsJsonObject(), "id").equals(gstId)) {
                return spec.getAsJsonObject();
            }
        }
        return null;
    }

    /** DetailsOrdersBean: the good and the chosen spec, as the order to be confirmed shows them. */
    private Reply orderGood(Request request) {
        Store store = request.backend.store;
        JsonObject spec = spec(store, request.get("gs_id"), request.get("gst_id"));
        if (spec == null) {
            return request.fail(1401, "商品不存在");
        }
        JsonObject good = store.find("goods", "gs_id", request.get("gs_id"));
        JsonObject details = new JsonObject();
        details.add("imgs", good.get("imgs"));
        details.add("is_coefficient", good.get("is_coefficient"));
        details.add("is_yyl", good.get("is_yyl"));
        details.add("good_type_spec", spec);
        return request.ok(details);
    }

    /**
     * A new order of a spec for one of the user's addresses. A good that needs no payment (is_yyl
     * "1", ordered with an empty payment_type) is "success" at once; any other answers the pay
     * data of its channel and stays "unpay".
     */
    private Reply createOrder(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, NOT_LOGGED_IN);
        }
        Store store = request.backend.store;
        JsonObject good = store.find("goods", "gs_id", request.get("gs_id"));
        JsonObject spec = spec(store, request.get("gs_id"), request.get("gst_id"));
        JsonObject address = store.find("addresses", "id", request.get("addressid"));
        if (spec == null) {
            return request.fail(1401, "商品不存在");
        }
        if (address == null || !Store.text(user, "user_id").equals(Store.text(address, "user_id"))) {
            return request.fail(1402, "请选择收货地址！");
        }
        String paymentType = request.get("payment_type", "");
        boolean free = "1".equals(Store.text(good, "is_yyl"));
        if (!free && !paymentType.matches("[12]")) {
            return request.fail(1403, "请选择支付方式");
        }
        int count = request.getInt("gm_sum", 1);
        double price = Double.parseDouble(Store.text(spec, "price"));
        JsonObject order = new JsonObject();
        order.addProperty("id", store.newId());
        order.addProperty("order_sn", "LS" + System.currentTimeMillis() + order.get("id").getAsString());
        order.addProperty("user_id", Store.text(user, "user_id"));
        order.addProperty("user_name", Store.text(address, "address_name"));
        order.addProperty("user_phone", Store.text(address, "address_phone"));
        order.addProperty("phone", Store.text(user, "phone"));
        order.addProperty("address", Store.text(address, "address"));
        order.addProperty("community_id", request.get("c_communityid"));
        order.addProperty("house_id", request.get("house_id"));
        order.addProperty("gs_id", Store.text(good, "gs_id"));
        order.addProperty("gst_id", Store.text(spec, "id"));
        order.addProperty("title", Store.text(good, "title"));
        order.addProperty("spec_desc", Store.text(spec, "spec_desc"));
        order.addProperty("spec_info", Store.text(spec, "spec_info"));
        order.addProperty("spec_number", String.valueOf(count * Integer.parseInt(Store.text(spec, "spec_number"))));
        order.addProperty("realized_number", "0");
        order.addProperty("price", String.format("%.2f", price * count));
        order.addProperty("pre_refundprice", price * count);
        order.addProperty("payment_type", paymentType);
        order.addProperty("inviter_type", request.get("inviter_type", "0"));
        order.addProperty("inviter_number", request.get("inviter_number", ""));
        order.addProperty("remark", request.get("remark", ""));
        order.addProperty("service_number", order.get("order_sn").getAsString());
        order.addProperty("create_time", now());
        order.addProperty("gs_status", free ? "success" : "unpay");
        store.insert("orders", order);
        JsonObject bill = new JsonObject();
        if (!free) {
            // the channel's pay data: an order string to sign for Alipay, prepay fields for WeChat
            bill.addProperty("sign", "out_trade_no=" + Store.text(order, "order_sn") + "&total_amount=" + Store.text(order, "price"));
            bill.addProperty("payurl", request.backend.url() + "/pay/" + Store.text(order, "order_sn"));
            bill.addProperty("prepayId", "wx" + Store.text(order, "order_sn"));
            bill.addProperty("partnerId", "1");
            bill.addProperty("nonceStr", Store.text(order, "id"));
            bill.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            bill.addProperty("packageValue", "Sign=WXPay");
        }
        return request.ok(bill);
    }

    /** ServicesAddressBean list of the user, or an address added ("add") or removed ("del"). */
    private Reply addresses(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, NOT_LOGGED_IN);
        }
        Store store = request.backend.store;
        String userId = Store.text(user, "user_id");
        switch (request.get("type", "list")) {
            case "add": {
                if (request.get("address_name", "").isEmpty() || !request.get("address_phone", "").matches("1\\d{10}")) {
                    return request.fail(1404, "请填写联系人和正确的手机号");
                }
                JsonObject address = new JsonObject();
                address.addProperty("id", store.newId());
                address.addProperty("user_id", userId);
                address.addProperty("community_id", request.get("c_communityid"));
                address.addProperty("house_id", request.get("house_id"));
                address.addProperty("address_name", request.get("address_name"));
                address.addProperty("address_phone", request.get("address_phone"));
                address.addProperty("address", request.get("address"));
                address.addProperty("is_default", request.get("is_default", "0"));
                store.insert("addresses", address);
                return request.ok(null);
            }
            case "del": {
                JsonObject address = store.find("addresses", "id", request.get("id"));
                if (address == null || !userId.equals(Store.text(address, "user_id"))) {
                    return request.fail(1405, "地址不存在");
                }
                store.remove("addresses", address);
                return request.ok(null);
            }
            default: {
                JsonArray list = new JsonArray();
                for (JsonObject address : store.where("addresses", "user_id", userId)) {
                    if (Store.text(address, "community_id").equals(request.get("c_communityid"))) {
                        list.add(address);
                    }
                }
                return request.ok(list);
            }
        }
    }

    private static JsonObject order(Request request) {
        JsonObject user = request.user();
        JsonObject order = request.backend.store.find("orders", "id", request.get("id"));
        return user != null && order != null && Store.text(user, "user_id").equals(Store.text(order, "user_id")) ? order : null;
    }

    /** MyOrderBean list: the user's orders in the community, newest first. */
    private Reply orders(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, NOT_LOGGED_IN);
        }
        JsonArray list = new JsonArray();
        List<JsonObject> orders = request.backend.store.where("orders", "user_id", Store.text(user, "user_id"));
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            if (Store.text(order, "community_id").equals(request.get("c_communityid"))) {
                JsonObject item = order.deepCopy();
                JsonObject good = request.backend.store.find("goods", "gs_id", Store.text(order, "gs_id"));
                item.add("imgs", good.get("imgs"));
                list.add(item);
            }
        }
        return request.ok(list);
    }

    /** OrderDetailsBean: the order with its good (good_service) and the services done so far (service_records). */
    private Reply orderDetails(Request request) {
        JsonObject order = order(request);
        if (order == null) {
            return request.fail(1406, "订单不存在");
        }
        JsonObject details = order.deepCopy();
        JsonObject good = request.backend.store.find("goods", "gs_id", Store.text(order, "gs_id"));
        JsonObject service = summary(good);
        service.add("is_yyl", good.get("is_yyl"));
        details.add("good_service", service);
        JsonArray realized = new JsonArray();
        for (JsonObject record : request.backend.store.where("service_records", "order_id", Store.text(order, "id"))) {
            realized.add(record);
        }
        details.add("servicee_realized", realized);
        return request.ok(details);
    }

    private static Reply move(Request request, String from, String to, String refusal) {
        JsonObject order = order(request);
        if (order == null) {
            return request.fail(1406, "订单不存在");
        }
        if (!from.equals(Store.text(order, "gs_status"))) {
            return request.fail(1407, refusal);
        }
        order.addProperty("gs_status", to);
        return request.ok(null);
    }

    /** A rating of a served order ("comment"): it is "finish" then. */
    private Reply rate(Request request) {
        JsonObject order = order(request);
        if (order != null && "comment".equals(Store.text(order, "gs_status"))) {
            order.addProperty("comment", request.get("comment", ""));
            order.addProperty("comment_stars", request.get("comment_stars", "5"));
            order.addProperty("comment_time", now());
        }
        return move(request, "comment", "finish", "订单当前不能评价");
    }

    /** A complaint about an order, kept on it. */
    private Reply complain(Request request) {
        JsonObject order = order(request);
        if (order == null) {
            return request.fail(1406, "订单不存在");
        }
        order.addProperty("complaint", request.get("comment", ""));
        return Reply.envelope("SUCCESS", 200, "投诉已提交", null);
    }

    /** A refund request of a paid order that is not yet served: it is "prerefund" then. */
    private Reply refund(Request request) {
        JsonObject order = order(request);
        if (order != null && "success".equals(Store.text(order, "gs_status"))) {
            order.addProperty("refund_message", request.get("refundmessage", ""));
            order.addProperty("refund_time", now());
        }
        return move(request, "success", "prerefund", "订单当前不能退款");
    }

    /** The time the service is booked for, once per order. */
    private Reply bookTime(Request request) {
        JsonObject order = order(request);
        if (order == null) {
            return request.fail(1406, "订单不存在");
        }
        if (!str(order, "subscribe_time").isEmpty() || !"success".equals(Store.text(order, "gs_status"))) {
            return request.fail(1408, "该订单不能预约");
        }
        order.addProperty("subscribe_time", request.get("subscribe_time"));
        return Reply.envelope("SUCCESS", 200, "预约成功", null);
    }

    /** A cancel of an order that needed no payment and is not yet served. */
    private Reply cancel(Request request) {
        JsonObject order = order(request);
        JsonObject good = order == null ? null : request.backend.store.find("goods", "gs_id", Store.text(order, "gs_id"));
        if (good != null && !"1".equals(Store.text(good, "is_yyl"))) {
            return request.fail(1407, "已支付的订单请申请退款");
        }
        return move(request, "success", "cancel", "订单当前不能取消");
    }

    /** KeyInfoBean list: the keys of the user's house (those of its building and community). */
    private Reply keys(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, NOT_LOGGED_IN);
        }
        JsonObject house = house(request, user);
        if (house == null) {
            return request.fail(1301, "暂无开门权限");
        }
        JsonObject building = request.backend.store.find("buildings", "id", Store.text(house, "building_id"));
        JsonArray keys = new JsonArray();
        for (JsonObject key : request.backend.store.table("keys")) {
            if (Store.text(building, "id").equals(Store.text(key, "building_id"))
                    || (key.get("building_id") == null && Store.text(building, "community_id").equals(Store.text(key, "community_id")))) {
                keys.add(key);
            }
        }
        return request.ok(keys);
    }

    /** InvitedHistoryKeyBean: the last invitation of the house, whose keys the next one starts with. */
    private Reply lastKeys(Request request) {
        List<JsonObject> invitations = request.backend.store.where("invitations", "house_id", request.get("house_id"));
        return request.ok(invitations.isEmpty() ? null : invitations.get(invitations.size() - 1));
    }

    /**
     * VisitorInvitationBean: an invitation of a visitor to the house, for the keys chosen, with the
     * pass code the visitor shows at the gate.
     */
    private Reply invite(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, NOT_LOGGED_IN);
        }
        if (request.get("visitor_name", "").isEmpty() || !request.get("phone", "").matches("1\\d{10}")) {
            return request.fail(1501, "请填写访客姓名和正确的手机号");
        }
        if (request.get("ikeys", "").isEmpty()) {
            return request.fail(1502, "请选择钥匙！");
        }
        if (house(request, user) == null) {
            return request.fail(1301, "暂无开门权限");
        }
        Store store = request.backend.store;
        JsonObject invitation = new JsonObject();
        invitation.addProperty("id", store.newId());
        invitation.addProperty("user_id", Store.text(user, "user_id"));
        invitation.addProperty("house_id", request.get("house_id"));
        for (String field : new String[]{"visitor_name", "phone", "vs_num", "vs_time", "vs_hours_num", "is_car", "car_num", "key_id", "ikeys", "remark"}) {
            invitation.addProperty(field, request.get(field));
        }
        invitation.addProperty("vs_face", request.get("vs_face", "0"));
        invitation.addProperty("status", "1");
        invitation.addProperty("dj_invite_key", String.format("%06d", Math.abs((Store.text(invitation, "id") + Store.text(invitation, "phone")).hashCode()) % 1000000));
        store.insert("invitations", invitation);
        return request.ok(invitation);
    }

    /** VisitorInvitationBean list: the house's invitations, newest first. */
    private Reply invitations(Request request) {
        if (request.user() == null) {
            return request.fail(22, NOT_LOGGED_IN);
        }
        JsonArray list = new JsonArray();
        List<JsonObject> invitations = request.backend.store.where("invitations", "house_id", request.get("house_id"));
        for (int i = invitations.size() - 1; i >= 0; i--) {
            list.add(invitations.get(i));
        }
        return request.ok(list);
    }

    /** A valid invitation of the house cancelled (status 2): its pass code opens nothing then. */
    private Reply cancelInvitation(Request request) {
        JsonObject invitation = request.backend.store.find("invitations", "id", request.get("id"));
        if (request.user() == null) {
            return request.fail(22, NOT_LOGGED_IN);
        }
        if (invitation == null || !Store.text(invitation, "house_id").equals(request.get("house_id"))) {
            return request.fail(1503, "邀请不存在");
        }
        if (!"1".equals(Store.text(invitation, "status"))) {
            return request.fail(1504, "邀请已失效");
        }
        invitation.addProperty("status", "2");
        return request.ok(null);
    }

    /** HaiKangLanviFenBean list: the HaiKang doors of the community. */
    private Reply doors(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject door : request.backend.store.where("haikang_doors", "community_id", request.get("c_communityid"))) {
            list.add(door);
        }
        return request.ok(list);
    }

    /** An open of a HaiKang door by the session's user, logged in door_opens. */
    private Reply openDoor(Request request) {
        JsonObject user = request.user();
        JsonObject door = request.backend.store.find("haikang_doors", "indexCode", request.get("indexCode"));
        if (user == null) {
            return request.fail(22, NOT_LOGGED_IN);
        }
        if (door == null) {
            return request.fail(1601, "门禁不存在");
        }
        JsonObject open = new JsonObject();
        open.addProperty("user_id", Store.text(user, "user_id"));
        open.addProperty("lock_id", Store.text(door, "indexCode"));
        open.addProperty("time", System.currentTimeMillis());
        request.backend.store.insert("door_opens", open);
        return request.ok(null);
    }

    /** The face picture's check before it is recorded: one picture, not empty. */
    private Reply checkFace(Request request) {
        if (request.files.isEmpty() || request.files.get(0).bytes.length == 0) {
            return request.fail(1602, "请上传人脸照片");
        }
        return request.ok(null);
    }

    /** A face recorded for the session's user at the house (one per member and house, replaced). */
    private Reply addFace(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, NOT_LOGGED_IN);
        }
        if (request.files.isEmpty()) {
            return request.fail(1602, "请上传人脸照片");
        }
        if (request.get("face_name", "").isEmpty() || request.get("face_phone", "").isEmpty()) {
            return request.fail(1603, "请填写姓名和手机号");
        }
        Store store = request.backend.store;
        for (JsonObject old : store.where("faces", "user_id", Store.text(user, "user_id"))) {
            if (Store.text(old, "house_id").equals(request.get("house_id"))) {
                store.remove("faces", old);
            }
        }
        JsonObject face = new JsonObject();
        face.addProperty("face_id", store.newId());
        face.addProperty("user_id", Store.text(user, "user_id"));
        face.addProperty("house_id", request.get("house_id"));
        for (String field : new String[]{"face_name", "face_phone", "face_gender", "face_certificatetype", "face_certificateno"}) {
            face.addProperty(field, request.get(field));
        }
        face.addProperty("face_pic", request.backend.saveUpload(request.files.get(0)));
        store.insert("faces", face);
        return request.ok(null);
    }

    /** FaceDataManageBean list: the faces recorded at the house. */
    private Reply faces(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject face : request.backend.store.where("faces", "house_id", request.get("house_id"))) {
            list.add(face);
        }
        return request.ok(list);
    }

    /** A face of the user's own removed. */
    private Reply deleteFace(Request request) {
        JsonObject user = request.user();
        JsonObject face = request.backend.store.find("faces", "face_id", request.get("face_id"));
        if (user == null || face == null || !Store.text(user, "user_id").equals(Store.text(face, "user_id"))) {
            return request.fail(1604, "人脸不存在");
        }
        request.backend.store.remove("faces", face);
        return request.ok(null);
    }

    private static JsonObject tongTongData(Request request) {
        JsonElement data = JsonParser.parseString(request.get("data", "{}"));
        return data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    private static Reply tongTong(boolean success, String message, JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("message", message);
        answer.add("data", data);
        return Reply.json(answer);
    }

    /**
     * TongTong's addface: a person's face (Base64 picture, kept and served at its imgPath) for the
     * project's devices, in review (status 0).
     */
    private Reply tongTongAdd(Request request) {
        JsonObject data = tongTongData(request);
        if (str(data, "personName").isEmpty() || str(data, "imgBase64Code").isEmpty()) {
            return tongTong(false, "人脸信息不完整", null);
        }
        Store store = request.backend.store;
        JsonObject face = new JsonObject();
        face.addProperty("projectID", store.newId());
        for (String field : new String[]{"projectCode", "personCode", "faceCode", "personName", "phone", "deviceIds", "validTime"}) {
            face.addProperty(field, Store.text(data, field));
        }
        byte[] picture = Base64.getMimeDecoder().decode(Store.text(data, "imgBase64Code"));
        face.addProperty("imgPath", request.backend.saveUpload(new Request.Upload("imgBase64Code", Store.text(face, "projectID") + ".png", picture)));
        face.addProperty("status", 0);
        store.insert("tongtong_faces", face);
        return tongTong(true, "success", null);
    }

    /** TongTong's facequery: the person's faces in the project. */
    private Reply tongTongQuery(Request request) {
        JsonObject data = tongTongData(request);
        JsonArray list = new JsonArray();
        for (JsonObject face : request.backend.store.where("tongtong_faces", "projectCode", Store.text(data, "projectCode"))) {
            if (Store.text(face, "personCode").equals(Store.text(data, "personCode"))) {
                list.add(face);
            }
        }
        return tongTong(true, "success", list);
    }

    /** TongTong's delface: a face of the project removed by its face code. */
    private Reply tongTongDelete(Request request) {
        JsonObject data = tongTongData(request);
        for (JsonObject face : request.backend.store.where("tongtong_faces", "projectCode", Store.text(data, "projectCode"))) {
            if (Store.text(face, "faceCode").equals(Store.text(data, "faceCode"))) {
                request.backend.store.remove("tongtong_faces", face);
                return tongTong(true, "success", null);
            }
        }
        return tongTong(false, "人脸不存在", null);
    }
}
