/*
 * Binds plan rows with title, description and tag, using the same selectedIndex and select pattern
 * as the house adapter. The row and its select image reflect the selection, while the tag's
 * selected state reflects the plan's recommended flag.
 */
package com.meltavex.owner.kt.ui.collection

import app.adapter.BaseQuickAdapter
import app.adapter.BaseViewHolder
import android.view.View
import com.meltavex.owner.R

class CollectionPlanAdapter(data: MutableList<CollectionPlanBean>) :
    BaseQuickAdapter<CollectionPlanBean, BaseViewHolder>(R.layout.item_collect_plan, data) {

    var selectedIndex: Int = -1

    /**
     * An unchanged index skips the redraw; otherwise every row is rebound so the old selection
     * clears.
     */
    fun select(position: Int) {
        if (selectedIndex == position) return
        selectedIndex = position
        notifyDataSetChanged()
    }

    override fun convert(viewHolder: BaseViewHolder?, item: CollectionPlanBean?) {
        if (viewHolder == null || item == null) return
        val isSelected = viewHolder.adapterPosition == selectedIndex
        viewHolder.setText(R.id.titleTxt, item.name)
            .setText(R.id.descriptionTxt, item.desc)
            .setText(R.id.tagTxt, item.tag)
            .addOnClickListener(R.id.selectPlanImg)

        viewHolder.itemView.isSelected = isSelected
        viewHolder.findView<View>(R.id.selectPlanImg).isSelected = isSelected
        // The tag's state follows recommended rather than the current selection, so it stays fixed
        // when the user picks another plan.
        viewHolder.findView<View>(R.id.tagTxt).isSelected = item.recommended
    }
}
