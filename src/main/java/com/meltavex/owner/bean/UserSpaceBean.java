/*
 * Holds one user's link to a house in a community, as read from JSON with Gson and passed around
 * as a Serializable object. It carries location codes and names, the user's role and review
 * status, a key-grant flag with its start and end times, and the family members under that house.
 * getUserSpaceName joins the community, building and house number into one display label. The
 * static constants name the role strings, one of which, tourist, is also the default identity.
 */
package com.meltavex.owner.bean;

import com.google.gson.annotations.SerializedName;
import com.meltavex.owner.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also serializes userlist, so every FamilyBean in that list
 * must itself be Serializable or writing the object throws NotSerializableException.
 */
public class UserSpaceBean implements Serializable {

    private String budding_code;
    private String budding_id;
    private String budding_name;
    private String city_code;
    private String city_name;
    private String community_name;
    /**
     * Gson fills house_code from either the house_code key or the source_house_code key, but
     * writes it back only as house_code; if both keys appear in one object, the one read last
     * wins. The same holds for house_id and house_num below.
     */
    @SerializedName(value = "house_code",alternate = {"source_house_code"})
    private String house_code;
    @SerializedName(value = "house_id",alternate = {"source_house_id"})
    private String house_id;
    @SerializedName(value = "house_num",alternate = {"source_house_num"})
    private String house_num;
    private String owner_name;
    private String pkcorp;
    private String pksmallarea;
    private String servicecenter_id;
    private String smallareacode;
    private String stat;
    private String owner_moible;//手机号码
    /**
     * Field initialisers run in the implicit no-argument constructor, which Gson uses, so a JSON
     * object with no status key leaves it at 1; the same goes for key_accredit and identity below.
     */
    private int status = 1;//0 审核中   1正常   2审核不通过
    private String id;//  成员ID
    private String accredit_stime;//开始时间
    private String accredit_etime;//结束时间
    private String key_accredit = "2";//钥匙授权
    /**
     * The default equals IDENTITY_TOURIST; setIdentity accepts any string and does not check it
     * against the identity constants.
     */
    private String identity = "tourist";//身份区分
    private String userId;
    private String housetype;//判断是否高管

    /**
     * Null until set or filled from JSON; getUserlist returns this same list object, so changes a
     * caller makes to it show up in this bean.
     */
    private ArrayList<FamilyBean> userlist;

    /**
     * 用户位置信息
     */
    public String getUserSpaceName() {
        // community_name must be non-null here, because StringBuilder's String constructor throws
        // NullPointerException on null; only the two later parts are checked. Parts are joined
        // with no separator, so community A, building 3 and house 101 give A3101. A part for which
        // AppUtils.isNullOrEmptyText returns true is left out, so an empty building gives A101.
        StringBuilder builder = new StringBuilder(community_name);
        if (!AppUtils.isNullOrEmptyText(budding_name)) {
            builder.append(budding_name);
        }
        if (!AppUtils.isNullOrEmptyText(house_num)) {
            builder.append(house_num);
        }

        return builder.toString();
    }

    /** 身份ID 业主*/
    public static final String IDENTITY_OWNER = "owner";
    /** 身份ID 租客*/
    public static final String IDENTITY_TENANT = "tenant";
    /** 身份ID 家人*/
    public static final String IDENTITY_FOLK = "folk";
    /** 身份ID 游客*/
    public static final String IDENTITY_TOURIST = "tourist";
    /** 身份ID 访客*/
    public static final String IDENTITY_VISITOR = "visitor";

    /** 业主*/
    public static String getIdentityOwner() {
        // Gives the IDENTITY_OWNER value through a static method; both yield the string owner.
        return IDENTITY_OWNER;
    }
    /** 房屋类型*/
    public static final String HOUSE_TYPE_GG = "GG";
    /** 房屋类型*/
    public static final String HOUSE_TYPE_FC = "FC";

    public String getAccredit_etime() {
        return accredit_etime;
    }

    public String getAccredit_stime() {
        return accredit_stime;
    }

    public String getBudding_code() {
        return budding_code;
    }

    public String getBudding_id() {
        return budding_id;
    }

    public String getBudding_name() {
        return budding_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public String getHouse_code() {
        return house_code;
    }

    public String getHouse_id() {
        return house_id;
    }

    public String getHouse_num() {
        return house_num;
    }

    public String getHousetype() {
        return housetype;
    }

    public String getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public String getKey_accredit() {
        return key_accredit;
    }

    public String getOwner_moible() {
        return owner_moible;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public String getPkcorp() {
        return pkcorp;
    }

    public String getPksmallarea() {
        return pksmallarea;
    }

    public String getServicecenter_id() {
        return servicecenter_id;
    }

    public String getSmallareacode() {
        return smallareacode;
    }

    public String getStat() {
        return stat;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public ArrayList<FamilyBean> getUserlist() {
        return userlist;
    }

    public void setAccredit_etime(String accredit_etime) {
        this.accredit_etime = accredit_etime;
    }

    public void setAccredit_stime(String accredit_stime) {
        this.accredit_stime = accredit_stime;
    }

    public void setBudding_code(String budding_code) {
        this.budding_code = budding_code;
    }

    public void setBudding_id(String budding_id) {
        this.budding_id = budding_id;
    }

    public void setBudding_name(String budding_name) {
        this.budding_name = budding_name;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public void setHouse_code(String house_code) {
        this.house_code = house_code;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setHouse_num(String house_num) {
        this.house_num = house_num;
    }

    public void setHousetype(String housetype) {
        this.housetype = housetype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setKey_accredit(String key_accredit) {
        this.key_accredit = key_accredit;
    }

    public void setOwner_moible(String owner_moible) {
        this.owner_moible = owner_moible;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public void setPkcorp(String pkcorp) {
        this.pkcorp = pkcorp;
    }

    public void setPksmallarea(String pksmallarea) {
        this.pksmallarea = pksmallarea;
    }

    public void setServicecenter_id(String servicecenter_id) {
        this.servicecenter_id = servicecenter_id;
    }

    public void setSmallareacode(String smallareacode) {
        this.smallareacode = smallareacode;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserlist(ArrayList<FamilyBean> userlist) {
        this.userlist = userlist;
    }
}
