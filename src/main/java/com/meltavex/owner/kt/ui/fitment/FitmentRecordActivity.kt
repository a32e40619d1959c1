/*
 * Lists DecorationService records and routes taps to detail or voucher screens. Records are
 * reloaded on every onResume and on pull-to-refresh through viewModel.loadRecords. Results arrive
 * through the view model's data live data, and handleDataChanged refills, in place, the list that
 * was passed to the adapter's constructor, then notifies the adapter. The click handlers index
 * into that same list by position. jumpDetail maps decoration_statu to a target the same way
 * FitmentActivity does, but it sends only the record ID under "ID". Records whose is_whitegarbage
 * is "1" never reach jumpDetail.
 */
package com.meltavex.owner.kt.ui.fitment

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.meltavex.owner.R
import com.meltavex.owner.databinding.ActivityFitmentRecordBinding
import com.meltavex.owner.kt.base.act.BaseActivity
import com.meltavex.owner.kt.bean.resp.DecorationService
import com.meltavex.owner.kt.ui.fitment.adapter.FitmentRecordAdapter
import com.meltavex.owner.kt.ui.fitment.vm.FitmentRecordVM
import com.meltavex.owner.utils.PlaceholderViewFactory
import app.statusbar.StatusBarUtil

/**
 * 清单列表
 */
class FitmentRecordActivity : BaseActivity<FitmentRecordVM, ActivityFitmentRecordBinding>() {
    override fun getVBInflate(): (LayoutInflater) -> ActivityFitmentRecordBinding {
        return ActivityFitmentRecordBinding::inflate
    }

    override fun observeData() {
        viewModel.data.observe(this, Observer {
            handleDataChanged(it)
        })
    }

    override fun initData() {
    }

    /**
     * The click handlers read data[position], so this list must hold exactly the rows the adapter
     * displays.
     */
    var data: ArrayList<DecorationService> = ArrayList()
    /**
     * Built lazily on first use in initView, once data has been initialised.
     */
    val adpater: FitmentRecordAdapter by lazy { FitmentRecordAdapter(data) }

    override fun initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarLayout.statusBarView)
        StatusBarUtil.setDarkStatusIcon(this)
        binding.toolbarLayout.statusBarView.setBackgroundColor(Color.TRANSPARENT)
        binding.toolbarLayout.titleText.text = "清单列表"

        binding.toolbarLayout.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Shown by the adapter in place of rows when the list is empty.
        val empty = PlaceholderViewFactory.createPlaceholderView("暂无数据")
        adpater.setEmptyView(empty)
        binding.recyclerView.adapter = adpater
        adpater.setOnItemClickListener { adapter, view, position ->
            val decorationService = data[position]
            // A row tap does nothing for "1"; any other value, including null, goes to jumpDetail.
            if(decorationService.is_whitegarbage == "1"){
                return@setOnItemClickListener
            }
            jumpDetail(decorationService.decoration_statu, decorationService.id)
        }

        binding.refreshLayout.setOnRefreshListener {
            // The spinner is cleared at once, so the reload that follows runs with no indicator.
            binding.refreshLayout.setRefreshing(false)
            viewModel.loadRecords()
        }

        adpater.setOnItemChildClickListener { adapter, view, position ->
            val decorationService = data[position]
            // A missing or non-numeric status becomes -1. For example, "5" gives 5 and opens the
            // voucher, while "3" or "abc" takes the detail path.
            val intStatus =
                decorationService.status?.toIntOrNull() ?: -1
            when (view.id) {
                R.id.tv_fr_cert -> {
                    when (view.id) {
                        R.id.tv_fr_cert -> {
                            // Above 3, the voucher opens with the ID under "DATA" and the
                            // is_whitegarbage check passed as a boolean. Otherwise it behaves like
                            // a row tap.
                            if (intStatus > 3) {
                                startActivity(
                                    Intent(
                                        this,
                                        FitmentVoucherActivity::class.java
                                    ).putExtra("DATA", decorationService.id)
                                        .putExtra("isWhitegarbage",decorationService.is_whitegarbage=="1")
                                )
                            }else{
                                if(decorationService.is_whitegarbage=="1"){
                                    return@setOnItemChildClickListener
                                }
                                jumpDetail(decorationService.decoration_statu, decorationService.id)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun jumpDetail(decorationStatu: String?, id: String?) {
        var toActivity: Class<*>? = null
        // For example, "4" gives FitmentBillDetailActivity, and null or any unlisted status gives
        // FitmentRegisterActivity.
        when (decorationStatu) {
            "2" -> {
                toActivity = ConstructorRegisterActivity::class.java
            }
            "3" -> {
                toActivity = GarbageActivity::class.java
            }
            "4" -> {
                toActivity = FitmentBillDetailActivity::class.java
            }
            else -> {
                toActivity = FitmentRegisterActivity::class.java
            }
        }
        var intent = Intent(this, toActivity)
        // Only the ID is sent, under "ID"; the detail screens do not get a "DATA" extra from this
        // path.
        intent.putExtra("ID", id)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after creation, so this call covers the first load and refreshes the
        // list after returning from a detail screen.
        viewModel.loadRecords()
    }

    private fun handleDataChanged(data: List<DecorationService>) {
        // Clearing and then adding keeps the same list object, so positions used by the click
        // handlers match the refreshed rows.
        this.data.clear()
        this.data.addAll(data)
        adpater.notifyDataSetChanged()
    }

}
