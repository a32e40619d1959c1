/*
 * Holds one collection plan's name, description, tag and recommended flag.
 */
package com.meltavex.owner.kt.ui.collection

data class CollectionPlanBean(
    val name: String,
    val desc: String,
    val tag: String,
    val recommended: Boolean = false
)
