/*
 * Renders one decoration-service record per row: the location, type tags, a status label and
 * colour, a refund total, the date range and an action text. The location comes from the signed-in
 * user's space, not from the item. The status string and the is_whitegarbage flag together decide
 * which views are visible and what the action text reads. Only tv_fr_cert taps go back to the
 * host.
 */
package com.meltavex.owner.kt.ui.fitment.adapter

import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseQuickAdapter
import app.adapter.BaseViewHolder
import app.location2.LocationUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.meltavex.owner.R
import com.meltavex.owner.kt.bean.resp.DecorationService
import com.meltavex.owner.kt.ext.formatDate
import com.meltavex.owner.kt.ext.plusDS
import com.meltavex.owner.kt.ext.toPrice

class FitmentRecordAdapter(data: MutableList<DecorationService>) : BaseQuickAdapter<DecorationService, BaseViewHolder>(R.layout.item_fitment_record, data) {
    override fun convert(helper: BaseViewHolder?, item: DecorationService?) {
        // Null helper or item leaves the row unbound.
        if (null == helper || null == item) return

        // Read once per bind, so every row shows the same community and house.
        val spaceBean = LocationUtils.getUserInfo().userSpace

        val mTags = if (item.decoration_types.isNullOrEmpty()) mutableListOf<String>()
        else item.decoration_types?.split(",")?.toList() ?: mutableListOf()

        val communityName = spaceBean?.community_name ?: ""
        // Building name and house number are joined with no separator, e.g. "A" and "101" give
        // "A101"; with no user space both values fall back to empty text.
        val houseName = spaceBean?.run { "${budding_name}${house_num}" } ?: ""

        // Rows flagged "1" replace the community name with a fixed label.
        helper.setText(R.id.tv_fr_community, if (item.is_whitegarbage == "1") "白色垃圾清运" else communityName)
        helper.setText(R.id.tv_fr_location, houseName)

        helper.findView<RecyclerView>(R.id.rv_fr_tags).run {
            val tagsAdapter = TagsAdapter(mTags as MutableList<String>)
            layoutManager = FlexboxLayoutManager(mContext)
            adapter = tagsAdapter
        }

        // statuses "5" to "8" all count as finished and show the refund group
        val (stateStr, bottomVisible) = when (item.status) {
            "0" -> {
                "待提交" to false
            }
            "1" -> {
                "待审核" to false
            }
            "2" -> {
                "审核失败" to false
            }
            "3" -> {
                "审核通过" to false
            }
            "4" -> {
                "进行中" to false
            }
            "5", "6", "7", "8" -> {
                "已完成" to true
            }
            else -> {
                "未知" to false
            }
        }

        helper.setText(R.id.tv_fr_state, stateStr)
        // Only status "2" uses red; every other status uses room_str.
        helper.setTextColor(R.id.tv_fr_state, mContext.resources.getColor(if (item.status == "2") R.color.red else R.color.room_str))

        val isWG = item.is_whitegarbage == "1"

        helper.setVisible(R.id.tv_fr_state_tip, !isWG)
        helper.setVisible(R.id.group_drawback, bottomVisible)
        // The elvis applies to the parsed comparison alone: "3" shows, "1" hides, "5" hides, and a
        // non-numeric or null status gives false.
        helper.setVisible(R.id.tv_fr_cert, !isWG && item.status != "5" && (item.status?.toIntOrNull()?.run { this > 1 }) ?: false)
        helper.setVisible(R.id.tv_fr_run_hint, !isWG && item.status == "8")
        // The refund group appears for any status from "5" to "8", but the total text inside it
        // appears only for "5".
        helper.setVisible(R.id.tv_fr_drawback, item.status == "5")

        // White-garbage rows show their own fee; other rows combine the three refund fees with
        // plusDS before formatting.
        helper.setText(R.id.tv_fr_drawback, "退款合计: ${(if (isWG) item.whitegarbage_fee else item.refund_garbageremoval_fee.plusDS(item.refund_hitwall_fee).plusDS(item.refund_security_deposit)).toPrice("")}")
        helper.setText(R.id.tv_fr_time, "装修时间: ${item.decoration_start_time.formatDate()}-${item.decoration_end_time.formatDate()}")

        // The visible cases other than "2" and "3" (4, 6, 7 and 8) all get the view-voucher text.
        helper.setText(R.id.tv_fr_cert, when (item.status) {
            "2" -> "去修改"
            "3" -> "去支付"
            else -> "查看凭证"
        })
        helper.addOnClickListener(R.id.tv_fr_cert)
    }
}
