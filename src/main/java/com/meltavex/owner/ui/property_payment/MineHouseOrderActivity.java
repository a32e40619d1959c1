/*
 * Lists a house's property or parking fees and handles paying them. initView chooses the house:
 * first the "house_id" extra matched against the stored space list, otherwise the user's own
 * space. loadBills then sends the bill, pay channel and prepay recharge state requests, whose
 * results PayResponseConsumer passes into PaymentViewModel. observeData routes the view model's
 * LiveData to MineHouseOrderObserver instances and subscribes to RxBus event 100. feeList is
 * shared with PropertyFeeAdapter, and checkAllSelected and calculateTotal recompute the select-all
 * box and the total from it.
 */
package com.meltavex.owner.ui.property_payment;

import android.graphics.Color;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.CheckPageBinding;
import app.dialog.LoadingDialog;
import app.invoice.MineHouseOrderCallbacks;
import app.invoice.MineHouseOrderClickListener;
import app.invoice.MineHouseOrderObserver;
import app.invoice.PayResponseConsumer;
import app.invoice.PaymentViewModel;
import app.location2.LocationUtils;
import app.statusbar.StatusBarUtil;
import app.bill.PayChannelRequest;
import app.bill.PrepayRechargeStateRequest;
import app.bill.PropertyBillRequest;
import app.bill.RequestContext;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.PropertyFeeAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.bean.bill.PayChannel;
import com.meltavex.owner.bean.bill.PropertyBillBean;
import com.meltavex.owner.bean.bill.PropertyFee;
import com.meltavex.owner.bean.bill.PropertyMonthFee;
import com.meltavex.owner.bean.wrap_bean.UserSpaceBeanList;
import com.meltavex.owner.ui.common_page.PropertyPayTipInfoActivity;
import com.meltavex.owner.ui.main.DiscardObserver;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.RxBus;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import io.reactivex.Flowable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Action;

public class MineHouseOrderActivity extends BaseActivity<PaymentViewModel, CheckPageBinding> {

  public static final int defaultCode = 0;
  public ArrayList<PropertyFee> feeList = new ArrayList<>();
  public int selectedIndex = -1;
  public PropertyBillBean propertyBill;
  public PropertyFeeAdapter adapter;
  public double totalAmount;
  public String houseName;
  public List<UserSpaceBean> houseList;
  public UserSpaceBean house;
  public String communityId;
  public String houseId;
  public List<PayChannel> payChannels;
  public boolean isPaying = false;
  public String orderId;
  public String payType;
  public String payNo;
  public Dialog loadingDialog;
  public int pageNum = 1;
  public IWXAPI wxApi;

  @Override public final int getLayoutId() {
    return R.layout.activity_mine_house_order;
  }

  @Override public final void initView() {
    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    // This local houseId shadows the field of the same name; the field is set only inside
    // loadBills.
    String houseId = getIntent().getStringExtra("house_id");
    UserInfoBean userInfo = LocationUtils.getUserInfo();
    UserSpaceBeanList userSpaceList = LocationUtils.getSpaceInfo();
    if (userSpaceList != null) {
      houseList = userSpaceList.getData();
    }
    //布局
    StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
    StatusBarUtil.setDarkStatusIcon(this);
    binding.toolbar.backButton.setOnClickListener(new MineHouseOrderClickListener(this, 0));
    binding.toolbar.titleText.setText(R.string.payment_list);
    binding.toolbar.statusBarView.setBackgroundColor(Color.TRANSPARENT);
    // The adapter must exist before updateHouseType runs, because that method writes
    // adapter.feeType.
    adapter = new PropertyFeeAdapter(feeList, this, new MineHouseOrderCallbacks(this));

    // The first house whose getHouse_id equals the extra is chosen. If the extra is empty, the
    // list is null or no id matches, the user's own space is used instead. If userInfo is also
    // null, house stays null and loadBills requests nothing.
    boolean hasMatchedHouse = false;
    if (!TextUtils.isEmpty(houseId) && houseList != null) {
      for (UserSpaceBean house : houseList) {
        if (TextUtils.equals(houseId, house.getHouse_id())) {
          this.house = house;
          hasMatchedHouse = true;
          break;
        }
      }
    }
    if (!hasMatchedHouse && userInfo != null) {
      UserSpaceBean space = userInfo.getUserSpace();
      this.house = space;
    }
    updateHouseType();

    binding.listView.setAdapter(adapter);
    binding.listView.setLayoutManager(new LinearLayoutManager(this));

    // buildHouseName returns "" for a null house, so the subtitle is left blank.
    String text = buildHouseName(house);
    binding.subtitleText.setText(text);
    binding.subtitleText.setOnClickListener(new MineHouseOrderClickListener(this, 1));
    binding.bottomLayout.setOnClickListener(new MineHouseOrderClickListener(this, 2));
    binding.middleLayout.setOnClickListener(new MineHouseOrderClickListener(this, 3));

    binding.agreeCheck.setOnClickListener(new MineHouseOrderClickListener(this, 4));

    adapter.setOnItemChildClickListener(new MineHouseOrderCallbacks(this));

    binding.noteText.setOnClickListener(new MineHouseOrderClickListener(this, 5));

    binding.refreshLayout.setOnRefreshListener(new MineHouseOrderCallbacks(this));

    loadBills();
  }

