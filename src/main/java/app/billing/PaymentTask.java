/*
 * Sends a payment request through ApiService.payment with the caller's params and exposes the
 * untyped response. It is the only billing task here that binds both NetworkBoundResource type
 * arguments, to Object. Nothing is read from or written to local storage.
 */
package app.billing;

import androidx.annotation.NonNull;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.BaseResponse;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.Map;

public final class PaymentTask extends NetworkBoundResource<Object, Object> {

   public final TaskContext context;

   public final Map params;

   public PaymentTask(@NonNull TaskContext context, @NonNull App application, @NonNull Map params) {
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
    public Flowable<BaseResponse<Object>> callApi() {
        return ((ApiService)context.apiService).payment(params);
    }

    @Override
    public void cache(Object o) {

    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
