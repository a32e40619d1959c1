/*
 * Shows an entry screen with three tappable frames: the footer asks the view model for a progress
 * status, while the bottom and middle frames open BuyRubbishActivity and FitmentRecordActivity
 * directly. The status answer comes back through the view model's jumpToPage live data, which
 * observeData forwards to handleJumpToPage. That method picks a target screen from the status
 * string and attaches viewModel.data when it is set. Navigation from the footer is therefore two
 * steps: the tap only starts the request, and the observer opens the screen.
 */
package com.meltavex.owner.kt.ui.fitment

import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.meltavex.owner.databinding.ActivityFitmentBinding
import com.meltavex.owner.kt.base.act.BaseActivity
import com.meltavex.owner.kt.ui.fitment.vm.FitmentVM
import com.meltavex.owner.kt.ui.rubbish.BuyRubbishActivity
import app.statusbar.StatusBarUtil

class FitmentActivity : BaseActivity<FitmentVM, ActivityFitmentBinding>() {
    override fun getVBInflate(): (LayoutInflater) -> ActivityFitmentBinding {
        return ActivityFitmentBinding::inflate
    }

    override fun initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.includedToolbar.statusBarView)
        StatusBarUtil.setDarkStatusIcon(this)
        binding.includedToolbar.titleText.text = "入口"
        binding.includedToolbar.backButton.setOnClickListener {
            finish()
        }
        binding.footerFrame.setOnClickListener {
            // Nothing is opened here; the screen changes only when jumpToPage emits a value.
            viewModel.getProgressStatus()
        }
        binding.bottomFrame.setOnClickListener {
            startActivity(Intent(this@FitmentActivity, BuyRubbishActivity::class.java))
        }
        binding.middleFrame.setOnClickListener {
            startActivity(
                Intent(
                    this@FitmentActivity, FitmentRecordActivity::class.java
                )
            )
        }
    }

    override fun initData() {
    }


    override fun observeData() {
        // Bound to this activity's lifecycle, so values are delivered only while the activity is
        // started.
        viewModel.jumpToPage.observe(this, Observer {
            handleJumpToPage(it)
        })
    }

    private fun handleJumpToPage(decorationStatu: String?) {
        var intent: Intent? = null
        // For example, "3" opens GarbageActivity, while null or any unlisted value such as "1"
        // falls through to FitmentRegisterActivity.
        when (decorationStatu) {
            "2" -> {
                intent = Intent(this@FitmentActivity, ConstructorRegisterActivity::class.java)
            }
            "3" -> {
                intent = Intent(this@FitmentActivity, GarbageActivity::class.java)
            }
            "4" -> {
                intent = Intent(this@FitmentActivity, FitmentBillDetailActivity::class.java)
            }
            else -> {
                intent = Intent(this@FitmentActivity, FitmentRegisterActivity::class.java)
            }
        }
        // When the view model has no data, the target screen is started without a "DATA" extra.
        if (viewModel.data != null) {
            intent.putExtra("DATA", viewModel.data)
        }
        startActivity(intent)
    }
}