  /**
   * Sends up to three requests. Bills (60024) need both the community id and the house id. Pay
   * channels (60022) and prepay recharge state (60049) need only the community id. Every
   * subscription is added to viewModel.compositeDisposable.
   */
  public final void loadBills() {
    // Both ids are re-read from house on every call, so the reload in payResultInfo queries the
    // same house.
    if (house != null) {
      communityId = house.getPksmallarea();
      houseId = house.getHouse_id();
      if (!TextUtils.isEmpty(communityId) && !TextUtils.isEmpty(houseId)) {
        HashMap map = new HashMap<>();
        map.putAll(ApiHeaders.getHeaders());
        map.put("c_id", "60024");
        map.put("c_communityid", communityId);
        map.put("house_id", houseId);
        map.put("latefee_type", "1");
        RequestContext requestContext = viewModel.repository;
        // Consumers 4 and 5 handle the bill response and its error. RequestMax, as the fourth
        // argument, requests an unbounded number of items from the Flowable.
        viewModel.compositeDisposable.add(new PropertyBillRequest(requestContext, requestContext.app, map).asFlowable()
            .subscribe(new PayResponseConsumer(viewModel, 4), new PayResponseConsumer(viewModel, 5), Functions.EMPTY_ACTION,
                FlowableInternalHelper.RequestMax.INSTANCE));
        // Whenever the bill request is sent, the select-all box is hidden and a loading dialog is
        // shown.
        binding.agreeCheck.setVisibility(View.GONE);
        LoadingDialog.showLoading(this);
      }
      // This block needs only communityId, so channels (consumers 2 and 3) and the recharge state
      // (consumers 0 and 1) still load when houseId is empty. Each request builds its own header
      // map, so the c_id values do not overwrite one another.
      if (!TextUtils.isEmpty(communityId)) {
        HashMap map = new HashMap<>();
        map.putAll(ApiHeaders.getHeaders());
        map.put("c_id", "60022");
        map.put("c_communityid", communityId);
        RequestContext requestContext = viewModel.repository;
        Flowable channelFlowable = new PayChannelRequest(requestContext, requestContext.app, map).asFlowable();
        PayResponseConsumer onChannels = new PayResponseConsumer(viewModel, 2);
        PayResponseConsumer onChannelsError = new PayResponseConsumer(viewModel, 3);
        Action emptyAction = Functions.EMPTY_ACTION;
        FlowableInternalHelper.RequestMax requestMax = FlowableInternalHelper.RequestMax.INSTANCE;
        viewModel.compositeDisposable.add(channelFlowable.subscribe(onChannels, onChannelsError, emptyAction, requestMax));
        HashMap stateMap = new HashMap<>();
        stateMap.putAll(ApiHeaders.getHeaders());
        stateMap.put("c_id", "60049");
        stateMap.put("c_communityid", communityId);
        RequestContext stateContext = viewModel.repository;
        viewModel.compositeDisposable.add(new PrepayRechargeStateRequest(stateContext, stateContext.app, stateMap).asFlowable()
            .subscribe(new PayResponseConsumer(viewModel, 0), new PayResponseConsumer(viewModel, 1), emptyAction, requestMax));
        LoadingDialog.showLoading(this);
      }
    }
  }

