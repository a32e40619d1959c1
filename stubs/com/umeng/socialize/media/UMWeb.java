package com.umeng.socialize.media;

/** Stand-in for Umeng share (not served): a web page to share. */
public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
