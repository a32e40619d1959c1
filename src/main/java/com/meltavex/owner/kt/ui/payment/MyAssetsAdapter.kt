/*
 * Binds each House to one row of the asset list. The icon depends on isParking, and the total fee
 * and balance are shown through toPrice. Four buttons in each row are registered as child click
 * targets so that a click listener set on the adapter can handle them.
 */
package com.meltavex.owner.kt.ui.payment

import app.adapter.BaseQuickAdapter
import app.adapter.BaseViewHolder
import com.meltavex.owner.R
import com.meltavex.owner.kt.bean.resp.House
import com.meltavex.owner.kt.ext.toPrice

class MyAssetsAdapter (data: List<House>) : BaseQuickAdapter<House, BaseViewHolder>(R.layout.item_my_asset_list, data){
    override fun convert(helper: BaseViewHolder, item: House) {
        helper.setImageResource(R.id.iv_type, if (item.isParking) R.drawable.bg_asset_parking else R.drawable.bg_asset_house)
        helper.setText(R.id.tv_house_name, item.getHouseName())
        helper.setText(R.id.tv_bill_total, item.total_fee.toPrice())
        helper.setText(R.id.tv_bill_ow_total, item.balance.toPrice())
        helper.addOnClickListener(R.id.property_fee)
        helper.addOnClickListener(R.id.recharge_advance)
        helper.addOnClickListener(R.id.record)
        helper.addOnClickListener(R.id.parking)
    }
}
