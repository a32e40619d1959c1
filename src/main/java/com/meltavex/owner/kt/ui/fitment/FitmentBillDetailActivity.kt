/*
 * Shows the fee bill for a decoration service, works out charges from the configured unit prices
 * and the service's areas, and runs payment. The view model fetches config, service data and
 * payment options in onStart. When configData or updateLiveData emits, the observers in
 * observeData redraw the screen, and both paths end in updatePrice, which needs config and data
 * together. A pay tap calls viewModel.pay, and the bill comes back on nextResult to be sent to a
 * payment route. PayHelper callbacks, the confirm dialog and RxBus event 103 all end in
 * payResultInfo.
 */
package com.meltavex.owner.kt.ui.fitment

import com.meltavex.owner.R
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.meltavex.owner.App
import com.meltavex.owner.bean.bill.PayBillBean
import com.meltavex.owner.kt.base.act.BaseActivity
import com.meltavex.owner.kt.bean.resp.DecorationService
import com.meltavex.owner.kt.bean.resp.FitmentConfigResp
import com.meltavex.owner.kt.ext.formatDouble
import com.meltavex.owner.kt.ext.minusD
import com.meltavex.owner.kt.ext.setEnableStyle
import com.meltavex.owner.kt.ext.toPrice
import com.meltavex.owner.kt.ui.fitment.vm.BillDetailVM
import com.meltavex.owner.ui.common_page.WebViewActivity
import app.dialog.DialogUtils
import com.meltavex.owner.utils.PayHelper
import com.meltavex.owner.utils.RxBus
import com.meltavex.owner.utils.SpanBuilder
import com.meltavex.owner.utils.ToastUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.databinding.ActivityFitmentBillDetailBinding
import app.databinding.HeaderBaseBinding
import app.location.system.DeviceHelper
import app.location2.LocationUtils
import app.statusbar.StatusBarUtil

