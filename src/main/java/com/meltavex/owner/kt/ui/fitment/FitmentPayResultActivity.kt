/*
 * Shows the outcome of a payment using only intent extras, which initView reads once. The boolean
 * "DATA" selects the success or failure title, label texts and icon; "ID" and "isWhitegarbage" are
 * only forwarded. On success, the main action opens FitmentVoucherActivity with those two values
 * and closes this screen. On failure, the same action just finishes, dropping back to the previous
 * screen in the task. The second action goes to MainActivity through
 * AppUtils.startActivityClearTop.
 */
package com.meltavex.owner.kt.ui.fitment

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.meltavex.owner.R
import com.meltavex.owner.databinding.ActivityFitmentPayResultBinding
import com.meltavex.owner.kt.base.act.BaseVBActivity
import com.meltavex.owner.ui.main.MainActivity
import com.meltavex.owner.utils.AppUtils
import app.statusbar.StatusBarUtil

class FitmentPayResultActivity : BaseVBActivity<ActivityFitmentPayResultBinding>() {
    override fun getVBInflate(): (LayoutInflater) -> ActivityFitmentPayResultBinding {
        return ActivityFitmentPayResultBinding::inflate
    }

    override fun initData() {
    }

    /**
     * Set from the "DATA" extra, which defaults to false, so a launch without that extra shows the
     * failure state.
     */
    private var isSuccess = false
    private var id: String? = null
    /**
     * Not used for display; it is only passed on to the voucher screen.
     */
    private var isWhitegarbage = false
    override fun initView() {
        isSuccess = intent.getBooleanExtra("DATA", false)
        id = intent.getStringExtra("ID")
        isWhitegarbage = intent.getBooleanExtra("isWhitegarbage", false)
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarBinding.statusBarView)
        StatusBarUtil.setDarkStatusIcon(this)
        binding.toolbarBinding.statusBarView.setBackgroundColor(Color.TRANSPARENT)
        binding.toolbarBinding.titleText.text = if (isSuccess) "支付成功" else "支付失败"
        binding.toolbarBinding.backButton.setOnClickListener {
            finish()
        }

        binding.labelThree.text = if (isSuccess) "查看凭证" else "重新支付"
        binding.labelTwo.text = "回到首页"
        binding.labelFour.text = if (isSuccess) "支付成功" else "支付失败"
        binding.labelOne.visibility = View.GONE
        // The same flag that sets the title also chooses the success or failure drawable.
        binding.iconView.setImageResource(if (isSuccess) R.drawable.ic_success_payment else R.drawable.ic_failed_payment)
        binding.labelThree.setOnClickListener {
            if (isSuccess) {
                val intent = Intent(this, FitmentVoucherActivity::class.java)
                // The voucher screen expects the ID under "DATA", not under the "ID" key this
                // screen received it with.
                intent.putExtra("DATA", id)
                intent.putExtra("isWhitegarbage", isWhitegarbage)
                startActivity(intent)
                // Finishing after the start means that going back from the voucher screen skips
                // this result page.
                finish()
            } else {
                finish()
            }
        }
        binding.labelTwo.setOnClickListener {
            AppUtils.startActivityClearTop(this, MainActivity::class.java)
        }
    }
}
