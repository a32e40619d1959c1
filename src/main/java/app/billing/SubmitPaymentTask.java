/*
 * Submits a payment through ApiService.submitPayment with the caller's params, expecting a
 * PayBillBean in the response. shouldFetch returns true for any data, while loadFromDB returns
 * null and cache discards the bean, so this class stores nothing.
 */
package app.billing;

import androidx.annotation.NonNull;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.model.BaseResponse;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.Map;

public final class SubmitPaymentTask extends NetworkBoundResource {

   public final TaskContext context;

   /**
    * Passed as-is to submitPayment; the field keeps the caller's map reference, so later changes
    * by the caller are seen by callApi.
    */
   public final Map params;

   public SubmitPaymentTask(@NonNull TaskContext context, @NonNull App application, @NonNull Map params) {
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
    public Flowable<BaseResponse<PayBillBean>> callApi() {
        return ((ApiService)context.apiService).submitPayment(params);
    }

    @Override
    public void cache( Object payBillBean) {

    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
