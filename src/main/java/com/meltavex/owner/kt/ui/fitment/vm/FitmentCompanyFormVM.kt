/*
 * Backs a form for adding, editing and removing the construction company of a home renovation, and
 * moves that renovation on to its next stage. Each request method merges the ApiHeaders common
 * parameters with the community id, the house id and a request code. It runs the call on the IO
 * scheduler, delivers on the main thread, ties the loading flag to the stream and registers the
 * subscription in disposable. Results come back through the companion handlers, which either
 * publish to the LiveData fields or show a toast. The loaded DecorationService in data is shared
 * state: delete, add, save and next send its dsid only when it has one, and within this file only
 * onUpdateDataResponse assigns it. Image uploads compress the chosen paths with ImageCompressor
 * and then send the resulting files as multipart parts.
 */
package com.meltavex.owner.kt.ui.fitment.vm

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.meltavex.logs_lib.ErrorCallbacks
import com.meltavex.owner.adapter.CallbackDispatcher
import com.meltavex.owner.kt.base.BaseVM
import com.meltavex.owner.kt.bean.CompanyFormBean
import com.meltavex.owner.kt.bean.resp.DecorationService
import com.meltavex.owner.kt.bean.resp.FitmentConfigResp
import com.meltavex.owner.kt.bean.resp.FitmentProgressResp
import com.meltavex.owner.kt.bean.resp.SaveCompanyResp
import com.meltavex.owner.kt.bean.resp.UploadFileResp
import com.meltavex.owner.model.BaseResponse
import com.meltavex.owner.utils.AppUtils
import com.meltavex.owner.utils.ApiHeaders
import com.meltavex.owner.utils.ImageCompressor
import com.meltavex.owner.utils.ToastUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import rx.SchedulerProvider
import io.reactivex.internal.operators.flowable.FlowableMap
import app.location2.LocationUtils
import app.callbacks.FileUploadTask
import app.callbacks.FitmentCompanyResponseConsumer
import app.callbacks.ReplyCommentHandler
import app.callbacks.RequestDispatcher
import okhttp3.MultipartBody
import okhttp3.MediaType
import okhttp3.RequestBody
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import org.reactivestreams.Publisher
import java.io.File
import java.io.IOException

class FitmentCompanyFormVM : BaseVM() {
    /**
     * Receives true after a successful save or next step; failures leave it unchanged and show a
     * toast instead.
     */
    val nextResult = MutableLiveData<Boolean>()
    /**
     * Holds the fields that save sends. A null or empty id makes save create a company; otherwise
     * save edits that company.
     */
    var formData = CompanyFormBean()
    /**
     * When null or empty, updateData loads the current progress; otherwise the value is sent as
     * dsid to load that record.
     */
    var id: String? = null
    /**
     * Set from a successful updateData response. Its dsid ties later delete, add, save and next
     * requests to this renovation record.
     */
    var data: DecorationService? = null
    val configData = MutableLiveData<FitmentConfigResp>()
    /**
     * Carries the time in milliseconds of each successful data load, so observers read the new
     * state from data rather than from this value.
     */
    val updateLiveData = MutableLiveData<Long>()
    /**
     * Carries a bean for a newly added company with only id and company_name filled.
     */
    val newCompanyResult = MutableLiveData<CompanyFormBean>()

