/*
 * Holds the state of a garbage-removal step in a fitment flow: it loads a config, loads the
 * current decoration service record, and submits the user's answer. updateData stores the loaded
 * record in data, and submit reads data's dsid, so a submit before a successful load sends no
 * dsid. Each request runs on the IO scheduler, is observed on the main thread, and is added to
 * disposable. Results reach the UI through the LiveData fields, and failures only show a toast
 * with the server or exception message, or a fixed fallback text.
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

class GarbageVM: BaseVM() {
    var data: DecorationService? = null
    var id: String? = null //非空为详情页代办 否则是填写页
    /**
     * Holds only the time of the last successful load; observers read the record itself from data.
     */
    val updateLiveData = MutableLiveData<Long>()
    /**
     * Starts false, and submit sends "1" only when the value is exactly true, so null counts as no
     * garbage.
     */
    val hasGarbage = MutableLiveData(false)
    val configData = MutableLiveData<FitmentConfigResp>()
    /**
     * Only ever receives true, and only after a submit answered with code 200.
     */
    val nextResult = MutableLiveData<Boolean>()


    fun getConfig(){
        val pamas: MutableMap<String, Any> = HashMap()
        pamas.putAll(ApiHeaders.getAppApiCommonInfoMap())
        pamas["c_id"] = "60120"
        pamas["house_id"] = LocationUtils.getHouseId()
        pamas["c_communityid"] = LocationUtils.getPksmallarea()

        disposable.add(
            apiService
                .getFitmentConfig(pamas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.applyFlowableSchedulers(isLoading()))
                .subscribe(::onConfigResponse, ::onConfigError)
        )
    }

    private fun onConfigResponse(response: BaseResponse<*>) {
        // Both a non-200 code and a 200 with null data fall to the toast branch, so configData
        // only ever receives non-null configs.
        if (response.code == 200 && response.data != null) {
            val configResp = response.data as FitmentConfigResp
            configData.postValue(configResp)
        } else {
            ToastUtil.showMessageAsync(
                if (response.message.isNullOrEmpty())
                    "获取配置失败"
                else
                    response.message
            )
        }
    }


    /**
     * Request failures leave configData unchanged and show a message.
     */
    private fun onConfigError(e: Throwable) {
        ToastUtil.showMessageAsync(
            if (e.message.isNullOrEmpty())
                "获取配置失败"
            else
                e.message
        )
    }

    /**
     * A null or empty hitwallArea leaves the key out. For example, with hasGarbage true and
     * data.dsid "7", submit() sends decoration_statu 3, dsid 7 and garbage_removal 1, with no
     * hitwall_area.
     */
    fun submit(hitwallArea: String? = null){

        // The common API info and routing keys go in pamas, and the form fields go in args; they
        // are passed as separate arguments to saveFitmentProgress.
        val args: MutableMap<String, String> = HashMap()
        val pamas: MutableMap<String, String> = HashMap()
        pamas.putAll(ApiHeaders.getAppApiCommonInfoMap())
        pamas["c_communityid"] = LocationUtils.getPksmallarea()
        pamas["c_id"] = "60123"
        pamas["house_id"] = LocationUtils.getHouseId()
        args["decoration_statu"] = "3"
        // This key is skipped while data is still null, that is, before updateData has succeeded.
        data?.dsid?.let { args["dsid"] = it }
        args["garbage_removal"] = if (hasGarbage.value == true) "1" else "0"
        if (!hitwallArea.isNullOrEmpty()) args["hitwall_area"] = hitwallArea

        disposable.add(
            apiService
                .saveFitmentProgress(pamas, args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.applyFlowableSchedulers(isLoading()))
                .subscribe(::onSubmitResponse, ::onSubmitError)
        )

    }
    private fun onSubmitResponse(response: BaseResponse<*>) {
        // Any other code shows a toast and leaves nextResult unchanged.
        if (response.code == 200) {
            nextResult.postValue(true)
        } else {
            ToastUtil.showMessageAsync(
                if (response.message.isNullOrEmpty())
                    "提交失败"
                else
                    response.message
            )
        }
    }
    private fun onSubmitError(e: Throwable) {
        ToastUtil.showMessageAsync(
            if (e.message.isNullOrEmpty())
                "提交失败"
            else
                e.message
        )
    }



    fun updateData(){
        val pamas: MutableMap<String, Any> = HashMap()
        pamas.putAll(ApiHeaders.getAppApiCommonInfoMap())
        // An empty id is treated like a null id here, so the progress endpoint is chosen.
        pamas["c_id"] =
            if (id.isNullOrEmpty()) "60122"
            else "60126"
        pamas["house_id"] = LocationUtils.getHouseId()
        pamas["c_communityid"] = LocationUtils.getPksmallarea()

        val mapArg: MutableMap<String, String> = HashMap()
        // This checks only for null, so an empty id still puts dsid into mapArg, but the progress
        // branch below never sends mapArg.
        if (id != null) mapArg["dsid"] = id!!

        disposable.add((
                if (id.isNullOrEmpty())
                    apiService.getFitmentProgress(pamas)
                else
                    apiService.getFitmentDetail(pamas, mapArg)

                )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(SchedulerProvider.applyFlowableSchedulers(isLoading()))
            .subscribe(::onUpdateDataResponse, ::onUpdateError)
        )
    }

    private fun onUpdateError(e: Throwable) {
        ToastUtil.showMessageAsync(
            if (e.message.isNullOrEmpty())
                "获取数据失败"
            else
                e.message
        )
    }

    private fun onUpdateDataResponse(response: BaseResponse<*>) {
        // The && chain short-circuits, so each cast runs only after data is known to be non-null.
        // A failed check does nothing at all, with no toast, and data keeps its previous value.
        if (response.code == 200
            && response.data != null
            && (response.data as FitmentProgressResp).decoration_service != null
            ) {
            data = (response.data as FitmentProgressResp).decoration_service
            updateLiveData.postValue(System.currentTimeMillis())
        }
    }

}
