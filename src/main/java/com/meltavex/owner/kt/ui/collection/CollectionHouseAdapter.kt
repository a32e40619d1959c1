/*
 * Binds house rows that show a space-joined name and an address line, with single selection
 * tracked by selectedIndex. Each bind compares the row's adapter position with selectedIndex and
 * sets the selected state on the row, its select image and its view. select changes the index and
 * redraws every row.
 */
package com.meltavex.owner.kt.ui.collection

import app.adapter.BaseQuickAdapter
import app.adapter.BaseViewHolder
import android.view.View
import com.meltavex.owner.R
import com.meltavex.owner.bean.UserSpaceBean

class CollectionHouseAdapter(data: List<UserSpaceBean>) :
    BaseQuickAdapter<UserSpaceBean, BaseViewHolder>(R.layout.item_house_collection, data) {

    /**
     * -1 means no row is selected until the activity or select sets an index.
     */
    var selectedIndex: Int = -1

    fun select(position: Int) {
        if (selectedIndex == position) return
        selectedIndex = position
        // A full refresh is needed so the previously selected row also clears its state.
        notifyDataSetChanged()
    }

    override fun convert(viewHolder: BaseViewHolder?, item: UserSpaceBean?) {
        if (viewHolder == null || item == null) return
        val isSelected = viewHolder.adapterPosition == selectedIndex
        viewHolder.setText(R.id.houseNameTxt, getHouseName(item))
            .setText(R.id.addressTxt, getAddressText(item))
            .addOnClickListener(R.id.selectImg)

        viewHolder.itemView.isSelected = isSelected
        viewHolder.findView<View>(R.id.selectImg).isSelected = isSelected
        viewHolder.findView<View>(R.id.view).isSelected = isSelected
    }

    private fun getHouseName(item: UserSpaceBean): String {
        // Blank parts are dropped: community "X", building "" and number "1502" give "X 1502".
        return listOf(
            item.community_name.orEmpty(),
            item.budding_name.orEmpty(),
            item.house_num.orEmpty()
        ).filter { it.isNotBlank() }.joinToString(" ")
    }

    private fun getAddressText(item: UserSpaceBean): String {
        // Falls back to the community name when the city is blank.
        return item.city_name.orEmpty().ifBlank { item.community_name.orEmpty() }
    }
}
