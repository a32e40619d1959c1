/*
 * Public string fields with no methods; callers read and write them directly.
 */
package com.meltavex.owner.bean.homeinfo;

public class LifeData {
    public String community_id;
    public String title;
    public String image_url;
    public String ads_url;
    public String ads_url_type;
}
