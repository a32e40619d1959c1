/*
 * Holds the payment screen's LiveData and sends the settlement request that creates a pay order.
 * requestSettlementMethod builds two parameter maps and passes them, with the community id,
 * through ApiHelper.getSettlementMethod and RequestDispatcher. The result goes to payBill, or the
 * error to payBillError, through PayResponseConsumer actions 6 and 7.
 */
package app.invoice;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.bean.bill.PayChannel;
import com.meltavex.owner.bean.bill.PropertyBillBean;
import com.meltavex.owner.helper.ApiHelper;
import com.meltavex.owner.utils.ApiHeaders;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.base.BaseViewModel;
import app.bill.RequestContext;
import app.callbacks.RequestDispatcher;
import io.reactivex.internal.operators.flowable.FlowableHide;
import app.location2.LocationUtils;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import rx.SchedulerProvider;

public final class PaymentViewModel extends BaseViewModel<RequestContext> {

    public MutableLiveData<String> channelsError = new MutableLiveData<>();
    public MutableLiveData<String> billError = new MutableLiveData<>();
    public MutableLiveData<PropertyBillBean> propertyBill = new MutableLiveData<>();
    public MutableLiveData<List<PayChannel>> payChannels = new MutableLiveData<>();
    public MutableLiveData<String> deleteResult = new MutableLiveData<>();
    public MutableLiveData<PayBillBean> payBill = new MutableLiveData<>();
    public MutableLiveData<Boolean> paySuccess = new MutableLiveData<>();
    public MutableLiveData<String> payBillError = new MutableLiveData<>();
    /**
     * Read once from LocationUtils.getSettlementMethod when the view model is built; the pay-order
     * observer compares it with "2" to choose how to pay.
     */
    public String payMode;

    public PaymentViewModel() {
        payMode = LocationUtils.getSettlementMethod();
    }

    /**
     * yearmonth is the comma-joined months to pay, paymentType the channel id and latefeeYearmonth
     * the late-fee months, as built by the bill screen's pay flow. latefee_type is always sent as
     * "1".
     */
    public final void requestSettlementMethod(String communityId, String houseId, String yearmonth, String paymentType, String latefeeYearmonth) {
        Map<String, String> extra = new HashMap<>();
        extra.putAll(ApiHeaders.getCommonParams());
        extra.put("c_id", "60027");
        extra.put("c_communityid", communityId);
        Map<String, String> keys = new HashMap<>();
        keys.put("house_id", houseId);
        keys.put("yearmonth", yearmonth);
        keys.put("payment_type", paymentType);
        keys.put("latefee_type", "1");
        keys.put("latefee_yearmonth", latefeeYearmonth);

        // The work runs on the io scheduler and results arrive on the main thread. The
        // subscription is added to compositeDisposable, and RequestMax requests all items.
        compositeDisposable.add(
                new FlowableHide<>(ApiHelper.getSettlementMethod((ApiService) repository.apiService, communityId)
                        .flatMap(new RequestDispatcher(this, keys, extra, 9))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(SchedulerProvider.create(showLoading)))
                        .subscribe(new PayResponseConsumer(this, 6), new PayResponseConsumer(this, 7), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
