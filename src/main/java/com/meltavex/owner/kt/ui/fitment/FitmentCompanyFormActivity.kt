/*
 * Collects a decoration company's details on a form, checks them and saves them through the view
 * model, starting from a CompanyFormBean passed in the intent or from an empty one. initView reads
 * the intent extras into the view model and wires the toolbar, upload panels, photo views and
 * share button. initData then asks for the config, and observeData sends that result to
 * onConfigLoaded, which fills the type tags and then calls updateData to copy formData into the
 * views. Picture uploads go through viewModel.uploadFile and write the returned file paths back
 * into the shared formData; text read from an uploaded picture can also overwrite inputs. save
 * copies the inputs into formData and calls viewModel.save, and when that succeeds the activity
 * closes with RESULT_OK.
 */
package com.meltavex.owner.kt.ui.fitment

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager
import com.meltavex.owner.R
import com.meltavex.owner.databinding.ActivityFitmentCompanyFormBinding
import com.meltavex.owner.kt.base.act.BaseActivity
import com.meltavex.owner.kt.bean.CompanyFormBean
import com.meltavex.owner.kt.bean.resp.DecorationService
import com.meltavex.owner.kt.bean.resp.FitmentConfigResp
import com.meltavex.owner.kt.bean.resp.UploadFileResp
import com.meltavex.owner.kt.ui.fitment.adapter.RegisterTagAdapter
import com.meltavex.owner.kt.ui.fitment.vm.FitmentCompanyFormVM
import com.meltavex.owner.model.BaseResponse
import com.meltavex.owner.utils.AppUtils
import com.meltavex.owner.utils.ImageLoader
import com.meltavex.owner.utils.ToastUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.location2.LocationUtils
import app.statusbar.StatusBarUtil

class FitmentCompanyFormActivity : BaseActivity<FitmentCompanyFormVM, ActivityFitmentCompanyFormBinding>() {
    /**
     * Backing list for typeAdapter; onConfigLoaded refills it in place, so the adapter keeps its
     * reference to the same list.
     */
    val typeData = ArrayList<String>()
    /**
     * Created on first use in initView; multi-select lets several construction types be picked,
     * and save later joins them into one comma-separated string.
     */
    val typeAdapter by lazy {
        RegisterTagAdapter(typeData).apply {
            isMultiMode=true
        }
    }


    /**
     * Runs each time configData emits. The selection is cleared before updateData so the types
     * stored in formData are applied again over the fresh list; null decoration_types leaves the
     * list empty.
     */
    private fun onConfigLoaded(result: FitmentConfigResp) {
        typeData.clear()
        typeData.addAll(result.decoration_types ?: arrayListOf())
        typeAdapter.cleanSelected()
        updateData()
    }

    /**
     * The Boolean value is ignored, so any emission of nextResult counts as success.
     */
    private fun onSaveSucceeded(result: Boolean?) {
        setResult(Activity.RESULT_OK)
        finish()
    }


