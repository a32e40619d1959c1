package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (see Backend): property bills, prepayment, invoices, cars and
 * parking fees. A house's bill is computed from its fees (table house_fees: a monthly amount charged
 * from start to end, with an optional late-fee rate on months more than late_after months before
 * the end) less the months paid (table fee_payments). A community's settings (fee_settings) give
 * its pay channels, prepayment, discounts, money defines and prepayment lottery (choujiang_*);
 * balances holds each house's prepaid money and its stop fee (stop_fee, "0" for none). Orders
 * (pay_orders) stay unpaid until a test's own call pays them ({@link #payLatest});
 * only then are the months, the balance or the parking spaces paid. Invoices: invoice_titles,
 * invoices. Cars: vehicles (a car with a month card carries month_card_standard_fees and its
 * parking spaces).
 */
public final class Payments implements Backend.Feature {

    @Override
    public void register(Backend backend) {
        backend.action("60021", this::assets);
        backend.action("60022", this::payChannels);
        backend.action("60024", this::bill);
        backend.action("60026", this::records);
        backend.action("60027", this::billOrder);
        backend.action("60047", this::prepayInfo);
        backend.action("60048", this::prepayOrder);
        backend.action("60049", this::prepayState);
        backend.action("60050", this::prepayMonths);
        backend.action("60031", this::invoiceable);
        backend.action("60032", this::invoiceTitles);
        backend.action("60033", this::addInvoiceTitle);
        backend.action("60034", this::requestInvoice);
        backend.action("60035", this::invoices);
        backend.action("60036", this::resendInvoice);
        backend.action("60037", this::invoiceRule);
        backend.path("/invoice/*", this::invoiceFile);
        backend.action("user_car_list", this::cars);
        backend.action("user_car_add", this::addCar);
        backend.action("user_car_delete", this::deleteCar);
        backend.action("get_user_car_month_standard_fee", this::carFees);
        backend.action("car_pay_cost", this::carOrder);
        backend.action("payment_history", this::paymentHistory);
    }

    /**
     * For tests only: the payment service reports the newest unpaid order paid. Its months are
     * entered as paid, its prepayment credited or its parking spaces extended (their start, which the
     * app shows as the deadline, and their end). Returns the order,
     * or null when none is unpaid.
     */
    public static JsonObject payLatest(Backend backend) {
        synchronized (backend) {
            List<JsonObject> unpaid = backend.store.where("pay_orders", "paid", "0");
            if (unpaid.isEmpty()) {
                return null;
            }
            JsonObject order = unpaid.get(unpaid.size() - 1);
            Store store = backend.store;
            order.addProperty("paid", "1");
            order.addProperty("pay_time", now());
            String kind = Store.text(order, "kind");
            if ("bill".equals(kind)) {
                for (JsonElement line : order.getAsJsonArray("lines")) {
                    JsonObject payment = line.getAsJsonObject().deepCopy();
                    payment.addProperty("order_no", Store.text(order, "out_trade_no"));
                    payment.addProperty("pay_time", Store.text(order, "pay_time"));
                    payment.addProperty("invoiced", "0");
                    store.insert("fee_payments", payment);
                }
            } else if ("prepay".equals(kind)) {
                JsonObject account = balance(store, Store.text(order, "house_id"));
                account.addProperty("balance", money(amount(account, "balance").add(amount(order, "credit"))));
            } else if ("car".equals(kind)) {
                JsonObject car = store.find("vehicles", "car_num", Store.text(order, "car_num"));
                int months = Integer.parseInt(Store.text(order, "month_num"));
                for (JsonElement space : car.getAsJsonArray("parking_space_list")) {
                    JsonObject spaceRecord = space.getAsJsonObject();
                    for (String field : new String[] {"valid_start_time", "valid_end_time"}) {
                        spaceRecord.addProperty(field, java.time.LocalDate.parse(Store.text(spaceRecord, field))
                                .plusMonths(months).toString());
                    }
                }
                car.addProperty("is_pay", "1");
            }
            return order;
        }
    }

