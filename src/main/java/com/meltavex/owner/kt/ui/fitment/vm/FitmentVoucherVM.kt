/*
 * Loads the voucher for one fitment service, identified by dsid, into data. The caller sets dsid
 * and isWhitegarbage before calling loadVoucher. The request goes out on the IO scheduler, and
 * onVoucherLoaded then posts the result on the main thread or shows a toast.
 */
package com.meltavex.owner.kt.ui.fitment.vm

import androidx.lifecycle.MutableLiveData
import com.meltavex.owner.kt.base.BaseVM
import com.meltavex.owner.kt.bean.resp.FitmentVoucherResp
import com.meltavex.owner.model.BaseResponse
import com.meltavex.owner.utils.ApiHeaders
import com.meltavex.owner.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.location2.LocationUtils
import rx.SchedulerProvider

class FitmentVoucherVM : BaseVM() {
    var isWhitegarbage: Boolean = false
    var dsid: String? = null
    val data = MutableLiveData<FitmentVoucherResp>()

    fun loadVoucher() {
        // Copying the mutable property into a local lets the compiler smart-cast it to non-null
        // after the check below, and keeps the value stable for the query.
        val id = dsid
        // Without a dsid no request is made and data stays as it was.
        if (id.isNullOrEmpty()) return
        val params = HashMap<String, Any>().apply {
            putAll(ApiHeaders.getAppApiCommonInfoMap())
            put("c_id", "60125")
            put("house_id", LocationUtils.getHouseId())
            put("c_communityid", LocationUtils.getPksmallarea())
        }
        val queryMap = HashMap<String, String>().apply {
            put("dsid", id)
            // The boolean flag goes to the server as "1" or "0".
            put("is_whitegarbage", if (isWhitegarbage) "1" else "0")
        }
        disposable.add(
            apiService.getVoucherData(params, queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.applySchedulersLoadBase(isLoading()))
                .subscribe(
                    { response -> onVoucherLoaded(this, response) },
                    { error -> onVoucherError(error) }
                )
        )
    }

    companion object {
        @JvmStatic fun onVoucherLoaded(viewModel: FitmentVoucherVM, response: BaseResponse<*>) {
            if (response.getCode() == 200 && response.data != null) {
                viewModel.data.postValue(response.data as FitmentVoucherResp)
            } else {
                // An empty server message is replaced with the fallback text.
                ToastUtil.showMessageAsync(response.getMessage()?.ifEmpty { "获取数据失败" })
            }
        }

        private fun onVoucherError(error: Throwable) {
            ToastUtil.showMessageAsync(error.message?.ifEmpty { "获取数据失败" })
        }
    }
}