    /**
     * Stops at the first empty required input and shows only that prompt. The picture panels and
     * ID card photos are not required here.
     */
    private fun save() {
        if (binding.phoneInput.getContent().isNullOrEmpty()) {
            ToastUtil.showMessageAsync("请输入装修公司名称")
            return
        }
        if (binding.nameInput.getContent().isNullOrEmpty()) {
            ToastUtil.showMessageAsync("请输入营业执照号")
            return
        }
        if (typeAdapter.selectedData.isNullOrEmpty()) {
            ToastUtil.showMessageAsync("请选择施工涉及类型")
            return
        }
        if (binding.emailInput.getContent().isNullOrEmpty()) {
            ToastUtil.showMessageAsync("请输入施工负责人")
            return
        }
        if (binding.idInput.getContent().isNullOrEmpty()) {
            ToastUtil.showMessageAsync("请输入手机号")
            return
        }
        if (binding.addressInput.getContent().isNullOrEmpty()) {
            ToastUtil.showMessageAsync("请输入证件号码")
            return
        }

        // This is the same object that updateData reads and the upload callbacks write to, so
        // card_rt_img and card_gh_img set by earlier uploads are kept.
        val data = viewModel.formData

        data.company_name = binding.phoneInput.getContent()
        data.organization_code = binding.nameInput.getContent()

        // Only the first picture of the license panel is stored; when the panel is empty, the
        // earlier organization_img value is left as it was.
        if (!binding.uploadPanelTwo.getPicList().isNullOrEmpty()) {
            data.organization_img = binding.uploadPanelTwo.getPicList().first()
        }
        if (!binding.uploadPanelOne.getPicList().isNullOrEmpty()) {
            // For example, two pictures with paths a and b become "a,b", which updateData splits
            // back on commas.
            data.decoration_imgs = binding.uploadPanelOne.getPicList().joinToString(",")
        }

        data.decoration_types = typeAdapter.selectedData.joinToString(",")
        data.headname = binding.emailInput.getContent()
        data.cellphone = binding.idInput.getContent()
        // The card type is fixed and is not read from any input.
        data.cardtype = "身份证"
        data.cardnumber = binding.addressInput.getContent()

        viewModel.formData = data

        viewModel.save()
    }

    /**
     * 分享
     */
    private fun share() {
        // Sharing needs a saved company id, so a new form without an id does nothing; updateData
        // hides rowOne in the same case.
        val companyId = viewModel.formData.id
        if (companyId.isNullOrEmpty()) {
            return
        }

        val userSpace = LocationUtils.getUserInfo().userSpace
        // The three parts are joined with no separator; without userSpace the description is
        // empty.
        val str = userSpace?.let { it.community_name + it.budding_name + it.house_num }.orEmpty()
        val content = LocationUtils.getUserInfo().user_name + "邀请您完善施工方信息"

        // The id becomes the company_id query parameter of the shared link; content is used as the
        // title and the address string as the description.
        share("http://portal.example/Shr/Dscompany?company_id=${viewModel.formData.id}",content, str)
    }

    /**
     * Copies formData into the views. Null fields leave a view unchanged rather than clearing it.
     * The picture panels get display URLs and stored paths, both split on commas and matched by
     * position.
     */
    private fun updateData() {
        binding.rowOne.visibility = if (viewModel.formData.id.isNullOrEmpty()) View.GONE else View.VISIBLE

        val formData = viewModel.formData
        formData.company_name?.let {
            binding.phoneInput.setContent(it)
        }
        formData.organization_code?.let {
            binding.nameInput.setContent(it)
        }
        if(!formData.organization_img_url.isNullOrEmpty()){
            // For example, organization_img_url "u1,u2" with a null organization_img passes
            // ["u1","u2"] and an empty list of paths.
            binding.uploadPanelTwo.setPicList(formData.organization_img_url.orEmpty().split(","),formData.organization_img?.split(",") ?: arrayListOf())
        }
        if(!formData.decoration_imgs_url.isNullOrEmpty()){
            binding.uploadPanelOne.setPicList(formData.decoration_imgs_url.orEmpty().split(","),formData.decoration_imgs?.split(",") ?: arrayListOf())
        }
        if(!formData.decoration_types.isNullOrEmpty()){
            // This marks tags inside typeData, which is why updateData runs from onConfigLoaded
            // after the list is filled.
            typeAdapter.setSelectedData(formData.decoration_types.orEmpty().split(","))
        }
        formData.headname?.let {
            binding.emailInput.setContent(it)
        }
        formData.cellphone?.let {
            binding.idInput.setContent(it)
        }
        formData.cardnumber?.let {
            binding.addressInput.setContent(it)
        }
        if(!formData.card_gh_img_url.isNullOrEmpty()){
            ImageLoader.load(formData.card_gh_img_url.orEmpty(), binding.photoOne)
        }
        if(!formData.card_rt_img_url.isNullOrEmpty()){
            ImageLoader.load(formData.card_rt_img_url.orEmpty(), binding.photoTwo)
        }
    }

