/*
 * Shows a property-payment screen with the total outstanding fee, a list of the user's houses and
 * an ad banner, and sends taps on them to payment, record, collection, parking and recharge
 * screens. initData and RxBus signals ask the view model for data. Its LiveData result reaches
 * onOverviewLoaded, which refills the shared data list that the adapter wraps and then loads the
 * banner. Item and child clicks look up the house by position in that same list. Banner clicks
 * branch on ads_url_type, and prepayment recharge opens only after a view-model support check
 * succeeds.
 */
package com.meltavex.owner.kt.ui.payment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.meltavex.owner.R
import com.meltavex.owner.bean.UserInfoBean
import com.meltavex.owner.databinding.ActivityPaymentOverviewBinding
import com.meltavex.owner.kt.base.act.BaseActivity
import com.meltavex.owner.kt.bean.resp.House
import com.meltavex.owner.kt.bean.resp.JfAd
import com.meltavex.owner.kt.bean.resp.PaymentOverviewResp
import com.meltavex.owner.kt.ext.toPrice
import com.meltavex.owner.kt.ui.collection.CollectionActivity
import com.meltavex.owner.ui.parking_payment.MineCarActivity
import com.meltavex.owner.ui.property_events.PropertySpecialEventsActivity
import com.meltavex.owner.ui.property_payment.MineHouseOrderActivity
import com.meltavex.owner.ui.property_payment.PrePayRechargeActivity
import com.meltavex.owner.ui.property_payment.PropertyPaymentRecordActivity
import com.meltavex.owner.ui.visitors_invited.HistoryListActivity
import com.meltavex.owner.utils.RxBus
import com.meltavex.owner.utils.ToastUtil
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import app.location2.LocationUtils
import app.statusbar.StatusBarUtil

class PaymentOverviewActivity : BaseActivity<PaymentOverviewVM, ActivityPaymentOverviewBinding>() {

    /**
     * The adapter is built over this same list instance, so changes here are what the RecyclerView
     * shows once notifyDataSetChanged runs.
     */
    public val data: ArrayList<House> = ArrayList<House>()

    /**
     * Lazy, so the adapter is created on first access in initView and holds data by reference
     * rather than a copy.
     */
    public val adapter: MyAssetsAdapter by lazy { MyAssetsAdapter(this.data) }

    public val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID") }

    /**
     * Read once on first use and then cached for the activity's lifetime, so later changes in
     * LocationUtils are not seen here.
     */
    public val userInfo: UserInfoBean? by lazy { LocationUtils.getUserInfo() }

    override fun getVBInflate(): (LayoutInflater) -> ActivityPaymentOverviewBinding =
        ActivityPaymentOverviewBinding::inflate

