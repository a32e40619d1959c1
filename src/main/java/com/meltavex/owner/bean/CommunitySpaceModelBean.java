package com.meltavex.owner.bean;

/**
 * A space of a community (code and name).
 */
public class CommunitySpaceModelBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
