/*
 * Holds one ad record whose fields are all nullable and default to null.
 */
package com.meltavex.owner.kt.bean.resp

import com.meltavex.owner.kt.bean.BannerItem

data class JfAd(
    val ads_url: String? = null,
    val ads_url_type: String? = null,
    val ads_zd_url: String? = null,
    val community_id: String? = null,
    val image_url: String? = null,
    val title: String? = null
) : BannerItem {
    /**
     * BannerItem consumers get image_url as the image and title as the description, so either may
     * be null.
     */
    override val bannerImageUrl: String?
        get() = image_url

    override val bannerContentDescription: String?
        get() = title
}
