/*
 * Holds one community's location and identifiers as strings, together with an ArrayList of
 * HouseInCommunity entries for the houses in it. Accessors only store and return values, and the
 * list is shared with callers rather than copied. Unlike OrderDetailsBean, neither class here
 * implements Serializable.
 */
package com.meltavex.owner.bean;

import java.util.ArrayList;

public class RepositionBean {

    /**
     * Four more fields (pksmallarea, servicecenter_id, community_name, childs) are declared
     * further down, below the setters; they behave the same as these.
     */
    private String city_name;
    private String city_code;
    private String community_id;
    private String gx_community_code;
    private String gx_community_name;
    private String smallareacode;
    private String areaname;
    private String pkcorp;

    public String getAreaname() {
        return areaname;
    }

    /**
     * Returns the stored ArrayList, or null if it was never set; changes a caller makes to it
     * change this bean's data.
     */
    public ArrayList<HouseInCommunity> getChilds() {
        return childs;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public String getGx_community_code() {
        return gx_community_code;
    }

    public String getGx_community_name() {
        return gx_community_name;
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

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    /**
     * Takes an ArrayList rather than any List, so a caller holding another List type must copy it
     * into an ArrayList first.
     */
    public void setChilds(ArrayList<HouseInCommunity> childs) {
        this.childs = childs;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public void setGx_community_code(String gx_community_code) {
        this.gx_community_code = gx_community_code;
    }

    public void setGx_community_name(String gx_community_name) {
        this.gx_community_name = gx_community_name;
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

    /**
     * Declared after the methods, but still instance fields that start as null like the ones
     * above.
     */
    private String pksmallarea;
    private String servicecenter_id;
    private String community_name;
    /**
     * The concrete ArrayList type matches the getter and setter signatures, so all three must
     * change together if the type changes.
     */
    private ArrayList<HouseInCommunity> childs;


    /**
     * One house in the community: six string fields covering the house and its budding_* group,
     * each with a plain getter and setter and no checks.
     */
    public static class HouseInCommunity {

        private String house_id;
        private String budding_name;
        private String house_num;
        private String house_name;
        private String budding_id;
        private String budding_code;

        public String getBudding_code() {
            return budding_code;
        }

        public String getBudding_id() {
            return budding_id;
        }

        public String getBudding_name() {
            return budding_name;
        }

        public String getHouse_id() {
            return house_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getHouse_num() {
            return house_num;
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

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public void setHouse_num(String house_num) {
            this.house_num = house_num;
        }
    }
}
