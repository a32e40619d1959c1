package com.umeng.socialize.media;

/** Stand-in for Umeng share (not served): a WeChat mini program page to share. */
public class UMMin extends BaseMediaObject {
    public String path;
    public String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
