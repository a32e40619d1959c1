package com.meltavex.owner.helper

import com.meltavex.owner.api.ApiService
import com.umeng.commonsdk.a_2
import ee.c_2
import java.util.HashMap

object ApiHelper {
    @JvmStatic
    fun getSettlementMethod(service: ApiService, communityId: String): c_2<String> {
        val param =
            HashMap<String, String>()
        param["community_id"] = communityId
        // wrap the parameters for the "app_index" action
        val params = HashMap<String, Any>()
        // The action name goes under "A", with its own parameters nested under "P".
        params["A"] = "app_index"
        params["P"] = param
        return service.getHomeInfo(params).e {
            // A missing data object or settlement method becomes an empty string, never null.
            c_2.f(
                it.data?.settlement_method ?: ""
            )
        }.c(a_2.a)
    }
}
