/*
 * Binds each SigningBean to an item_collection_signing row. It writes the bean's five fields into
 * text views and registers the cancel text for child clicks, which SigningListActivity handles.
 */
package com.meltavex.owner.kt.ui.collection

import app.adapter.BaseQuickAdapter
import app.adapter.BaseViewHolder
import com.meltavex.owner.R

class SigningListAdapter(data: List<SigningBean>) :
    BaseQuickAdapter<SigningBean, BaseViewHolder>(R.layout.item_collection_signing, data) {

    override fun convert(helper: BaseViewHolder?, item: SigningBean?) {
        // A null holder or item leaves the row unbound.
        helper ?: return
        item ?: return

        helper.setText(R.id.house_name_tv, item.houseName)
        helper.setText(R.id.status_tag_tv, item.status)
        helper.setText(R.id.plan_value_tv, item.planName)
        helper.setText(R.id.effective_date_value_tv, item.effectiveDate)
        helper.setText(R.id.auth_no_value_tv, item.authNo)
        // Registering this view makes its taps reach the activity's item child click listener.
        helper.addOnClickListener(R.id.cancel_signing_tv)
    }
}