    override fun getVBInflate(): (LayoutInflater) -> ActivityFitmentCompanyFormBinding {
        return ActivityFitmentCompanyFormBinding::inflate
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // viewModel.data may be null. formData falls back to a new bean, so later code can treat
        // it as non-null.
        val data = intent.getSerializableExtra("DATA") as DecorationService?
        viewModel.data = data
        viewModel.formData = (intent.getSerializableExtra("companyData") as CompanyFormBean?) ?: CompanyFormBean()
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarBinding.statusBarView)
        StatusBarUtil.setDarkStatusIcon(this)
        binding.toolbarBinding.statusBarView.setBackgroundColor(Color.TRANSPARENT)

        binding.toolbarBinding.titleText.text = "装修单位信息填写"
        binding.toolbarBinding.rightText.text = "保存"
        binding.toolbarBinding.rightText.setTextColor(resources.getColor(R.color.text_green_8fbc45))
        binding.toolbarBinding.backButton.setOnClickListener {
            onBackClick(it)
        }
        binding.toolbarBinding.rightText.setOnClickListener {
            onSaveClick(it)
        }
        // The upload panels report each picked picture through a callback that takes the display
        // URL and then the stored path.
        binding.uploadPanelTwo.selectPicResult = {
            selectLicensePic(it)
        }
        binding.uploadPanelTwo.onDemoClick = {
            jumpDemo()
        }
        binding.uploadPanelOne.selectPicResult = {
            selectTypePic(it)
        }
        binding.uploadPanelOne.onDemoClick = {
            jumpDemo()
        }