    companion object {
        // Uses the exception message when it has text; a null throwable or an empty message falls
        // back to a fixed failure text. The other error handlers follow the same rule, each with
        // its own fallback text.
        @JvmStatic fun onDeleteError(throwable: Throwable?) {
            val msg = throwable?.message
            if (msg.isNullOrEmpty()) {
                ToastUtil.showMessageAsync("删除失败")
            } else {
                ToastUtil.showMessageAsync(throwable?.message)
            }
        }

        // A code of 200 calls updateData, so the form reloads after a deletion; any other code
        // shows the server message or the fallback text.
        @JvmStatic fun onDeleteResponse(
            vm: FitmentCompanyFormVM,
            response: BaseResponse<*>
        ) {
            if (response.code == 200) {
                vm.updateData()
            } else {
                val msg = response.message
                if (msg.isNullOrEmpty()) {
                    ToastUtil.showMessageAsync("删除失败")
                } else {
                    ToastUtil.showMessageAsync(response.message)
                }
            }
        }

        // Same rule as onDeleteError, with the save fallback text.
        @JvmStatic fun onSaveError(throwable: Throwable?) {
            val msg = throwable?.message
            if (msg.isNullOrEmpty()) {
                ToastUtil.showMessageAsync("保存失败")
            } else {
                ToastUtil.showMessageAsync(throwable?.message)
            }
        }

        // Success posts true through postValue, which hands the value to the main thread even when
        // called from another thread.
        @JvmStatic fun onSaveResponse(
            vm: FitmentCompanyFormVM,
            response: BaseResponse<*>
        ) {
            if (response.code == 200) {
                vm.nextResult.postValue(true)
            } else {
                val msg = response.message
                if (msg.isNullOrEmpty()) {
                    ToastUtil.showMessageAsync("保存失败")
                } else {
                    ToastUtil.showMessageAsync(response.message)
                }
            }
        }
        @JvmStatic fun onNextError(throwable: Throwable?) {
            val msg = throwable?.message
            if (msg.isNullOrEmpty()) {
                ToastUtil.showMessageAsync("保存失败")
            } else {
                ToastUtil.showMessageAsync(throwable?.message)
            }
        }

        // Behaves like onSaveResponse: code 200 posts true to nextResult, and any other code shows
        // a toast.
        @JvmStatic fun onNextResponse(
            vm: FitmentCompanyFormVM,
            response: BaseResponse<*>
        ) {
            if (response.code == 200) {
                vm.nextResult.postValue(true)
            } else {
                val msg = response.message
                if (msg.isNullOrEmpty()) {
                    ToastUtil.showMessageAsync("保存失败")
                } else {
                    ToastUtil.showMessageAsync(response.message)
                }
            }
        }

        @JvmStatic fun onConfigError(throwable: Throwable?) {
            val msg = throwable?.message
            if (msg.isNullOrEmpty()) {
                ToastUtil.showMessageAsync("获取配置失败")
            } else {
                ToastUtil.showMessageAsync(throwable?.message)
            }
        }

        @JvmStatic fun onConfigResponse(
            vm: FitmentCompanyFormVM,
            response: BaseResponse<*>
        ) {
            // Requires both a 200 code and non-null data; a 200 with null data falls into the
            // toast branch.
            if (response.code == 200 && response.data != null) {
                vm.configData.postValue(response.data as FitmentConfigResp)
            } else {
                val msg = response.message
                if (msg.isNullOrEmpty()) {
                    ToastUtil.showMessageAsync("获取配置失败")
                } else {
                    ToastUtil.showMessageAsync(response.message)
                }
            }

        }

        @JvmStatic fun onUpdateDataError(throwable: Throwable?) {
            val msg = throwable?.message
            if (msg.isNullOrEmpty()) {
                ToastUtil.showMessageAsync("获取数据失败")
            } else {
                ToastUtil.showMessageAsync(throwable?.message)
            }
        }

        @JvmStatic fun onUpdateDataResponse(
            vm: FitmentCompanyFormVM,
            response: BaseResponse<*>
        ) {
            // Requires code 200, non-null data and a decoration_service with a non-null id. If any
            // check fails, nothing is posted, no toast appears and data keeps its previous value.
            if (response.code == 200 && response.data != null && (response.data as FitmentProgressResp).decoration_service != null) {
                if ((response.data as FitmentProgressResp).decoration_service?.id != null) {
                    vm.data = (response.data as FitmentProgressResp).decoration_service
                    vm.updateLiveData.postValue(System.currentTimeMillis())
                }
            }

        }

        @JvmStatic fun onNewCompanyError(throwable: Throwable?) {
            val msg = throwable?.message
            if (msg.isNullOrEmpty()) {
                ToastUtil.showMessageAsync("新增失败")
            } else {
                ToastUtil.showMessageAsync(throwable?.message)
            }
        }

        @JvmStatic fun onNewCompanyResponse(
            vm: FitmentCompanyFormVM,
            name: String,
            response: BaseResponse<*>
        ) {
            if (response.code == 200) {
                // The bean takes its id from company_id in the response, or null when data is
                // null, and its name from the argument rather than from the server. Example: name
                // "A" and company_id "9" give id "9" and company_name "A".
                vm.newCompanyResult.postValue(CompanyFormBean().apply {
                    id = (response.data as SaveCompanyResp?)?.company_id
                    company_name = name
                })
            } else {
                val msg = response.message
                if (msg.isNullOrEmpty()) {
                    ToastUtil.showMessageAsync("新增失败")
                } else {
                    ToastUtil.showMessageAsync(response.message)
                }
            }

        }

        // Wraps the single path in a one-element list, so the result has the same shape as a batch
        // compression; an IOException from compress propagates to the caller.
        @Throws(IOException::class)
        @JvmStatic fun uploadOneFile(upload: ImageCompressor, path: String): List<File> {
            return upload.compress(listOf(path))
        }

        @Throws(IOException::class)
        @JvmStatic fun uploadFileBatch(upload: ImageCompressor, paths: List<String>): List<File> {
            return upload.compress(paths)
        }

        // Takes a non-null Throwable, unlike the other error handlers, and reads its message
        // directly.
        @JvmStatic fun onMultiUploadError(throwable: Throwable) {
            val msg = throwable.message
            if (msg.isNullOrEmpty()) {
                ToastUtil.showMessageAsync("上传失败")
            } else {
                ToastUtil.showMessageAsync(throwable.message)
            }
        }

        @JvmStatic fun onMultiUploadResponse(response: BaseResponse<*>) {

        }

        // Turns every compressed file into a part with AppUtils.createFileParts and sends them,
        // with the shared parameters and extra form data, in one multipart request.
        @JvmStatic fun mapMultiUpload(
            vm: FitmentCompanyFormVM,
            commonParams: HashMap<String, String>,
            dataMap: HashMap<String, RequestBody>,
            compressResult: List<File>
        ): Publisher<BaseResponse<Any>> {
            return vm.apiService.uploadMultipleFiles(commonParams, AppUtils.createFileParts(compressResult), dataMap)
        }

        @JvmStatic fun mapSingleUpload(
            vm: FitmentCompanyFormVM,
            commonParams: HashMap<String, String>,
            key: String,
            dataMap: HashMap<String, RequestBody>,
            compressResult: List<File>
        ): Publisher<BaseResponse<UploadFileResp>> {
            // Only the first compressed file is sent, so the list must hold at least one element;
            // get(0) on an empty list throws IndexOutOfBoundsException.
            val file = compressResult.get(0)
            // key becomes the multipart field name, the compressed file keeps its own name, and
            // the body is sent as raw octet-stream bytes.
            val part = MultipartBody.Part.createFormData(
                key,
                file.name,
                RequestBody.create(MediaType.parse("application/octet-stream; charset=ISO-8859-1"), file)
            )

            return vm.apiService.uploadFile(commonParams, part, dataMap)
        }

    }