  /**
   * Only the house type "FC" selects the parking title and feeType "FC"; any other non-empty type
   * selects the property fee title and "GG". A null house or empty type changes neither the title
   * nor adapter.feeType.
   */
  public final void updateHouseType() {
    if (house != null && !TextUtils.isEmpty(house.getHousetype())) {
      if (house.getHousetype().equals("FC")) {
        binding.titleText.setText(R.string.parking_payment);
        adapter.feeType = "FC";
      } else {
        binding.titleText.setText(R.string.property_fee);
        adapter.feeType = "GG";
      }
    }
  }

  /**
   * The box is unchecked at the first unchecked fee. It is checked only when every fee is checked
   * and the list is non-empty, so an empty list leaves the box unchanged.
   */
  public final void checkAllSelected() {
    for (PropertyFee propertyFee : feeList) {
      if (!propertyFee.isChecked()) {
        binding.agreeCheck.setChecked(false);
        return;
      }
    }
    if (feeList.size() > 0) {
      binding.agreeCheck.setChecked(true);
    }
  }

  /**
   * Resets the total to 0, then sums getTollAmount for each month of each checked fee, skipping
   * late-fee months that are not selected. For example, a checked fee with a 100.00 month and a
   * 5.00 late-fee month totals 100.00, or 105.00 once the late fee is selected. The sum is
   * formatted to two decimals and passed through AppUtils.formatPrice.
   */
  public final void calculateTotal() {
    this.totalAmount = 0;
    for (PropertyFee propertyFee : feeList) {
      if (propertyFee.isChecked()) {
        for (PropertyMonthFee monthFee : propertyFee.getMonthfeelist()) {
          if (!monthFee.isLateFee() || monthFee.isSelected()) {
            this.totalAmount += Double.valueOf(monthFee.getTollAmount());
          }
        }
      }
    }
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    String numberStr = decimalFormat.format(totalAmount);
    binding.valueText.setText(AppUtils.formatPrice(numberStr));
  }


  /**
   * Joins the community name, building name and house number with no separator, so "A", "B" and
   * "101" give "AB101". A null part is appended as "null" by string concatenation.
   */
  public final String buildHouseName(UserSpaceBean userSpaceBean) {
    if (userSpaceBean == null) {
      return "";
    }
    String houseName = "";
    houseName += userSpaceBean.getCommunity_name();
    houseName += userSpaceBean.getBudding_name();
    houseName += userSpaceBean.getHouse_num();
    return houseName;
  }

  @Override
  public final void observeData() {
    viewModel.propertyBill.observe(this, new MineHouseOrderObserver(this, 0));

    viewModel.payBill.observe(this, new MineHouseOrderObserver(this, 1));

    viewModel.billError.observe(this, new MineHouseOrderObserver(this, 2));

    viewModel.payChannels.observe(this, new MineHouseOrderObserver(this, 3));

    viewModel.deleteResult.observe(this, new MineHouseOrderObserver(this, 4));

    viewModel.channelsError.observe(this, DiscardObserver.stringDiscard);

    viewModel.payBillError.observe(this, new MineHouseOrderObserver(this, 5));

    RxBus rxBus = RxBus.INSTANCE;
    RxBus.subscribe(100, this, new MineHouseOrderCallbacks(this));
  }

  /**
   * Both outcomes open PropertyPayTipInfoActivity with data_pay_state set to the result. On
   * success, bills are reloaded first so that the list reflects the payment.
   */
  public final void payResultInfo(boolean state) {
    Intent intent = new Intent(MineHouseOrderActivity.this, PropertyPayTipInfoActivity.class);
    intent.putExtra("data_title", "支付结果");
    if (state) {
      loadBills();
      intent.putExtra("data_pay_state", true);
    } else {
      intent.putExtra("data_pay_state", false);
    }
    startActivity(intent);
  }
}
