/*
 * Lists the user's signings and lets them cancel one. The adapter starts with two fixed signings.
 * For each row it binds, the adapter registers the cancel text for clicks. The item child click
 * listener passes those taps to the companion handler, which opens a confirm dialog. The dialog's
 * callback then removes that row. The toolbar's right text opens CollectionActivity and closes
 * this screen.
 */
package com.meltavex.owner.kt.ui.collection

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseQuickAdapter
import com.meltavex.owner.R
import com.meltavex.owner.databinding.ActivitySigningListBinding
import com.meltavex.owner.kt.base.act.BaseActivity
import com.meltavex.owner.kt.widget.CommonBottomConfirmDialog
import com.meltavex.owner.utils.PlaceholderViewFactory
import app.statusbar.StatusBarUtil

class SigningListActivity : BaseActivity<CollectionVM, ActivitySigningListBinding>() {

    override fun getVBInflate(): (LayoutInflater) -> ActivitySigningListBinding {
        return ActivitySigningListBinding::inflate
    }

    /**
     * The adapter is built on first use in initView. It gets a mutable list because remove() later
     * deletes rows from this data.
     */
    private val signingListAdapter by lazy {
        SigningListAdapter(
            mutableListOf(
                SigningBean("翠林苑一期 A区 1栋 1502", "全额方案", "2026-04-22", "WX20260421001"),
                SigningBean("翠林苑一期 C区 3栋 802", "物业费方案", "2026-04-23", "WX20260423002")
            )
        )
    }

    override fun initData() {
    }

    override fun initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView)
        binding.toolbar.statusBarView.setBackgroundColor(Color.TRANSPARENT)
        StatusBarUtil.setDarkStatusIcon(this)
        binding.toolbar.titleText.text = "我的签约"
        binding.toolbar.backButton
            .setOnClickListener { finish() }
        binding.toolbar.rightText.text = "新增授权"
        binding.toolbar.rightText.setTextColor(resources.getColor(R.color.common_white))
        binding.toolbar.rightText
            .setOnClickListener {
                startActivity(Intent(this, CollectionActivity::class.java))
                // Finishing here means that leaving CollectionActivity does not return to this
                // list.
                finish()
            }
        binding.listOne.layoutManager = LinearLayoutManager(this)
        // The placeholder shows when the adapter's data is empty, for example after both sample
        // rows are cancelled.
        signingListAdapter.setEmptyView(PlaceholderViewFactory.createPlaceholderView(
            "暂无签约"
        ))
        binding.listOne.adapter = signingListAdapter
        // This fires only for views registered with addOnClickListener in
        // SigningListAdapter.convert.
        signingListAdapter.setOnItemChildClickListener { adapter, view, position ->
            onCancelSigningItemClick(this, adapter, view, position)
        }

    }

    private fun showCancelSigningDialog(position: Int) {
        val dialog = CommonBottomConfirmDialog()

        dialog.showNow(
            supportFragmentManager,
            "确认取消签约",
            "取消后将从下个账单周期起停止自动扣缴，\n是否确认取消?",
            "暂不取消",
            "确认取消"
        ) {
            // The callback uses the position captured when the row was tapped, so confirming on
            // the second row removes index 1.
            signingListAdapter.remove(position)
        }
    }

    companion object {
        /** A tap in a signing's row (CallbackDispatcher's item child click, kind 4). */
        @JvmStatic
        fun onCancelSigningItemClick(activity: SigningListActivity, adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
            // The id check keeps clicks on any other child view the adapter registers from opening
            // the dialog.
            if (view.id == R.id.cancel_signing_tv) {
                activity.showCancelSigningDialog(position)
            }
        }
    }
}
