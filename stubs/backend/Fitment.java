/*
 * Stands in for the renovation service's backend actions, which read and write the tables of the
 * request's Backend store. A registration moves in a set order: step 1 of saveProgress creates or
 * updates it, step 2 fails until saveCompany has added a contractor, and step 3 prices the
 * clearance from the community settings and the house's constarea. Saving any of these steps sets
 * status back to 1. review must then approve it (status 3) before step 4 creates an unpaid order.
 * payLatest marks that order paid and adds the ljqy_code that voucher requires. A clearance from
 * buyWhiteGarbage starts at status 3 and gets its order at once. review and payLatest lock on the
 * backend while they change the store.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Part of the backend stand-in (see Backend): renovation (fitment) registrations and rubbish
 * clearance, the api host's appApi/index actions 60118–60127. Tables: fitment_settings (a
 * community's prices, deposit, ranges with their positions, construction types), fitment_houses (a
 * house's floor area, constarea), fitments (a registration or a clearance: the step it has reached,
 * decoration_statu as the app reads it, 2 the contractors, 3 the rubbish clearance, 4 the bill; its
 * dates as "yyyy-MM-dd HH:mm:ss"; and its status: 1 under review, 2 refused with audit_msg,
 * 3 approved, 4 paid, when it gets its voucher code ljqy_code),
 * fitment_companies (a registration's contractors with the paths of their files) and fitment_orders
 * (payments). The property office's review is {@link #review}; an order stays unpaid until a
 * test's own call pays it ({@link #payLatest}).
 */
public final class Fitment implements Backend.Feature {

    private static final String[] COMPANY_FIELDS = {"company_name", "organization_code", "organization_img",
            "decoration_types", "decoration_imgs", "headname", "cellphone", "cardtype", "cardnumber", "card_rt_img",
            "card_gh_img"};
    private static final String[] FILE_FIELDS = {"organization_img", "decoration_imgs", "card_rt_img", "card_gh_img"};

    @Override
    public void register(Backend backend) {
        backend.action("60118", this::uploadFiles);
        backend.action("60119", this::uploadFile);
        backend.action("60120", this::config);
        backend.action("60121", this::records);
        backend.action("60122", this::progress);
        backend.action("60123", this::saveProgress);
        backend.action("60124", this::saveCompany);
        backend.action("60125", this::voucher);
        backend.action("60126", this::detail);
        backend.action("60127", this::buyWhiteGarbage);
    }

    /** The property office reviews a registration: approved (status 3) or refused with a reason (2). */
    public static void review(Backend backend, String dsid, boolean approved, String reason) {
        synchronized (backend) {
            JsonObject fitment = backend.store.find("fitments", "dsid", dsid);
            fitment.addProperty("status", approved ? "3" : "2");
            fitment.addProperty("audit_msg", approved ? "" : reason);
        }
    }

    /**
     * For tests only: the payment service reports the newest unpaid order paid; its registration or
     * clearance is then paid and gets its voucher code. Returns the order, or null when none is
     * unpaid.
     */
    public static JsonObject payLatest(Backend backend) {
        synchronized (backend) {
            List<JsonObject> unpaid = backend.store.where("fitment_orders", "paid", "0");
            if (unpaid.isEmpty()) {
                return null;
            }
            JsonObject order = unpaid.get(unpaid.size() - 1);
            order.addProperty("paid", "1");
            JsonObject fitment = backend.store.find("fitments", "dsid", Store.text(order, "dsid"));
            fitment.addProperty("status", "4");
            fitment.addProperty("decoration_statu", "4");
            fitment.addProperty("ljqy_code", "LJQY" + Store.text(fitment, "dsid") + Store.text(order, "id"));
            return order;
        }
    }

    // ---- settings

    private Reply config(Request request) {
        JsonObject settings = request.backend.store.find("fitment_settings", "community_id", request.get("c_communityid"));
        if (settings == null) {
            return request.fail(1901, "该小区暂未开通装修服务");
        }
        JsonObject config = settings.deepCopy();
        config.addProperty("constarea", Store.text(request.backend.store.find("fitment_houses", "house_id",
                request.get("house_id")), "constarea"));
        return request.ok(config);
    }

    // ---- registrations

    /** The house's registration in progress: its newest that is no clearance and not closed (5). */
    private static JsonObject current(Store store, String houseId) {
        JsonObject found = null;
        for (JsonObject fitment : store.where("fitments", "house_id", houseId)) {
            if (!"1".equals(Store.text(fitment, "is_whitegarbage")) && !"5".equals(Store.text(fitment, "status"))) {
                found = fitment;
            }
        }
        return found;
    }

