/*
 * Fetches the current house's fitment record list and publishes it through data for observers.
 * loadRecords builds a query from the common API info plus the house and community ids read from
 * LocationUtils, and subscribes on the IO scheduler. The response goes to onLoadSuccess and any
 * error to onLoadError, both on the main thread, and the subscription is kept in the base class's
 * disposable.
 */
package com.meltavex.owner.kt.ui.fitment.vm

import androidx.lifecycle.MutableLiveData
import com.meltavex.owner.kt.base.BaseVM
import com.meltavex.owner.kt.bean.resp.DecorationService
import com.meltavex.owner.model.BaseResponse
import com.meltavex.owner.utils.ApiHeaders
import com.meltavex.owner.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.location2.LocationUtils
import rx.SchedulerProvider

class FitmentRecordVM : BaseVM() {
    /**
     * Receives the record list only on a 200 response; failed calls leave the previous value in
     * place.
     */
    val data = MutableLiveData<List<DecorationService>>()

    fun loadRecords() {
        val params = HashMap<String, Any>().apply {
            putAll(ApiHeaders.getAppApiCommonInfoMap())
            put("c_id", "60121")
            put("house_id", LocationUtils.getHouseId())
            put("c_communityid", LocationUtils.getPksmallarea())
        }
        disposable.add(
            apiService.getFitmentRecordList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.applySchedulersLoadBase(isLoading()))
                .subscribe(
                    { response -> onLoadSuccess(this, response) },
                    { error -> onLoadError(error) }
                )
        )
    }

    companion object {
        @JvmStatic fun onLoadSuccess(viewModel: FitmentRecordVM, response: BaseResponse<*>) {
            if (response.getCode() == 200) {
                // A 200 response with null data still posts an empty list, so observers get a list
                // rather than nothing.
                viewModel.data.postValue(response.data as List<DecorationService>? ?: mutableListOf())
            } else {
                ToastUtil.showMessageAsync(if (response.getMessage().isNullOrEmpty()) "获取数据失败" else response.getMessage())
            }
        }

        private fun onLoadError(error: Throwable) {
            ToastUtil.showMessageAsync(if (error.message.isNullOrEmpty()) "获取数据失败" else error.message)
        }
    }
}
