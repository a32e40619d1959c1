package com.meltavex.owner.bean;

/**
 * One message of the butler team, with its pictures and the services it names.
 */
public class ButlerTeamMessageContent {
    private String content;
    private String create_time;
    private String servicename;
    private String[] imagelist;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getServicename() {
        return servicename;
    }

    public String[] getImagelist() {
        return imagelist;
    }
}
