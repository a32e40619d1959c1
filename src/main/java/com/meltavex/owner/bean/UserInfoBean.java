/*
 * Holds a user's profile fields plus lists of Integral, VehicleBean and UserSpaceBean entries, and
 * picks one current UserSpaceBean from house_data. That pick is cached in userSpaceBean:
 * setHouse_data fills it when it is still null, getUserSpace fills it lazily if it is still null,
 * and setUserSpace overwrites it directly. Once cached, the pick is not recomputed when
 * setHouse_data receives a new list; only after setUserSpace(null) does a later list drive the
 * choice. Every other accessor just reads or writes its field.
 */
package com.meltavex.owner.bean;

import com.meltavex.owner.utils.AppUtils;

import java.util.ArrayList;

public class UserInfoBean {

    private String birth_date;
    private String cancel;

    private ArrayList<Integral> integral;
    private ArrayList<VehicleBean> car_data;
    private String card;
    private String contact_phone;
    private String default_address;
    private String door_user_id;
    private int gender;
    private String head_pic;

    private ArrayList<UserSpaceBean> house_data;
    private String id_card;
    private int is_validation;
    private String key;
    private String nick_name;
    private String pass_word;
    private String personality;
    private String phone;

    private OfxUserInfo ofxUserInfo;
    private String source_user_id;
    private String uid;
    private String user_id;
    private String user_name;
    private String versionType;
    /**
     * Plain int constants; nothing in this class reads them or checks is_validation against them.
     */
    public static final int STATUS_NEED_VALID = 1;
    public static final int STATUS_NOT_NEED_VALID = 2;

    /**
     * Cached pick from house_data; null means not yet chosen, and both getUserSpace and
     * setHouse_data test for null before choosing.
     */
    private UserSpaceBean userSpaceBean;

    // Prefers the first house the user owns, otherwise falls back to the first house.
    public UserSpaceBean getUserSpace() {
        // Computes only when nothing is cached, so a value set by setHouse_data or setUserSpace is
        // returned as is.
        if (userSpaceBean == null) {
            // Returns null without caching anything, so a list set later is still examined on the
            // next call.
            if (house_data == null || house_data.isEmpty()) {
                return null;
            }
            for (UserSpaceBean space : house_data) {
                // Null entries and entries whose id AppUtils.isNullOrEmptyText reports as empty
                // are skipped, and the identity must equal "owner" exactly, case included.
                // Example: for [A with identity "tenant", B with id "7" and identity "owner"], B
                // is cached.
                if (space != null && !AppUtils.isNullOrEmptyText(space.getId()) && "owner".equals(space.getIdentity())) {
                    userSpaceBean = space;
                    break;
                }
            }
            if (userSpaceBean == null) {
                // Takes index 0 even when that entry is null or has no id, since the checks above
                // apply only to the owner search.
                userSpaceBean = house_data.get(0);
            }
        }
        return userSpaceBean;
    }

    public void setHouse_data(ArrayList<UserSpaceBean> house_data) {
        // Same selection as getUserSpace, done eagerly; it runs only when nothing is cached, so
        // replacing the list with a different one keeps the earlier pick.
        if (userSpaceBean == null && house_data != null && !house_data.isEmpty()) {
            for (UserSpaceBean space : house_data) {
                if (space != null && !AppUtils.isNullOrEmptyText(space.getId()) && "owner".equals(space.getIdentity())) {
                    userSpaceBean = space;
                    break;
                }
            }
            if (userSpaceBean == null) {
                userSpaceBean = house_data.get(0);
            }
        }
        // Stored by reference after the pick; later changes to this list do not update
        // userSpaceBean.
        this.house_data = house_data;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public String getCancel() {
        return cancel;
    }

    public ArrayList<VehicleBean> getCar_data() {
        return car_data;
    }

    public String getCard() {
        return card;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getDefault_address() {
        return default_address;
    }

    public String getDoor_user_id() {
        return door_user_id;
    }

    public int getGender() {
        return gender;
    }

    public String getHead_pic() {
        return head_pic;
    }

    /**
     * Returns the stored list; editing it does not change the cached pick.
     */
    public ArrayList<UserSpaceBean> getHouse_data() {
        return house_data;
    }

    public String getId_card() {
        return id_card;
    }

    public ArrayList<Integral> getIntegral() {
        return integral;
    }

    public int getIs_validation() {
        return is_validation;
    }

    public String getKey() {
        return key;
    }

    public String getNick_name() {
        return nick_name;
    }

    public OfxUserInfo getOfxUserInfo() {
        return ofxUserInfo;
    }

    public String getPass_word() {
        return pass_word;
    }

    public String getPersonality() {
        return personality;
    }

    public String getPhone() {
        return phone;
    }

    public String getSource_user_id() {
        return source_user_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setCar_data(ArrayList<VehicleBean> car_data) {
        this.car_data = car_data;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public void setDefault_address(String default_address) {
        this.default_address = default_address;
    }

    public void setDoor_user_id(String door_user_id) {
        this.door_user_id = door_user_id;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setIntegral(ArrayList<Integral> integral) {
        this.integral = integral;
    }

    public void setIs_validation(int is_validation) {
        this.is_validation = is_validation;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOfxUserInfo(OfxUserInfo ofxUserInfo) {
        this.ofxUserInfo = ofxUserInfo;
    }

    public void setPass_word(String pass_word) {
        this.pass_word = pass_word;
    }

    public void setPersonality(String personality) {
        this.personality = personality;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSource_user_id(String source_user_id) {
        this.source_user_id = source_user_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Replaces the cached pick with no check that it belongs to house_data; passing null lets the
     * next getUserSpace or setHouse_data call choose again.
     */
    public void setUserSpace(UserSpaceBean userSpaceBean) {
        this.userSpaceBean = userSpaceBean;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }
}
