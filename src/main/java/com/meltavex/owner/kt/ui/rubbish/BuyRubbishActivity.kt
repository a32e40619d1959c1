/*
 * Lets the user book garbage removal: it shows the configured per-household price, collects a
 * start and an end day, and takes payment through Alipay or WeChat. initData asks the view model
 * for the config and the payment methods. observeData copies the price into amount and answers
 * each nextResult by starting a payment flow. The pay button checks the config and both dates
 * before showPayDialog opens a sheet whose rows call onPayModeClick. Payment outcomes come back
 * through PayHelper callbacks, a confirmation dialog or an RxBus event tagged 102, and each ends
 * in payResultInfo.
 */
package com.meltavex.owner.kt.ui.rubbish

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.google.android.flexbox.FlexboxLayoutManager
import com.meltavex.owner.App
import app.databinding.ActivityBuyRubbishBinding
import app.databinding.HeaderBaseBinding
import com.meltavex.owner.kt.base.act.BaseActivity
import com.meltavex.owner.kt.ext.formatDouble
import com.meltavex.owner.kt.ext.toPrice
import com.meltavex.owner.kt.ui.fitment.vm.BillDetailVM
import com.meltavex.owner.ui.common_page.WebViewActivity
import app.dialog.DialogUtils
import com.meltavex.owner.utils.PayHelper
import com.meltavex.owner.utils.RxBus
import com.meltavex.owner.utils.SpanBuilder
import com.meltavex.owner.utils.ToastUtil
import com.meltavex.owner.widget.datepicker.DatePickerDialog
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.Calendar

import app.location.system.DeviceHelper
import app.location2.LocationUtils
import app.security.SecuritySdk
import app.statusbar.StatusBarUtil

