/*
 * Colour resource ids, radius and stroke settings for RegisterTagAdapter tags; the stroke width
 * defaults to 1dp in pixels.
 */
package com.meltavex.owner.kt.ui.fitment.adapter

import com.meltavex.owner.App
import com.meltavex.owner.R
import app.location.system.DeviceHelper

data class TagConfig(
    val textColor: Int = R.color.room_str,
    val radius: Int = 50,
    val bgColor: Int? = null,
    val strokeWidth: Int = App.INSTANCE.run { DeviceHelper.dpToPx(this, 1F) },
    val strokeColor: Int = R.color.room_line,
    val selectedTextColor: Int = R.color.white,
)
