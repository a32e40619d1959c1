/*
 * Confirms a purchase of one product spec and takes the order to payment. initView sends three
 * loads for the user's community: the address list (c_id 60104), the order details for the "gsId"
 * and "gstId" extras (c_id 60102), and the pay channels. The results come back through
 * SettlementViewModel LiveData to ConfirmOrderObserver codes 0 to 4. An address chosen on another
 * screen returns through onActivityResult, the radio buttons set payType, and payResultInfo opens
 * the result screen after payment.
 */
package com.meltavex.owner.ui.life_services;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.DetailsOrdersBean;
import com.meltavex.owner.bean.ServicesAddressBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.bean.bill.PayChannel;
import com.meltavex.owner.ui.butler_team.ButlerTeamCallbacks;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.RxBus;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.statusbar.StatusBarUtil;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.internal.functions.Functions;
import rx.SchedulerProvider;

import app.location2.LocationUtils;
import app.databinding.FormBaseBinding;
import app.mivolor.ConfirmOrderClickListener;
import app.mivolor.ConfirmOrderObserver;
import app.mivolor.ResultConsumer;
import app.mivolor.SettlementViewModel;
import app.listener.CallbackDispatcher;
import app.request4.AddressListRequest;
import app.request4.RequestContext;
import app.request4.DetailsOrdersRequest;

public class ConfirmOrderActivity extends BaseActivity<SettlementViewModel, FormBaseBinding> implements View.OnClickListener {
    public List<ServicesAddressBean> addressList = new ArrayList<>();

    public DetailsOrdersBean orderDetails;
    /**
     * Spec whose price updatePrice multiplies; it must be set before updatePrice runs.
     */
    public DetailsOrdersBean.GoodTypeSpecDTO selectedSpec;
    public Dialog payDialog;
    public String gsId, gstId, addressId;
    public String contact, receiverName, receiverPhone, receiverAddress, remark, payChannelId;
    /**
     * Quantity from the "num" extra, defaulting to 1.
     */
    public int buyCount;
    /**
     * Pay type code sent with the order; onClick changes it.
     */
    public String payType = "1";
    public UserInfoBean userInfo;
    public IWXAPI wxApi;
    public UserSpaceBean userSpace;
    public List<PayChannel> payChannels;

    @Override
    public final void initView() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarBinding.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbarBinding.titleText.setText("确认订单");

        // Click codes 1 to 4 pick the action inside ConfirmOrderClickListener, and code 0 is used
        // for the quantity input below.
        binding.toolbarBinding.backButton.setOnClickListener(new ConfirmOrderClickListener(this, 1));
        binding.groupLayout.setOnClickListener(new ConfirmOrderClickListener(this, 2));
        binding.rowLayout.setOnClickListener(new ConfirmOrderClickListener(this, 3));
        binding.amountView.setOnClickListener(new ConfirmOrderClickListener(this, 4));

        userInfo = LocationUtils.getUserInfo();
        if (userInfo != null && userInfo.getUserSpace() != null) {
            userSpace = userInfo.getUserSpace();
            viewModel.loadPayChannels(userSpace.getPksmallarea());
        }

        binding.radioThree.setOnClickListener(this);
        binding.radioTwo.setOnClickListener(this);
        binding.radioOne.setOnClickListener(this);

        if (userInfo != null && userInfo.getUserSpace() != null) {
            SettlementViewModel model = viewModel;
            String pksmallarea = userInfo.getUserSpace().getPksmallarea();
            HashMap map = new HashMap<>();
            map.putAll(ApiHeaders.getCommonParams());
            map.put("c_id", "60104");
            map.put("c_communityid", pksmallarea);
            HashMap map1 = new HashMap<>();
            map1.put("type", "list");
            RequestContext repository = model.repository;
            // The second map carries type "list"; results go to ResultConsumer code 3 and errors
            // to SHOW_ERROR_3.
            model.compositeDisposable.add(new AddressListRequest(repository, repository.app, map, map1).asFlowable()
                    .compose(SchedulerProvider.applySchedulers(model.showLoading))
                    .subscribe(new ResultConsumer(model, 3), ButlerTeamCallbacks.SHOW_ERROR_3, Functions.EMPTY_ACTION,
                            FlowableInternalHelper.RequestMax.INSTANCE));
        }

