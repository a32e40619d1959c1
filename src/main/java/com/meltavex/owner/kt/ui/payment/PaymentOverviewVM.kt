/*
 * Asks the backend whether prepaid recharge is supported for a community, and loads the current
 * house's payment overview into LiveData. Both requests start from the shared API header map, then
 * add a request code and location values from LocationUtils.
 */
package com.meltavex.owner.kt.ui.payment

import androidx.lifecycle.MutableLiveData
import app.location2.LocationUtils
import com.meltavex.owner.kt.base.BaseVM
import com.meltavex.owner.kt.bean.resp.PaymentOverviewResp
import com.meltavex.owner.utils.ApiHeaders

class PaymentOverviewVM : BaseVM() {
    /**
     * Set only on a successful getData call, so a failure keeps the previous value.
     */
    val data: MutableLiveData<PaymentOverviewResp> = MutableLiveData()
    fun checkPayRechargeSupport(communityId: String?, onSupported: () -> Unit, onUnsupported: (String) -> Unit) {
        val params = HashMap<String, String>()
        params.putAll(ApiHeaders.getAppApiCommonInfoMap())
        params["c_id"] = "60049"
        // A blank or missing community falls back to the current one
        params["c_communityid"] = communityId?.takeIf { it.isNotBlank() } ?: LocationUtils.getPksmallarea()
        val call = apiService.getPrepayRechargeState(params)
        // No loading indicator; any failure string goes to onUnsupported.
        call.request(success = { onSupported() }, fail = { onUnsupported(it) }, loadingEnable = false)
    }

    fun getData(loadingEnable: Boolean = true, onComplete: () -> Unit = {}) {
        val params = HashMap<String, Any>()
        params.putAll(ApiHeaders.getAppApiCommonInfoMap())
        params["c_id"] = "60021"
        params["c_communityid"] = LocationUtils.getPksmallarea()
        params["house_id"] = LocationUtils.getHouseId()
        params["latefee_type"] = "1"
        val call = apiService.getMyAssets(params)
        // onComplete runs on both success and failure, after the post on success.
        call.request({ data.postValue(it);onComplete() }, { onComplete() }, loadingEnable = loadingEnable)

    }
}