    // ---- property bills

    /** The months a house owes: month → its fee lines (tollName, tollAmount, lateFee), oldest first. */
    static Map<String, List<JsonObject>> unpaid(Store store, String houseId) {
        Map<String, List<JsonObject>> months = new java.util.TreeMap<>();
        for (JsonObject fee : store.where("house_fees", "house_id", houseId)) {
            YearMonth end = YearMonth.parse(Store.text(fee, "end"));
            String toll = Store.text(fee, "toll_name");
            for (YearMonth month = YearMonth.parse(Store.text(fee, "start")); !month.isAfter(end); month = month.plusMonths(1)) {
                if (paid(store, houseId, month.toString(), toll)) {
                    continue;
                }
                List<JsonObject> lines = months.computeIfAbsent(month.toString(), key -> new ArrayList<>());
                lines.add(line(month.toString(), toll, amount(fee, "amount"), false));
                String rate = Store.text(fee, "late_rate");
                if (rate != null && month.plusMonths(Long.parseLong(Store.text(fee, "late_after"))).compareTo(end) <= 0) {
                    lines.add(line(month.toString(), "滞纳金", amount(fee, "amount").multiply(new BigDecimal(rate)), true));
                }
            }
        }
        return months;
    }

    private static boolean paid(Store store, String houseId, String month, String toll) {
        for (JsonObject payment : store.where("fee_payments", "house_id", houseId)) {
            if (month.equals(Store.text(payment, "month")) && toll.equals(Store.text(payment, "toll_name"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject line(String month, String toll, BigDecimal amount, boolean lateFee) {
        JsonObject line = new JsonObject();
        line.addProperty("month", month);
        line.addProperty("tollName", toll);
        line.addProperty("tollAmount", money(amount));
        line.addProperty("lateFee", lateFee);
        return line;
    }

    /** The amount the house is charged each month now (the fees running in their last month). */
    private static BigDecimal monthFee(Store store, String houseId) {
        BigDecimal total = BigDecimal.ZERO;
        YearMonth last = null;
        for (JsonObject fee : store.where("house_fees", "house_id", houseId)) {
            YearMonth end = YearMonth.parse(Store.text(fee, "end"));
            last = last == null || end.isAfter(last) ? end : last;
        }
        for (JsonObject fee : store.where("house_fees", "house_id", houseId)) {
            if (YearMonth.parse(Store.text(fee, "end")).equals(last)) {
                total = total.add(amount(fee, "amount"));
            }
        }
        return total;
    }

    private static BigDecimal owed(Store store, String houseId) {
        BigDecimal total = BigDecimal.ZERO;
        for (List<JsonObject> lines : unpaid(store, houseId).values()) {
            for (JsonObject line : lines) {
                total = total.add(amount(line, "tollAmount"));
            }
        }
        return total;
    }

    /** PropertyBillBean: the months owed (feeList: month, monthfeelist), the month fee and the balance. */
    private Reply bill(Request request) {
        Store store = request.backend.store;
        JsonObject house = ownHouse(request);
        if (house == null) {
            return request.fail(1701, "未找到该房屋");
        }
        JsonArray feeList = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> month : unpaid(store, request.get("house_id")).entrySet()) {
            JsonObject fee = new JsonObject();
            fee.addProperty("month", month.getKey());
            JsonArray lines = new JsonArray();
            for (JsonObject line : month.getValue()) {
                if (!line.get("lateFee").getAsBoolean() || "1".equals(request.get("latefee_type"))) {
                    lines.add(line);
                }
            }
            fee.add("monthfeelist", lines);
            feeList.add(fee);
        }
        JsonObject bill = new JsonObject();
        bill.add("feeList", feeList);
        bill.addProperty("month_fee", money(monthFee(store, request.get("house_id"))));
        bill.addProperty("balance", Store.text(balance(store, request.get("house_id")), "balance"));
        bill.addProperty("stop_fee", Store.text(balance(store, request.get("house_id")), "stop_fee"));
        return request.ok(bill);
    }

    /** A payment order for the months named (yearmonth), with the late fees of latefee_yearmonth's months. */
    private Reply billOrder(Request request) {
        Store store = request.backend.store;
        if (ownHouse(request) == null) {
            return request.fail(1701, "未找到该房屋");
        }
        Map<String, List<JsonObject>> owed = unpaid(store, request.get("house_id"));
        List<String> lateMonths = Arrays.asList(request.get("latefee_yearmonth", "").split(","));
        JsonArray lines = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (String month : request.get("yearmonth", "").split(",")) {
            if (!owed.containsKey(month)) {
                return request.fail(1702, month + "无待缴账单");
            }
            for (JsonObject line : owed.get(month)) {
                if (!line.get("lateFee").getAsBoolean() || lateMonths.contains(month)) {
                    JsonObject payment = new JsonObject();
                    payment.addProperty("house_id", request.get("house_id"));
                    payment.addProperty("month", month);
                    payment.addProperty("toll_name", Store.text(line, "tollName"));
                    payment.addProperty("amount", Store.text(line, "tollAmount"));
                    payment.addProperty("late_fee", line.get("lateFee").getAsBoolean() ? "1" : "0");
                    lines.add(payment);
                    total = total.add(amount(line, "tollAmount"));
                }
            }
        }
        JsonObject order = order(request, "bill", total);
        order.addProperty("house_id", request.get("house_id"));
        order.add("lines", lines);
        return request.ok(payBill(order));
    }

    /** PropertyRecordBean per paid month, newest first: month, feelist (tollName, receivedAmount). */
    private Reply records(Request request) {
        Map<String, JsonArray> months = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (JsonObject payment : request.backend.store.where("fee_payments", "house_id", request.get("house_id"))) {
            JsonObject fee = new JsonObject();
            fee.addProperty("tollName", Store.text(payment, "toll_name"));
            fee.addProperty("receivedAmount", Store.text(payment, "amount"));
            months.computeIfAbsent(Store.text(payment, "month"), key -> new JsonArray()).add(fee);
        }
        JsonArray records = new JsonArray();
        for (Map.Entry<String, JsonArray> month : months.entrySet()) {
            JsonObject record = new JsonObject();
            record.addProperty("month", month.getKey());
            record.add("feelist", month.getValue());
            records.add(record);
        }
        return request.ok(records);
    }

    /** PaymentOverviewResp: the user's houses with what each owes and its balance, and the payment banners. */
    private Reply assets(Request request) {
        Store store = request.backend.store;
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        JsonArray houses = new JsonArray();
        BigDecimal owedTotal = BigDecimal.ZERO;
        BigDecimal balanceTotal = BigDecimal.ZERO;
        for (JsonElement space : Houses.spaces(store, Store.text(user, "user_id"))) {
            JsonObject house = space.getAsJsonObject().deepCopy();
            house.remove("userlist");
            BigDecimal owed = owed(store, Store.text(house, "house_id"));
            BigDecimal balance = amount(balance(store, Store.text(house, "house_id")), "balance");
            house.addProperty("total_fee", owed);
            house.addProperty("balance", balance);
            owedTotal = owedTotal.add(owed);
            balanceTotal = balanceTotal.add(balance);
            houses.add(house);
        }
        JsonObject assets = new JsonObject();
        assets.add("house_list", houses);
        JsonArray ads = new JsonArray();
        for (JsonObject ad : store.where("jf_ads", "community_id", request.get("c_communityid"))) {
            ads.add(ad);
        }
        assets.add("jf_ads", ads);
        assets.addProperty("total_qf_fee", owedTotal);
        assets.addProperty("total_balance", balanceTotal);
        return request.ok(assets);
    }

    private Reply payChannels(Request request) {
        JsonArray channels = new JsonArray();
        for (String id : Store.text(settings(request), "pay_channels").split(",")) {
            JsonObject channel = new JsonObject();
            channel.addProperty("id", id);
            channels.add(channel);
        }
        return request.ok(channels);
    }

    // ---- prepayment

    private Reply prepayState(Request request) {
        if (!"1".equals(Store.text(settings(request), "prepay"))) {
            return request.fail(1711, "该小区暂未开通预缴服务");
        }
        return request.ok("1");
    }

    /** AdvanceBillBean: the balance, what may be prepaid (moneyDefineIdList) and the discounts; none while the house owes. */
    private Reply prepayInfo(Request request) {
        Store store = request.backend.store;
        JsonObject settings = settings(request);
        if (ownHouse(request) == null || !"1".equals(Store.text(settings, "prepay"))) {
            return request.fail(1711, "该小区暂未开通预缴服务");
        }
        JsonObject info = new JsonObject();
        info.addProperty("balance", Store.text(balance(store, request.get("house_id")), "balance"));
        JsonArray defines = new JsonArray();
        for (JsonElement define : settings.getAsJsonArray("money_defines")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("moneyDefineId", Store.text(define.getAsJsonObject(), "moneyDefineId"));
            entry.addProperty("name", Store.text(define.getAsJsonObject(), "name"));
            defines.add(entry);
        }
        info.add("moneyDefineIdList", defines);
        info.addProperty("preMoneyDefineId", Store.text(defines.get(0).getAsJsonObject(), "moneyDefineId"));
        info.add("discount_list", settings.get("discount_list"));
        boolean owes = !unpaid(store, request.get("house_id")).isEmpty();
        info.addProperty("is_fees", owes ? 1 : 0);
        info.addProperty("discount_msg", owes ? "有欠费账单时不享受预缴优惠" : Store.text(settings, "discount_msg"));
        info.addProperty("choujiang_ads_image", Store.text(settings, "choujiang_ads_image"));
        info.addProperty("choujiang_url", Store.text(settings, "choujiang_url"));
        return request.ok(info);
    }

    /**
     * The prepayment choices of a money define: n months at its month fee, less the discount of n
     * months (none while the house owes); or any amount.
     */
    private Reply prepayMonths(Request request) {
        Store store = request.backend.store;
        JsonObject define = moneyDefine(request);
        if (define == null) {
            return request.fail(1712, "未找到该预缴项目");
        }
        boolean owes = !unpaid(store, request.get("house_id")).isEmpty();
        JsonArray choices = new JsonArray();
        for (JsonElement plan : define.getAsJsonArray("plans")) {
            JsonObject planRecord = plan.getAsJsonObject();
            int months = Integer.parseInt(Store.text(planRecord, "months"));
            BigDecimal full = amount(define, "month_fee").multiply(BigDecimal.valueOf(months));
            String discount = owes ? "100" : Store.text(planRecord, "discount");
            JsonObject choice = new JsonObject();
            choice.addProperty("name", months + "个月");
            choice.addProperty("type", String.valueOf(months));
            choice.addProperty("discount", discount);
            choice.addProperty("yjvalue", full.setScale(2, RoundingMode.HALF_UP));
            choice.addProperty("value", full.multiply(new BigDecimal(discount)).divide(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP));
            choice.addProperty("checked", "1".equals(Store.text(planRecord, "recommended")) ? 1 : 0);
            choices.add(choice);
        }
        JsonObject custom = new JsonObject();
        custom.addProperty("name", "自定义金额");
        custom.addProperty("type", "cusMoney");
        choices.add(custom);
        JsonObject months = new JsonObject();
        months.addProperty("balance", Store.text(balance(store, request.get("house_id")), "balance"));
        months.add("yjList", choices);
        return request.ok(months);
    }

    /** A prepayment order: fee_count is paid; yj_fee_count (the undiscounted value) is credited when a discount applies. */
    private Reply prepayOrder(Request request) {
        if (ownHouse(request) == null || moneyDefine(request) == null) {
            return request.fail(1712, "未找到该预缴项目");
        }
        BigDecimal paid;
        try {
            paid = new BigDecimal(request.get("fee_count", "0"));
        } catch (NumberFormatException e) {
            return request.fail(1713, "充值金额不正确");
        }
        if (paid.signum() <= 0) {
            return request.fail(1713, "充值金额不正确");
        }
        boolean discounted = "1".equals(request.get("discount_type")) && !"cusMoney".equals(request.get("money_type"));
        JsonObject order = order(request, "prepay", paid);
        order.addProperty("house_id", request.get("house_id"));
        order.addProperty("moneyDefineId", request.get("moneyDefineId"));
        order.addProperty("credit", discounted ? request.get("yj_fee_count", money(paid)) : money(paid));
        return request.ok(payBill(order));
    }

    private static JsonObject moneyDefine(Request request) {
        JsonElement defines = settings(request).get("money_defines");
        if (defines != null) {
            for (JsonElement define : defines.getAsJsonArray()) {
                if (String.valueOf(request.get("moneyDefineId")).equals(Store.text(define.getAsJsonObject(), "moneyDefineId"))) {
                    return define.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---- invoices

    /**
     * InvoiceBillTotal per paid, not yet invoiced fee line: billNo, monthDate, how its order was paid
     * (settleType), the amounts; late fees are not invoiced.
     */
    private Reply invoiceable(Request request) {
        JsonArray bills = new JsonArray();
        for (JsonObject payment : request.backend.store.where("fee_payments", "house_id", request.get("house_id"))) {
            if (!"0".equals(Store.text(payment, "invoiced"))) {
                continue;
            }
            boolean open = !"1".equals(Store.text(payment, "late_fee"));
            JsonObject detail = new JsonObject();
            detail.addProperty("fee_name", Store.text(payment, "toll_name"));
            detail.addProperty("received_amount", Store.text(payment, "amount"));
            detail.addProperty("isopen", open ? "1" : "0");
            JsonArray details = new JsonArray();
            details.add(detail);
            JsonObject bill = new JsonObject();
            bill.addProperty("billNo", Store.text(payment, "id"));
            bill.addProperty("monthDate", Store.text(payment, "month") + "-01");
            bill.addProperty("totalAmount", Store.text(payment, "amount"));
            bill.addProperty("kptotalAmount", open ? Store.text(payment, "amount") : "0.00");
            JsonObject order = request.backend.store.find("pay_orders", "out_trade_no", Store.text(payment, "order_no"));
            String paidBy = Store.text(order, "payment_type");
            bill.addProperty("settleType", "1".equals(paidBy) ? "支付宝支付" : "2".equals(paidBy) ? "微信支付" : null);
            bill.add("fee_info", details);
            bills.add(bill);
        }
        return request.ok(bills);
    }

    private Reply invoiceTitles(Request request) {
        JsonArray titles = new JsonArray();
        for (JsonObject title : request.backend.store.where("invoice_titles", "house_id", request.get("house_id"))) {
            titles.add(title);
        }
        return request.ok(titles);
    }

    /** A new invoice title with its photos, waiting for the property's approval (audit 0). */
    private Reply addInvoiceTitle(Request request) {
        if (ownHouse(request) == null) {
            return request.fail(1701, "未找到该房屋");
        }
        if (request.get("company_name", "").isEmpty() || request.get("organization_code", "").isEmpty()) {
            return request.fail(1721, "请填写发票抬头和税号");
        }
        JsonObject title = new JsonObject();
        title.addProperty("house_id", request.get("house_id"));
        title.addProperty("title", request.get("company_name"));
        title.addProperty("organization_code", request.get("organization_code"));
        title.addProperty("addressphone", request.get("address", "") + " " + request.get("cellphone", ""));
        title.addProperty("bank", request.get("bankaccount", "") + " " + request.get("banknumber", ""));
        title.addProperty("content", "物业服务费");
        title.addProperty("audit", "0");
        JsonArray photos = new JsonArray();
        for (Request.Upload upload : request.files) {
            photos.add(request.backend.saveUpload(upload));
        }
        title.add("photos", photos);
        title.addProperty("ec_id", request.backend.store.newId());
        request.backend.store.insert("invoice_titles", title);
        return request.ok(null);
    }

    /** An invoice for the bills named (BillNo) under a title (ec_id), issued at once and mailed to email. */
    private Reply requestInvoice(Request request) {
        Store store = request.backend.store;
        JsonObject title = store.find("invoice_titles", "ec_id", request.get("ec_id"));
        if (title == null || !"1".equals(Store.text(title, "audit"))) {
            return request.fail(1722, "发票抬头不可用");
        }
        List<JsonObject> bills = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        java.util.Set<String> names = new java.util.LinkedHashSet<>();
        for (String billNo : request.get("BillNo", "").split(",")) {
            JsonObject payment = store.find("fee_payments", "id", billNo);
            if (payment == null || !"0".equals(Store.text(payment, "invoiced"))
                    || !Store.text(payment, "house_id").equals(request.get("house_id"))) {
                return request.fail(1723, "账单不可开票");
            }
            bills.add(payment);
            if (!"1".equals(Store.text(payment, "late_fee"))) {
                total = total.add(amount(payment, "amount"));
                names.add(Store.text(payment, "toll_name"));
            }
        }
        String sn = "FP" + store.newId();
        for (JsonObject payment : bills) {
            payment.addProperty("invoiced", sn);
        }
        JsonObject invoice = new JsonObject();
        invoice.addProperty("house_id", request.get("house_id"));
        invoice.addProperty("einvoice_sn", sn);
        invoice.addProperty("title", Store.text(title, "title"));
        invoice.addProperty("organization_code", Store.text(title, "organization_code"));
        invoice.addProperty("name", String.join("、", names));
        invoice.addProperty("kphjje", money(total));
        invoice.addProperty("email", request.get("email"));
        invoice.addProperty("create_time", now());
        invoice.addProperty("status", "1");
        invoice.addProperty("fp_type", "2");
        invoice.addProperty("remark", "已开票");
        invoice.addProperty("detailurl", request.backend.url() + "/invoice/" + sn + ".pdf");
        store.insert("invoices", invoice);
        return request.ok(null);
    }

    /** InvoiceBillHistory: the house's invoices, newest first. */
    private Reply invoices(Request request) {
        JsonArray invoices = new JsonArray();
        for (JsonObject invoice : request.backend.store.where("invoices", "house_id", request.get("house_id"))) {
            invoices.add(invoice.deepCopy());
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = invoices.size() - 1; i >= 0; i--) {
            newestFirst.add(invoices.get(i));
        }
        return request.ok(newestFirst);
    }

    /** The invoice is mailed again, to the address given. */
    private Reply resendInvoice(Request request) {
        JsonObject invoice = request.backend.store.find("invoices", "einvoice_sn", request.get("einvoice_sn"));
        if (invoice == null) {
            return request.fail(1724, "发票不存在");
        }
        invoice.addProperty("email", request.get("email"));
        return request.ok(null);
    }

    private Reply invoiceRule(Request request) {
        JsonObject rule = new JsonObject();
        rule.addProperty("urlcontent", request.backend.url() + "/invoice/rules.html");
        return request.ok(rule);
    }

    /** The invoicing rules page and each invoice's file (a plain text page naming the invoice). */
    private Reply invoiceFile(Request request) {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1);
        String text;
        if (name.equals("rules.html")) {
            text = "<html><body><p>开票规则：已缴清的物业账单可申请电子发票，滞纳金不开票。</p></body></html>";
        } else {
            JsonObject invoice = request.backend.store.find("invoices", "einvoice_sn", name.replace(".pdf", ""));
            if (invoice == null) {
                return Reply.notFound(request.path);
            }
            text = "电子发票 " + Store.text(invoice, "einvoice_sn") + " " + Store.text(invoice, "title") + " "
                    + Store.text(invoice, "kphjje") + "元";
        }
        return new Reply(200, name.endsWith(".html") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8",
                text.getBytes(StandardCharsets.UTF_8));
    }

    // ---- cars and parking fees

    private List<JsonObject> userCars(Request request, JsonObject user) {
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject car : request.backend.store.where("vehicles", "user_id", Store.text(user, "user_id"))) {
            if (String.valueOf(request.get("community_id")).equals(Store.text(car, "pksmallarea"))) {
                cars.add(car);
            }
        }
        return cars;
    }

    /** CarNoBean: the plates the user keeps in the community. */
    private Reply cars(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        JsonArray plates = new JsonArray();
        for (JsonObject car : userCars(request, user)) {
            JsonObject plate = new JsonObject();
            plate.addProperty("car_id", Store.text(car, "id"));
            plate.addProperty("car_num", Store.text(car, "car_num"));
            plates.add(plate);
        }
        return request.ok(plates);
    }

    private Reply addCar(Request request) {
        JsonObject user = request.user();
        JsonObject community = request.backend.store.find("communities", "id", request.get("community_id"));
        if (user == null || community == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        String plate = request.get("car", "").toUpperCase();
        if (!plate.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) {
            return request.fail(1731, "车牌号码格式不正确");
        }
        if (request.backend.store.find("vehicles", "car_num", plate) != null) {
            return request.fail(1732, "该车牌已被添加");
        }
        JsonObject car = new JsonObject();
        car.addProperty("user_id", Store.text(user, "user_id"));
        car.addProperty("car_num", plate);
        car.addProperty("pksmallarea", Store.text(community, "id"));
        car.addProperty("community_id", Store.text(community, "id"));
        car.addProperty("smallareacode", Store.text(community, "code"));
        car.addProperty("pkcorp", Store.text(community, "pkcorp"));
        car.addProperty("carport", "");
        car.addProperty("lock_status", "0");
        request.backend.store.insert("vehicles", car);
        return request.ok(null);
    }

    private Reply deleteCar(Request request) {
        JsonObject user = request.user();
        JsonObject car = request.backend.store.find("vehicles", "id", request.get("car_id"));
        if (user == null || car == null || !Store.text(user, "user_id").equals(Store.text(car, "user_id"))) {
            return request.fail(1733, "未找到该车辆");
        }
        request.backend.store.remove("vehicles", car);
        return request.ok(null);
    }

    /** UserCarMonthStandardFeeBean: the user's cars in the community that have a month card. */
    private Reply carFees(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return request.fail(22, "登录已失效，请重新登录");
        }
        JsonArray fees = new JsonArray();
        for (JsonObject car : userCars(request, user)) {
            if (car.has("month_card_standard_fees")) {
                fees.add(car);
            }
        }
        return request.ok(fees);
    }

    /** An order for month_num months of a car's month card (car), at its standard fee. */
    private Reply carOrder(Request request) {
        JsonObject car = request.backend.store.find("vehicles", "car_num", request.get("car"));
        if (car == null || !car.has("month_card_standard_fees")) {
            return request.fail(1734, "该车辆未办理月卡");
        }
        int months = request.getInt("month_num", 0);
        int most = Integer.parseInt(Store.text(car, "max_month_num"));
        if (months < 1 || months > most) {
            return request.fail(1735, "缴费月数应为1至" + most + "个月");
        }
        JsonObject order = order(request, "car", amount(car, "month_card_standard_fees").multiply(BigDecimal.valueOf(months)));
        order.addProperty("user_id", Store.text(car, "user_id"));
        order.addProperty("community_id", Store.text(car, "pksmallarea"));
        order.addProperty("car_num", Store.text(car, "car_num"));
        order.addProperty("month_num", String.valueOf(months));
        order.addProperty("standard_fee", Store.text(car, "month_card_standard_fees"));
        return request.ok(payBill(order));
    }

    /**
     * The paid orders: type PropertyFee, by house; any other type, the user's car orders by car. Each
     * entry: orer_id, time, money and the car's payment (car).
     */
    private Reply paymentHistory(Request request) {
        Store store = request.backend.store;
        boolean property = "PropertyFee".equals(request.get("type"));
        JsonObject user = request.user();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject order : store.where("pay_orders", "paid", "1")) {
            String key = Store.text(order, property ? "house_id" : "car_num");
            if (key == null || (!property && (user == null || !Store.text(user, "user_id").equals(Store.text(order, "user_id"))))) {
                continue;
            }
            JsonObject group = groups.computeIfAbsent(key, name -> {
                JsonObject created = new JsonObject();
                created.addProperty("house_id", property ? name : null);
                created.addProperty("name", name);
                created.add("list", new JsonArray());
                return created;
            });
            JsonObject entry = new JsonObject();
            entry.addProperty("orer_id", Store.text(order, "out_trade_no"));
            entry.addProperty("time", Store.text(order, "pay_time"));
            entry.addProperty("money", Store.text(order, "hj"));
            if (!property) {
                JsonObject car = new JsonObject();
                car.addProperty("car_num", key);
                car.addProperty("user_name", Store.text(user, "user_name"));
                car.addProperty("money", Store.text(order, "hj"));
                car.addProperty("hj", amount(order, "hj"));
                car.addProperty("pay_time", Store.text(order, "pay_time"));
                car.addProperty("month_num", Store.text(order, "month_num"));
                car.addProperty("standard_fee", amount(order, "standard_fee"));
                entry.add("car", car);
            }
            group.getAsJsonArray("list").add(entry);
        }
        return request.ok(new ArrayList<>(groups.values()));
    }

    // ---- shared

    /** The community's settings (c_communityid, else community_id); empty when it has none. */
    private static JsonObject settings(Request request) {
        String community = request.get("c_communityid", request.get("community_id"));
        JsonObject settings = request.backend.store.find("fee_settings", "community_id", community);
        return settings != null ? settings : new JsonObject();
    }

    /** The house named by house_id when the caller is one of its members, else null. */
    private static JsonObject ownHouse(Request request) {
        JsonObject user = request.user();
        for (JsonObject member : request.backend.store.where("members", "house_id", request.get("house_id"))) {
            if (user != null && Store.text(user, "user_id").equals(Store.text(member, "user_id"))) {
                return request.backend.store.find("houses", "id", request.get("house_id"));
            }
        }
        return null;
    }

    private static JsonObject balance(Store store, String houseId) {
        JsonObject account = store.find("balances", "house_id", houseId);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("house_id", houseId);
            account.addProperty("balance", "0.00");
            account.addProperty("stop_fee", "0");
            store.insert("balances", account);
        }
        return account;
    }

    /** A new unpaid order of the amount (hj), paid through payment_type ("1" Alipay, "2" WeChat). */
    private static JsonObject order(Request request, String kind, BigDecimal total) {
        Store store = request.backend.store;
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", "PO" + store.newId());
        order.addProperty("kind", kind);
        order.addProperty("hj", money(total));
        order.addProperty("payment_type", request.get("payment_type"));
        order.addProperty("paid", "0");
        store.insert("pay_orders", order);
        return order;
    }

    /** PayBillBean: the order signed for Alipay (sign) and WeChat (prepayId and the rest). */
    private static JsonObject payBill(JsonObject order) {
        String no = Store.text(order, "out_trade_no");
        JsonObject bill = new JsonObject();
        bill.addProperty("out_trade_no", no);
        bill.addProperty("hj", Store.text(order, "hj"));
        // The sign field here is only the order number and amount written as a parameter string,
        // with nothing signed. A real Alipay order string carries a signature computed over its
        // parameters with the merchant's key. The prepayId on the next line is also just "wx"
        // followed by the order number. WeChat Pay issues its prepay_id from its own order API.
        bill.addProperty("sign", "out_trade_no=\"" + no + "\"&total_fee=\"" + Store.text(order, "hj") + "\"");
        bill.addProperty("partnerId", "stand-in");
        bill.addProperty("prepayId", "wx" + no);
        bill.addProperty("nonceStr", no);
        bill.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        bill.addProperty("packageValue", "Sign=WXPay");
        return bill;
    }

    private static BigDecimal amount(JsonObject record, String field) {
        String text = Store.text(record, field);
        return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
