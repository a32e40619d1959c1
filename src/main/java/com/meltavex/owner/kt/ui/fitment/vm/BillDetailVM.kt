/*
 * A view model for a decoration bill screen that loads the decoration record, fetches config and
 * payment channels, and submits payments. Each request builds a header map from the common API
 * info plus a c_id, house id and community id. It then subscribes on the IO scheduler, observes on
 * the main thread, binds the loading state and registers the subscription in disposable.
 * updateData stores the loaded service in data, and pay reads data's dsid from it, so dsid is sent
 * only after a successful load. Payment results go to nextResult, config to configData, and
 * channels to the payment list.
 */
package com.meltavex.owner.kt.ui.fitment.vm

import androidx.lifecycle.MutableLiveData

import app.location2.LocationUtils
import com.meltavex.owner.bean.bill.PayBillBean
import com.meltavex.owner.bean.bill.PayChannel
import com.meltavex.owner.kt.base.BaseVM
import com.meltavex.owner.kt.bean.resp.DecorationService
import com.meltavex.owner.kt.bean.resp.FitmentConfigResp
import com.meltavex.owner.kt.bean.resp.FitmentProgressResp
import com.meltavex.owner.utils.ApiHeaders
import com.meltavex.owner.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import rx.SchedulerProvider

class BillDetailVM : BaseVM() {

    /**
     * Shared by buyPay and pay, so an observer gets the bill from either call and cannot tell
     * which call produced it.
     */
    val nextResult = MutableLiveData<PayBillBean>()

    // 基础信息
    var data: DecorationService? = null
    /**
     * Chooses the load path in updateData: when null or empty the progress endpoint is used;
     * otherwise the detail endpoint is queried with this value as dsid.
     */
    var id: String? = null

    /**
     * Carries the time of each successful load, so every load posts a distinct value. Observers
     * read the new record from data, not from this value.
     */
    val updateLiveData = MutableLiveData<Long>()
    val configData = MutableLiveData<FitmentConfigResp>()

    /**
     * A plain list filled in place by fetchPayment, so no observer is notified when its contents
     * change.
     */
    val payment = arrayListOf<PayChannel>()
    fun fetchPayment(){
        // 60022
        val header = hashMapOf<String, String>().apply {
            putAll(ApiHeaders.getAppApiCommonInfoMap())
            put("c_id", "60022")
            // Falls back to an empty community id when the user info or any link in that chain is
            // null.
            put("c_communityid", LocationUtils.getUserInfo()?.userSpace?.pksmallarea?:"")
        }

        disposable.add(
            apiService.getPayment(header)
                .subscribeOn(SchedulerProvider.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.bind(isLoading()))
                .subscribe({ response ->
                    if (response.code == 200 && response.data!=null) {
                        // The list is replaced only on code 200 with data. Any other code, or an
                        // error, leaves the previous channels in place, and the empty error
                        // handler shows nothing.
                        payment.clear()
                        payment.addAll(response.data as Collection<PayChannel>)
                    }
                }, { })
        )
    }

    /**
     *  装修垃圾购买支付
     */
    fun buyPay(payModel: String,startTime:String?,endTime:String?){
        // 60127
        val header = hashMapOf<String, String>().apply {
            putAll(ApiHeaders.getAppApiCommonInfoMap())
            put("c_communityid", LocationUtils.getPksmallarea())
            put("c_id", "60127")
            put("house_id",LocationUtils.getHouseId())
        }
        val param = hashMapOf<String, String>().apply {
            put("payment_type", payModel)
            // A null start or end time is left out of the params rather than sent as an empty
            // value.
            startTime?.let { put("decoration_start_time", it) }
            endTime?.let { put("decoration_end_time", it) }
        }

        disposable.add(
            apiService.buyWhiteGarbage(header, param)
                .subscribeOn(SchedulerProvider.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.bind(isLoading()))
                .subscribe({ response ->
                    if (response.code == 200&& response.data!=null) {
                        nextResult.postValue(response.data as PayBillBean)
                    }else{
                        // Shows the server message, or the default text when the message is null
                        // or empty. The error handler below does the same with the exception
                        // message.
                        ToastUtil.showMessageAsync(response.message.takeUnless { it.isNullOrEmpty() }
                            ?: "提交支付失败")
                    }
                }, { error ->
                    ToastUtil.showMessageAsync(error.message.takeUnless { it.isNullOrEmpty() }
                        ?: "提交支付失败")
                })
        )

    }

