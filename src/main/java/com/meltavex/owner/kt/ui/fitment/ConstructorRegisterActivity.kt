/*
 * Shows the contractor companies registered for one decoration service and lets the owner add,
 * edit, delete and share them before moving to the next step. Each time the screen starts, or a
 * form returns RESULT_OK, or a company is created, the activity asks the view model to reload, and
 * updateView redraws from viewModel.data when updateLiveData fires. The adapter and its click
 * handling share the companyData list, which updateView fills in place. The next step opens only
 * when every company has all four image fields filled.
 */
package com.meltavex.owner.kt.ui.fitment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.meltavex.owner.R
import com.meltavex.owner.databinding.ActivityConstructorRegisterBinding
import com.meltavex.owner.kt.base.act.BaseActivity
import com.meltavex.owner.kt.bean.CompanyFormBean
import com.meltavex.owner.kt.bean.resp.DecorationService
import com.meltavex.owner.kt.ext.setEnableStyle
import com.meltavex.owner.kt.ui.fitment.adapter.CompanyAdapter
import com.meltavex.owner.kt.ui.fitment.vm.FitmentCompanyFormVM
import com.meltavex.owner.utils.AppUtils
import app.dialog.DialogUtils
import com.meltavex.owner.utils.ToastUtil
import com.meltavex.owner.widget.dialog.InputDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.location2.LocationUtils
import app.statusbar.StatusBarUtil

class ConstructorRegisterActivity : BaseActivity<FitmentCompanyFormVM, ActivityConstructorRegisterBinding>() {

    override fun initData() {
    }

    override fun getVBInflate(): (inflater: LayoutInflater) -> ActivityConstructorRegisterBinding =
        ActivityConstructorRegisterBinding::inflate

    /**
     * Backing list shared with the adapter. updateView clears and refills this same instance, so
     * the adapter's reference stays valid and click positions index into it.
     */
    val companyData = arrayListOf<CompanyFormBean>()
    val adapter: CompanyAdapter by lazy { CompanyAdapter(companyData) }

    /**
     * Result launcher for the company form. A result of RESULT_OK triggers a reload.
     */
    var startActivity: ActivityResultLauncher<Intent>? = null

