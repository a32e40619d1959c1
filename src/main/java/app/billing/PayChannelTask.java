/*
 * Loads the list of payment channels by calling ApiService.getPayment with the caller's params.
 * The task keeps nothing locally: loadFromDB returns null, shouldFetch returns true for any data
 * and cache ignores the received channels.
 */
package app.billing;

import androidx.annotation.NonNull;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.bill.PayChannel;
import com.meltavex.owner.model.BaseResponse;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.List;
import java.util.Map;

public final class PayChannelTask extends NetworkBoundResource {

   public final TaskContext context;

   public final Map params;

   public PayChannelTask(@NonNull TaskContext context, @NonNull App application, @NonNull Map params) {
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
        return true;
    }

    @NonNull@Override
    public Flowable<BaseResponse<List<PayChannel>>> callApi() {
        return ((ApiService)context.apiService).getPayment(params);
    }

    @Override
    public void cache( Object payChannels) {

    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
