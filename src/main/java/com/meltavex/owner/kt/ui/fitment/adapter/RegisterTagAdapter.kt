/*
 * Shows selectable tags in single or multi mode, storing the choices as strings in selectedData.
 * Clicks and the setters change that list and then rebind every row, so each bound view's look
 * always follows the list. In single mode, onSingleSelectedChange fires only when a new tag
 * replaces the old one. When canChange is false, taps do nothing.
 */
package com.meltavex.owner.kt.ui.fitment.adapter

import com.meltavex.owner.App
import com.meltavex.owner.R
import com.meltavex.owner.kt.widget.RoundTextView
import app.adapter.BaseQuickAdapter
import app.adapter.BaseViewHolder

class RegisterTagAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fitment_tag, data) {
    var isMultiMode = false
    var tagConfig = TagConfig()
    /**
     * Selection is checked with contains, so equal strings in the data list are selected together.
     */
    var selectedData = ArrayList<String>()

    var onSingleSelectedChange: ((String) -> Unit)? =null
    var canChange = true

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (null == helper || null == item) return

        helper.findView<RoundTextView>(R.id.tag_tv).run {
            val isSelected = selectedData.contains(item)
            this@run.isSelected = isSelected
            setRadius(tagConfig.radius)
            // Selected tags reuse selectedTextColor for the border as well as the text.
            borderColor = App.getColorById(if (isSelected) tagConfig.selectedTextColor else tagConfig.strokeColor)
            setTextColor(App.getColorById(if (isSelected) tagConfig.selectedTextColor else tagConfig.textColor))
            redraw()

            // isSelected is captured when the row is bound; the rebind after each click refreshes
            // it.
            setOnClickListener {
                if (!canChange) return@setOnClickListener
                if (isMultiMode) {
                    if (isSelected) selectedData.remove(item)
                    else selectedData.add(item)
                } else {
                    // Tapping the already selected tag in single mode changes nothing and fires no
                    // callback.
                    if (!this@run.isSelected) {
                        selectedData.clear()
                        selectedData.add(item)
                        onSingleSelectedChange?.invoke(item)
                    }
                }
                notifyDataSetChanged()
            }
        }

        helper.setText(R.id.tag_tv, item)
    }

    fun cleanSelected() {
        selectedData.clear()
        notifyDataSetChanged()
    }

    fun setSelectedData(data: String) {
        selectedData.clear()
        selectedData.add(data)
        notifyDataSetChanged()
    }

    fun setSelectedData(list: List<String>) {
        selectedData.run {
            clear()
            addAll(list)
        }
        notifyDataSetChanged()
    }
}