class FitmentBillDetailActivity : BaseActivity<BillDetailVM, ActivityFitmentBillDetailBinding>() {
    /**
     * Created lazily, so the WeChat API object exists only once the mini-program branch of
     * onPayBillLoaded first sends a request.
     */
    val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }
    var payDialog: Dialog? = null
    /**
     * Fee plus security deposit, written by updatePrice and shown as the pay dialog title; it
     * stays 0.0 until both config and service data have arrived.
     */
    var amount = 0.0
    /**
     * Records which dialog button was tapped, so that onPayBillLoaded, which runs later when the
     * bill arrives, knows how to route it: "1" goes to the web view or PayHelper.pay branch, "2"
     * to the WeChat branch.
     */
    var payMode = "2"
    /**
     * Stops the refresh spinner and puts the unit prices into the cell titles; a null price shows
     * as "0" and a null deposit clears the deposit text.
     */
    private fun onConfigUpdated(it: FitmentConfigResp) {
        binding.refreshLayout.isRefreshing=false
        binding.tvDeposit.text = it.security_deposit?.let {
            SpanBuilder().append("小计").appendColored(it.toPrice(), Color.parseColor("#fff64a4a")).setAbsoluteSize(DeviceHelper.spToPx(this,16F)).builder
        } ?: ""
        binding.cellHitwall.setTitleText(
            StringBuilder("打墙垃圾(").append(it.hitwall_price?.toPrice("") ?: "0").append("元/㎡)")
                .toString())
        binding.cellGarbage.setTitleText(
            StringBuilder("装修垃圾(").append(it.garbage_price?.toPrice("") ?: "0").append("元/㎡)")
                .toString())
        updatePrice()
    }

    private fun updatePrice() {
        // Returns without drawing until config is loaded; updateView also calls this, so whichever
        // of config or data arrives second fills in the totals.
        val it = viewModel.configData.value ?: return

        val fee = calcFee()
        binding.tvSubtotal.text=
            SpanBuilder().append("小计").appendColored(
                fee.toPrice(),
                App.getColorById(R.color.text_price)
            ).setAbsoluteSize(DeviceHelper.spToPx( this,16F)).builder
        // Example: garbage price 10 × 20 ㎡ = 200, hitwall price 15 × 4 ㎡ = 60, so fee is 260; with
        // a deposit of "500" the amount is 760.
        amount = fee + it.security_deposit.formatDouble()
        binding.tvTotal.text=  SpanBuilder().append("费用合计: ").appendColored(
            amount.toPrice(),
            App.getColorById(R.color.text_price)
        ).setAbsoluteSize(DeviceHelper.spToPx( this,18F)).builder
    }

    /**
     * Besides returning the fee, this writes each cell's content text. Prices or areas that are
     * null or not numeric count as 0.0, and a missing config or data gives 0.0.
     */
    private fun calcFee(): Double {
        val it = viewModel.configData.value ?: return 0.0
        val data = viewModel.data ?: return 0.0
        val garbage = data.garbageremoval_area?.toDoubleOrNull() ?: 0.0
        val hitwall = data.hitwall_area?.toDoubleOrNull() ?: 0.0
        val garbagefee = (it.garbage_price?.toDoubleOrNull() ?: 0.0) * garbage
        val hitwallFee = (it.hitwall_price?.toDoubleOrNull() ?: 0.0) * hitwall
        binding.cellGarbage.setContentText(
            garbagefee.toPrice() + "(共计" + data.garbageremoval_area?.toPrice("") + "㎡)"
        )
        binding.cellHitwall.setContentText(
            hitwallFee.toPrice() + "(共计" + data.hitwall_area?.toPrice("") + "㎡)"
        )
        return garbagefee + hitwallFee
    }

    private fun onPay() {
        // Payment is allowed only at status "3". Status "1" also shows a toast asking the user to
        // wait for review to finish, and every other status returns silently.
        if ("3" != viewModel.data?.status) {
            if ("1" == (viewModel.data?.status ?: null)) {
                ToastUtil.showMessageAsync("请等待审核完成后再进行支付")
            }
            return
        }
        showPayDialog()


    }

    /**
     * A new dialog is built on every tap, and it shows only the options whose ids appear in
     * viewModel.payment.
     */
    private fun showPayDialog() {
        val inflate = HeaderBaseBinding.inflate(layoutInflater)
        inflate.imageView.setOnClickListener { payDialog?.dismiss() }
        inflate.titleView.text = amount.toPrice("")

        val indexOfFirst =
           viewModel.payment.indexOfFirst  { "1" == it.id }
        val indexOfFirst2 =
           viewModel.payment.  indexOfFirst { "2" == it.id }
        // The left option matches payment id "2" and the right option matches id "1", which are
        // the same values each click listener writes into payMode.
        inflate.leftLayout.visibility = if (indexOfFirst2 == -1) View.GONE else View.VISIBLE
        inflate.rightLayout.visibility = if (indexOfFirst == -1) View.GONE else View.VISIBLE

        inflate.leftLayout.setOnClickListener {
            // payMode must be set before pay is called, because the bill observer reads it when
            // the response arrives.
            payMode = "2"
            viewModel.pay(payMode)
            payDialog?.dismiss()
        }

        inflate.rightLayout.setOnClickListener {

            payMode = "1"
            viewModel.pay(payMode)
            payDialog?.dismiss()
        }
        payDialog = DialogUtils.createFullScreenDialog(this, inflate.root)
    }

    /**
     * Saves the community and house ids from the user info into App.payMapInfo, using an empty
     * string when they are missing, and then chooses the route from payMode and the settlement
     * method.
     */
    private fun onPayBillLoaded(it: PayBillBean) {
        App.lastStatus = 16

        App.payMapInfo.put(
            "communityId",
            LocationUtils.getUserInfo()?.userSpace?.pksmallarea ?: ""
        )
        App.payMapInfo.put("houseId", LocationUtils.getUserInfo()?.userSpace?.house_id ?: "")
        if (payMode == "1") {
            // With settlement method "2", the pay URL opens in a web view and a confirm dialog
            // appears. Tapping its confirm button counts as success, and no result is checked.
            if (LocationUtils.getSettlementMethod() == "2") {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("title", "支付宝支付")
                intent.putExtra("url", it.payurl)
                startActivity(intent)
                DialogUtils.createCancelDialog(
                    this,
                    "请确认是否完成支付",
                    "已完成",
                    View.OnClickListener { payResultInfo(true) }
                )
            } else {
                // Otherwise the signed order goes to PayHelper, and its callback maps success and
                // failure onto payResultInfo.
                PayHelper.getInstance().pay(this, it.sign)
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
            // Replaces the 16 set above for the WeChat branch.
            App.lastStatus = 103

            // Settlement method "2" opens the release mini program at payurl; otherwise PayHelper
            // handles the bill as a WeChat payment.
            if (LocationUtils.getSettlementMethod() == "2") {

                val req = WXLaunchMiniProgram.Req()
                req.userName ="YOUR_MINI_PROGRAM_ID" // 小程序原始ID
                req.path = it.payurl // 拉起小程序页面的路径
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 正式版
                api.sendReq(req)
            } else {
                PayHelper.getInstance().payWeChat(it)
            }
        }
    }

    override fun initView() {
        // The service id and the serialized service object come from the launching intent's "ID"
        // and "DATA" extras.
        viewModel.id = intent.getStringExtra("ID")
        viewModel.data = intent.getSerializableExtra("DATA") as DecorationService?
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView)
        StatusBarUtil.setDarkStatusIcon(this)
        binding.toolbar.statusBarView.setBackgroundColor(Color.TRANSPARENT)
        binding.toolbar.titleText.text="账单明细"
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }
        binding.btnNext.setOnClickListener { onPay() }
        binding.stepView.maxJump = 4
        // Pull to refresh fetches config and service data again but not the payment options.
        binding.refreshLayout.setOnRefreshListener { viewModel.getConfig(); viewModel.updateData() }
    }

    /**
     * Reloads each time the screen becomes visible, so returning from a web view or mini program
     * shows the updated status.
     */
    override fun onStart() {
        super.onStart()
        Log.e("dev", "======onStart")
        viewModel.getConfig()
        viewModel.fetchPayment()
        viewModel.updateData();
    }

    override fun initData() {

    }

    override fun getVBInflate(): (LayoutInflater) -> ActivityFitmentBillDetailBinding = ActivityFitmentBillDetailBinding::inflate

    override fun observeData() {
        viewModel.updateLiveData.observe(this) { updateView() }
        viewModel.configData.observe(this) { onConfigUpdated(it) }
        viewModel.nextResult.observe(this) { onPayBillLoaded(it) }

        // 103: WeChat pay result event
        RxBus.subscribe(103, this) { payResultInfo(it == true) }
    }

   /**
    * Returns early when there is no service data. The pay button is hidden once status reaches 4
    * or more, with a non-numeric status read as 0, and it is enabled only at "3".
    */
   private fun updateView() {
        val serviceEntity = viewModel.data ?: return
            // An unparseable or null decoration_statu falls back to 4 steps.
            binding.stepView.maxJump = serviceEntity.decoration_statu?.toIntOrNull() ?: 4
            binding.stepView.data = serviceEntity
            binding.tvPosition.setText(serviceEntity.decoration_position)
            binding.tvTypes.setText(serviceEntity.decoration_types)
            updatePrice()
            binding.btnNext.visibility =
                if ((serviceEntity.status?.toIntOrNull() ?: 0) >= 4) View.GONE else View.VISIBLE
        binding.btnNext.setEnableStyle("3" == serviceEntity.status, true)
        // Status "5" shows the deduction section: each deduction is the charged amount minus the
        // refunded amount, for example a deposit of 500 with 300 refunded gives 200.
        binding.llDeduction.visibility = if ("5" == serviceEntity.status) View.VISIBLE else View.GONE
        if ("5" == serviceEntity.status) {
            val deposit = serviceEntity.security_deposit.minusD(serviceEntity.refund_security_deposit)
            val fee2 = serviceEntity.hitwall_fee.minusD(serviceEntity.refund_hitwall_fee)
            val fee = serviceEntity.garbageremoval_fee.minusD(serviceEntity.refund_garbageremoval_fee)
            binding.cellDeductDeposit.setContentText(fomatP(deposit))
            binding.cellDeductHitwall.setContentText(fomatP(fee2))
            binding.cellDeductGarbage.setContentText(fomatP(fee))

            binding.tvDeductionTotal.text=SpanBuilder().append("扣款合计: ").appendColored(
                (deposit + fee2 + fee).toPrice(),
                App.getColorById(R.color.text_price)
            ).setAbsoluteSize(DeviceHelper.spToPx(this,18F)).builder


            // The refund total sums the three refunded amounts; this local amount hides the field
            // of the same name.
            var amount = serviceEntity.refund_security_deposit.formatDouble()
            amount += serviceEntity.refund_hitwall_fee.let {
                it.formatDouble()
            }
            amount += serviceEntity.refund_garbageremoval_fee.let { it.formatDouble() }
            binding.tvRefundTotal.text= SpanBuilder().append("退款合计: ").appendColored(
                amount.toPrice(),
                App.getColorById(R.color.text_price)
            ).setAbsoluteSize(DeviceHelper.spToPx(this,18F)).builder
        }
    }

    /**
     * Formats a deduction: zero is shown without a sign, and any other value gets a leading "-",
     * so 200.0 becomes "-" plus toPrice(200.0).
     */
    private fun fomatP(price: Double): String {
        return if (price == 0.0) {
            price.toPrice() ?: ""
        } else "-" + price.toPrice()
    }
     /**
      * On success, opens the result screen with DATA set to true and the service's dsid when
      * present, then closes this screen; on failure, shows a toast after a 200 ms delay.
      */
     fun payResultInfo(result: Boolean) {
        if (result) {
            val intent = Intent(this, FitmentPayResultActivity::class.java)
            intent.putExtra("DATA", result)
            viewModel.data?.let {
                it.dsid?.let { intent.putExtra("ID", it) }
            }
            startActivity(intent)
            finish()
        } else {
            binding.btnNext.postDelayed({ ToastUtil.showMessageAsync("支付失败") }, 200)
        }
    }

}
