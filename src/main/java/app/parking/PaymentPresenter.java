package app.parking;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.bean.bill.PayChannel;
import com.meltavex.owner.helper.ApiHelper;
import com.meltavex.owner.utils.ApiHeaders;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.List;

import app.base.BaseViewModel;
import app.billing.PayChannelTask;
import app.billing.TaskContext;
import app.callbacks.RequestDispatcher;
import app.location2.LocationUtils;
import rx.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

public final class PaymentPresenter extends BaseViewModel<TaskContext> {
    public String channelType;
    public MutableLiveData<PayBillBean> payBillData;
    public MutableLiveData<List<PayChannel>> payChannels;
    public MutableLiveData<String> errorMessage;

    /**
     * channelType is read once here. A later change to the settlement method is not seen by this
     * instance.
     */
    public PaymentPresenter() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.payBillData = new MutableLiveData<>();
        this.payChannels = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.channelType = LocationUtils.getSettlementMethod();
    }

    public final void loadPayConfig(String communityId) {
        HashMap requestParams = new HashMap<>();
        requestParams.putAll(ApiHeaders.getCommonParams());
        requestParams.put("c_id", "60022");
        requestParams.put("c_communityid", communityId);
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        TaskContext taskContext = this.repository;
        // Channel-load errors go to PaymentResponseConsumer kind 2, which posts them.
        compositeDisposable.add(new PayChannelTask(taskContext, taskContext.app, requestParams).asFlowable().compose(SchedulerProvider.applySchedulers(this.showLoading)).subscribe(new PaymentResponseConsumer(this, 0), new PaymentResponseConsumer(this, 2), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }

    public final void payParkingFee(String carNo, int month, String communityId, String payType) {
        // communityId is sent as both community_code and community_id, and the month count is sent
        // as a string.
        final HashMap requestParams = com.umeng.commonsdk.a_2.s("car", carNo);
        requestParams.put("month_num", month + "");
        requestParams.put("community_code", communityId);
        requestParams.put("community_id", communityId);
        requestParams.put("ly", "1");
        requestParams.put("identify_type", "1");
        requestParams.put("payment_type", payType);
        final HashMap jsonParams = new HashMap();
        jsonParams.putAll(ApiHeaders.getPlatformParams());
        jsonParams.put("A", "car_pay_cost");
        // RequestDispatcher kind 8 receives both maps. PaymentResponseConsumer kind 1 posts the
        // bill, and kind 2, which expects a Throwable, posts errors.
        this.compositeDisposable.add(ApiHelper.getSettlementMethod((ApiService) ((TaskContext) this.repository).apiService, communityId).flatMap(new RequestDispatcher(this, requestParams, jsonParams, 8)).compose(SchedulerProvider.applySchedulers(this.showLoading)).subscribe(new PaymentResponseConsumer(this, 1), new PaymentResponseConsumer(this, 2), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
