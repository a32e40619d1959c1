/*
 * Wires the phone app's account, address, notice, work-order, move-out, fee, points, parking and
 * door calls to handlers. Each handler reads the request, then finds, inserts or edits JSON
 * records in the backend's shared Store. `register` must run first, because it loads this file's
 * tables from older.json and turns negative parking times into times relative to now. Most
 * handlers answer in the request's ok/fail envelope, while the address, parking and door endpoints
 * build their own JSON. Records such as users, bills and vehicles are changed in place, so login,
 * confirm_pay and lock changes are seen by every later call.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see Backend): what only the older version calls. Its accounts
 * share the users table with Accounts (the older client sends the password plain; its MD5 is
 * compared with the stored digest), its houses are Houses'.
 * Its own records (tables work_orders, caretakers, activities, move_applies,
 * property_fees, pay_orders, point_rules, vehicles, parking_log, door_keys, door_grants,
 * door_openings) come from stubs/backend/older.json. Door-service replies are
 * {"code":"0","message":…,"data":…}. A notice's page (its info_url, /notice/ID.html) is made from
 * its feed record.
 */
final class OlderVersion implements Backend.Feature {

    private static final String REST = "/liferestful/RESTful/";
    private static final String ORDERS = "/api/CR0001/";
    private static final String PARKING = "/restMobileService/";
    private static final String DOOR = "/SmartArea/";
    /** How an order's pay_time is kept, as Payments keeps it. */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Backend backend) {
        seed(backend.store);
        backend.action("login", this::login);
        backend.action("get_valid_code", this::sendCode);
        backend.action("valide_user", this::register);
        backend.action("is_valid_code", request -> Accounts.checkCode(request, request.get("phone"), request.get("code")));
        backend.action("modify_user_pwd", request -> Accounts.changePassword(request, request.get("phone"), request.get("code"),
                Accounts.encrypt(request.get("pass_word", ""))));
        backend.action("is_valid_code_after_another_device_login", this::checkDevice);
        backend.action("get_user_by_id", this::userById);
        backend.action("set_device_token", this::deviceToken);
        backend.action("notice_list", this::notices);
        backend.path("/notice/*", this::noticePage);
        backend.action("activity_list", this::activities);
        backend.action("move_house_list", this::moveApplies);
        backend.action("move_house_apply", this::applyMove);
        backend.action("get_move_house_info", this::moveApply);
        backend.action("property_fee", this::propertyFee);
        backend.action("property_pay_cost", this::payPropertyFee);
        backend.action("confirm_pay", this::confirmPay);
        backend.action("pay_info", this::payInfo);
        backend.action("get_integral_introduce", this::pointRule);
        backend.action("activation_integral", this::activatePoints);
        backend.action("send_key_sms", request -> request.ok(null));
        backend.path(REST + "GetCityList", this::cities);
        backend.path(REST + "SmallAreaByPid/*", this::communities);
        backend.path(REST + "HouseTypeIDBySmallArea/*", this::buildings);
        backend.path(REST + "HouseByHouseType/*", this::rooms);
        backend.path(REST + "House/*", this::room);
        backend.path(ORDERS + "GetCR0001List", this::workOrders);
        backend.path(ORDERS + "GetCR0001", this::workOrder);
        backend.path(ORDERS + "CreateCR0001", this::createWorkOrder);
        backend.path(ORDERS + "UpdatePJ", this::evaluateWorkOrder);
        backend.path(ORDERS + "GetCaretakerList", this::caretakers);
        backend.path(PARKING + "GetCarLockStatus", this::lockStatus);
        backend.path(PARKING + "SetCarLockStatus", this::setLockStatus);
        backend.path(PARKING + "GetLockCarLog", this::parkingLog);
        backend.path(DOOR + "key_findByUserPhone", this::keysOfPhone);
        backend.path(DOOR + "openDoor_save", this::openingSaved);
        backend.path(DOOR + "key_findAccredit", this::grants);
        backend.path(DOOR + "key_deleteAccredit", this::deleteGrant);
        backend.path(DOOR + "key_findNoAccredit", this::keysOfPhone);
        backend.path(DOOR + "key_saveAccredit", this::grant);
        backend.path(DOOR + "user_refesh", this::keysOfPhone);
        // actions the newer version sends too
        backend.action("get_request_info", this::forward);
        backend.action("edit_user_info", this::editUser);
        backend.action("set_advice", this::advice);
    }

    /** A call the portal passes on (P: request_url, request_params): answered by the endpoint of its path. */
    private Reply forward(Request request) {
        String url = request.get("request_url", "");
        int start = url.indexOf("://");
        String path = url.substring(url.indexOf('/', start + 3));
        if (path.contains("?")) {
            path = path.substring(0, path.indexOf('?'));
        }
        Request passed = new Request(request.backend, "POST", path);
        passed.cookies.putAll(request.cookies);
        String params = request.get("request_params");
        if (params != null && !params.isEmpty()) {
            passed.readBody("application/json", params.getBytes(StandardCharsets.UTF_8));
        }
        return request.backend.answer(passed);
    }

    /** The older profile's names for the user's fields: its real name and its ID card number. */
    private static final Map<String, String> PROFILE_FIELDS = Map.of("name", "user_name", "id_number", "card");

    private Reply editUser(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        for (Map.Entry<String, JsonElement> change : request.p().entrySet()) {
            user.add(PROFILE_FIELDS.getOrDefault(change.getKey(), change.getKey()), change.getValue());
        }
        for (Request.Upload upload : request.files) {
            user.addProperty("head_pic", request.backend.saveUpload(upload));
        }
        return request.ok(user(request.backend.store, user, 2));
    }

    private Reply advice(Request request) {
        JsonObject advice = request.p().deepCopy();
        JsonArray pictures = new JsonArray();
        for (Request.Upload upload : request.files) {
            pictures.add(request.backend.saveUpload(upload));
        }
        advice.add("pictures", pictures);
        request.backend.store.insert("advices", advice);
        return request.ok(null);
    }

    /** The older version's own records, from older.json next to the backend's seed. */
    private static void seed(Store store) {
        String seed = System.getProperty(Backend.SEED_PROPERTY, "stubs/backend/seed.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(seed).resolveSibling("older.json"), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> table : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                for (JsonElement record : table.getValue().getAsJsonArray()) {
                    store.insert(table.getKey(), record.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend seed older.json", e);
        }
        // a parking record's times seeded below zero are that many seconds before the start, so it stays recent
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject record : store.table("parking_log")) {
            for (String field : new String[] { "enter_time", "exit_time" }) {
                long time = Long.parseLong(Store.text(record, field));
                record.addProperty(field, String.valueOf(time < 0 ? now + time : time));
            }
        }
    }

    // ---- accounts

    /** The user as the older version's User reads it. */
    private static JsonObject user(Store store, JsonObject record, int validation) {
        JsonObject user = Accounts.info(store, record, validation);
        JsonArray cars = new JsonArray();
        for (JsonObject vehicle : store.where("vehicles", "user_id", Store.text(record, "user_id"))) {
            cars.add(vehicle);
        }
        user.add("car_data", cars);
        return user;
    }

    private Reply login(Request request) {
        Store store = request.backend.store;
        JsonObject user = store.find("users", "phone", request.get("phone"));
        if (user == null) {
            return request.fail(1001, "该手机号未注册");
        }
        if (!Accounts.encrypt(request.get("pass_word", "")).equals(Store.text(user, "pwd"))) {
            return request.fail(1002, "密码错误");
        }
        String device = request.get("D", "");
        String known = Store.text(user, "device");
        if (known == null || known.isEmpty()) {
            user.addProperty("device", device);
            known = device;
        }
        user.addProperty("key", java.util.UUID.randomUUID().toString().replace("-", ""));
        if (!known.equals(device)) {
            Accounts.issueCode(store, Store.text(user, "phone"));
        }
        return request.ok(user(store, user, known.equals(device) ? 2 : 1));
    }

    private Reply sendCode(Request request) {
        String phone = request.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return request.fail(1003, "请输入正确的手机号");
        }
        Store store = request.backend.store;
        for (JsonObject old : store.where("sms_codes", "mobile", phone)) {
            store.remove("sms_codes", old);
        }
        JsonObject code = new JsonObject();
        code.addProperty("mobile", phone);
        code.addProperty("code", String.format("%06d", (int) (Math.random() * 1000000)));
        store.insert("sms_codes", code);
        return request.ok(null);
    }

    private Reply register(Request request) {
        Store store = request.backend.store;
        String phone = request.get("phone");
        if (store.find("users", "phone", phone) != null) {
            return request.fail(1005, "该手机号已注册");
        }
        if (!Accounts.useCode(store, phone, request.get("code"))) {
            return request.fail(1004, "验证码错误");
        }
        JsonObject user = new JsonObject();
        String id = store.newId();
        user.addProperty("id", id);
        user.addProperty("user_id", id);
        user.addProperty("phone", phone);
        user.addProperty("pwd", Accounts.encrypt(request.get("pass_word", "")));
        user.addProperty("user_name", phone);
        user.addProperty("nick_name", phone);
        user.addProperty("cancel", "0");
        user.addProperty("key", java.util.UUID.randomUUID().toString().replace("-", ""));
        store.insert("users", user);
        // the registration's reply carries the (empty) house list: RegiseterActivity gives the Register points only then
        JsonObject registered = user(store, user, 2);
        registered.add("house_data", Houses.spaces(store, id));
        return request.ok(registered);
    }

    /** The check after a login on another device: the right code makes it the account's device. */
    private Reply checkDevice(Request request) {
        Store store = request.backend.store;
        JsonObject user = store.find("users", "phone", request.get("phone"));
        if (user == null || !Accounts.useCode(store, request.get("phone"), request.get("code"))) {
            return request.fail(1004, "验证码错误");
        }
        user.addProperty("device", request.get("D", ""));
        return request.ok(null);
    }

    /** The user again, for a client that proves its key: s_key is MD5(r_key + key). */
    private Reply userById(Request request) {
        Store store = request.backend.store;
        JsonObject user = store.find("users", "user_id", request.get("user_id"));
        String key = Store.text(user, "key");
        if (key == null || !Accounts.encrypt(request.get("r_key", "") + key).equals(request.get("s_key"))) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        return request.ok(user(store, user, 2));
    }

    private Reply deviceToken(Request request) {
        JsonObject user = request.backend.store.find("users", "user_id", request.get("user_id"));
        if (user != null) {
            user.addProperty("device_token", request.get("device_token", ""));
        }
        return request.ok(null);
    }

    // ---- houses (the address service)

    private static String last(Request request) {
        return request.path.substring(request.path.lastIndexOf('/') + 1);
    }

    private Reply cities(Request request) {
        JsonArray cities = new JsonArray();
        for (JsonObject city : request.backend.store.table("cities")) {
            JsonObject c = new JsonObject();
            c.addProperty("code", Store.text(city, "city_code"));
            c.addProperty("name", Store.text(city, "city_name"));
            cities.add(c);
        }
        return request.ok(cities);
    }

    private Reply communities(Request request) {
        JsonArray areas = new JsonArray();
        for (JsonObject community : request.backend.store.where("communities", "city_code", last(request))) {
            JsonObject area = new JsonObject();
            area.addProperty("pksmallarea", Store.text(community, "id"));
            area.addProperty("areaname", Store.text(community, "name"));
            area.addProperty("smallareacode", Store.text(community, "code"));
            area.addProperty("pkcorp", Store.text(community, "pkcorp"));
            areas.add(area);
        }
        return request.ok(areas);
    }

    private Reply buildings(Request request) {
        JsonArray buildings = new JsonArray();
        for (JsonObject building : request.backend.store.where("buildings", "community_id", last(request))) {
            JsonObject b = new JsonObject();
            b.addProperty("id", Store.text(building, "id"));
            b.addProperty("name", Store.text(building, "name"));
            buildings.add(b);
        }
        return Reply.json(buildings);
    }

    /** A house as the address service gives it, with its owner's phone (owneruid). */
    private static JsonObject room(Store store, JsonObject house) {
        JsonObject room = new JsonObject();
        room.addProperty("pk_house", Store.text(house, "id"));
        room.addProperty("roomno", Store.text(house, "num"));
        room.addProperty("resourcescode", Store.text(house, "code"));
        room.addProperty("pk_housetype", Store.text(house, "building_id"));
        for (JsonObject member : store.where("members", "house_id", Store.text(house, "id"))) {
            if ("owner".equals(Store.text(member, "identity"))) {
                room.addProperty("owneruid", Store.text(store.find("users", "user_id", Store.text(member, "user_id")), "phone"));
            }
        }
        return room;
    }

    private Reply rooms(Request request) {
        JsonArray rooms = new JsonArray();
        for (JsonObject house : request.backend.store.where("houses", "building_id", last(request))) {
            rooms.add(room(request.backend.store, house));
        }
        return Reply.json(rooms);
    }

    private Reply room(Request request) {
        JsonArray rooms = new JsonArray();
        JsonObject house = request.backend.store.find("houses", "id", last(request));
        if (house != null) {
            rooms.add(room(request.backend.store, house));
        }
        return Reply.json(rooms);
    }

    // ---- notices and events

    private Reply notices(Request request) {
        JsonArray notices = new JsonArray();
        for (JsonObject item : request.backend.store.where("feed", "community_id", request.get("community_id"))) {
            if ("2".equals(Store.text(item, "type"))) {
                JsonObject notice = new JsonObject();
                notice.addProperty("id", Store.text(item, "id"));
                notice.addProperty("title", Store.text(item, "title"));
                notice.addProperty("time", noticeTime(item));
                notice.addProperty("info_url", "/notice/" + Store.text(item, "id") + ".html");
                notices.add(notice);
            }
        }
        return request.ok(notices);
    }

    private static String noticeTime(JsonObject item) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
                .format(new java.util.Date(Long.parseLong(Store.text(item, "c_time")) * 1000));
    }

    /** The page a notice's info_url names (/notice/ID.html): its title, time and text. */
    private Reply noticePage(Request request) {
        JsonObject item = request.backend.store.find("feed", "id", last(request).replace(".html", ""));
        if (item == null || !"2".equals(Store.text(item, "type"))) {
            return Reply.notFound(request.path);
        }
        String description = Store.text(item, "description");
        String page = "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<title>" + Store.text(item, "title")
                + "</title>\n</head>\n<body>\n<h3>" + Store.text(item, "title") + "</h3>\n<p>" + noticeTime(item) + "</p>\n"
                + (description == null ? "" : "<p>" + description + "</p>\n") + "</body>\n</html>\n";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private Reply activities(Request request) {
        List<JsonObject> items = new ArrayList<>();
        String status = request.get("status", "");
        for (JsonObject activity : request.backend.store.where("activities", "community_id", request.get("community_id"))) {
            if (status.isEmpty() || "all".equals(status) || status.equals(Store.text(activity, "status"))) {
                items.add(activity);
            }
        }
        return request.ok(Store.page(items, request.getInt("page", 1), request.getInt("page_size", 10)));
    }

    // ---- work orders and the butler team

    private Reply workOrders(Request request) {
        JsonArray orders = new JsonArray();
        String state = request.get("State", "");
        for (JsonObject order : request.backend.store.where("work_orders", "Mobile", request.get("mobile"))) {
            if (state.isEmpty() || state.equals(Store.text(order, "Status"))) {
                orders.add(order);
            }
        }
        return request.ok(orders);
    }

    private Reply workOrder(Request request) {
        JsonObject order = request.backend.store.find("work_orders", "No", request.get("NO"));
        return order == null ? request.fail(1201, "工单不存在") : request.ok(order);
    }

    private Reply createWorkOrder(Request request) {
        Store store = request.backend.store;
        if (request.get("REQU_DESC", "").trim().isEmpty()) {
            return request.fail(1202, "请填写报事内容");
        }
        JsonObject order = new JsonObject();
        String no = "CR" + store.newId();
        order.addProperty("No", no);
        order.addProperty("Content", request.get("REQU_DESC"));
        order.addProperty("Name", request.get("Person_submitted"));
        order.addProperty("Mobile", request.get("Sub_Tel"));
        order.addProperty("DeptCode", request.get("DeptCode"));
        order.addProperty("Status", 0);
        order.addProperty("CreateTime", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date()));
        JsonArray pictures = new JsonArray();
        JsonArray voice = new JsonArray();
        for (Request.Upload upload : request.files) {
            String url = request.backend.saveUpload(upload);
            (upload.fileName.endsWith(".mp3") ? voice : pictures).add(url.substring(url.indexOf("/uploads/")));
        }
        order.add("Pictures", pictures);
        order.add("Voice", voice);
        order.add("Processes", new JsonArray());
        store.insert("work_orders", order);
        return request.ok(null);
    }

    private Reply evaluateWorkOrder(Request request) {
        JsonObject order = request.backend.store.find("work_orders", "No", request.get("NO"));
        if (order == null) {
            return request.fail(1201, "工单不存在");
        }
        order.addProperty("EvaContent", request.get("PJ", ""));
        order.addProperty("EvaScore", request.getInt("PF", 0) / 2f);
        order.addProperty("Status", 2);
        return request.ok(null);
    }

    private Reply caretakers(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject caretaker : request.backend.store.where("caretakers", "DeptCode", request.get("DeptCode"))) {
            list.add(caretaker);
        }
        return request.ok(list);
    }

    // ---- move-out passes

    private Reply moveApplies(Request request) {
        JsonArray list = new JsonArray();
        String type = request.get("type", "apply");
        JsonObject user = request.user();
        for (JsonObject apply : request.backend.store.table("move_applies")) {
            if (type.equals("apply") ? Store.text(apply, "user_id").equals(Store.text(user, "user_id"))
                    : Store.text(apply, "owner_id").equals(Store.text(user, "user_id"))) {
                // the list shows its times as they come: kept in epoch seconds (the details read
                // them so), they are sent as dates
                JsonObject shown = apply.deepCopy();
                for (String field : new String[] { "c_time", "move_house_time" }) {
                    shown.addProperty(field, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA)
                            .format(new java.util.Date(Long.parseLong(Store.text(apply, field)) * 1000)));
                }
                list.add(shown);
            }
        }
        return request.ok(list);
    }

    private Reply applyMove(Request request) {
        Store store = request.backend.store;
        JsonObject user = request.user();
        JsonObject house = store.find("houses", "id", request.get("house_id"));
        if (house == null) {
            return request.fail(1301, "房屋不存在");
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("user_id", Store.text(user, "user_id"));
        apply.addProperty("apply_user_name", Store.text(user, "user_name"));
        apply.addProperty("apply_user_phone", Store.text(user, "phone"));
        for (JsonObject member : store.where("members", "house_id", request.get("house_id"))) {
            if ("owner".equals(Store.text(member, "identity"))) {
                JsonObject owner = store.find("users", "user_id", Store.text(member, "user_id"));
                apply.addProperty("owner_id", Store.text(owner, "user_id"));
                apply.addProperty("owner_name", Store.text(owner, "user_name"));
                apply.addProperty("owner_phone", Store.text(owner, "phone"));
            }
        }
        apply.addProperty("house_id", request.get("house_id"));
        apply.addProperty("house_name", Store.text(house, "code"));
        apply.addProperty("move_house_time", request.get("move_house_time"));
        apply.addProperty("c_time", String.valueOf(System.currentTimeMillis() / 1000));
        for (String field : new String[] { "items", "move_house_people_name", "move_house_people_phone", "car_description" }) {
            apply.addProperty(field, request.get(field));
        }
        JsonArray items = new JsonArray();
        JsonArray certificates = new JsonArray();
        for (Request.Upload upload : request.files) {
            String url = request.backend.saveUpload(upload);
            (upload.field.startsWith("certificate") ? certificates : items).add(url.substring(url.indexOf("/uploads/")));
        }
        apply.add("items_pic", items);
        apply.add("certificate_pic", certificates);
        apply.addProperty("status", "0");
        store.insert("move_applies", apply);
        return request.ok(Store.text(apply, "id"));
    }

    private Reply moveApply(Request request) {
        JsonObject apply = request.backend.store.find("move_applies", "id", request.get("id"));
        return apply == null ? request.fail(1302, "放行条不存在") : request.ok(apply);
    }

    /**
     * The owner passes or refuses a move-out pass (account_house_manage with type "house", which Members
     * passes on here): status "1" or "2", once, and only by the house's owner.
     */
    static Reply reviewMove(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        JsonObject apply = request.backend.store.find("move_applies", "id", request.get("id"));
        if (apply == null || !Store.text(apply, "owner_id").equals(Store.text(user, "user_id"))) {
            return request.fail(1303, "无权审核该申请");
        }
        String action = request.get("status", "");
        if (!"0".equals(Store.text(apply, "status")) || !("pass".equals(action) || "refuse".equals(action))) {
            return request.fail(1304, "该申请已处理");
        }
        apply.addProperty("status", "pass".equals(action) ? "1" : "2");
        apply.addProperty("audit_time", String.valueOf(System.currentTimeMillis() / 1000));
        return request.ok(null);
    }

    // ---- property fees, parking fees and payments

    private Reply propertyFee(Request request) {
        for (JsonObject fee : request.backend.store.where("property_fees", "house_id", request.get("house_id"))) {
            return request.ok(fee);
        }
        return request.fail(1401, "暂无账单");
    }

    /** A payment order for a bill, signed for the payment service; the bill stays unpaid until confirm_pay. */
    private Reply payPropertyFee(Request request) {
        Store store = request.backend.store;
        JsonObject fee = store.find("property_fees", "fee_id", request.get("fee_id"));
        if (fee == null) {
            return request.fail(1401, "暂无账单");
        }
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", "PO" + store.newId());
        order.addProperty("fee_id", Store.text(fee, "fee_id"));
        order.addProperty("house_id", Store.text(fee, "house_id"));
        order.addProperty("hj", Store.text(fee, "fee_sum"));
        order.addProperty("sign", "out_trade_no=\"" + Store.text(order, "out_trade_no") + "\"&total_fee=\"" + Store.text(fee, "fee_sum") + "\"");
        order.addProperty("paid", "0");
        store.insert("pay_orders", order);
        return request.ok(order);
    }

    /** The payment of an order is confirmed: its bill is paid. */
    private Reply confirmPay(Request request) {
        Store store = request.backend.store;
        JsonObject order = store.find("pay_orders", "out_trade_no", request.get("order_sn"));
        if (order == null) {
            return request.fail(1402, "订单不存在");
        }
        order.addProperty("paid", "1");
        order.addProperty("pay_time", LocalDateTime.now().format(TIME));
        order.addProperty("user_id", Store.text(request.user(), "user_id"));
        JsonObject fee = store.find("property_fees", "fee_id", Store.text(order, "fee_id"));
        if (fee != null) {
            fee.addProperty("status", "1");
            fee.addProperty("pay_user_type", "1");
        }
        return request.ok(null);
    }

    /**
     * An order as DetailBill reads it. A car's detail (Fg_Person_20) shows pay_time as kept; a bill's
     * (Fg_Person_19) reads it as epoch seconds, with the house's name, the payer and the bill's lines
     * (now, and the arrears paid with it as History).
     */
    private Reply payInfo(Request request) {
        Store store = request.backend.store;
        JsonObject order = store.find("pay_orders", "out_trade_no", request.get("id"));
        if (order == null) {
            return request.fail(1402, "订单不存在");
        }
        JsonObject info = order.deepCopy();
        if ("car".equals(Store.text(order, "kind"))) {
            return request.ok(info);
        }
        if (order.has("pay_time")) {
            info.addProperty("pay_time", String.valueOf(LocalDateTime.parse(Store.text(order, "pay_time"), TIME)
                    .atZone(ZoneId.systemDefault()).toEpochSecond()));
        }
        JsonObject house = store.find("houses", "id", Store.text(order, "house_id"));
        JsonObject building = store.find("buildings", "id", Store.text(house, "building_id"));
        info.addProperty("house_name", Store.text(store.find("communities", "id", Store.text(building, "community_id")), "name")
                + Store.text(building, "name") + Store.text(house, "num"));
        info.addProperty("user_name", Store.text(store.find("users", "user_id", Store.text(order, "user_id")), "user_name"));
        JsonArray now = new JsonArray();
        JsonObject fee = store.find("property_fees", "fee_id", Store.text(order, "fee_id"));
        if (fee != null) {
            for (JsonElement line : fee.getAsJsonArray("fee_info")) {
                now.add(feeLine(Store.text(line.getAsJsonObject(), "name"), Store.text(line.getAsJsonObject(), "money")));
            }
            info.add("History", fee.get("default_fee"));
        }
        for (JsonObject payment : store.where("fee_payments", "order_no", Store.text(order, "out_trade_no"))) {
            now.add(feeLine(Store.text(payment, "toll_name"), Store.text(payment, "amount")));
        }
        info.add("now", now);
        return request.ok(info);
    }

    private static JsonObject feeLine(String name, String money) {
        JsonObject line = new JsonObject();
        line.addProperty("fee_name", name);
        line.addProperty("money", money);
        return line;
    }

    // ---- points

    private Reply pointRule(Request request) {
        JsonObject rule = request.backend.store.find("point_rules", "community_id", request.get("community_id"));
        return request.ok(rule);
    }

    private Reply activatePoints(Request request) {
        JsonObject rule = request.backend.store.find("point_rules", "community_id", request.get("community_id"));
        JsonObject result = new JsonObject();
        result.addProperty("action_integral", rule == null ? "0" : Store.text(rule, "action_integral"));
        return request.ok(result);
    }

    // ---- car locks (the parking service)

    private static JsonObject vehicle(Request request) {
        for (JsonObject vehicle : request.backend.store.where("vehicles", "car_num", request.get("plate_number"))) {
            return vehicle;
        }
        return null;
    }

    /** The parking service answers without the envelope: status 1 and the car's lock, or status 0 and msg. */
    private Reply lockStatus(Request request) {
        return Reply.json(lockStatusOf(vehicle(request)));
    }

    private static JsonObject lockStatusOf(JsonObject vehicle) {
        JsonObject status = new JsonObject();
        if (vehicle == null) {
            status.addProperty("status", 0);
            status.addProperty("msg", "未找到该车辆");
            return status;
        }
        status.addProperty("lock_status", Store.text(vehicle, "lock_status"));
        status.addProperty("begin_time", Store.text(vehicle, "begin_time"));
        status.addProperty("end_time", Store.text(vehicle, "end_time"));
        status.addProperty("carport", Store.text(vehicle, "carport"));
        status.addProperty("status", 1);
        return status;
    }

    /** A changed lock, with the msg the app shows: 1 locks the car, 2 unlocks it. */
    private Reply setLockStatus(Request request) {
        JsonObject vehicle = vehicle(request);
        if (vehicle == null) {
            return lockStatus(request);
        }
        vehicle.addProperty("lock_status", request.get("lock_status"));
        JsonObject status = lockStatusOf(vehicle);
        status.addProperty("msg", "1".equals(request.get("lock_status")) ? "锁车成功" : "解锁成功");
        return Reply.json(status);
    }

    /** A car's entries in the time range, the page after the record the client names last (end_order). */
    private Reply parkingLog(Request request) {
        List<JsonObject> records = new ArrayList<>();
        String cursor = request.get("end_order", "");
        long from = Long.parseLong(request.get("begin_time", "0"));
        long to = Long.parseLong(request.get("end_time", String.valueOf(Long.MAX_VALUE)));
        for (JsonObject record : request.backend.store.where("parking_log", "plate_number", request.get("plate_number"))) {
            long entered = Long.parseLong(Store.text(record, "enter_time"));
            if (entered >= from && entered <= to) {
                records.add(record);
            }
            if (Store.text(record, "record_order").equals(cursor)) {
                records.clear();
            }
        }
        JsonObject log = new JsonObject();
        log.add("data", Store.page(records, 1, request.getInt("count", 20)));
        log.addProperty("status", 1);
        return Reply.json(log);
    }

    // ---- door keys (the door service)

    private static Reply door(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0");
        reply.addProperty("message", "success");
        reply.addProperty("data", data == null ? "" : Reply.GSON.toJson(data));
        return Reply.json(reply);
    }

    private static Reply doorFail(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return Reply.json(reply);
    }

    /** The keys of a phone (key_findByUserPhone, user_refesh) or of a door user (key_findNoAccredit: userid). */
    private Reply keysOfPhone(Request request) {
        JsonArray keys = new JsonArray();
        boolean byPhone = request.get("phone") != null;
        for (JsonObject key : request.backend.store.where("door_keys", byPhone ? "phone" : "userid",
                request.get(byPhone ? "phone" : "userid"))) {
            if (request.get("pksmallarea") == null || request.get("pksmallarea").equals(Store.text(key, "pk_smallarea"))) {
                keys.add(key);
            }
        }
        return door(keys);
    }

    private Reply openingSaved(Request request) {
        JsonObject opening = new JsonObject();
        opening.addProperty("lock_name", request.get("lock_name"));
        opening.addProperty("userid", request.get("userid"));
        opening.addProperty("time", request.get("time"));
        request.backend.store.insert("door_openings", opening);
        return door(null);
    }

    private Reply grants(Request request) {
        JsonArray grants = new JsonArray();
        for (JsonObject grant : request.backend.store.where("door_grants", "grantor", request.get("userid"))) {
            grants.add(grant);
        }
        return door(grants);
    }

    private Reply grant(Request request) {
        Store store = request.backend.store;
        String phone = request.get("phone");
        for (JsonObject grant : store.where("door_grants", "phone", phone)) {
            if (Store.text(grant, "keyid").equals(request.get("keyid"))) {
                return doorFail("109", "此号码已经授权");
            }
        }
        JsonObject grant = new JsonObject();
        grant.addProperty("aid", store.newId());
        grant.addProperty("grantor", request.get("userid"));
        grant.addProperty("phone", phone);
        grant.addProperty("keyid", request.get("keyid"));
        grant.addProperty("begin", request.get("begin"));
        grant.addProperty("validity", request.get("validity"));
        grant.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        store.insert("door_grants", grant);
        return door(null);
    }

    private Reply deleteGrant(Request request) {
        JsonObject grant = request.backend.store.find("door_grants", "aid", request.get("aid"));
        if (grant == null) {
            return doorFail("104", "授权不存在");
        }
        request.backend.store.remove("door_grants", grant);
        return door(null);
    }
}