        // 获取来自商品详情页的支付订单信息
        Intent intent = getIntent();
        // The ids must be read before the details request below, because that request sends them
        // as gs_id and gst_id.
        gsId = intent.getStringExtra("gsId");
        gstId = intent.getStringExtra("gstId");
        buyCount = intent.getIntExtra("num", 1);

        if (userInfo != null && userInfo.getUserSpace() != null) {
            SettlementViewModel model = viewModel;
            String pksmallarea = userInfo.getUserSpace().getPksmallarea();
            HashMap map = new HashMap<>();
            map.putAll(ApiHeaders.getCommonParams());
            map.put("c_id", "60102");
            map.put("c_communityid", pksmallarea);
            map.put("gs_id", gsId);
            map.put("gst_id", gstId);
            RequestContext repository = model.repository;
            // Order details go to ResultConsumer code 0 and errors to SHOW_ERROR_4.
            model.compositeDisposable.add(new DetailsOrdersRequest(repository, repository.app, map).asFlowable()
                    .compose(SchedulerProvider.applySchedulers(model.showLoading))
                    .subscribe(new ResultConsumer(model, 0), ButlerTeamCallbacks.SHOW_ERROR_4, Functions.EMPTY_ACTION,
                            FlowableInternalHelper.RequestMax.INSTANCE));
        }
        if (userInfo != null && userInfo.getUserSpace() != null) {
            viewModel.loadPayChannels(userInfo.getUserSpace().getPksmallarea());
        }

        // Quantity changes reach ConfirmOrderClickListener code 0.
        binding.numInput.setOnChangeListener(new ConfirmOrderClickListener(this, 0));
    }

    /**
     * Shows the spec price times buyCount to two decimals: "12.5" times 3 gives "¥37.50". An
     * unparseable price shows "¥0.00", and String.format uses the default locale's decimal mark.
     */
    public final void updatePrice() {
        float price = 0;
        try {
            price = Float.parseFloat(selectedSpec.getPrice()) * buyCount;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        binding.descriptionView.setText(new StringBuilder("¥").
                append(String.format("%.2f", price))
                .toString());
    }

    @Override
    public final void observeData() {
        // Addresses, details, pay channels, bill and pay error map to observer codes 0 to 4, in
        // that order.
        viewModel.addressesLoaded.observe(this, new ConfirmOrderObserver(this, 0));
        viewModel.detailsLoaded.observe(this, new ConfirmOrderObserver(this, 1));
        viewModel.payChannels.observe(this, new ConfirmOrderObserver(this, 2));
        viewModel.payBill.observe(this, new ConfirmOrderObserver(this, 3));
        viewModel.payError.observe(this, new ConfirmOrderObserver(this, 4));
        // RxBus event 21 is forwarded to CallbackDispatcher code 20.
        RxBus.subscribe(21, this, new CallbackDispatcher(this, 20));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1, not RESULT_OK, signals that an address came back; data must then be
        // non-null.
        if (resultCode == 1) {
            receiverName = data.getStringExtra("name");
            receiverPhone = data.getStringExtra("phone");
            receiverAddress = data.getStringExtra("address");
            addressId = data.getStringExtra("id");

            binding.noteView.setText(receiverName);
            binding.priceView.setText(receiverPhone);
            binding.captionView.setText(receiverAddress);
            // Once a receiver is known, rowLayout is hidden and groupLayout shows the name, phone
            // and address.
            binding.rowLayout.setVisibility(View.GONE);
            binding.groupLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The pay type codes are "1", "2" and "3" for the three radio buttons. The default "1"
        // matches radioOne (normal_view).
        switch (v.getId()) {
            case R.id.normal_view:
                payType = "1";
                break;
            case R.id.peak_view:
                payType = "2";
                break;
            case R.id.option_view:
                payType = "3";
                break;
        }
    }

    /**
     * Opens OrderPaymentResultActivity with "data_pay_state" set to the outcome; on success the
     * pay channels are reloaded first. This activity stays open in both cases.
     */
    public final void payResultInfo(boolean result) {
        Intent intent = new Intent(this, OrderPaymentResultActivity.class);
        if (result) {
            if (userInfo != null && userInfo.getUserSpace() != null) {
                viewModel.loadPayChannels(userInfo.getUserSpace().getPksmallarea());
            }
            intent.putExtra("data_pay_state", true);
        } else {
            intent.putExtra("data_pay_state", false);
        }
        startActivity(intent);
    }
}
