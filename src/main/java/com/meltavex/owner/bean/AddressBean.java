/*
 * A three-level tree: a city holds its communities in childs, and each community holds its houses
 * in childs. Nothing shown assigns the fields, so any value not filled in stays null.
 */
package com.meltavex.owner.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A city with its communities and their houses, as the house selection lists them.
 */
public class AddressBean {
    private String city_name;
    private String city_code;
    /**
     * Null rather than empty when no communities were filled in.
     */
    private ArrayList<CommunityInAddress> childs;

    public String getCity_name() {
        return city_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public ArrayList<CommunityInAddress> getChilds() {
        return childs;
    }

    /**
     * One community of a city, with codes that identify it beyond its id and name.
     */
    public static class CommunityInAddress {
        private String community_id;
        private String community_name;
        private String servicecenter_id;
        private String smallareacode;
        private String pkcorp;
        /**
         * The houses of this community; null when none were filled in.
         */
        private ArrayList<HouseInCommunity> childs;

        public String getCommunity_id() {
            return community_id;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public String getServicecenter_id() {
            return servicecenter_id;
        }

        public String getSmallareacode() {
            return smallareacode;
        }

        public String getPkcorp() {
            return pkcorp;
        }

        public ArrayList<HouseInCommunity> getChilds() {
            return childs;
        }
    }

    /**
     * One house, with the building it belongs to.
     */
    public static class HouseInCommunity {
        private String house_id;
        private String house_name;
        private String house_num;
        /**
         * The building's id, name and code are kept per house, so houses of one building repeat
         * them.
         */
        private String budding_id;
        private String budding_name;
        private String budding_code;

        public String getHouse_id() {
            return house_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getHouse_num() {
            return house_num;
        }

        public String getBudding_id() {
            return budding_id;
        }

        public String getBudding_name() {
            return budding_name;
        }

        public String getBudding_code() {
            return budding_code;
        }
    }
}
