/*
 * Pairs a non-null name with a non-null list of position strings.
 */
package com.meltavex.owner.kt.bean.resp

data class RangeData(
    val name: String,
    val position: List<String>
)
