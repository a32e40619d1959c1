/*
 * Binds each company row: the name, a wrapping list of decoration-type tags and a three-line
 * checklist showing which uploads exist. Each row builds its own TagsAdapter and InfoStateAdapter
 * on every bind, and edit controls depend on canChange.
 */
package com.meltavex.owner.kt.ui.fitment.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseQuickAdapter
import app.adapter.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.meltavex.owner.R
import com.meltavex.owner.kt.bean.CompanyFormBean

class CompanyAdapter(data: MutableList<CompanyFormBean>) : BaseQuickAdapter<CompanyFormBean, BaseViewHolder>(R.layout.item_company_info, data) {
    /**
     * Read only during convert, so a change shows only after rows are rebound; false hides the
     * right arrow and the cancel text.
     */
    var canChange = true

    override fun convert(helper: BaseViewHolder, item: CompanyFormBean) {
        helper.setText(R.id.tv_info_com_name, item.company_name)

        // The comma-separated type string becomes one tag per piece, e.g. "a,b" gives ["a","b"]; a
        // null or empty string gives no tags.
        val tags = if (item.decoration_types.isNullOrEmpty()) mutableListOf<String>()
        else item.decoration_types?.split(",")?.toList() ?: mutableListOf()
        helper.findView<RecyclerView>(R.id.rv_fr_tags).run {
            val mTags = tags as MutableList<String>
            val mAdapter = TagsAdapter(mTags)
            layoutManager = FlexboxLayoutManager(mContext)
            adapter = mAdapter
        }

        helper.findView<RecyclerView>(R.id.rv_info_material).run {
            val mAdapter = InfoStateAdapter()
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            // The three flags match InfoStateAdapter's default labels in order; the first needs
            // both card images to be non-empty.
            mAdapter.setDone(arrayListOf(!item.card_gh_img.isNullOrEmpty() && !item.card_rt_img.isNullOrEmpty(), !item.organization_img.isNullOrEmpty(), !item.decoration_imgs.isNullOrEmpty()))
        }

        helper.setVisible(R.id.iv_info_right, canChange)
        helper.setVisible(R.id.tv_info_cancel, canChange)
        // Registering these ids sends their taps to the host's child-click callback rather than
        // handling them here.
        helper.addOnClickListener(R.id.tv_info_alt)
        helper.addOnClickListener(R.id.tv_info_check)
        helper.addOnClickListener(R.id.tv_info_cancel)
    }
}
