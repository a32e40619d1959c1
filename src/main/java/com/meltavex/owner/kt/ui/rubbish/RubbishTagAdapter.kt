/*
 * Binds each string in the constructor's list to one item_rubbish_tag row and styles its
 * RoundTextView as a small tag with a cyan border and cyan text. All styling is applied on every
 * bind, so a reused row never keeps the look of an earlier item.
 */
package com.meltavex.owner.kt.ui.rubbish

import android.util.TypedValue
import com.meltavex.owner.App
import com.meltavex.owner.R
import com.meltavex.owner.kt.widget.RoundTextView
import app.adapter.BaseQuickAdapter
import app.adapter.BaseViewHolder
import app.location.system.DeviceHelper

class RubbishTagAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_rubbish_tag,
    data
) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        // A null holder or a null item leaves the row untouched.
        helper?.let { holder ->
            item?.let { text ->
                holder.setText(R.id.tagBlueText, text)
                holder.findView<RoundTextView>(R.id.tagBlueText).run {
                    borderColor =
                        App.getColorById(R.color.textColorCyan)
                    // COMPLEX_UNIT_SP makes the 10 follow the user's font scale, unlike the pixel
                    // padding below.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_SP, 10f
                    )
                    setTextColor(
                        App.getColorById(R.color.textColorCyan)
                    )
                    setRadius(12)
                    // Converts 5dp to pixels for this device, so on a density of 3 each side gets
                    // 15px.
                    val padding = DeviceHelper.dpToPx(mContext, 5f)
                    setPadding(padding, padding, padding, padding)
                    // Called last, after the border colour, radius and padding have been set.
                    redraw()
                }
            }
        }
    }
}
