/*
 * Shows a list of keys, each row with a checkbox, and keeps a separate selection list that row
 * taps toggle through handleItemClick. When showSelect is false, every row shows checked and
 * disabled, taps do nothing, and both getters return the whole data list instead of the selection.
 * setSelectedKeys matches ids against the current data, so call it after the data is loaded.
 */
package com.meltavex.owner.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.CompoundButton
import app.adapter.BaseQuickAdapter
import app.adapter.BaseViewHolder
import com.meltavex.owner.R
import com.meltavex.owner.bean.KeyInfoBean

class BuildingKeyNewAdapter(data: MutableList<KeyInfoBean>) :
    BaseQuickAdapter<KeyInfoBean, BaseViewHolder>(R.layout.item_select_key_new, data) {
    /**
     * Membership uses KeyInfoBean's equals, which that class does not override, so only the same
     * instances taken from data count as selected.
     */
    private var selectedList = arrayListOf<KeyInfoBean>()
    var showSelect = true //显示选中框和选择数据
    var checkChangListener: CompoundButton.OnCheckedChangeListener? = null

    fun getSelectedKeys(): String {
        // A null keyid becomes an empty entry, so three keys with the middle id null join as
        // "a,,b".
        return if (showSelect) selectedList.joinToString(",") {
            it.keyid.orEmpty()
        } else {
            data.joinToString(",") { it.keyid ?: "" }
        }
    }

    fun getSelectedList(): List<KeyInfoBean> {
        return if (showSelect) {
            selectedList
        } else {
            data
        }
    }

    fun setSelectedKeys(keyList: String?) {
        if (keyList.isNullOrEmpty()) return

        // For "k1,k3", only data items whose keyid is k1 or k3 are kept, and ids with no matching
        // item are dropped.
        val keyIds = keyList.split(",")
        val matchedItems = data.filter { keyIds.contains(it.keyid) }
        setSelectedList(matchedItems)
    }

    @JvmOverloads
    fun setSelectedList(selected: List<KeyInfoBean> = emptyList()) {
        selectedList.clear()
        selectedList.addAll(selected)
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder?, item: KeyInfoBean?) {
        item ?: return
        helper ?: return
        helper.setText(R.id.tvName,item.install_lock_name)
        // With showSelect off, every row is drawn checked.
        val isSelected = selectedList.contains(item) || !showSelect

        (helper.findView<View>(R.id.cbSelect) as? Checkable)?.isChecked = isSelected

        helper.findView<CheckBox>(R.id.cbSelect).apply {
            isEnabled = showSelect
            // The box ignores its own taps, so the row click below is the only way to change the
            // selection.
            isClickable = false
        }

        helper.itemView.setOnClickListener {
            handleItemClick(this, item, helper.findView(R.id.cbSelect), helper, it)
        }
    }

    companion object {
        /** A tap on a key's row (also AdapterClickListener type 0): selects or deselects the key. */
        @JvmStatic
        fun handleItemClick(adapter: BuildingKeyNewAdapter, item: KeyInfoBean, box: CheckBox, helper: BaseViewHolder, v: View?) {
            if (!adapter.showSelect) {
                return
            }
            // Toggles the key: if it was absent it is added and reported as checked, otherwise it
            // is removed and reported as unchecked.
            val newState = !adapter.selectedList.contains(item)
            if (newState) {
                adapter.selectedList.add(item)
            } else {
                adapter.selectedList.remove(item)
            }
            adapter.checkChangListener?.onCheckedChanged(box, newState)
            // Only this row is redrawn, from its current adapter position.
            adapter.notifyItemChanged(helper.adapterPosition)
        }
    }
}
