/*
 * One promoted entry as parsed by Gson, with title, description, rating, icon, screenshot, nested
 * action and display style.
 */
package com.dranoto.smartlife.frame.protocol.message;

import com.google.gson.annotations.SerializedName;

public final class PromotionItem {
    @SerializedName("id")
    public Integer id;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("rating")
    public Integer rating;

    @SerializedName("icon")
    public IconRef icon;

    @SerializedName("screenshot")
    public ScreenshotRef screenshot;

    @SerializedName("action")
    public PromotionAction action;

    /**
     * start_time and end_time are boxed, so either stays null when absent.
     */
    @SerializedName("start_time")
    public Long startTime;

    @SerializedName("end_time")
    public Long endTime;

    @SerializedName("style")
    public Integer style;

}
