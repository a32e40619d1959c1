/*
 * Lists fixed upload steps with a done or empty check icon each; setDone replaces the flags and
 * redraws every row.
 */
package com.meltavex.owner.kt.ui.fitment.adapter

import app.adapter.BaseQuickAdapter
import app.adapter.BaseViewHolder
import com.meltavex.owner.R

class InfoStateAdapter(data: MutableList<String> = arrayListOf("上传身份证", "上传营业执照", "上传对应类型图纸")) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_info_state, data) {
    var doneIndexList = ArrayList<Boolean>()

    fun setDone(doneList: List<Boolean>) {
        doneIndexList.clear()
        doneIndexList.addAll(doneList)
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (null == helper || null == item) return

        // Flags are matched to rows by position, so a row past the end of the list shows the empty
        // icon.
        helper.setImageResource(R.id.iv_is_state, if (doneIndexList.size > helper.adapterPosition && doneIndexList[helper.adapterPosition]) R.drawable.ic_check_done else R.drawable.ic_check_empty)
        helper.setText(R.id.tag_tv, item)
    }
}
