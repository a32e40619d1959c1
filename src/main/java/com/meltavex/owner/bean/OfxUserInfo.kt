/*
 * Holds a code, a message and a rid, each defaulting to an empty string.
 */
package com.meltavex.owner.bean

data class OfxUserInfo(
    val code: String = "", val msg: String = "", val rid: String = ""
)