    /**
     * 装修缴费
     */
    fun pay(payModel: String){
        // 60123
        val header = hashMapOf<String, String>().apply {
            putAll(ApiHeaders.getAppApiCommonInfoMap())
            put("c_communityid", LocationUtils.getPksmallarea())
            put("c_id", "60123")
            put("house_id",LocationUtils.getHouseId())
        }
        val param = hashMapOf<String, String>().apply {
            put("decoration_statu", "4")
            // Before updateData has set data, the request is sent without a dsid.
            data?.dsid?.let { put("dsid", it) }
            put("payment_type", payModel)
        }

        disposable.add(
            apiService.submitPayFitment(header, param)
                .subscribeOn(SchedulerProvider.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.bind(isLoading()))
                .subscribe({ response ->
                    if (response.code == 200&& response.data!=null) {
                       nextResult.postValue(response.data as PayBillBean)
                    }else{
                        ToastUtil.showMessageAsync(response.message.takeUnless { it.isNullOrEmpty() }
                            ?: "提交支付失败")
                    }
                }, { error ->
                    ToastUtil.showMessageAsync(error.message.takeUnless { it.isNullOrEmpty() }
                        ?: "提交支付失败")
                })
        )

    }

    fun getConfig(){
        // 60120
        val header = hashMapOf<String, Any>().apply {
            putAll(ApiHeaders.getAppApiCommonInfoMap())
            put("c_id", "60120")
            put("house_id",LocationUtils.getHouseId())
            put("c_communityid", LocationUtils.getPksmallarea())
        }

        disposable.add(
            apiService.getFitmentConfig(header)
                .subscribeOn(SchedulerProvider.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.bind(isLoading()))
                .subscribe({ response ->
                    if (response.code == 200&&response.data!=null) {
                        configData.postValue(response.data)
                    }else{
                        ToastUtil.showMessageAsync(response.message.takeUnless { it.isNullOrEmpty() }
                            ?: "获取配置失败")
                    }
                }, { error ->
                    ToastUtil.showMessageAsync(error.message.takeUnless { it.isNullOrEmpty() }
                        ?: "获取配置失败")
                })
        )
    }

    fun updateData() {
        // 60122 / 60126
        val header = hashMapOf<String, Any>().apply {
            putAll(ApiHeaders.getAppApiCommonInfoMap())
            // For example, a null or empty id gives 60122 and a progress request with no params;
            // an id of "abc" gives 60126 and a detail request with dsid=abc.
            put("c_id", if (id.isNullOrEmpty()) "60122" else "60126")
            put("house_id",LocationUtils.getHouseId())
            put("c_communityid", LocationUtils.getPksmallarea())
        }

        val parms = hashMapOf<String, String>().apply {
            // parms is passed only in the detail branch, so an empty map is never sent.
            id?.let { put("dsid", it) }
        }
        val observable = if(id.isNullOrEmpty()){
            apiService.getFitmentProgress(header)
        }else{
            apiService.getFitmentDetail(header, parms)
        }
        disposable.add(
            observable
                .subscribeOn(SchedulerProvider.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.bind(isLoading()))
                .subscribe({ response ->
                    if (response.code == 200 && response.data!=null) {
                        // Both endpoints' data is cast to FitmentProgressResp. When
                        // decoration_service is null, data and updateLiveData stay unchanged and
                        // no toast is shown; a non-200 code is also silent here.
                        if((response.data as FitmentProgressResp).decoration_service!=null){
                            data = (response.data as FitmentProgressResp).decoration_service
                            updateLiveData.postValue(System.currentTimeMillis())
                        }
                    }
                }, { error ->
                    ToastUtil.showMessageAsync(error.message.takeUnless { it.isNullOrEmpty() }
                        ?: "获取数据失败")
                })
        )
    }

}
