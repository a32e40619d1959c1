/*
 * Issues the prepayment network requests and publishes their results through LiveData that
 * PrePayStateObserver instances watch. Each request builds a parameter map from the common
 * parameters plus its own keys. It then runs on SchedulerProvider's schedulers with the shared
 * showLoading flag and is added to compositeDisposable. Results return through
 * PrePayRequestHandler: modes 2 and 3 for the advance bill, 4 and 5 for settlement. billInfo and
 * payChannels are filled by that handler's apply.
 */
package app.invoice;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.bill.AdvanceBillBean;
import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.bean.bill.PayChannel;
import com.meltavex.owner.helper.ApiHelper;
import com.meltavex.owner.utils.ApiHeaders;

import app.base.BaseViewModel;
import app.bill.FeePrepaidMonthRequest;
import app.bill.RequestContext;
import app.callbacks.RequestDispatcher;
import app.location2.LocationUtils;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableHide;
import rx.SchedulerProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预缴费ViewModel
 */
public final class PrePayViewModel extends BaseViewModel<RequestContext> {
    /**
     * Read once when the view model is created; PrePayStateObserver compares it with "2" to choose
     * the payment flow.
     */
    public String payType = LocationUtils.getSettlementMethod();
    public MutableLiveData<AdvanceBillBean> billInfo = new MutableLiveData<>();
    public MutableLiveData<AdvanceBillBean> billDetail = new MutableLiveData<>();
    public MutableLiveData<PayBillBean> payBill = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Settlement failures arrive here through handler mode 5, and the observer both toasts them
     * and resets the screen.
     */
    public MutableLiveData<String> warningMessage = new MutableLiveData<>();
    public MutableLiveData<List<PayChannel>> payChannels = new MutableLiveData<>();

    /**
     * 发起缴费
     */
    public void requestSettlement(String communityId,
                                  String houseId,
                                  String moneyDefineId,
                                  String paymentData,
                                  String moneyAmount,
                                  String payType,
                                  String discountType,
                                  String discountId,
                                  String yjMoneyAmount
    ) {
        // Common parameters go in first, so c_id and c_communityid replace any key of the same
        // name.
        Map<String, String> headers = new HashMap<>();
        headers.putAll(ApiHeaders.getCommonParams());
        headers.put("c_id", "60048");
        headers.put("c_communityid", communityId);

        // Body values are passed through as given. house_id travels in the body here, whereas
        // loadAdvanceBill puts it in the header map.
        Map<String, String> body = new HashMap<>();
        body.put("moneyDefineId", moneyDefineId);
        body.put("house_id", houseId);
        body.put("payment_type", paymentData);
        body.put("fee_count", moneyAmount);
        body.put("money_type", payType);
        body.put("discount_type", discountType);
        body.put("discount", discountId);
        body.put("yj_fee_count", yjMoneyAmount);
        // The settlement method for the community is fetched first. RequestDispatcher mode 10 then
        // flatMaps into the request built from this body and these headers. FlowableHide hides the
        // upstream's identity. onNext goes to handler mode 4 and errors go to mode 5.
        compositeDisposable.add(new FlowableHide<>(ApiHelper.getSettlementMethod((ApiService) repository.apiService, communityId)
                .flatMap(new RequestDispatcher(this, body, headers, 10))
                .compose(SchedulerProvider.applySchedulers(showLoading)))
                .subscribe(new PrePayRequestHandler(this, 4), new PrePayRequestHandler(this, 5),
                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        );
    }

    /**
     * 预缴费一览
     */
    public void loadAdvanceBill(String communityId,
                                String houseId,
                                String moneyDefineId
    ) {
        // house_id and moneyDefineId go into the same map as c_id, and FeePrepaidMonthRequest
        // receives that whole map.
        Map<String, String> headers = new HashMap<>();
        headers.putAll(ApiHeaders.getCommonParams());
        headers.put("c_id", "60050");
        headers.put("c_communityid", communityId);
        headers.put("house_id", houseId);
        headers.put("moneyDefineId", moneyDefineId);
        FeePrepaidMonthRequest request = new FeePrepaidMonthRequest(repository, repository.app, headers);
        // Handler mode 2 posts billDetail when data is present. Mode 3 posts errorMessage, so a
        // failed detail load shows a toast without resetting the screen.
        compositeDisposable.add(request.asFlowable()
                .compose(SchedulerProvider.applySchedulers(showLoading))
                .subscribe(new PrePayRequestHandler(this, 2), new PrePayRequestHandler(this, 3),
                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        );
    }

}
