/*
 * View model for the invoice screens, holding LiveData for messages, the rule URL, bill totals,
 * history, titles and status flags. Each load method builds a parameter map from ApiHeaders'
 * common parameters, an endpoint id (c_id), the community and the house. It then runs a request
 * object through SchedulerProvider on the inherited repository and routes items and errors to
 * InvoiceResultConsumer under a pair of modes.
 */
package app.invoice;

import com.meltavex.owner.bean.bill.InvoiceBillHistory;
import com.meltavex.owner.bean.bill.InvoiceBillTotal;
import com.meltavex.owner.bean.bill.InvoiceRuleUrl;
import com.meltavex.owner.bean.bill.InvoiceTitleBean;
import com.meltavex.owner.utils.ApiHeaders;

import app.base.BaseViewModel;
import app.bill.InvoiceContentRequest;
import app.bill.InvoiceUrlRequest;
import app.bill.RequestContext;
import rx.SchedulerProvider;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InvoiceViewModel extends BaseViewModel<RequestContext> {
    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<InvoiceRuleUrl> ruleUrl = new MutableLiveData<>();
    public MutableLiveData<List<InvoiceBillTotal>> billTotals = new MutableLiveData<>();
    public MutableLiveData<List<InvoiceBillHistory>> billHistory = new MutableLiveData<>();
    public MutableLiveData<List<InvoiceTitleBean>> titles = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public MutableLiveData<Boolean> success = new MutableLiveData<>();


    /**
     * Fetches bill totals with c_id 60031; items go to InvoiceResultConsumer mode 4 and errors to
     * mode 5. Each call adds its own subscription, so calling again does not cancel a request that
     * is still running.
     */
    public final void loadBillTotals(String communityId, String houseId) {
        Map<String, String> params = new HashMap<>();
        // Common parameters go in first, so the puts below replace any matching keys.
        params.putAll(ApiHeaders.getCommonParams());
        params.put("c_id", "60031");
        params.put("c_communityid", communityId);
        params.put("house_id", houseId);

        // The request is built from the repository and its app, then turned into a Flowable that
        // applySchedulers wraps using showLoading.
        compositeDisposable.add(new InvoiceContentRequest(repository, repository.app, params).asFlowable().compose(SchedulerProvider.applySchedulers(showLoading))
                .subscribe(new InvoiceResultConsumer(this, 4), new InvoiceResultConsumer(this, 5), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));

    }

    /**
     * Same shape as loadBillTotals, with a different c_id and request class. Items go to mode 8 and
     * errors to mode 9.
     */
    public final void loadBillHistory(String communityId, String houseId) {
        Map<String, String> params = new HashMap<>();
        params.putAll(ApiHeaders.getCommonParams());
        params.put("c_id", "60037");
        params.put("c_communityid", communityId);
        params.put("house_id", houseId);
        // Kept in compositeDisposable like the totals request, so both can be disposed together
        // through the base class's container.
        compositeDisposable.add(new InvoiceUrlRequest(repository, repository.app, params).asFlowable().compose(SchedulerProvider.applySchedulers(showLoading))
                .subscribe(new InvoiceResultConsumer(this, 8), new InvoiceResultConsumer(this, 9), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));

    }

}
