/*
 * Backs the settlement screen. It loads payment channels and submits a settlement, each as an Rx
 * flow added to the view model's composite disposable. Results come back through ResultConsumer,
 * which writes the plain fields or posts to the LiveData here. Failures are posted to errorMessage
 * or payError. orderDetails and addresses are set just before detailsLoaded and addressesLoaded
 * fire, so they are meant to be read after those flags change.
 */
package app.mivolor;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.DetailsOrdersBean;
import com.meltavex.owner.bean.ServicesAddressBean;
import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.bean.bill.PayChannel;
import com.meltavex.owner.helper.ApiHelper;
import com.meltavex.owner.utils.ApiHeaders;

import app.base.BaseViewModel;
import app.callbacks.RequestDispatcher;
import app.location2.LocationUtils;
import app.request4.PaymentChannelRequest;
import app.request4.RequestContext;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.List;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableHide;

public final class SettlementViewModel extends BaseViewModel<RequestContext> {
    public List<ServicesAddressBean> addresses;
    public MutableLiveData addressesLoaded = new MutableLiveData<>();
    public MutableLiveData<PayBillBean> payBill = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<List<PayChannel>> payChannels = new MutableLiveData<>();
    public MutableLiveData<String> payError = new MutableLiveData<>();
    public DetailsOrdersBean orderDetails;
    public MutableLiveData detailsLoaded = new MutableLiveData<>();

    public SettlementViewModel() {
        LocationUtils.getSettlementMethod();
    }

    public final void requestSettlement(String communityId, String addressId,
                                        String serviceId, String serviceTypeId,
                                        String houseId, String paymentType, String inviterType,
                                        String inviterNumber, String remark, int cost) {
        // headers carries the shared API parameters plus c_id 60103 and the community id. request
        // holds the order fields sent with the settlement.
        HashMap headers = new HashMap<>();
        headers.putAll(ApiHeaders.getCommonParams());
        headers.put("c_id", "60103");
        headers.put("c_communityid", communityId);

        HashMap request = new HashMap<>();
        request.put("addressid", addressId);
        request.put("gs_id", serviceId);
        request.put("gst_id", serviceTypeId);
        request.put("house_id", houseId);
        request.put("payment_type", paymentType);
        request.put("remark", remark);
        request.put("inviter_type", inviterType);
        request.put("inviter_number", inviterNumber);
        // The settlement method is read when this map is built, before the settlement-method fetch
        // below runs.
        request.put("settlement_method", LocationUtils.getSettlementMethod());
        // cost is sent as a decimal string, so 2500 becomes "2500".
        request.put("gm_sum", cost + "");

        // Fetches the settlement method for the community first, then flatMap maps each result
        // through RequestDispatcher, with the request, the headers and code 7, to a further flow.
        // ResultConsumer 4 posts a non-null pay bill, and ResultConsumer 5 posts failures to
        // payError.
        compositeDisposable.add(new FlowableHide<>(ApiHelper.getSettlementMethod((ApiService) ((RequestContext) repository).apiService, communityId)
                .flatMap(new RequestDispatcher(this, request, headers, 7))
                .compose(SchedulerProvider.applySchedulers(showLoading)))
                .subscribe(new ResultConsumer(this, 4), new ResultConsumer(this, 5), Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE)
        );
    }

    public final void loadPayChannels(String communityId) {
        HashMap params = new HashMap<>();
        params.putAll(ApiHeaders.getCommonParams());
        params.put("c_id", "60022");
        params.put("c_communityid", communityId);
        // The channel request is built from the repository and its app with c_id 60022.
        // ResultConsumer 1 posts the channel list when present, and ResultConsumer 2 posts
        // failures to errorMessage.
        PaymentChannelRequest task = new PaymentChannelRequest(repository, ((RequestContext) repository).app, params);
        compositeDisposable.add(task.asFlowable().compose(SchedulerProvider.applySchedulers(showLoading))
                .subscribe(new ResultConsumer(this, 1), new ResultConsumer(this, 2), Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE)
        );
    }
}
