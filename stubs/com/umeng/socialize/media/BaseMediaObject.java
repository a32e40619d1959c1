package com.umeng.socialize.media;

/** Stand-in for Umeng share (not served): what is shared, with its title, text and thumbnail. */
public abstract class BaseMediaObject {
    public final String url;
    public String title;
    public String description;
    public UMImage thumb;

    BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