    /** A registration as DecorationService reads it, with its contractors and their files' URLs. */
    private static JsonObject service(Request request, JsonObject fitment) {
        JsonObject service = fitment.deepCopy();
        service.remove("ljqy_code");
        JsonArray companies = new JsonArray();
        for (JsonObject company : request.backend.store.where("fitment_companies", "dsid", Store.text(fitment, "dsid"))) {
            JsonObject shown = company.deepCopy();
            for (String field : FILE_FIELDS) {
                String paths = Store.text(company, field);
                if (paths != null && !paths.isEmpty()) {
                    StringBuilder urls = new StringBuilder();
                    for (String path : paths.split(",")) {
                        urls.append(urls.length() == 0 ? "" : ",").append(request.backend.url()).append(path);
                    }
                    shown.addProperty(field + "_url", urls.toString());
                }
            }
            companies.add(shown);
        }
        service.add("decoration_service_company", companies);
        return service;
    }

    /** FitmentProgressResp: the registration under decoration_service, or none. */
    private static Reply progressReply(Request request, JsonObject fitment) {
        JsonObject progress = new JsonObject();
        progress.addProperty("house_id", request.get("house_id"));
        progress.addProperty("c_communityid", request.get("c_communityid"));
        if (fitment != null) {
            progress.add("decoration_service", service(request, fitment));
        }
        return request.ok(progress);
    }

