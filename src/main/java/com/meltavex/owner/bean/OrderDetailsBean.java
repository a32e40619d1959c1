/*
 * Holds one order's details as a flat set of fields plus three nested types: a single
 * GoodServiceDTO and two lists, one of ServiceLogDTO entries and one of ServiceeRealizedDTO
 * entries. Every accessor only reads or writes its own field, with no validation, defaults or
 * copying, so a caller that gets a list or the nested object shares it with this bean. The outer
 * class and all three nested classes implement Serializable, so an instance can be written out
 * together with its nested objects, provided the list implementations stored in it are
 * serializable too. Every field is a reference type, so any field never set reads as null.
 */
package com.meltavex.owner.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsBean implements Serializable {

    /**
     * Most values here, including ids, prices, counts, times and status, are plain strings;
     * nothing in this class parses them, so code doing arithmetic or comparisons must parse them
     * itself and handle null or non-numeric text.
     */
    private String id;
    private String comment;
    /**
     * Kept apart from user_phone below; nothing here ties the two together or checks that they
     * match.
     */
    private String phone;
    private String gst_id;
    private String gs_id;
    private String user_phone;
    private String open_id;
    private String remark;
    private String user_name;
    /**
     * Declared as Object rather than String, so it can hold any value; a reader must check the
     * runtime type before casting, since nothing here restricts what is stored.
     */
    private Object comment_time;
    private String comment_stars;
    private String address;
    /**
     * Also typed Object, like comment_time, so the same type check applies before use.
     */
    private Object refund_time;
    private String create_time;
    /**
     * Separate from gs_status below; the class does not keep the two in step when one is changed.
     */
    private String status;
    /**
     * A string like the spec_info and spec_desc fields; none of the three is derived from the
     * others here.
     */
    private String spec_number;
    private String house_id;
    private String subscribe_time;
    private String community_id;
    /**
     * Held as text, while pre_refundprice below is a boxed Double; the two are set independently
     * and nothing compares them.
     */
    private String refundprice;
    private String inviter_type;
    private String glremark;
    private String spec_info;
    private String gs_status;
    private String realized_number;
    /**
     * A boxed Double, so it can be null; unboxing it into a double without a null check throws
     * NullPointerException.
     */
    private Double pre_refundprice;
    private String comment_imgs;
    /**
     * A string rather than a boolean, so any test of it must compare text, not truth values.
     */
    private String is_visit;
    /**
     * price, mktprice and cbprice are all strings with no ordering or relation enforced between
     * them.
     */
    private String price;
    private String visit_msg;
    private String order_sn;
    private String service_number;
    private String inviter_number;
    private String appid;
    /**
     * The single nested item record for this order; null until setGood_service is called.
     */
    private GoodServiceDTO good_service;
    private String spec_desc;
    private String mktprice;
    private String title;
    private String complaint;
    private String cbprice;
    private String realized;
    /**
     * Stored by reference, so the list handed to the setter and the one returned by the getter are
     * the same object.
     */
    private List<ServiceLogDTO> service_log;
    /**
     * Holds ServiceeRealizedDTO entries; like service_log, it is null rather than empty when never
     * set.
     */
    private List<ServiceeRealizedDTO> servicee_realized;

    public String getAddress() {
        return address;
    }

    public String getAppid() {
        return appid;
    }

    public String getCbprice() {
        return cbprice;
    }

    public String getComment() {
        return comment;
    }

    public String getComment_imgs() {
        return comment_imgs;
    }

    public String getComment_stars() {
        return comment_stars;
    }

    /**
     * Returns whatever object was stored, not necessarily a String; check with instanceof before
     * casting.
     */
    public Object getComment_time() {
        return comment_time;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public String getComplaint() {
        return complaint;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getGlremark() {
        return glremark;
    }

    /**
     * Can return null; check it before reading any nested GoodServiceDTO field.
     */
    public GoodServiceDTO getGood_service() {
        return good_service;
    }

    public String getGs_id() {
        return gs_id;
    }

    public String getGs_status() {
        return gs_status;
    }

    public String getGst_id() {
        return gst_id;
    }

    public String getHouse_id() {
        return house_id;
    }

    public String getId() {
        return id;
    }

    public String getInviter_number() {
        return inviter_number;
    }

    public String getInviter_type() {
        return inviter_type;
    }

    public String getIs_visit() {
        return is_visit;
    }

    public String getMktprice() {
        return mktprice;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Double getPre_refundprice() {
        return pre_refundprice;
    }

    public String getPrice() {
        return price;
    }

    public String getRealized() {
        return realized;
    }

    public String getRealized_number() {
        return realized_number;
    }

    /**
     * Returns whatever object was stored, so callers need the same type check as for comment_time.
     */
    public Object getRefund_time() {
        return refund_time;
    }

    public String getRefundprice() {
        return refundprice;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns null, not an empty list, when no log was set; iterate only after a null check.
     */
    public List<ServiceLogDTO> getService_log() {
        return service_log;
    }

    public String getService_number() {
        return service_number;
    }

    /**
     * Same null behaviour as getService_log; changes made to the returned list change this bean's
     * data.
     */
    public List<ServiceeRealizedDTO> getServicee_realized() {
        return servicee_realized;
    }

    public String getSpec_desc() {
        return spec_desc;
    }

    public String getSpec_info() {
        return spec_info;
    }

    public String getSpec_number() {
        return spec_number;
    }

    public String getStatus() {
        return status;
    }

    public String getSubscribe_time() {
        return subscribe_time;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getVisit_msg() {
        return visit_msg;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCbprice(String cbprice) {
        this.cbprice = cbprice;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setComment_imgs(String comment_imgs) {
        this.comment_imgs = comment_imgs;
    }

    public void setComment_stars(String comment_stars) {
        this.comment_stars = comment_stars;
    }

    /**
     * Accepts any object, including non-string values, and getComment_time hands back exactly that
     * object.
     */
    public void setComment_time(Object comment_time) {
        this.comment_time = comment_time;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGlremark(String glremark) {
        this.glremark = glremark;
    }

    /**
     * Keeps the caller's instance, so later changes to it through the caller show up here.
     */
    public void setGood_service(GoodServiceDTO good_service) {
        this.good_service = good_service;
    }

    public void setGs_id(String gs_id) {
        this.gs_id = gs_id;
    }

    public void setGs_status(String gs_status) {
        this.gs_status = gs_status;
    }

    public void setGst_id(String gst_id) {
        this.gst_id = gst_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInviter_number(String inviter_number) {
        this.inviter_number = inviter_number;
    }

    public void setInviter_type(String inviter_type) {
        this.inviter_type = inviter_type;
    }

    public void setIs_visit(String is_visit) {
        this.is_visit = is_visit;
    }

    public void setMktprice(String mktprice) {
        this.mktprice = mktprice;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Passing null clears the value; no range check is made, so negative or zero amounts are kept
     * as given.
     */
    public void setPre_refundprice(Double pre_refundprice) {
        this.pre_refundprice = pre_refundprice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRealized(String realized) {
        this.realized = realized;
    }

    public void setRealized_number(String realized_number) {
        this.realized_number = realized_number;
    }

    /**
     * Accepts any object, as setComment_time does.
     */
    public void setRefund_time(Object refund_time) {
        this.refund_time = refund_time;
    }

    public void setRefundprice(String refundprice) {
        this.refundprice = refundprice;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Keeps the caller's list itself, not a copy; adding or removing entries through the caller's
     * reference changes what getService_log returns.
     */
    public void setService_log(List<ServiceLogDTO> service_log) {
        this.service_log = service_log;
    }

    public void setService_number(String service_number) {
        this.service_number = service_number;
    }

    /**
     * Same sharing as setService_log: the stored list is the caller's list.
     */
    public void setServicee_realized(List<ServiceeRealizedDTO> servicee_realized) {
        this.servicee_realized = servicee_realized;
    }

    public void setSpec_desc(String spec_desc) {
        this.spec_desc = spec_desc;
    }

    public void setSpec_info(String spec_info) {
        this.spec_info = spec_info;
    }

    public void setSpec_number(String spec_number) {
        this.spec_number = spec_number;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubscribe_time(String subscribe_time) {
        this.subscribe_time = subscribe_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setVisit_msg(String visit_msg) {
        this.visit_msg = visit_msg;
    }

    /**
     * Describes the item attached to an order; every field is a string except imgs, a list of
     * strings, and like the outer class it only stores what it is given.
     */
    public static class GoodServiceDTO implements Serializable {

        private String user_id;
        private String description;
        private String good_type;
        private String create_time;
        private String status;
        private String service_type;
        private String good_tags;
        /**
         * A count held as text, so sorting or summing it needs parsing first.
         */
        private String sell_number;
        private String good_phone;
        private String good_company;
        private String p_order;
        private String title;
        private String is_yyl;
        private String send_time;
        private String comment_number;
        private String id;
        /**
         * A fee held as text; parse it before any arithmetic, and expect null when unset.
         */
        private String service_fee;
        /**
         * Null when unset; the getter returns this same list rather than a copy.
         */
        private List<String> imgs;

        public String getComment_number() {
            return comment_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDescription() {
            return description;
        }

        public String getGood_company() {
            return good_company;
        }

        public String getGood_phone() {
            return good_phone;
        }

        public String getGood_tags() {
            return good_tags;
        }

        public String getGood_type() {
            return good_type;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the stored list or null, never a fresh empty list.
         */
        public List<String> getImgs() {
            return imgs;
        }

        public String getIs_yyl() {
            return is_yyl;
        }

        public String getP_order() {
            return p_order;
        }

        public String getSell_number() {
            return sell_number;
        }

        public String getSend_time() {
            return send_time;
        }

        public String getService_fee() {
            return service_fee;
        }

        public String getService_type() {
            return service_type;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setComment_number(String comment_number) {
            this.comment_number = comment_number;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGood_company(String good_company) {
            this.good_company = good_company;
        }

        public void setGood_phone(String good_phone) {
            this.good_phone = good_phone;
        }

        public void setGood_tags(String good_tags) {
            this.good_tags = good_tags;
        }

        public void setGood_type(String good_type) {
            this.good_type = good_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Stores the caller's list by reference.
         */
        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public void setIs_yyl(String is_yyl) {
            this.is_yyl = is_yyl;
        }

        public void setP_order(String p_order) {
            this.p_order = p_order;
        }

        public void setSell_number(String sell_number) {
            this.sell_number = sell_number;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public void setService_fee(String service_fee) {
            this.service_fee = service_fee;
        }

        public void setService_type(String service_type) {
            this.service_type = service_type;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * One entry of the outer service_log list: four string fields with plain accessors and no
     * checks.
     */
    public static class ServiceLogDTO implements Serializable {

        /**
         * Held as text, so ordering log entries by time means parsing or comparing strings, which
         * nothing here does.
         */
        private String create_time;
        private String id;
        private String message;
        private String gso_id;

        public String getCreate_time() {
            return create_time;
        }

        public String getGso_id() {
            return gso_id;
        }

        public String getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setGso_id(String gso_id) {
            this.gso_id = gso_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * One entry of the outer servicee_realized list; its order_sn, phone and spec_number share
     * names with outer fields, but nothing links or checks them against each other.
     */
    public static class ServiceeRealizedDTO implements Serializable {

        private String create_time;
        private String order_sn;
        private String phone;
        private String spec_number;

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPhone() {
            return phone;
        }

        public String getSpec_number() {
            return spec_number;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSpec_number(String spec_number) {
            this.spec_number = spec_number;
        }
    }
}
