/*
 * Holds one bundle of values as a mutable bean: strings, int status codes, lists of LifeData,
 * Addata, Vehicle and SqTuanShop, and single KnowData, UserSpaceBean and SettingImages objects.
 * Each field has a getter that returns it and a setter that replaces it. No method reads one field
 * to compute another, so fields can be set in any order. Getters return the stored objects
 * themselves, so a caller that edits a returned list edits this bean.
 */
package com.meltavex.owner.bean.homeinfo;

import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.bean.vehicle.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class HomeInfoBean {

    /**
     * Typed as ArrayList rather than List, so setAd_data accepts only an ArrayList; a List from
     * List.of or Arrays.asList must first be wrapped, e.g. new ArrayList<>(list). vehicles has the
     * same restriction.
     */
    private ArrayList<Addata> ad_data;
    private String communityName;
    private String hd_image;
    /**
     * sh_fuwu and hd_wuye share the LifeData element type but are separate lists; setting one
     * leaves the other untouched, and each stays null until its setter runs.
     */
    private List<LifeData> sh_fuwu;
    private List<LifeData> hd_wuye;
    private KnowData know_data;
    private UserSpaceBean userSpaces;
    private ArrayList<Vehicle> vehicles;
    private String tth5;
    private String yellow_page_url;
    /**
     * Starts at 1, the same value as STATUS_ALLOW, so an instance whose setter is never called
     * reports that value rather than the int default 0.
     */
    private int user_bind_status = 1;
    /**
     * Has the same starting value of 1 as user_bind_status but is set independently of it.
     */
    private int keys_accredit_status = 1;
    //访客类型
    private int visitor_open_type = 0;
    //物业缴费处远程开门参数
    private String tth5_url;
    // D团
    private List<SqTuanShop> sq_tuan_shop;
    // 中心电话
    private String center_phone = DEFAULT_CENTER_PHONE;
    // 公告
    private String background;
    // 工单
    private String workorder;
    // 智能锁供应商
    private String door_supplier;
    // 智能家居供应商
    private String smarthome_supplier;
    // 停车场图标链接
    private String parking_lot_url;
    // 停车是否使用积分抵扣
    private String is_integral;
    // 停车供应商
    private String djcompany_supplier;
    // 停车结算方式
    private String settlement_method;

    /**
     * Null until setPay_cost_images runs, so reading its success_img or failure_img needs a null
     * check first.
     */
    private SettingImages pay_cost_images;

    private SettingImages open_door_images;

    //调查问卷ID
    private String survey_id;
    /**
     * survey_id, survey_msg and survey_link are set separately; nothing here keeps them consistent
     * with each other or with is_wyry_survey.
     */
    private String survey_msg;
    private String survey_link;

    //问卷调查入口（1：是，0：否）
    private int is_wyry_survey;

    public String getDjcompany_supplier() {
        return djcompany_supplier;
    }

    public void setDjcompany_supplier(String djcompany_supplier) {
        this.djcompany_supplier = djcompany_supplier;
    }

    public String getIs_integral() {
        return is_integral;
    }

    public void setIs_integral(String is_integral) {
        this.is_integral = is_integral;
    }

    public String getParking_lot_url() {
        return parking_lot_url;
    }

    public void setParking_lot_url(String parking_lot_url) {
        this.parking_lot_url = parking_lot_url;
    }

    public String getSmarthome_supplier() {
        return smarthome_supplier;
    }

    public void setSmarthome_supplier(String smarthome_supplier) {
        this.smarthome_supplier = smarthome_supplier;
    }

    public String getDoor_supplier() {
        return door_supplier;
    }

    public void setDoor_supplier(String door_supplier) {
        this.door_supplier = door_supplier;
    }

    public String getWorkorder() {
        return workorder;
    }

    public void setWorkorder(String workorder) {
        this.workorder = workorder;
    }


    /**
     * STATUS_ALLOW and STATUS_NOT_ALLOW are ints, so they compare with == against int fields such
     * as user_bind_status.
     */
    public static final int STATUS_ALLOW = 1;
    public static final int STATUS_NOT_ALLOW = 2;
    /**
     * Static, so it is set when the class is initialized, before any instance exists; that is why
     * the earlier center_phone initializer can read it. A later setCenter_phone(null) stores null,
     * and nothing falls back to this constant.
     */
    public static final String DEFAULT_CENTER_PHONE = "400-000-0000";

    /**
     * These are Strings, not ints, so comparisons need equals; writing
     * PAY_TYPE_NATIVE.equals(value) also returns false for a null value instead of throwing.
     */
    public static final String PAY_TYPE_NATIVE = "1";
    public static final String PAY_TYPE_BR = "2";

    public int getVisitor_open_type() {
        return visitor_open_type;
    }

    public void setVisitor_open_type(int visitor_open_type) {
        this.visitor_open_type = visitor_open_type;
    }

    public String getTth5_url() {
        return tth5_url;
    }

    public void setTth5_url(String tth5_url) {
        this.tth5_url = tth5_url;
    }

    public int getUser_bind_status() {
        return user_bind_status;
    }

    public void setUser_bind_status(int user_bind_status) {
        this.user_bind_status = user_bind_status;
    }

    public int getKeys_accredit_status() {
        return keys_accredit_status;
    }

    public void setKeys_accredit_status(int keys_accredit_status) {
        this.keys_accredit_status = keys_accredit_status;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getHd_image() {
        return hd_image;
    }

    public void setHd_image(String hd_image) {
        this.hd_image = hd_image;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing it changes this bean;
     * the same holds for the other list and object getters.
     */
    public List<LifeData> getSh_fuwu() {
        return sh_fuwu;
    }

    public void setSh_fuwu(List<LifeData> sh_fuwu) {
        this.sh_fuwu = sh_fuwu;
    }

    public List<LifeData> getHd_wuye() {
        return hd_wuye;
    }

    public void setHd_wuye(List<LifeData> hd_wuye) {
        this.hd_wuye = hd_wuye;
    }

    public KnowData getKnow_data() {
        return know_data;
    }

    public void setKnow_data(KnowData know_data) {
        this.know_data = know_data;
    }

    public String getTth5() {
        return tth5;
    }

    public void setTth5(String tth5) {
        this.tth5 = tth5;
    }

    public ArrayList<Addata> getAd_data() {
        return ad_data;
    }

    public void setAd_data(ArrayList<Addata> ad_data) {
        this.ad_data = ad_data;
    }

    public ArrayList<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(ArrayList<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    public UserSpaceBean getUserSpaces() {
        return userSpaces;
    }

    public void setUserSpaces(UserSpaceBean userSpaces) {
        this.userSpaces = userSpaces;
    }

    public String getYellow_page_url() {
        return yellow_page_url;
    }

    public void setYellow_page_url(String yellow_page_url) {
        this.yellow_page_url = yellow_page_url;
    }

    public List<SqTuanShop> getSq_tuan_shop() {
        return sq_tuan_shop;
    }

    public void setSq_tuan_shop(List<SqTuanShop> sq_tuan_shop) {
        this.sq_tuan_shop = sq_tuan_shop;
    }

    /**
     * Returns DEFAULT_CENTER_PHONE until a setter call replaces it.
     */
    public String getCenter_phone() {
        return center_phone;
    }

    public void setCenter_phone(String center_phone) {
        this.center_phone = center_phone;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public SettingImages getPay_cost_images() {
        return pay_cost_images;
    }

    public void setPay_cost_images(SettingImages pay_cost_images) {
        this.pay_cost_images = pay_cost_images;
    }

    public SettingImages getOpen_door_images() {
        return open_door_images;
    }

    public void setOpen_door_images(SettingImages open_door_images) {
        this.open_door_images = open_door_images;
    }

    public String getSettlement_method() {
        return settlement_method;
    }

    public void setSettlement_method(String settlement_method) {
        this.settlement_method = settlement_method;
    }

    public String getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(String survey_id) {
        this.survey_id = survey_id;
    }

    public String getSurvey_msg() {
        return survey_msg;
    }

    public void setSurvey_msg(String survey_msg) {
        this.survey_msg = survey_msg;
    }

    public String getSurvey_link() {
        return survey_link;
    }

    public void setSurvey_link(String survey_link) {
        this.survey_link = survey_link;
    }

    /**
     * Reads 0 when never set, because an int field without an initializer starts at 0.
     */
    public int getIs_wyry_survey() {
        return is_wyry_survey;
    }

    public void setIs_wyry_survey(int is_wyry_survey) {
        this.is_wyry_survey = is_wyry_survey;
    }

    /**
     * Static nested, so it is created as new HomeInfoBean.SqTuanShop() with no outer instance; its
     * three strings start null, and each setter replaces one of them.
     */
    public static class SqTuanShop {
        private String title;
        private String image;
        private String miniurl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMiniurl() {
            return miniurl;
        }

        public void setMiniurl(String miniurl) {
            this.miniurl = miniurl;
        }
    }

}
