/*
 * Shows read-only tag texts, optionally overriding their colour and size.
 */
package com.meltavex.owner.kt.ui.fitment.adapter

import android.util.TypedValue
import android.widget.TextView
import app.adapter.BaseQuickAdapter
import app.adapter.BaseViewHolder
import com.meltavex.owner.R

class TagsAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fitment_tag, data) {
    /**
     * -1 means keep the layout's own value; otherwise a colour resource id and a size in sp.
     */
    var textColor: Int = -1
    var textSize: Int = -1

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (null == helper || null == item) return

        helper.setText(R.id.tag_tv, item)

        if (textColor != -1) {
            helper.setTextColor(R.id.tag_tv, mContext.resources.getColor(textColor))
        }

        if (textSize != -1) {
            // The size is applied in sp, so it scales with the user's font setting.
            helper.findView<TextView>(R.id.tag_tv).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        }
    }
}
