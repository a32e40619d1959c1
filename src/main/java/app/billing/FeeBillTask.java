/*
 * Fetches the history property fee bill list through ApiService.feeBillRequest, passing the
 * caller's params unchanged. Apart from callApi, every hook reports no local data and does nothing
 * with results, so nothing is stored or read back.
 */
package app.billing;

import androidx.annotation.NonNull;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.HistoryPropertyFeeBillBean;
import com.meltavex.owner.model.BaseResponse;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.List;
import java.util.Map;

public final class FeeBillTask extends NetworkBoundResource {

   public final TaskContext context;

   public final Map params;

   public FeeBillTask(@NonNull TaskContext context, @NonNull App application, @NonNull Map params) {
       super(application);
       this.context = context;
       this.params = params;
   }

    @Override
    public Object loadFromDB() {
        return null;
    }

    @Override
    public boolean shouldFetch( Object data) {
        return false;
    }

    @NonNull@Override
    public Flowable<BaseResponse<List<HistoryPropertyFeeBillBean>>> callApi() {
        // The context's apiService is cast to ApiService, so any other type throws
        // ClassCastException here.
        return ((ApiService)context.apiService).feeBillRequest(params);
    }

    @Override
    public void cache( Object historyPropertyFeeBillBeans) {

    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
