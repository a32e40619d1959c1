/*
 * Holds a fitment voucher response, including house, community, decoration start and end times,
 * user phone and a URL, as nullable strings defaulting to null.
 */
package com.meltavex.owner.kt.bean.resp

/**
 * This class is not Serializable, unlike FitmentProgressResp, and because it keeps every value as
 * a string, callers must parse times and flags themselves.
 */
data class FitmentVoucherResp(
        val address: String? = null,
        val c_communityid: String? = null,
        val c_id: String? = null,
        val c_pid: String? = null,
        val c_version: String? = null,
        val code: String? = null,
        val decoration_end_time: String? = null,
        val decoration_start_time: String? = null,
        val dsid: String? = null,
        val house_id: String? = null,
        val imei: String? = null,
        val is_whitegarbage: String? = null,
        val ljqy_code: String? = null,
        val userphone: String? = null,
        val jfpz_url: String? = null
)