        // Flexbox lets the type tags wrap onto several rows.
        binding.fileList.layoutManager=FlexboxLayoutManager(this)
        binding.fileList.adapter=typeAdapter
        binding.photoTwo.setOnClickListener {
            onCardRtPicClick(it)
        }
        binding.photoOne.setOnClickListener {
            onCardGhPicClick(it)
        }
        // submitButton starts sharing, not saving.
        binding.submitButton.setOnClickListener {
            onShareClick(it)
        }
    }

    override fun observeData() {
        // Both observers are tied to this activity's lifecycle.
        viewModel.nextResult.observe(this) {
            onSaveSucceeded(it)
        }
        viewModel.configData.observe(this) {
            onConfigLoaded(it)
        }
    }

    /**
     * Only the config is fetched here; the form contents come from the intent.
     */
    override fun initData() {
        viewModel.getConfig()
    }

    //跳转示例
    private fun jumpDemo() {
        openWeb("信息填写示例", "http://portal.example//gzxy/zxtx.html")
    }

    /**
     * 分享
     */
    fun share(url: String, title: String, desc: String) {
        // Builds a web card with the app logo as thumbnail and the given title and description. It
        // is sent only to the SHARE_MEDIA.WEIXIN platform.
        val web = UMWeb(url)
        val thumb = UMImage(this, R.drawable.logo)
        thumb.setThumb(UMImage(this, R.drawable.logo))
        web.setThumb(thumb)
        web.title = title
        web.description = desc

        ShareAction(this)
            .withMedia(web)
            .setCallback(object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA?) {

                }

                override fun onResult(share_media: SHARE_MEDIA?) {

                }

                override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
                    // On error, only checks whether the client app for the failed platform is
                    // installed and shows an install hint if it is missing; other errors get no
                    // message.
                    if (SHARE_MEDIA.QQ == share_media || SHARE_MEDIA.QZONE == share_media) {
                        if (!AppUtils.isAppInstalled(this@FitmentCompanyFormActivity, "com.tencent.mobileqq")) {
                            ToastUtil.showMessageAsync("请先安装QQ")
                            return
                        }
                    } else if (SHARE_MEDIA.WEIXIN == share_media || SHARE_MEDIA.WEIXIN_CIRCLE == share_media) {
                        if (!AppUtils.isAppInstalled(this@FitmentCompanyFormActivity, "com.tencent.mm")) {
                            ToastUtil.showMessageAsync("请先安装微信")
                            return
                        }
                    }
                }

                override fun onCancel(share_media: SHARE_MEDIA?) {

                }
            })
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .share()
    }

    //----------------------------<点击事件>----------------------------
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onSaveClick(view: View) {
        save()
    }
    private fun onShareClick(view: View) {
        share()
    }
    private fun onCardRtPicClick(view: View) {
        showSelectPic {
            // Uploads under the key card_rt_img; onCardRtUploadResult and onCardRtUploadError
            // handle the outcome.
            viewModel.uploadFile("card_rt_img", it).subscribe(::onCardRtUploadResult,::onCardRtUploadError)
        }
    }
    private fun onCardGhPicClick(view: View) {
        showSelectPic {
            viewModel.uploadFile("card_gh_img", it).subscribe(::onCardGhUploadResult,::onCardGhUploadError)
        }
    }
    //---------------------------<回调>----------------------------------
    private fun onCardRtUploadResult(result: BaseResponse<UploadFileResp>) {
        // Only code 200 counts as success. Any other code shows the server message, or a generic
        // upload-failed text when that message is empty.
        if (result.code == 200) {
            ImageLoader.load(result.data.fileurl ?: "", binding.photoTwo)
            val formData = viewModel.formData
            formData.card_rt_img = result.data.filepath ?: ""
            // The name and number returned by the upload overwrite emailInput and addressInput,
            // but only when they are not empty.
            if(!result.data.card_name.isNullOrEmpty()){
                binding.emailInput.setContent(result.data.card_name ?: "")
            }
            if(!result.data.card_number.isNullOrEmpty()){
                binding.addressInput.setContent(result.data.card_number ?: "")
            }
        } else {
            val msg = result.message.orEmpty()
            ToastUtil.showMessageAsync(if (msg.isEmpty()) "上传失败" else msg)
        }
    }
    private fun onCardRtUploadError(result: Throwable) {
        val msg = result.message.orEmpty()
        ToastUtil.showMessageAsync(if (msg.isEmpty()) "上传失败" else msg)
    }
    /**
     * Follows the same flow as the card_rt handler, except it fills no text inputs.
     */
    private fun onCardGhUploadResult(result: BaseResponse<UploadFileResp>) {
        if (result.code == 200) {
            ImageLoader.load(result.data.fileurl ?: "", binding.photoOne)
            val formData = viewModel.formData
            formData.card_gh_img = result.data.filepath ?: ""
        } else {
            val msg = result.message.orEmpty()
            ToastUtil.showMessageAsync(if (msg.isEmpty()) "上传失败" else msg)
        }
    }
    private fun onCardGhUploadError(result: Throwable) {
        val msg = result.message.orEmpty()
        ToastUtil.showMessageAsync(if (msg.isEmpty()) "上传失败" else msg)
    }

    //---------------------------------------
    internal fun selectLicensePic(callback: (String, String) -> Unit) {
        selectPic("organization_img", callback)
    }


    @SuppressLint("CheckResult")
    private fun selectPic(key: String, callback: (String, String) -> Unit) {
        showSelectPic {
            viewModel.uploadFile(key, it)
                .subscribe({
                    if (it.code == 200) {
                        callback(it.data.fileurl ?: "", it.data.filepath ?: "")
                        // Only a license upload fills nameInput, using the returned
                        // organization_code.
                        if(key=="organization_img" && !it.data.organization_code.isNullOrEmpty()){
                            binding.nameInput.setContent(it.data.organization_code ?: "")
                        }
                    } else {
                        val msg = it.message.orEmpty()
                        ToastUtil.showMessageAsync(if (msg.isEmpty()) "上传失败" else msg)
                    }
                }, {
                    val msg = it.message.orEmpty()
                    ToastUtil.showMessageAsync(if (msg.isEmpty()) "上传失败" else msg)
                })
        }
    }

    internal fun selectTypePic(callback: (String, String) -> Unit) {
        selectPic("decoration_imgs", callback)
    }
}
