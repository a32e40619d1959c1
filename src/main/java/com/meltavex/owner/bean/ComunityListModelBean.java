/*
 * A community code and name, set once in the constructor and only read afterwards.
 */
package com.meltavex.owner.bean;

/**
 * A community of the user (code and name).
 */
public class ComunityListModelBean {
    private String communityCode;
    private String communityName;

    /**
     * Arguments are code first, then name.
     */
    public ComunityListModelBean(String communityCode, String communityName) {
        this.communityCode = communityCode;
        this.communityName = communityName;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public String getCommunityName() {
        return communityName;
    }
}
