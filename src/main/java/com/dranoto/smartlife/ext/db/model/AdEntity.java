package com.dranoto.smartlife.ext.db.model;

/**
 * One ad of a placement (impId), as the server gives it and the _advertise table keeps it; an
 * app-wall ad also carries its download's id, state and progress.
 */
public class AdEntity {
    public int adId;
    public String impId;
    public int style;
    public String title;
    public String desc;
    public int rating;
    /** Seconds since the epoch. */
    public long startTime;
    public long endTime;
    public String iconUrl;
    public String screenshotUrl;
    public int actionType;
    public String actionUrl;
    public long size;
    public String ctaText;
    public String ctaUrl;
    public long downloadId;
    public int state;
    public int progress;
}
