/*
 * Holds one house record from a response, with every field nullable and defaulting to null, and
 * derives a display name and a parking-space check from it.
 */
package com.meltavex.owner.kt.bean.resp

data class House(
        val accredit_etime: String? = null,
        val accredit_stime: String? = null,
        val balance: Double? = null,
        val budding_code: String? = null,
        val budding_id: String? = null,
        val budding_name: String? = null,
        val city_code: String? = null,
        val city_name: String? = null,
        val community_name: String? = null,
        val error_msg: String? = null,
        val gx_budding_code: String? = null,

        val gx_community_code: String? = null,
        val gx_community_name: String? = null,
        val gx_house_code: String? = null,
        val house_code: String? = null,
        val house_id: String? = null,
        val house_num: String? = null,
        val housetype: String? = null,
        val id: String? = null,
        val identity: String? = null,
        val key_accredit: String? = null,
        val pkcorp: String? = null,
        val pksmallarea: String? = null,
        val servicecenter_id: String? = null,
        val smallareacode: String? = null,
        val total_fee: Double? = null) {
    /**
     * Joins community, building and house number with no separator; a null part is written as the
     * text "null", so community "A", budding_name null and house_num "101" give "Anull101".
     */
    fun getHouseName(): String {
        return "$community_name$budding_name$house_num"
    }

    /**
     * 判断是否是车位
     */
    val isParking: Boolean
        get() = "GG" == housetype
}
