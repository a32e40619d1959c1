/*
 * Supplies a banner's image URL and content description, both nullable.
 */
package com.meltavex.owner.kt.bean

interface BannerItem {

    val bannerImageUrl: String?

    val bannerContentDescription: String?
}