    override fun initView() {
        // Four colour stops with the last two equal keep the lower part of the gradient one flat
        // colour.
        binding.root.setBackground(GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.parseColor("#FDEBCF"),
                Color.parseColor("#FAF5EF"),
                Color.parseColor("#F7F7F8"),
                Color.parseColor("#F7F7F8")
            )
        ))
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarLayout.statusBarView)
        binding.toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT)
        StatusBarUtil.setDarkStatusIcon(this)
        binding.toolbarLayout.titleText.setText("物业缴费")
        binding.toolbarLayout.backButton.setOnClickListener { finish() }
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.setAdapter(adapter)
        // Pull-to-refresh calls getData(false) with a callback that stops the spinner, while the
        // first load in initData uses the default argument.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getData(false) { binding.swipeRefreshLayout.setRefreshing(false) }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val house = data.getOrNull(position) ?: return@setOnItemClickListener
            val intent = Intent(this, MineHouseOrderActivity::class.java)
            intent.putExtra("house_id", house.house_id)
            startActivity(intent)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val house = data.getOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                // Opens the collection screen without passing the tapped house, unlike the other
                // buttons.
                R.id.parking -> startActivity(Intent(this, CollectionActivity::class.java))
                R.id.property_fee -> {
                    val intent = Intent(this, MineHouseOrderActivity::class.java)
                    intent.putExtra("house_id", house.house_id)
                    startActivity(intent)
                }
                // Passes the tapped house's area, name and id, which replace the LocationUtils
                // defaults of openPrePayRecharge.
                R.id.recharge_advance -> openPrePayRecharge(house.pksmallarea, house.getHouseName(), house.house_id)
                R.id.record -> {
                    val intent = Intent(this, PropertyPaymentRecordActivity::class.java)
                    intent.putExtra("communityId", house.pksmallarea)
                    intent.putExtra("houseId", house.house_id)
                    intent.putExtra("houseName", house.getHouseName())
                    startActivity(intent)
                }
            }
        }
        // ads_url_type: "1" opens a WeChat mini program, "2" a web page, "3" an in-app page or event page
        binding.bannerView.setOnBannerClickListener(JfAd::class.java) { item, i ->
            if (item.ads_url_type == "1") {
                val req = WXLaunchMiniProgram.Req()
                req.userName = "YOUR_MINI_PROGRAM_ID"
                req.path = item.ads_url
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                api.sendReq(req)
            } else if (item.ads_url_type == "2") {
                gotoWeb(item.title ?: "", item.ads_url ?: "")
            } else if (item.ads_url_type == "3") {
                // Type "3" first tries a fixed in-app route by key. Each matched key returns, and
                // a null or unmatched key falls through to the URL handling below.
                val adsZdUrl = item.ads_zd_url
                if (adsZdUrl != null) {
                    when (adsZdUrl) {
                        "CollectionFees" -> {
                            startActivity(Intent(this, CollectionActivity::class.java))
                            return@setOnBannerClickListener
                        }
                        "MonthCardYQTZ" -> {
                            MobclickAgent.onEvent(this, "N_parkingpayment")
                            startActivity(Intent(this, MineCarActivity::class.java))
                            return@setOnBannerClickListener
                        }
                        "YjPropertyFees" -> {
                            // Called with no arguments, so community and house come from
                            // LocationUtils rather than from any listed house.
                            openPrePayRecharge()
                            return@setOnBannerClickListener
                        }
                        "Visitor" -> {
                            MobclickAgent.onEvent(this, "S_visitorinvitation")
                            startActivity(Intent(this, HistoryListActivity::class.java))
                            return@setOnBannerClickListener
                        }
                        else -> {
                        }
                    }
                }
                val adsUrl: CharSequence? = item.ads_url
                // An empty or missing URL opens the generic special-events page. With a URL but no
                // cached user info, nothing opens.
                if (adsUrl.isNullOrEmpty()) {
                    startActivity(Intent(this, PropertySpecialEventsActivity::class.java))
                } else if (this.userInfo != null) {
                    val info = this.userInfo!!
                    val userSpace = info.userSpace
                    val uri = Uri.parse(item.ads_url)
                    // Each query parameter is appended only when its value is non-null. For
                    // example, a user with id "7" and no userSpace gives ads_url?user_id=7.
                    val builder = uri.buildUpon()
                    val userId = info.user_id
                    if (userId != null) {
                        builder.appendQueryParameter("user_id", userId)
                    }
                    if (userSpace != null) {
                        val servicecenterId = userSpace.servicecenter_id
                        if (servicecenterId != null) {
                            builder.appendQueryParameter("sc_id", servicecenterId)
                        }
                        val pksmallarea = userSpace.pksmallarea
                        if (pksmallarea != null) {
                            builder.appendQueryParameter("com_id", pksmallarea)
                        }
                    }
                    // house_id is added only for users that LocationUtils does not treat as
                    // visitors.
                    if (!LocationUtils.isVisitor(info)) {
                        val houseId = LocationUtils.getHouseId()
                        if (houseId != null) {
                            builder.appendQueryParameter("house_id", houseId)
                        }
                    }
                    val url = builder.build().toString()
                    // Uses "物业活动" as the page title when the ad has none.
                    gotoWeb(item.title ?: "物业活动", url)
                }
            }
        }
    }

    override fun observeData() {
        viewModel.data.observe(this) { resp -> onOverviewLoaded(this, resp) }
        // Events 100 and 101 both trigger a full reload when the posted flag is true. Any other
        // value is ignored.
        RxBus.subscribe(100, this) { flag ->
            if (flag == true) {
                viewModel.getData()
            }
        }
        RxBus.subscribe(101, this) { flag ->
            if (flag == true) {
                viewModel.getData()
            }
        }
    }

    override fun initData() {
        viewModel.getData()
    }

    private fun loadBanner(
        ads: List<JfAd>?
    ) {
        // A null ad list becomes empty, and null entries are dropped before the list is submitted.
        binding.bannerView.submitList((ads ?: emptyList()).filterNotNull())
    }

    /**
     * Default arguments are evaluated at each call, so they reflect the current LocationUtils
     * values.
     */
    private fun openPrePayRecharge(
        communityId: String? = LocationUtils.getPksmallarea(),
        houseName: String? = null,
        houseId: String? = LocationUtils.getHouseId()
    ) {
        // The recharge screen opens only in the success callback. On failure, the message from the
        // view model is shown as a toast.
        viewModel.checkPayRechargeSupport(communityId, {
            MobclickAgent.onEvent(this@PaymentOverviewActivity, "N_advancePayment")
            val intent = Intent(this@PaymentOverviewActivity, PrePayRechargeActivity::class.java)
            intent.putExtra("houseName", houseName)
            // house_id is put only when known, while houseName is always put, possibly as null.
            if (houseId != null) {
                intent.putExtra("house_id", houseId)
            }
            this@PaymentOverviewActivity.startActivity(intent)
        }, { message ->
            ToastUtil.showMessageAsync(message)
        })
    }

    companion object {
        /** The toolbar's back button (ClickDispatcher case 1). */
        @JvmStatic
        fun onBackClick(activity: PaymentOverviewActivity, v: View?) = activity.finish()

        /** Shows a loaded overview (the data observer; DispatchingObserver case 5). */
        @JvmStatic
        fun onOverviewLoaded(activity: PaymentOverviewActivity, resp: PaymentOverviewResp) {
            // The total outstanding fee, formatted by toPrice, is shown in emptyText.
            activity.binding.emptyText.setText(resp.total_qf_fee.toPrice())
            // Clear followed by addAll replaces the contents in place. A null house_list leaves
            // the list empty and the title count at 0.
            activity.data.clear()
            activity.data.addAll(resp.house_list ?: emptyList())
            activity.adapter.notifyDataSetChanged()
            // The count is read after the refill, so three houses give "我的资产（3）".
            activity.binding.titleText.setText("我的资产（${activity.data.size}）")
            activity.loadBanner(resp.jf_ads)
        }
    }
}