    override fun initView() {
        // registerForActivityResult must be called before the activity is started, so the launcher
        // is created here during setup rather than at click time.
        startActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.updateData()
            }
        }
        // Both extras may be absent, leaving data or id null. Later code guards these with safe
        // calls.
        viewModel.data = intent.getSerializableExtra("DATA") as DecorationService?
        viewModel.id = intent.getStringExtra("ID")
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarLayout.statusBarView)
        StatusBarUtil.setDarkStatusIcon(this)

        binding.toolbarLayout.toolbar.setBackgroundColor(Color.TRANSPARENT)
        binding.toolbarLayout.titleText.text = "施工单位信息"

        binding.toolbarLayout.backButton.setOnClickListener { onBackPressed() }

        // Default step cap until data arrives. updateView replaces it from decoration_statu.
        binding.stepView.maxJump = 2

        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adapter

        // One listener handles every child view in a row, dispatching on the tapped view's id. p
        // indexes companyData.
        adapter.setOnItemChildClickListener { _, v, p ->
            val item = companyData[p]
            when (v.id) {
                R.id.tv_info_cancel -> DialogUtils.createCancelDialog(
                    this,
                    "是否删除此施工方信息?", "删除"
                ) {
                    viewModel.del(item)
                }
                // The form gets the service and the chosen company. It is opened through the
                // launcher so that saving there reloads this list.
                R.id.tv_info_alt -> {
                    val intent = Intent(this, FitmentCompanyFormActivity::class.java)
                    viewModel.data?.let { intent.putExtra("DATA", it) }
                    intent.putExtra("companyData", item)
                    startActivity?.launch(intent)
                }
                R.id.tv_info_check -> {
                    val spaceBean = LocationUtils.getUserInfo().userSpace
                    // The address parts are joined with no separator. When the user has no space,
                    // the description is empty.
                    var desc = spaceBean?.let {
                        spaceBean.community_name + spaceBean.budding_name + spaceBean.house_num
                    } ?: ""
                    share(
                        "http://share.example/Shr/Dscompany?company_id=${item.id}",
                        "${LocationUtils.getUserInfo().user_name}邀请您完善施工方信息",
                        desc
                    )
                }
            }
        }

        binding.container.setOnClickListener {
            InputDialog().showNow(
                supportFragmentManager, "请填写施工单位名称",
                "请填写装修单位名称"
            ) { inputValue, dialog ->
                if (inputValue.isEmpty()) {
                    ToastUtil.showMessageAsync("装修单位名称不能为空")
                    return@showNow
                }
                viewModel.newCompany(inputValue)
                dialog.dismiss()
            }
        }

        // Starts enabled. updateView later enables it or disables it according to canChange.
        binding.actionButton.setEnableStyle(true)
        binding.actionButton.setOnClickListener {
            // Collects the companies that lack any of the four image fields (null or empty). For
            // example, with two companies where one has no decoration_imgs, haveError has one
            // entry, and the toast below is shown instead of next().
            val haveError = companyData.filter {
                it.card_rt_img.isNullOrEmpty() || it.card_gh_img.isNullOrEmpty() || it.organization_img.isNullOrEmpty() || it.decoration_imgs.isNullOrEmpty()
            }
            if (companyData.isNotEmpty() && haveError.isEmpty()) {
                viewModel.next()
                return@setOnClickListener
            }
            ToastUtil.showMessageAsync("请完善信息后提交")
        }
    }

    /**
     * True until updateView reads the status. It is then passed to the adapter and gates the add
     * and submit controls.
     */
    var canChange: Boolean = true

    override fun observeData() {
        viewModel.updateLiveData.observe(this) {
            updateView()
        }
        viewModel.nextResult.observe(this) {
            // Passes the service id forward and finishes, so Back does not return to this step.
            startActivity(Intent(this, GarbageActivity::class.java).also { intent ->
                viewModel.id?.let {
                    intent.putExtra("ID", it)
                }
            })
            finish()
        }
        viewModel.newCompanyResult.observe(this) {
            viewModel.updateData()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads every time the screen becomes visible, including when it comes back from other
        // screens.
        viewModel.updateData()
    }

    /**
     * Builds a web card with the app icon as its thumbnail and shares it straight to
     * SHARE_MEDIA.WEIXIN, without a platform chooser.
     */
    fun share(url: String, title: String, desc: String) {
        val web = UMWeb(url)
        val thumb = UMImage(this, R.mipmap.ic_launcher)
        thumb.setThumb(UMImage(this, R.mipmap.ic_launcher))
        web.setThumb(thumb)
        web.title = title
        web.description = desc
        val listener: UMShareListener = object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA?) {}
            override fun onResult(platform: SHARE_MEDIA?) {}
            // A toast appears only when the matching messaging app's package is not installed. Any
            // other error is ignored.
            override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                if (SHARE_MEDIA.QQ == platform || SHARE_MEDIA.QZONE == platform) {
                    if (!AppUtils.isAppInstalled(this@ConstructorRegisterActivity, "com.tencent.mobileqq")) {
                        ToastUtil.showMessageAsync("请先安装QQ")
                    }
                    return
                }
                if (SHARE_MEDIA.WEIXIN == platform || SHARE_MEDIA.WEIXIN_CIRCLE == platform) {
                    if (!AppUtils.isAppInstalled(this@ConstructorRegisterActivity, "com.tencent.mm")) {
                        ToastUtil.showMessageAsync("请先安装微信")
                    }
                    return
                }
            }

            override fun onCancel(platform: SHARE_MEDIA?) {}
        }
        ShareAction(this).withMedia(web).setCallback(listener).setPlatform(SHARE_MEDIA.WEIXIN).share()
    }

    fun updateView() {
        // A missing or non-numeric decoration_statu falls back to 2.
        binding.stepView.maxJump = viewModel.data?.decoration_statu?.toIntOrNull() ?: 2
        binding.stepView.data = viewModel.data
        val status = viewModel.data?.status
        // A status below 3 allows editing. A null or non-numeric status counts as 0. For example,
        // "3" gives 3 < 3, which is false, so the add container is hidden, the button is disabled
        // and the adapter is locked.
        canChange = (status?.toIntOrNull() ?: 0) < 3
        adapter.canChange = canChange
        binding.container.visibility = if (canChange) View.VISIBLE else View.GONE
        binding.actionButton.setEnableStyle(canChange)
        // The rows are replaced only when the server list is non-null. A null list leaves the
        // previous rows shown.
        viewModel.data?.decoration_service_company?.let {
            companyData.clear()
            companyData.addAll(it)
            adapter.notifyDataSetChanged()
        }
        // The audit message panel shows only for status exactly "2" with a non-empty audit_msg.
        val showLeftPanel = viewModel.data?.status == "2" && viewModel.data?.audit_msg.isNullOrEmpty().not()
        binding.leftPanel.visibility = if (showLeftPanel) View.VISIBLE else View.GONE
        if (showLeftPanel) {
            binding.hintView.text = viewModel.data?.audit_msg.orEmpty()
        }
    }

    companion object {
        /** A tap in a contractor's row, handled as the list's own listener does (MultiActionClickListener kind 0). */
        @JvmStatic
        fun onCompanyFormClick(activity: ConstructorRegisterActivity, item: CompanyFormBean, v: View) {
            // Routes through the adapter's own child-click listener so that both paths share one
            // behavior. The position is found by equality lookup in companyData.
            activity.adapter.onItemChildClickListener.onItemChildClick(activity.adapter, v, activity.companyData.indexOf(item))
        }
    }
}
