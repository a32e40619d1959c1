/*
 * Shows a fixed confirmation screen after a rubbish payment by reusing the parking payment result
 * layout. initView fills the toolbar, status and title views with constant text and hides the
 * subtitle, while initData loads nothing.
 */
package com.meltavex.owner.kt.ui.rubbish

import android.view.LayoutInflater
import android.view.View
import com.meltavex.owner.databinding.ActivityParkingPaymentResultBinding
import com.meltavex.owner.kt.base.act.BaseVBActivity

class RubbishPayResult : BaseVBActivity<ActivityParkingPaymentResultBinding>() {

    override fun getVBInflate(): (LayoutInflater) -> ActivityParkingPaymentResultBinding
        = ActivityParkingPaymentResultBinding::inflate

    override fun initView() {
        binding.also {
            it.toolbar.titleText.text = "支付成功"
            it.toolbar.backButton.setOnClickListener {
                onBackPressed()
            }
            it.statusText.text = "已提交"
            it.titleText.text = "请耐心等待工作人员处理"
            it.subtitleText.visibility = View.GONE
            it.timeText.text = "完成"
            // The time text is given constant text and acts as a close button, so besides the
            // toolbar's back button it offers a second way to leave.
            it.timeText.setOnClickListener {
                this@RubbishPayResult.finish()
            }
        }
    }

    override fun initData() {
    }
}
