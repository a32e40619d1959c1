/*
 * Carries one detailed record: its own scalar String fields, a list of image strings, a list of
 * GoodTypeSpecDTO spec entries and a list of CommentListDTO entries. Each accessor only reads or
 * writes its field, with no validation or copying, so lists are shared by reference and every
 * reference is null until set. GoodTypeSpecDTO adds a boolean selection flag on top of the spec
 * values, giving each spec entry a mark that callers can set and read. The fields good_tags and
 * is_coefficient are declared below the nested spec class but are still reached by the accessors
 * above, since Java field order does not limit method access.
 */
package com.meltavex.owner.bean;

import java.util.List;

public class SkuDetailsBean {

    private String comment_number;
    private String service_type;
    private String user_id;
    private String gs_id;
    private String good_type;
    private String id;
    private String p_order;
    private String send_time;
    private String create_time;
    private String title;
    private String sell_number;
    private String service_fee;
    private String good_company;
    private String status;
    private String good_phone;
    /**
     * Present here but not in ServicesProjectBean, which otherwise carries most of the same
     * top-level fields.
     */
    private String description;
    /**
     * Null until setImgs is called, not an empty list, so iteration needs a null check.
     */
    private List<String> imgs;
    /**
     * A list of specs, unlike the single spec object in ServicesProjectBean; it may be null or
     * empty, so code taking index 0 must check the size first or get an exception.
     */
    private List<GoodTypeSpecDTO> good_type_spec;
    /**
     * Comment entries for this record; null until setComment_list is called.
     */
    private List<CommentListDTO> comment_list;

    /**
     * Returns the stored list itself; adding or removing entries through it changes this bean.
     */
    public List<CommentListDTO> getComment_list() {
        return comment_list;
    }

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

    /**
     * Reads good_tags, which is declared further down the class; this compiles because instance
     * fields are in scope throughout the class body.
     */
    public String getGood_tags() {
        return good_tags;
    }

    public String getGood_type() {
        return good_type;
    }

    public List<GoodTypeSpecDTO> getGood_type_spec() {
        return good_type_spec;
    }

    public String getId() {
        return id;
    }

    public List<String> getImgs() {
        return imgs;
    }

    /**
     * Returns the raw String with no conversion; any test of its value is left to the caller.
     */
    public String getIs_coefficient() {
        return is_coefficient;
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

    public void setComment_list(List<CommentListDTO> comment_list) {
        this.comment_list = comment_list;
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

    /**
     * Keeps the caller's list reference, and the entries are shared, not copied, so toggling
     * setSelect on an entry of that list is seen through this bean too.
     */
    public void setGood_type_spec(List<GoodTypeSpecDTO> good_type_spec) {
        this.good_type_spec = good_type_spec;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setIs_coefficient(String is_coefficient) {
        this.is_coefficient = is_coefficient;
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

    /**
     * A separate class from ServicesProjectBean.GoodTypeSpecDTO despite the same simple name; it
     * has the same String fields plus isSelect.
     */
    public static class GoodTypeSpecDTO {

        private String mktprice;
        private String spec_number;
        private String spec_info;
        private String price;
        private String spec_store;
        private String cbprice;
        private String spec_sell_number;
        private String create_time;
        private String gs_id;
        private String id;
        private String cost;
        /**
         * False for each new entry; nothing in this class clears the flag on other entries, so
         * keeping a single selection across good_type_spec is left to whoever calls setSelect.
         */
        private boolean isSelect;
        private String spec_desc;

        public String getCbprice() {
            return cbprice;
        }

        public String getCost() {
            return cost;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getGs_id() {
            return gs_id;
        }

        public String getId() {
            return id;
        }

        public String getMktprice() {
            return mktprice;
        }

        public String getPrice() {
            return price;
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

        public String getSpec_sell_number() {
            return spec_sell_number;
        }

        public String getSpec_store() {
            return spec_store;
        }

        /**
         * By JavaBean naming, isSelect() and setSelect(boolean) describe a boolean property named
         * select, not isSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setCbprice(String cbprice) {
            this.cbprice = cbprice;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setGs_id(String gs_id) {
            this.gs_id = gs_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMktprice(String mktprice) {
            this.mktprice = mktprice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * The parameter is named select, so the field can be assigned without a this qualifier.
         */
        public void setSelect(boolean select) {
            isSelect = select;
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

        public void setSpec_sell_number(String spec_sell_number) {
            this.spec_sell_number = spec_sell_number;
        }

        public void setSpec_store(String spec_store) {
            this.spec_store = spec_store;
        }
    }

    /**
     * Declared after GoodTypeSpecDTO but still ordinary instance fields of SkuDetailsBean, read
     * and written by getGood_tags, setGood_tags, getIs_coefficient and setIs_coefficient above.
     */
    private String good_tags;
    private String is_coefficient;

    /**
     * Static nested entry type for comment_list; besides comment text it carries spec and price
     * fields such as spec_number, spec_desc, price and mktprice, and nothing here ties those
     * values to the parent's good_type_spec.
     */
    public static class CommentListDTO {

        /**
         * Kept as a String; any star count must be parsed by the caller, and parsing fails on null
         * or non-numeric text.
         */
        private String comment_stars;
        private String address;
        private String open_id;
        private String spec_number;
        private String cbprice;
        private String mktprice;
        private String service_number;
        private String gs_status;
        private String refundprice;
        private String price;
        private String realized_number;
        private String glremark;
        private String title;
        private String realized;
        private String gs_id;
        private String spec_desc;
        private String spec_info;
        private String user_name;
        /**
         * Typed Object, unlike the other fields, so it can hold any value type; callers must test
         * its runtime type with instanceof before casting, or a ClassCastException follows.
         */
        private Object comment_time;
        private String visit_msg;
        /**
         * Object-typed like comment_time, with the same need for a type check before a cast.
         */
        private Object refund_time;
        private String community_id;
        private String phone;
        private String order_sn;
        private String remark;
        private String user_phone;
        private String house_id;
        private String id;
        private String status;
        /**
         * A single String, not a List like the parent's imgs, so splitting it into several images
         * is left to the caller.
         */
        private String comment_imgs;
        private String is_visit;
        private String complaint;
        private String gst_id;
        private String appid;
        private String create_time;
        private String comment;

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
         * Returns the raw Object; calling toString on it throws NullPointerException when it was
         * never set.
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
         * Returns the raw Object with no conversion, null when never set.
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

        public String getService_number() {
            return service_number;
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
         * Accepts any object, including null; no conversion to a time type happens here.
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
         * Accepts any object, including null, stored as given.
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

        public void setService_number(String service_number) {
            this.service_number = service_number;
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
    }
}
