/*
 * Holds one signing row's text fields; status has a default value.
 */
package com.meltavex.owner.kt.ui.collection

data class SigningBean(
    val houseName: String,
    val planName: String,
    val effectiveDate: String,
    val authNo: String,
    val status: String = "生效中"
)
