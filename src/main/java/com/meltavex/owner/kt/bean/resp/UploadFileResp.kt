/*
 * Holds a nullable file path and URL, plus an organization code and card fields.
 */
package com.meltavex.owner.kt.bean.resp

data class UploadFileResp (
    val filepath: String? = null,
    val fileurl: String? = null,
    val organization_code: String? = null,
    val card_name: String? = null,
    val card_number: String? = null
)