class BuyRubbishActivity :
    BaseActivity<BillDetailVM, ActivityBuyRubbishBinding>() {

    val tags = arrayListOf("物业严选", "服务保障", "专业工具", "标准化服务流程")
    val tagAdapter by lazy {
        RubbishTagAdapter(tags)
    }
    /**
     * Parsed from whitegarbage_price when the config arrives and shown as the pay sheet's title;
     * it stays 0.0 until then.
     */
    var amount = 0.00
    /**
     * Written by onPayModeClick just before buyPay, so the nextResult observer knows which flow to
     * start.
     */
    var payMode = "2" // 1- 支付宝 2-微信
    val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
    }

    /**
     * Set to "start" or "end" by the cell click listeners so the one shared picker callback knows
     * which cell to fill. It is reset to "" after every pick, so a callback with no pending cell
     * fills nothing.
     */
    private var dateType = ""
    /**
     * Lazy, so the range is fixed at first use: from the moment the picker is built to five years
     * later.
     */
    private val datePicker: DatePickerDialog by lazy {
        val timeStart = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, 5)
        DatePickerDialog(
            this,
            { timestamp ->
                val time = SecuritySdk.formatDay(timestamp)
                if ("start" == dateType) {
                    binding.cellStartTime.setContentText(time)
                } else if ("end" == dateType) {
                    binding.cellEndTime.setContentText(time)
                }
                dateType = ""
            },
            timeStart,
            calendar.timeInMillis
        ).apply {
            disableCancel()
            hidePreciseTime()
            disableScrollLoop()
            disableAnim()
        }
    }

    override fun getVBInflate(): (LayoutInflater) -> ActivityBuyRubbishBinding
        = ActivityBuyRubbishBinding::inflate

    override fun initData() {
        // Both requests start here. showPayDialog reads the payment list directly, so if it holds
        // no entries yet, neither pay row is shown.
        viewModel.getConfig()
        viewModel.fetchPayment()
    }

    override fun initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView)
        StatusBarUtil.setDarkStatusIcon(this)
        binding.toolbar.statusBarView.setBackgroundColor(Color.TRANSPARENT)
        binding.toolbar.titleText.text = "垃圾清运"
        binding.toolbar.backButton.setOnClickListener { finish() }
        val manager = FlexboxLayoutManager(this)
        binding.rvTag.layoutManager = manager
        binding.rvTag.adapter = tagAdapter
        binding.tvPhone.text = LocationUtils.getPhone()
        // The address joins community name, building and house number with no separators, and
        // stays empty when userSpace is null.
        var space = ""
        LocationUtils.getUserInfo().userSpace?.apply {
            space = "$community_name$budding_name$house_num"
        }
        binding.tvAddress.text = space
        binding.btnPay.setOnClickListener {
            // The checks run in order: config with a non-empty price, then start day, then end
            // day. The first one that fails shows its toast and stops.
            if (viewModel.configData.value != null &&
                viewModel.configData.value?.whitegarbage_price?.isNotEmpty() == true
            ) {
                // The placeholder "请选择" counts as unset, the same as an empty string.
                if (!binding.cellStartTime.content
                        .isNullOrEmpty() && binding.cellStartTime.content != "请选择"
                ) {
                    if (!binding.cellEndTime.content
                            .isNullOrEmpty() && binding.cellEndTime.content != "请选择"
                    ) {
                        showPayDialog()
                    } else ToastUtil.showMessageAsync("请选择结束时间")
                } else ToastUtil.showMessageAsync("请选择开始时间")
            } else ToastUtil.showMessageAsync("数据异常")
        }
        binding.cellStartTime.setOnClickListener {
            dateType = "start"
            val startTime = binding.cellStartTime.content
            // A cell with content reopens the picker on that date; an empty cell opens it on
            // today.
            if (startTime.isNotEmpty()) {
                datePicker.showWithDate(startTime)
            } else {
                datePicker.showWithMillis(System.currentTimeMillis())
            }
        }
        binding.cellEndTime.setOnClickListener {
            dateType = "end"
            val endTime = binding.cellEndTime.content
            if (endTime.isNotEmpty()) {
                datePicker.showWithDate(endTime)
            } else {
                datePicker.showWithMillis(System.currentTimeMillis())
            }
        }
    }

    override fun observeData() {
        viewModel.configData.observe(this) { data ->
            data.whitegarbage_price?.let { price ->
                amount = price.formatDouble()
                val text = SpanBuilder()
                    .append("费用评估: ")
                    .appendColored(price.toPrice(), Color.parseColor("#fff64a4a"))
                    .setAbsoluteSize(DeviceHelper.spToPx(this, 16f))
                    .builder
                binding.tvUnitPrice.text = "${price.toPrice("")}元/户"
                binding.tvCostEstimate.text = text
            }
        }
        viewModel.nextResult.observe(this) { result ->
            App.lastStatus = 16
            // Community and house ids go into App.payMapInfo; each is an empty string when the
            // user info or space is missing.
            App.payMapInfo.put(
                "communityId",
                LocationUtils.getUserInfo()?.userSpace?.pksmallarea ?: ""
            )
            App.payMapInfo.put("houseId", LocationUtils.getUserInfo()?.userSpace?.house_id ?: "")

            if (payMode == "1") {
                // With settlement method "2", Alipay opens payurl in a WebView and then a dialog
                // asks the user to confirm. Only choosing "已完成" reports success, and cancelling
                // reports nothing.
                if (LocationUtils.getSettlementMethod() == "2") {
                    val intent = Intent(
                        this,
                        WebViewActivity::class.java
                    ).apply {
                        putExtra("title", "支付宝支付")
                        putExtra("url", result.payurl)
                    }
                    startActivity(intent)
                    DialogUtils.createCancelDialog(
                        this,
                        "请确认是否完成支付",
                        "已完成"
                    ) {
                        payResultInfo(true)
                    }
                } else {
                    // Otherwise the native Alipay SDK is given result.sign, and its callback maps
                    // success and failure to payResultInfo.
                    PayHelper.getInstance().pay(this, result.sign)
                    PayHelper.getInstance().callback = object : PayHelper.PayCallback {
                        override fun onSuccess() {
                            payResultInfo(true)
                        }

                        override fun onFail() {
                            payResultInfo(false)
                        }
                    }
                }
            } else if (payMode == "2") {
                App.lastStatus = 102
                // With settlement method "2", WeChat pay runs in the mini program opened at
                // payurl; otherwise PayHelper.payWeChat receives the whole result. Either way, the
                // outcome is expected through the RxBus event 102.
                if (LocationUtils.getSettlementMethod() == "2") {
                    val request = WXLaunchMiniProgram.Req().apply {
                        userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID" // 小程序原始id
                        path = result.payurl   //拉起小程序页面的可带参路径
                        //拉起小程序的类型 0-正式版
                        miniprogramType = 0
                    }
                    api.sendReq(request)
                } else {
                    PayHelper.getInstance().payWeChat(result)
                }
            }
        }
        // Tied to this activity's lifecycle. A null or false event counts as a failed payment.
        RxBus.subscribe(102, this) { isSuccess ->
            payResultInfo(isSuccess == true)
        }
    }

    private fun showPayDialog() {
        // This local binding hides the activity's own binding, which is why the date cells are
        // read through this.binding.
        val binding = HeaderBaseBinding.inflate(layoutInflater)
        binding.imageView.setOnClickListener { payDialog?.dismiss() }
        binding.titleView.text = amount.toPrice("")
        val indexAli = viewModel.payment.indexOfFirst { it.id == "1" }
        val indexWechat = viewModel.payment.indexOfFirst { it.id == "2" }
        // The left row is WeChat ("2") and the right row is Alipay ("1"). Each row is hidden when
        // the payment list has no entry with its id.
        binding.leftLayout.visibility = if (indexWechat == -1) View.GONE else View.VISIBLE
        binding.rightLayout.visibility = if (indexAli == -1) View.GONE else View.VISIBLE
        // The dates are read once, when the sheet opens, and the placeholder becomes null before
        // they reach buyPay.
        val startTime = this.binding.cellStartTime.content.let {
            if ("请选择" == it) null else it
        }
        val endTime = this.binding.cellEndTime.content.let {
            if ("请选择" == it) null else it
        }
        binding.leftLayout.setOnClickListener { onPayModeClick(this, "2", startTime, endTime) }
        binding.rightLayout.setOnClickListener { onPayModeClick(this, "1", startTime, endTime) }
        // Each call makes a new dialog and replaces the stored reference.
        payDialog = DialogUtils.createFullScreenDialog(this, binding.root)
    }

    var payDialog: Dialog? = null

    /**
     * Success opens RubbishPayResult and closes this screen. Failure keeps the screen and shows
     * the toast 200 ms later through btnPay's handler.
     */
    private fun payResultInfo(result: Boolean) {
        if (result) { // 支付成功
            val intent = Intent(this, RubbishPayResult::class.java)
            startActivity(intent)
            finish()
        } else {
            binding.btnPay.postDelayed({
                ToastUtil.showMessageAsync("支付失败")
            }, 200)
        }
    }

    companion object {
        /** A pay row of the sheet: WeChat ("2") or Alipay ("1") (BuyRubbishCheckListener kinds 0 and 1). */
        @JvmStatic
        fun onPayModeClick(activity: BuyRubbishActivity, mode: String, startTime: String?, endTime: String?) {
            // payMode must be set before buyPay so that the nextResult observer picks the matching
            // flow.
            activity.payMode = mode
            activity.viewModel.buyPay(mode, startTime, endTime)
            activity.payDialog?.dismiss()
        }
    }
}
