/*
 * Carries the data of one record as plain mutable fields: many String fields, a list of image
 * strings and one nested GoodTypeSpecDTO holding a single spec entry. Every accessor only reads or
 * writes its own field, with no validation, defaults or conversion, so each reference stays null
 * until its setter is called. Accessor names keep the underscores of the field names, so a field
 * and its getter and setter share one spelling. Values that look numeric, such as sell_number or
 * service_fee, are stored as text, and any arithmetic needs the caller to parse them first.
 */
package com.meltavex.owner.bean;

import java.util.List;

public class ServicesProjectBean {

    /**
     * Holds one spec object, not a list; SkuDetailsBean keeps a List under the same field name, so
     * code reading one bean cannot treat the other the same way.
     */
    private GoodTypeSpecDTO good_type_spec;
    private String service_type;
    private String user_id;
    private String gs_id;
    private String good_type;
    private String id;
    private String comment_number;
    private String p_order;
    private String send_time;
    private String create_time;
    private String title;
    private String good_tags;
    /**
     * Kept as a String like comment_number and service_fee; Integer.parseInt or Double.parseDouble
     * throws on null or non-numeric text, so callers that convert it must handle that case.
     */
    private String sell_number;
    private String service_fee;
    private String good_company;
    private String status;
    private String good_phone;
    /**
     * Defaults to null, not to an empty list, so callers must check for null before iterating.
     */
    private List<String> imgs;

    public String getComment_number() {
        return comment_number;
    }

    public String getCreate_time() {
        return create_time;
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

    public GoodTypeSpecDTO getGood_type_spec() {
        return good_type_spec;
    }

    public String getGs_id() {
        return gs_id;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference show up in
     * this bean.
     */
    public List<String> getImgs() {
        return imgs;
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

    public void setGood_type_spec(GoodTypeSpecDTO good_type_spec) {
        this.good_type_spec = good_type_spec;
    }

    public void setGs_id(String gs_id) {
        this.gs_id = gs_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the caller's list reference as given, without copying; later edits to that list
     * change this bean's images too.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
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
     * Static nested, so it can be created without a ServicesProjectBean instance; it shares its
     * simple name with SkuDetailsBean.GoodTypeSpecDTO, which adds a selection flag, so code using
     * both must qualify the names.
     */
    public static class GoodTypeSpecDTO {

        /**
         * Every price-like and count-like value here is a String with no parsing or range check,
         * and each stays null until set.
         */
        private String mktprice;
        private String spec_number;
        private String spec_info;
        private String price;
        private String spec_desc;
        private String spec_store;
        private String cbprice;
        private String spec_sell_number;
        private String create_time;
        private String gs_id;
        private String id;
        private String cost;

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
}
