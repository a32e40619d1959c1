package com.meltavex.owner.bean;

/**
 * A system permission the app asks for, with its title, text and icon.
 */
public class PermissionBean {
    private String title;
    private String content;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }
}
