/*
 * Carries a fitment configuration response as plain immutable values, with no behaviour beyond
 * what a Kotlin data class generates.
 */
package com.meltavex.owner.kt.bean.resp

/**
 * Every property is nullable and defaults to null, so the no-argument constructor gives an
 * all-null instance, and prices stay unparsed strings.
 */
data class FitmentConfigResp(
        val community_id: String? = null,
        val create_time: String? = null,
        val decoration: MutableList<RangeData>? = null,
        val decoration_types: MutableList<String>? = null,
        val garbage_price: String? = null,
        val hitwall_price: String? = null,
        val id: String? = null,
        val security_deposit: String? = null,
        val user_id: String? = null,
        val whitegarbage_price: String? = null,
        /**
         * 建筑面积
         */
        val constarea: String? = null
)
