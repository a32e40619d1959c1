/*
 * Checks the current house's fitment progress and tells the screen where to go through jumpToPage.
 * getProgressStatus sends the progress query on the IO scheduler and hands the response to
 * onProgressLoaded on the main thread, which also stores the returned service in data for the next
 * page to use.
 */
package com.meltavex.owner.kt.ui.fitment.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.meltavex.owner.kt.base.BaseVM
import com.meltavex.owner.kt.bean.resp.DecorationService
import com.meltavex.owner.kt.bean.resp.FitmentProgressResp
import com.meltavex.owner.model.BaseResponse
import com.meltavex.owner.utils.ApiHeaders
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.location2.LocationUtils
import rx.SchedulerProvider

class FitmentVM : BaseVM() {
    var jumpToPage = MutableLiveData<String>()
    var data : DecorationService? = null

    // 获取进度状态
    fun getProgressStatus() {
        val params = HashMap<String, Any>().apply {
            putAll(ApiHeaders.getAppApiCommonInfoMap())
            put("c_id", "60122")
            put("house_id", LocationUtils.getHouseId())
            put("c_communityid", LocationUtils.getPksmallarea())
        }
        disposable.add(
            apiService.getFitmentProgress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.applySchedulersLoadBase(isLoading()))
                .subscribe(
                    { response -> onProgressLoaded(this, response) },
                    { error -> onProgressError(error) }
                )
        )
    }

    companion object {
        @JvmStatic fun onProgressLoaded(viewModel: FitmentVM, response: BaseResponse<*>) {
            if (response.getCode() == 200 && response.data != null) {
                val progressResp = response.data as FitmentProgressResp
                // A service counts as existing only when it has a non-null id; then the screen
                // gets its decoration_statu, or "" when that is null, and otherwise the fixed
                // value "init". Example: a service with an id and status "2" posts "2".
                if (progressResp.decoration_service?.id != null) {
                    viewModel.data = progressResp.decoration_service
                    viewModel.jumpToPage.postValue(progressResp.decoration_service?.decoration_statu ?: "")
                } else {
                    viewModel.jumpToPage.postValue("init")
                }
            }
        }

        private  fun onProgressError(error: Throwable) {
            // Errors are only logged; jumpToPage is not posted, so the screen gets no navigation
            // value.
            Log.e("getProgressStatus", "======error:"+error.message);
        }
    }
}
