/*
 * Holds a nullable company id and name, serializable through java.io.Serializable.
 */
package com.meltavex.owner.kt.bean.resp

import java.io.Serializable

data class SaveCompanyResp (
    val company_id: String? = null,
    val company_name: String? = null
) : Serializable
