/*
 * Wraps the butler's details in one nested object, so callers go through getOnePeople first.
 */
package com.meltavex.owner.bean;

/**
 * The butler in charge of the user's house.
 */
public class CurrentBulterInfo {
    /**
     * Null when the details were not filled in, so callers check it before reading any field.
     */
    private OnePeople onePeople;

    public OnePeople getOnePeople() {
        return onePeople;
    }

    /**
     * The butler's id, phone, name, job and avatar address, all kept as strings.
     */
    public static class OnePeople {
        private String source_user_id;
        private String mobile;
        private String name;
        private String job;
        private String headimgurl;

        public String getSource_user_id() {
            return source_user_id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getJob() {
            return job;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