    /**
     * Loads the form configuration. Each FitmentCompanyResponseConsumer built in this class gets a
     * different integer tag together with the VM.
     */
    fun getConfig() {
        val params = HashMap<String, Any>()
        params.putAll(ApiHeaders.getCommonParams())
        params["c_id"] = "60120"
        // LocationUtils is read when the request is built, so the house and community in effect at
        // that moment are sent.
        params["house_id"] = LocationUtils.getHouseId()
        params["c_communityid"]=LocationUtils.getPksmallarea()
        disposable.add(
            apiService.let {
                it.getFitmentConfig(
                    params)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.bindLoading(isLoading()))
                .subscribe(FitmentCompanyResponseConsumer(this@FitmentCompanyFormVM, 0), ErrorCallbacks.fitmentFormConfigError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        )
    }
    /**
     * Sends company_type "delete" under the same request code that add and save use. company_id is
     * included only when bean.id is non-null, and dsid only when data has one.
     */
    fun del(bean: CompanyFormBean) {
//删除施工单位
        val params = HashMap<String, String>()
        val body = HashMap<String, String>()
        params.putAll(ApiHeaders.getCommonParams())
        params.let {
            it["c_communityid"] = LocationUtils.getPksmallarea()
            it["c_id"] = "60124"
            it["house_id"] = LocationUtils.getHouseId()
        }
        body.let {
            it["company_type"] = "delete"
            this.data?.dsid?.let { value -> it.put("dsid", value) }
            bean.id?.let { value -> it.put("company_id", value) }
        }
        disposable.add(
            apiService.let {
                it.saveFitmentCompany(
                    params,
                    body)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.bindLoading(isLoading()))
                .subscribe(FitmentCompanyResponseConsumer(this@FitmentCompanyFormVM, 4), ErrorCallbacks.fitmentFormDeleteError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        )
    }

    /**
     * Adds a company by name alone. The name is also handed to CallbackDispatcher along with the
     * VM, and onNewCompanyResponse takes a name to build its result.
     */
    fun newCompany(name: String) {
        val params = HashMap<String, String>()
        val body = HashMap<String, String>()
        params.putAll(ApiHeaders.getCommonParams())
        params.let {
            it["c_communityid"] = LocationUtils.getPksmallarea()
            it["c_id"] = "60124"
            it["house_id"] = LocationUtils.getHouseId()
        }
        body.let {
            it["company_type"] = "add"
            this.data?.dsid?.let { value -> it.put("dsid", value) }
            it["company_name"] = name
        }
        disposable.add(
            apiService.let {
                it.saveFitmentCompany(
                    params,
                    body)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.bindLoading(isLoading()))
                .subscribe(CallbackDispatcher(this@FitmentCompanyFormVM, name, 2), ErrorCallbacks.fitmentFormNewCompanyError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        )
    }

    /**
     * Posts decoration_statu "2" with the current dsid to the progress endpoint, under a request
     * code different from the company requests.
     */
    fun next() {
        //下一步
        val params = HashMap<String, String>()
        val body = HashMap<String, String>()
        params.putAll(ApiHeaders.getCommonParams())
        params.let {
            it["c_communityid"] = LocationUtils.getPksmallarea()
            it["c_id"] = "60123"
            it["house_id"] = LocationUtils.getHouseId()
        }
        body.let {
            it["decoration_statu"] = "2"
            this.data?.dsid?.let { value -> it.put("dsid", value) }
        }
        disposable.add(
            apiService.let {
                it.saveFitmentProgress(
                    params,
                    body)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.bindLoading(isLoading()))
                .subscribe(FitmentCompanyResponseConsumer(this@FitmentCompanyFormVM, 2), ErrorCallbacks.fitmentFormNextError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        )
    }

    fun save() {
        //保存施工单位
        val params = HashMap<String, String>()
        val body = HashMap<String, String>()
        params.putAll(ApiHeaders.getCommonParams())
        params.let {
            it["c_communityid"] = LocationUtils.getPksmallarea()
            it["c_id"] = "60124"
            it["house_id"] = LocationUtils.getHouseId()
        }
        body.let {
            // Example: a formData.id of null or "" gives "add" and no company_id key; an id of
            // "15" gives "edit" and a company_id of "15".
            it["company_type"] = if (formData.id.isNullOrEmpty()) "add" else "edit"
            this.data?.dsid?.let { value -> it.put("dsid", value) }
            formData.id?.let { value -> it.put("company_id", value) }
            // Null form fields are sent as empty strings, so every one of these keys is always in
            // the body.
            it["company_name"] = formData.company_name ?: ""
            it["organization_code"] = formData.organization_code ?: ""
            it["organization_img"] = formData.organization_img ?: ""
            it["decoration_types"] = formData.decoration_types ?: ""
            it["decoration_imgs"] = formData.decoration_imgs ?: ""
            it["headname"] = formData.headname ?: ""
            it["cellphone"] = formData.cellphone ?: ""
            it["cardtype"] = formData.cardtype ?: ""
            it["cardnumber"] = formData.cardnumber ?: ""
            it["card_rt_img"] = formData.card_rt_img ?: ""
            it["card_gh_img"] = formData.card_gh_img ?: ""
        }
        disposable.add(
            apiService.let {
                it.saveFitmentCompany(
                    params,
                    body)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.bindLoading(isLoading()))
                .subscribe(FitmentCompanyResponseConsumer(this@FitmentCompanyFormVM, 3), ErrorCallbacks.fitmentFormSaveError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        )
    }

    fun updateData() {
        //更新数据
        val params = HashMap<String, Any>()
        params.putAll(ApiHeaders.getCommonParams())
        // without an id the current progress is loaded, otherwise the detail of that id
        params["c_id"] = if (id.isNullOrEmpty()) "60122" else "60126"
        params["house_id"] = LocationUtils.getHouseId()
        params["c_communityid"] = LocationUtils.getPksmallarea()
        // The dsid map stays empty when id is null, and only the getFitmentDetail call receives
        // it.
        val dsid = HashMap<String, String>()
        id?.let { dsid.put("dsid", it) }
        disposable.add(
            (if (id.isNullOrEmpty()) apiService.let {
                it.getFitmentProgress(
                    params)
            } else apiService.let {
                it.getFitmentDetail(
                    params,
                    dsid)
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.bindLoading(isLoading()))
                .subscribe(FitmentCompanyResponseConsumer(this@FitmentCompanyFormVM, 1), ErrorCallbacks.fitmentFormUpdateDataError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        )
    }

    /**
     * Returns the stream without subscribing to it or adding it to disposable; nothing is
     * compressed or uploaded until the caller subscribes.
     */
    @SuppressLint("CheckResult")
    fun uploadFile(key: String, file: String): Flowable<BaseResponse<UploadFileResp>> {
        val commonParams = HashMap<String, String>()
        val dataMap = HashMap<String, RequestBody>()
        commonParams.putAll(ApiHeaders.getCommonParams())
        commonParams.let {
            it["c_communityid"] = LocationUtils.getPksmallarea()
            it["c_id"] = "60119"
            it["house_id"] = LocationUtils.getHouseId()
        }
        // The upload key also travels as a plain-text filetype form part.
        dataMap.put("filetype", RequestBody.create(MediaType.parse("text/plain; charset=UTF-8; Content-Transfer-Encoding: 8bit"), key))
        //压缩
        val upload = ImageCompressor(listOf(file))
        // create api call
        return Flowable.just(file).map(FileUploadTask(upload, 1))
            .flatMap(ReplyCommentHandler(this, commonParams, key, dataMap) as Function<Any, Publisher<BaseResponse<UploadFileResp>>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(SchedulerProvider.bindLoading(isLoading()))
            .compose(upload.transformer())
    }

    @SuppressLint("CheckResult")
    fun uploadMultiFile(files: List<String>) {
        val commonParams = HashMap<String, String>()
        val dataMap = HashMap<String, RequestBody>()
        commonParams.putAll(ApiHeaders.getCommonParams())
        commonParams.let {
            it["c_communityid"] = LocationUtils.getPksmallarea()
            it["c_id"] = "60118"
            it["house_id"] = LocationUtils.getHouseId()
        }

//压缩
        val upload = ImageCompressor(files)
        // Building FlowableMap directly works like Flowable.just(files).map(...): the whole list
        // is emitted once and compressed as a single item.
        disposable.add(FlowableMap(Flowable.just(files), FileUploadTask(upload, 0))
            .flatMap(RequestDispatcher(this, commonParams, dataMap, 0) as Function<Any, Publisher<BaseResponse<Any>>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(SchedulerProvider.bindLoading(isLoading()))
            .compose(upload.transformer())
            .subscribe(ErrorCallbacks.fitmentFormMultiUploadResponse, ErrorCallbacks.fitmentFormMultiUploadError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE))
    }
}
