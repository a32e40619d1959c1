/*
 * Holds one decoration-service record as plain values, with every field, including times, areas,
 * prices and fees, a nullable String that defaults to null, so an instance still builds when any
 * key is absent. The only structured field is the list of company form beans; callers must parse
 * numbers themselves and handle null.
 */
package com.meltavex.owner.kt.bean.resp

import com.meltavex.owner.kt.bean.CompanyFormBean
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if each CompanyFormBean in the list is
 * serializable too. As a data class it gets value-based equals, hashCode, copy and toString over
 * all constructor fields.
 */
data class DecorationService(
        val audit_msg: String? = null,
        val community_id: String? = null,
        val create_time: String? = null,
        val decoration_end_time: String? = null,
        val decoration_position: String? = null,
        val decoration_range: String? = null,
        val decoration_start_time: String? = null,
        val decoration_statu: String? = null,
        val decoration_types: String? = null,
        val dsid: String? = null,
        val garbage_removal: String? = null,
        val garbageremoval_area: String? = null,
        val garbageremoval_fee: String? = null,
        val garbageremoval_price: String? = null,
        val hitwall_area: String? = null,
        val hitwall_fee: String? = null,
        val hitwall_price: String? = null,
        val house_id: String? = null,
        val id: String? = null,
        val is_whitegarbage: String? = null,
        val security_deposit: String? = null,
        val status: String? = null,
        val user_id: String? = null,
        val whitegarbage_fee: String? = null,
        val decoration_service_company: List<CompanyFormBean>? = null,
        val refund_security_deposit: String? = null,
        val refund_hitwall_fee: String? = null,
        val refund_garbageremoval_fee: String? = null
) : Serializable {

}
