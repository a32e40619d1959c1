/*
 * Holds one family member's ids, name, phone, identity code and source ids, and builds a display
 * label from identity and name through createMember.
 */
package com.meltavex.owner.bean;

import java.io.Serializable;

public class FamilyBean implements Serializable {
    private String user_id;
    private String uid;
    private String name;
    private String phone;
    private String identity;
    private String source_user_id;
    private String source_house_id;

    /**
     * Maps identity to a label and joins it to name with a dash: "owner" gives 业主, "folk" gives
     * 家人, and "tenant" or any other value falls through default into the tenant case and gives 租客,
     * so identity "folk" with name "A" returns "家人—A". A null identity makes the string switch
     * throw NullPointerException, and a null name is appended as "null".
     */
    public String createMember() {
        String tagName;
        switch (identity) {
            case "owner":
                tagName = "业主";
                break;
            case "folk":
                tagName = "家人";
                break;
            default:
            case "tenant":
                tagName = "租客";
                break;
        }
        return tagName + "—" + name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getSource_user_id() {
        return source_user_id;
    }

    public void setSource_user_id(String source_user_id) {
        this.source_user_id = source_user_id;
    }

    public String getSource_house_id() {
        return source_house_id;
    }

    public void setSource_house_id(String source_house_id) {
        this.source_house_id = source_house_id;
    }
}
