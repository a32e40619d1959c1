/*
 * Describes a user's tie to one housing unit: names and codes from city down to house, the user's
 * identity and status, a key-authorization flag with a start and end time, and owner details.
 * getUserSpaceName joins community, building and house number into one label. A new instance
 * starts with status 1, identity IDENTITY_TOURIST and key_accredit 2. Every other field is null
 * until set.
 */
package com.meltavex.model.space;

import com.meltavex.util.StringUtil;

import java.util.Date;

/**
 * Besides getUserSpaceName, every method only reads or writes one field.
 */
public class UserSpace {


    //id
    private String id;
    //userId
    private String userId;
    //city_name
    private String city_name;
    //city_code
    private String city_code;
    //budding_name
    private String budding_name;
    //budding_code
    private String budding_code;
    //community_name
    private String community_name;
    //pkcorp,
    //smallareacode,
    private String pkcorp;
    /**
     * pkcorp, smallareacode and pksmallarea share their names with the SmallArea fields, so values
     * carry across one to one.
     */
    private String smallareacode;
    //pksmallarea,
    private String pksmallarea;
    //house_id
    private String house_id;
    //house_code
    private String house_code;
    //house_num
    private String house_num;
    //status
    private int status = 1;
    //identity
    private String identity = IDENTITY_TOURIST;
    //key_accredit
    private int key_accredit = 2;
    //stat
    private String stat;
    //owner_moible
    private String owner_moible;

    /**
     * Start and end of the key authorization window. Both are stored as the caller's Date
     * instances and are null until set.
     */
    private Date accredit_stime;
    private Date accredit_etime;

    private String owner_name;

    /**
     * Identity values. setIdentity stores any string unchecked, so compare with these constants
     * using equals.
     */
    public static final String IDENTITY_OWNER = "owner";
    public static final String IDENTITY_TOURIST = "tourist";
    public static final String IDENTITY_TENANT = "tenant";
    public static final String IDENTITY_VISITOR = "visitor";
    public static final String IDENTITY_FOLK = "folk";


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getBudding_name() {
        return budding_name;
    }

    public void setBudding_name(String budding_name) {
        this.budding_name = budding_name;
    }

    public String getBudding_code() {
        return budding_code;
    }

    public void setBudding_code(String budding_code) {
        this.budding_code = budding_code;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getPkcorp() {
        return pkcorp;
    }

    public void setPkcorp(String pkcorp) {
        this.pkcorp = pkcorp;
    }

    public String getSmallareacode() {
        return smallareacode;
    }

    public void setSmallareacode(String smallareacode) {
        this.smallareacode = smallareacode;
    }

    public String getPksmallarea() {
        return pksmallarea;
    }

    public void setPksmallarea(String pksmallarea) {
        this.pksmallarea = pksmallarea;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getHouse_code() {
        return house_code;
    }

    public void setHouse_code(String house_code) {
        this.house_code = house_code;
    }

    public String getHouse_num() {
        return house_num;
    }

    public void setHouse_num(String house_num) {
        this.house_num = house_num;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Replaces the default 1 with any int; there is no range check.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getKey_accredit() {
        return key_accredit;
    }

    /**
     * Starts at 2, the number HomePage names STATUS_NOT_ALLOW; any int is stored as given.
     */
    public void setKey_accredit(int key_accredit) {
        this.key_accredit = key_accredit;
    }

    public Date getAccredit_stime() {
        return accredit_stime;
    }

    public void setAccredit_stime(Date accredit_stime) {
        this.accredit_stime = accredit_stime;
    }

    public Date getAccredit_etime() {
        return accredit_etime;
    }

    public void setAccredit_etime(Date accredit_etime) {
        this.accredit_etime = accredit_etime;
    }

    public String getStat() {
        return stat;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public String getOwner_moible() {
        return owner_moible;
    }

    public void setOwner_moible(String owner_moible) {
        this.owner_moible = owner_moible;
    }

    /**
     * Builds the label by starting from community_name and appending budding_name and house_num,
     * each only when StringUtil.isNull returns false for it, with no separator. For example,
     * community Park, building B2 and house 701 give ParkB2701. If the building check fails, the
     * result is Park701.
     */
    public String getUserSpaceName(){
        // community_name must be set before calling, because the StringBuilder(String) constructor
        // throws NullPointerException on null.
        StringBuilder sb = new StringBuilder(community_name);
        if(!StringUtil.isNull(budding_name)){
            sb.append(budding_name);
        }
        if(!StringUtil.isNull(house_num)){
            sb.append(house_num);
        }
        return  sb.toString();
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }
}