    private Reply progress(Request request) {
        if (request.user() == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        return progressReply(request, current(request.backend.store, request.get("house_id")));
    }

    private Reply detail(Request request) {
        JsonObject fitment = request.backend.store.find("fitments", "dsid", request.get("dsid"));
        if (request.user() == null || fitment == null) {
            return request.fail(1902, "装修记录不存在");
        }
        return progressReply(request, fitment);
    }

    private Reply records(Request request) {
        if (request.user() == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        JsonArray records = new JsonArray();
        List<JsonObject> fitments = request.backend.store.where("fitments", "house_id", request.get("house_id"));
        for (int i = fitments.size() - 1; i >= 0; i--) {
            records.add(service(request, fitments.get(i)));
        }
        return request.ok(records);
    }

    /**
     * One step of a registration, as decoration_statu names it: 1 the form (a new registration, or
     * the one in progress), 2 the contractors, 3 the rubbish clearance and its fees, each saved putting
     * the registration (again) under review; 4 paying the approved registration (payment_type).
     */
    private Reply saveProgress(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        Store store = request.backend.store;
        String step = request.get("decoration_statu", "");
        JsonObject fitment = request.get("dsid") != null ? store.find("fitments", "dsid", request.get("dsid"))
                : current(store, request.get("house_id"));
        if (fitment == null && !"1".equals(step)) {
            return request.fail(1902, "装修记录不存在");
        }
        int status = fitment == null ? 0 : Integer.parseInt(Store.text(fitment, "status"));
        if ("4".equals(step)) {
            return pay(request, fitment, status);
        }
        if (status >= 3) {
            return request.fail(1903, "装修登记已审核，不能修改");
        }
        switch (step) {
            case "1":
                for (String field : new String[]{"decoration_range", "decoration_position", "decoration_types",
                        "decoration_start_time", "decoration_end_time"}) {
                    if (request.get(field, "").isEmpty()) {
                        return request.fail(1904, "请完善装修登记信息");
                    }
                }
                if (fitment == null) {
                    fitment = new JsonObject();
                    String dsid = store.newId();
                    fitment.addProperty("id", dsid);
                    fitment.addProperty("dsid", dsid);
                    fitment.addProperty("user_id", Store.text(user, "user_id"));
                    fitment.addProperty("house_id", request.get("house_id"));
                    fitment.addProperty("community_id", request.get("c_communityid"));
                    fitment.addProperty("is_whitegarbage", "0");
                    store.insert("fitments", fitment);
                }
                for (String field : new String[]{"decoration_range", "decoration_position", "decoration_types"}) {
                    fitment.addProperty(field, request.get(field));
                }
                fitment.addProperty("decoration_start_time", dateTime(request.get("decoration_start_time")));
                fitment.addProperty("decoration_end_time", dateTime(request.get("decoration_end_time")));
                break;
            case "2":
                if (store.where("fitment_companies", "dsid", Store.text(fitment, "dsid")).isEmpty()) {
                    return request.fail(1905, "请添加施工单位");
                }
                break;
            case "3":
                JsonObject settings = store.find("fitment_settings", "community_id", Store.text(fitment, "community_id"));
                boolean removal = "1".equals(request.get("garbage_removal"));
                String area = removal ? Store.text(store.find("fitment_houses", "house_id", Store.text(fitment, "house_id")), "constarea") : "0";
                String hitwall = removal ? request.get("hitwall_area", "0") : "0";
                fitment.addProperty("garbage_removal", removal ? "1" : "0");
                fitment.addProperty("garbageremoval_area", money(area));
                fitment.addProperty("garbageremoval_price", Store.text(settings, "garbage_price"));
                fitment.addProperty("garbageremoval_fee", money(times(area, Store.text(settings, "garbage_price"))));
                fitment.addProperty("hitwall_area", money(hitwall));
                fitment.addProperty("hitwall_price", Store.text(settings, "hitwall_price"));
                fitment.addProperty("hitwall_fee", money(times(hitwall, Store.text(settings, "hitwall_price"))));
                fitment.addProperty("security_deposit", Store.text(settings, "security_deposit"));
                break;
            default:
                return request.fail(1906, "未知的装修步骤");
        }
        // a saved step (a refused registration mended at any step) puts it under review
        fitment.addProperty("status", "1");
        fitment.addProperty("audit_msg", "");
        // the step reached is the one after the step saved; saving an earlier step again keeps it
        String reached = Store.text(fitment, "decoration_statu");
        fitment.addProperty("decoration_statu", String.valueOf(Math.max(Integer.parseInt(step) + 1,
                reached == null ? 0 : Integer.parseInt(reached))));
        return request.ok(null);
    }

    /** The fees and deposit of an approved registration as an unpaid order. */
    private Reply pay(Request request, JsonObject fitment, int status) {
        if (status != 3) {
            return request.fail(1907, status < 3 ? "请等待审核完成后再进行支付" : "装修费用已支付");
        }
        BigDecimal amount = new BigDecimal(Store.text(fitment, "garbageremoval_fee"))
                .add(new BigDecimal(Store.text(fitment, "hitwall_fee")))
                .add(new BigDecimal(Store.text(fitment, "security_deposit")));
        return request.ok(order(request, fitment, amount));
    }

    private static JsonObject order(Request request, JsonObject fitment, BigDecimal amount) {
        JsonObject order = new JsonObject();
        order.addProperty("dsid", Store.text(fitment, "dsid"));
        order.addProperty("amount", money(amount.toPlainString()));
        order.addProperty("payment_type", request.get("payment_type"));
        order.addProperty("paid", "0");
        request.backend.store.insert("fitment_orders", order);
        JsonObject bill = new JsonObject();
        String no = "ZX" + Store.text(order, "id");
        bill.addProperty("sign", "out_trade_no=" + no + "&total_amount=" + Store.text(order, "amount"));
        bill.addProperty("prepayId", no);
        bill.addProperty("nonceStr", no);
        bill.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        bill.addProperty("packageValue", "Sign=WXPay");
        return bill;
    }

    // ---- contractors and their files

    private Reply saveCompany(Request request) {
        Store store = request.backend.store;
        JsonObject fitment = store.find("fitments", "dsid", request.get("dsid"));
        if (request.user() == null || fitment == null) {
            return request.fail(1902, "装修记录不存在");
        }
        if (Integer.parseInt(Store.text(fitment, "status")) >= 3) {
            return request.fail(1903, "装修登记已审核，不能修改");
        }
        String type = request.get("company_type", "");
        JsonObject company = store.find("fitment_companies", "id", request.get("company_id"));
        if ("delete".equals(type)) {
            if (company == null) {
                return request.fail(1908, "施工单位不存在");
            }
            store.remove("fitment_companies", company);
            return request.ok(null);
        }
        if (request.get("company_name", "").isEmpty()) {
            return request.fail(1909, "请输入装修公司名称");
        }
        if ("add".equals(type)) {
            company = new JsonObject();
            company.addProperty("dsid", Store.text(fitment, "dsid"));
            company.addProperty("company_statu", "1");
            store.insert("fitment_companies", company);
        } else if (!"edit".equals(type) || company == null) {
            return request.fail(1908, "施工单位不存在");
        }
        for (String field : COMPANY_FIELDS) {
            if (request.get(field) != null) {
                company.addProperty(field, request.get(field));
            }
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("company_id", Store.text(company, "id"));
        saved.addProperty("company_name", Store.text(company, "company_name"));
        return request.ok(saved);
    }

    /** UploadFileResp: where the file is kept (filepath, sent back in the forms) and its URL. */
    private static JsonObject saved(Request request, Request.Upload upload) {
        String url = request.backend.saveUpload(upload);
        JsonObject file = new JsonObject();
        file.addProperty("filepath", url.substring(request.backend.url().length()));
        file.addProperty("fileurl", url);
        return file;
    }

    private Reply uploadFile(Request request) {
        if (request.user() == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        if (request.files.isEmpty()) {
            return request.fail(1910, "请选择上传的文件");
        }
        return request.ok(saved(request, request.files.get(0)));
    }

    private Reply uploadFiles(Request request) {
        if (request.user() == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        if (request.files.isEmpty()) {
            return request.fail(1910, "请选择上传的文件");
        }
        JsonArray files = new JsonArray();
        for (Request.Upload upload : request.files) {
            files.add(saved(request, upload));
        }
        return request.ok(files);
    }

    // ---- the voucher and rubbish clearance

    private Reply voucher(Request request) {
        Store store = request.backend.store;
        JsonObject fitment = store.find("fitments", "dsid", request.get("dsid"));
        if (request.user() == null || fitment == null) {
            return request.fail(1902, "装修记录不存在");
        }
        if (Store.text(fitment, "ljqy_code") == null) {
            return request.fail(1911, "凭证尚未生成，请完成缴费");
        }
        JsonObject house = store.find("houses", "id", Store.text(fitment, "house_id"));
        JsonObject building = store.find("buildings", "id", Store.text(house, "building_id"));
        JsonObject community = store.find("communities", "id", Store.text(building, "community_id"));
        JsonObject owner = store.find("users", "user_id", Store.text(fitment, "user_id"));
        JsonObject voucher = new JsonObject();
        for (String field : new String[]{"dsid", "house_id", "is_whitegarbage", "decoration_start_time",
                "decoration_end_time", "ljqy_code"}) {
            voucher.addProperty(field, Store.text(fitment, field));
        }
        voucher.addProperty("c_communityid", Store.text(community, "id"));
        voucher.addProperty("address", Store.text(community, "name") + Store.text(building, "name") + Store.text(house, "num"));
        voucher.addProperty("userphone", Store.text(owner, "phone"));
        return request.ok(voucher);
    }

    /** A white rubbish clearance for the house on the dates given, at the community's price, as an unpaid order. */
    private Reply buyWhiteGarbage(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        Store store = request.backend.store;
        JsonObject settings = store.find("fitment_settings", "community_id", request.get("c_communityid"));
        if (settings == null) {
            return request.fail(1901, "该小区暂未开通装修服务");
        }
        if (request.get("decoration_start_time", "").isEmpty() || request.get("decoration_end_time", "").isEmpty()) {
            return request.fail(1912, "请选择清运时间");
        }
        JsonObject clearance = new JsonObject();
        String dsid = store.newId();
        clearance.addProperty("id", dsid);
        clearance.addProperty("dsid", dsid);
        clearance.addProperty("user_id", Store.text(user, "user_id"));
        clearance.addProperty("house_id", request.get("house_id"));
        clearance.addProperty("community_id", request.get("c_communityid"));
        clearance.addProperty("is_whitegarbage", "1");
        clearance.addProperty("whitegarbage_fee", Store.text(settings, "whitegarbage_price"));
        clearance.addProperty("decoration_start_time", dateTime(request.get("decoration_start_time")));
        clearance.addProperty("decoration_end_time", dateTime(request.get("decoration_end_time")));
        clearance.addProperty("status", "3");
        store.insert("fitments", clearance);
        return request.ok(order(request, clearance, new BigDecimal(Store.text(settings, "whitegarbage_price"))));
    }

    /** A date as the app reads it, "yyyy-MM-dd HH:mm:ss": a day alone ("yyyy-MM-dd") from its start. */
    private static String dateTime(String date) {
        return date.matches("\\d{4}-\\d{2}-\\d{2}") ? date + " 00:00:00" : date;
    }

    private static String times(String a, String b) {
        return new BigDecimal(a == null ? "0" : a).multiply(new BigDecimal(b == null ? "0" : b)).toPlainString();
    }

    private static String money(String amount) {
        try {
            return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return "0.00";
        }
    }
}
