/*
 * Fetches a community's settlement method by sending the "app_index" action through getHomeInfo
 * and reducing the response to one string on the schedulers that SchedulerProvider supplies.
 */
package com.meltavex.owner.helper

import com.meltavex.owner.api.ApiService
import io.reactivex.Flowable
import rx.SchedulerProvider
import java.util.HashMap

object ApiHelper {
    @JvmStatic
    fun getSettlementMethod(service: ApiService, communityId: String): Flowable<String> {
        val param =
            HashMap<String, String>()
        param["community_id"] = communityId
        // wrap the parameters for the "app_index" action
        val params = HashMap<String, Any>()
        params["A"] = "app_index"
        params["P"] = param
        // A response with no data or no settlement_method gives an empty string, not an error.
        return service.getHomeInfo(params).flatMap {
            Flowable.just(
                it.data?.settlement_method ?: ""
            )
        }.compose(SchedulerProvider.applySchedulers(null))
    }
}
