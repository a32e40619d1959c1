/*
 * Groups houses, JfAd entries and two totals, each nullable and defaulting to null.
 */
package com.meltavex.owner.kt.bean.resp

data class PaymentOverviewResp(
    val house_list: List<House>? = null,
    val jf_ads: List<JfAd>? = null,
    val total_balance: Double? = null,
    val total_qf_fee: Double? = null
)
