package com.meltavex.owner.kt.ui.payment

import androidx.lifecycle.o
import app.location2.LocationUtils
import com.meltavex.owner.kt.base.BaseVM
import com.meltavex.owner.kt.bean.resp.PaymentOverviewResp
import com.meltavex.owner.utils.CommonParams

class PaymentOverviewVM : BaseVM() {
    val data: o<PaymentOverviewResp> = o()
    fun checkPayRechargeSupport(communityId: String?, onSupported: () -> Unit, onUnsupported: (String) -> Unit) {
        val params = HashMap<String, String>()
        params.putAll(CommonParams.getAppApiCommonInfoMap())
        params["c_id"] = "60049"
        // A blank or missing community falls back to the current one
        params["c_communityid"] = communityId?.takeIf { it.isNotBlank() } ?: LocationUtils.getCurrentCommunityId()
        val call = apiService.getPrepayRechargeState(params)
        // Any successful response counts as supported, and a failure message goes to
        // onUnsupported. This check never shows a loading indicator.
        request(call, onSuccess = { onSupported() }, onFail = { onUnsupported(it) }, loadingEnable = false)
    }

    fun getData(loadingEnable: Boolean = true, onComplete: () -> Unit = {}) {
        val params = HashMap<String, Any>()
        params.putAll(CommonParams.getAppApiCommonInfoMap())
        params["c_id"] = "60021"
        params["c_communityid"] = LocationUtils.getCurrentCommunityId()
        params["house_id"] = LocationUtils.getCurrentHouseId()
        params["latefee_type"] = "1"
        val call = apiService.getMyAssets(params)
        // onComplete runs on both success and failure, so callers always get a completion signal;
        // data changes only on success and keeps its previous value after a failed request.
        request(call, { data.postValue(it);onComplete() }, { onComplete() }, loadingEnable = loadingEnable)

    }
}
