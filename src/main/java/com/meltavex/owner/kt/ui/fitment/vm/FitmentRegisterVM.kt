/*
 * Drives the fitment registration screen: it loads form configuration into configData, loads an
 * existing registration into data, and submits the form. updateData picks between a progress query
 * and a detail query depending on id, so id must be set before calling it to load a specific
 * record. Each request runs on the IO scheduler, delivers results on the main thread and keeps its
 * subscription in the base class's disposable. Success handlers post to LiveData, while failures
 * mostly show a toast and leave the LiveData untouched.
 */
package com.meltavex.owner.kt.ui.fitment.vm

import androidx.lifecycle.MutableLiveData
import com.meltavex.owner.kt.base.BaseVM
import com.meltavex.owner.kt.bean.resp.DecorationService
import com.meltavex.owner.kt.bean.resp.FitmentConfigResp
import com.meltavex.owner.kt.bean.resp.FitmentProgressResp
import com.meltavex.owner.model.BaseResponse
import com.meltavex.owner.utils.ApiHeaders
import com.meltavex.owner.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.location2.LocationUtils
import rx.SchedulerProvider

class FitmentRegisterVM : BaseVM() {
    /**
     * Carries the time of the last successful load, not the record itself; observers treat a post
     * as a signal and read data for the content.
     */
    val updateLiveData = MutableLiveData<Long>()
    val configData = MutableLiveData<FitmentConfigResp>()
    /**
     * Set to true after a successful save; no shown path posts false, so observers react only to
     * success.
     */
    val nextResult = MutableLiveData<Boolean>()
    
    // 更新数据
    var data : DecorationService? = null
    // 装修服务 id，为空时查询当前进度
    var	id: String? = null


    // 加载配置
    fun getConfig() {
        val params = HashMap<String, Any>().apply {
            putAll(ApiHeaders.getAppApiCommonInfoMap())
            put("c_id", "60120")
            put("house_id", LocationUtils.getHouseId())
            put("c_communityid", LocationUtils.getPksmallarea())
        }
        disposable.add(
            apiService.getFitmentConfig(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.applySchedulersLoadBase(isLoading()))
                .subscribe(
                    { response -> onConfigLoaded(this, response) },
                    { error -> onConfigError(error) }
                )
        )
    }

    // 保存
    fun saveData(
        range: String,
        position: String,
        types: String,
        startTime: String,
        endTime: String
    ) {
        val params = HashMap<String, String>().apply {
            putAll(ApiHeaders.getAppApiCommonInfoMap())
            put("c_communityid", LocationUtils.getPksmallarea())
            put("c_id", "60123")
            put("house_id", LocationUtils.getHouseId())
        }
        // Form fields go in a separate map from the common query parameters, and decoration_statu
        // is sent as "1" on every save.
        val body = HashMap<String, String>().apply {
            put("decoration_statu", "1")
            put("decoration_range", range)
            put("decoration_position", position)
            put("decoration_types", types)
            put("decoration_start_time", startTime)
            put("decoration_end_time", endTime)
        }
        disposable.add(
            apiService.saveFitmentProgress(params, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.applySchedulersLoadBase(isLoading()))
                .subscribe(
                    { response -> onSaveSuccess(this, response) },
                    { error -> onSaveError(error) }
                )
        )
    }

    // 有 id 时查询详情，否则查询当前进度
    fun updateData() {
        val params = HashMap<String, Any>().apply {
            putAll(ApiHeaders.getAppApiCommonInfoMap())
            // Null and empty id both count as absent, so an id of "" selects the progress request
            // and its c_id rather than the detail one.
            put("c_id", if (id.isNullOrEmpty()) "60122" else "60126")
            put("house_id", LocationUtils.getHouseId())
            put("c_communityid", LocationUtils.getPksmallarea())
        }
        val idParams = HashMap<String, String>().apply {
            // dsid is added only for a non-null id, and the map is passed on only in the detail
            // branch below.
            id?.let { put("dsid", it) }
        }

        disposable.add(
            (if (id.isNullOrEmpty()) {
                apiService.getFitmentProgress(params)
            } else {
                apiService.getFitmentDetail(params, idParams)
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.applySchedulersLoadBase(isLoading()))
                .subscribe(
                    { response -> onUpdateLoaded(this, response) },
                    { error -> onUpdateError(error) }
                )
        )
    }

    companion object {
        /**
         * Requires both a 200 code and non-null data; anything else shows the server message, or a
         * fallback text when the message is null or empty.
         */
        private fun onConfigLoaded(viewModel: FitmentRegisterVM, response: BaseResponse<*>) {
            if (response.getCode() == 200 && response.data != null) {
                viewModel.configData.postValue(response.data as FitmentConfigResp)
            } else {
                ToastUtil.showMessageAsync(if (response.getMessage().isNullOrEmpty()) "获取配置失败" else response.getMessage())
            }
        }

        /**
         * A failed config request shows a message and leaves configData unchanged.
         */
        private fun onConfigError(error: Throwable) {
            ToastUtil.showMessageAsync(if (error.message.isNullOrEmpty()) "获取配置失败" else error.message)
        }

        private fun onSaveSuccess(viewModel: FitmentRegisterVM, response: BaseResponse<*>) {
            // Only the code is checked here, so a 200 with no data still counts as a saved form.
            if (response.getCode() == 200) {
                viewModel.nextResult.postValue(true)
            } else {
                ToastUtil.showMessageAsync(if (response.getMessage().isNullOrEmpty()) "保存失败" else response.getMessage())
            }
        }

        private fun onSaveError(error: Throwable) {
            ToastUtil.showMessageAsync(if (error.message.isNullOrEmpty()) "保存失败" else error.message)
        }

        private fun onUpdateLoaded(viewModel: FitmentRegisterVM, response: BaseResponse<*>) {
            // Both the progress and the detail responses are cast to FitmentProgressResp. Nothing
            // changes and no message appears when the code is not 200, data is null or
            // decoration_service is null.
            if (response.getCode() == 200 && response.data != null) {
                val progressResp =
                    response.data as FitmentProgressResp
                val decService: DecorationService? =
                    progressResp.decoration_service
                if (decService != null) {
                    // data is assigned before updateLiveData is posted, so an observer reading
                    // viewModel.data on the signal sees the new service.
                    viewModel.data = decService
                    viewModel.updateLiveData.postValue(System.currentTimeMillis())
                }
            }
        }

        /**
         * Failures show a message, and updateLiveData is not posted.
         */
        private fun onUpdateError(error: Throwable) {
            ToastUtil.showMessageAsync(if (error.message.isNullOrEmpty()) "加载失败" else error.message)
        }
    }
}
