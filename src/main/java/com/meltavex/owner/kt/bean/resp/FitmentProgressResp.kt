/*
 * Wraps a house's decoration service progress; serializing it succeeds only if DecorationService
 * is Serializable too.
 */
package com.meltavex.owner.kt.bean.resp

import java.io.Serializable

data class FitmentProgressResp(
        val c_communityid: String?=null,
        val decoration_service: DecorationService?=null,
        val house_id: String?=null
): Serializable
