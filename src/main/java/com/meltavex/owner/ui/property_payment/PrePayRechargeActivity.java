/*
 * Prepaid recharge screen: it works out which house to charge from the intent extras and the
 * cached space list, loads that house's bill and payment channels together, and lets the user pick
 * a preset amount or type a custom one. The chosen amount is kept in amountText. payMode, discount
 * and the two value strings record which preset produced it, or "cusMoney" for typed input.
 * Results reach the screen through view-model LiveData registered in observeData, and
 * PayResultCallback calls payResultInfo when a payment ends. initView must run first, because it
 * creates the adapters and house ids that the other methods read.
 */
package com.meltavex.owner.ui.property_payment;

import android.text.InputType;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.AdvanceDetailAdapter;
import com.meltavex.owner.adapter.DiscountAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.bean.bill.AdvanceBillBean;
import com.meltavex.owner.bean.bill.AdvanceDetail;
import com.meltavex.owner.bean.bill.PayChannel;
import com.meltavex.owner.bean.wrap_bean.UserSpaceBeanList;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.ui.common_page.PropertyPayTipInfoActivity;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.DecimalInputWatcher;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.GridSpacingDecoration;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.SpanBuilder;
import com.meltavex.owner.widget.datepicker.DatePicker;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.invoice.PrePayClickListener;
import app.invoice.PrePayFocusListener;
import app.invoice.PrePayStateObserver;
import app.invoice.PrePayCallbacks;
import app.invoice.PrePayRequestHandler;
import app.invoice.PrePayViewModel;

import app.statusbar.StatusBarUtil;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.databinding.FormPageBinding;

import app.bill.AdvanceBillRequest;
import app.bill.PayChannelRequest;
import app.bill.RequestContext;


import app.location2.LocationUtils;

import rx.SchedulerProvider;
import io.reactivex.Flowable;
import io.reactivex.internal.functions.Functions;
import org.reactivestreams.Publisher;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableCombineLatest;

public class PrePayRechargeActivity extends BaseActivity<PrePayViewModel, FormPageBinding> {
    public AdvanceBillBean advanceBill;

    public String yjValueText;
    public String valueText;
    public AdvanceDetailAdapter advanceAdapter;
    public DiscountAdapter discountAdapter;

    public List<PayChannel> payChannels;
    public ArrayList<String> payChannelList = new ArrayList<>();
    public List<UserSpaceBean> userSpaces;
    public UserSpaceBean selectedSpace;
    public ArrayList<AdvanceDetail> advanceDetails = new ArrayList<>();
    public ArrayList<AdvanceBillBean.DiscountListDTO> discountList = new ArrayList<>();
    public int selectedIndex = -1;
    public int selectedPosition = 0;
    /**
     * Recharge mode as a string code. "2" makes a preset use its yjvalue as the amount, any other
     * value uses its value, and only "1" turns on the savings hint.
     */
    public String rechargeType = "1";
    public String payMode;
    public String discount;
    public boolean amountLocked;
    public String houseName;
    public String houseId;
    public String communityId;
    public String amountText;
    public String payType;
    public Dialog loadingDialog;
    public DatePicker datePicker;
    public static final int ZERO = 0;

    public IWXAPI wxApi;

    /** What the amount field's watcher tells the screen: the amount as typed. */
    public interface RechargeCallback extends DecimalInputWatcher.Listener {
        void onAmountChanged(String amount);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_prepay_recharge;
    }

    @Override
    public final void initView() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);

        binding.toolbar.backButton.setOnClickListener(new PrePayClickListener(this, 0));
        binding.toolbar.titleText.setText(R.string.prepay_recharge);

        houseName = getIntent().getStringExtra("houseName");
        // A non-empty house_id extra takes priority; houseName is compared only when no id was
        // passed.
        String targetHouseId = getIntent().getStringExtra("house_id");
        UserSpaceBeanList spaceGroup = LocationUtils.getSpaceInfo();
        if (spaceGroup != null) {
            userSpaces = spaceGroup.getData();
            // The first matching space wins. With an id, its getHouse_id() must be equal. Without
            // one, houseName must equal the exact concatenation that getHouseDisplayName builds.
            for (UserSpaceBean space : userSpaces) {
                if (!(!TextUtils.isEmpty(targetHouseId) && TextUtils.equals(targetHouseId, space.getHouse_id())) && !(TextUtils.isEmpty(targetHouseId) && TextUtils.equals(houseName, getHouseDisplayName(space)))) {
                    continue;
                }
                selectedSpace = space;
                break;
            }
        }
        // When no space matched, communityId and houseId stay null, so loadBillData sends no
        // request and the header shows an empty name.
        if (selectedSpace != null) {
            communityId = selectedSpace.getPksmallarea();
            houseId = selectedSpace.getHouse_id();
            updateHouseTypeView();
        }

        loadBillData();
        
        binding.detailNine.setText(getHouseDisplayName(selectedSpace));
        binding.fourthLayout.setOnClickListener(new PrePayClickListener(this, 1));

        
        // Presets and discounts are both laid out in three-column grids, and their child clicks go
        // to PrePayCallbacks 1 and 2.
        binding.listView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.listView.addItemDecoration(new GridSpacingDecoration());
        advanceAdapter = new AdvanceDetailAdapter(advanceDetails, this);
        binding.listView.setAdapter(advanceAdapter);
        advanceAdapter.setOnItemChildClickListener(new PrePayCallbacks(this, 1));
        
        binding.gridView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.gridView.addItemDecoration(new GridSpacingDecoration());
        discountAdapter = new DiscountAdapter(discountList, this);
        binding.gridView.setAdapter(discountAdapter);
        discountAdapter.setOnItemChildClickListener(new PrePayCallbacks(this, 2));

        binding.inputText.setOnFocusChangeListener(new PrePayFocusListener(this));
        binding.inputText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        
        // The listener acts only while the field has focus, so text changes made while it is
        // unfocused leave amountText and payMode alone. Typing switches payMode to "cusMoney".
        DecimalInputWatcher inputWatcher = new DecimalInputWatcher(binding.inputText, new RechargeCallback() {
            public void onAmountChanged(String input) {
                if (binding.inputText.hasFocus()) {
                    setAmountText(input);
                    payMode = "cusMoney";
                }
            }
        });
        // Limits typed input to two decimal places, the same precision that the displayed price
        // uses.
        inputWatcher.maxDecimals = 2;
        binding.inputText.addTextChangedListener(inputWatcher);
        binding.detailFive.setOnClickListener(new PrePayClickListener(this, 2));
        binding.secondLayout.setOnClickListener(new PrePayClickListener(this, 3));
        binding.detailEight.setOnClickListener(new PrePayClickListener(this, 4));
    }

    public final void loadBillData() {
        PrePayViewModel model = this.viewModel;
        String community = communityId;
        String house = houseId;
        // Both ids are required; if either is null, the method does nothing.
        if (community != null && house != null) {
            HashMap map = new HashMap<>();
            map.putAll(ApiHeaders.commonParams());
            map.put("c_id", "60047");
            map.put("c_communityid", community);
            map.put("house_id", house);
            RequestContext billContext = model.repository;
            Flowable<BaseResponse<AdvanceBillBean>> billSource = new AdvanceBillRequest(billContext, billContext.app, map).asFlowable();
            HashMap channelMap = new HashMap<>();
            channelMap.putAll(ApiHeaders.commonParams());
            channelMap.put("c_id", "60022");
            channelMap.put("c_communityid", community);
            RequestContext channelContext = model.repository;
            Flowable<BaseResponse<List<PayChannel>>> channelSource = new PayChannelRequest(channelContext, channelContext.app, channelMap).asFlowable();
            // Both requests are combined so the bill and the pay channels arrive together
            PrePayRequestHandler combiner = new PrePayRequestHandler(model, 0);
            Objects.requireNonNull(billSource, "source1 is null");
            Objects.requireNonNull(channelSource, "source2 is null");
            Function combineFunction = Functions.toFunction(combiner);
            // Uses RxJava's default prefetch size, which verifyPositive checks before the operator
            // is built.
            int bufferSize = Flowable.bufferSize();
            Publisher[] sources = {billSource, channelSource};
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // Combine-latest emits only after both sources have produced a value. With delayErrors
            // false, the first error from either request ends the stream. Combined pairs are
            // handled by PrePayRequestHandler 0, because the subscriber's onNext below does
            // nothing, and errors go to PrePayRequestHandler 1.
            Flowable combined = new FlowableCombineLatest<>(sources, combineFunction, bufferSize, false);
            // The subscription is kept in the view model's composite disposable, and
            // applySchedulers is given the view model's showLoading.
            model.compositeDisposable.add(combined.compose(SchedulerProvider.applySchedulers(model.showLoading))
                    .subscribe(Functions.emptyConsumer(), new PrePayRequestHandler(model, 1), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
        }
    }

    /**
     * Expects selectedSpace and its house type to be non-null, because equals is called on
     * getHousetype(); initView calls this only after a space was found. The "FC" type shows the
     * plot layout and wires the close icon to handler 6. Any other type hides both and shows the
     * avatar.
     */
    public final void updateHouseTypeView() {
        if (selectedSpace.getHousetype().equals("FC")) {
            binding.detailSix.setText(R.string.plot_recharge);
            binding.thirdLayout.setVisibility(View.VISIBLE);
            binding.avatarImage.setVisibility(View.GONE);
            binding.closeIcon.setOnClickListener(new PrePayClickListener(this, 6));
        } else {
            binding.detailSix.setText(R.string.room_recharge);
            binding.thirdLayout.setVisibility(View.GONE);
            binding.avatarImage.setVisibility(View.VISIBLE);
             binding.closeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the preset at index as the only selected one and copies its figures into the amount
     * and payment fields. For example, with three presets and index 1, rows 0 and 2 are cleared
     * and row 1 is set.
     */
    public final void selectAdvanceDetail(int index) {
        AdvanceDetailAdapter adapter = this.advanceAdapter;
        AdvanceDetail selectedDetail;
        if (index >= 0 && index < adapter.getData().size()) {
            // Only the item at index stays selected
            for (int position = 0; position < adapter.getData().size(); position++) {
                AdvanceDetail detail = (AdvanceDetail) adapter.getData().get(position);
                boolean selected = position == index;
                // Only rows whose flag actually changes are updated and redrawn.
                if (detail.isSelect() != selected) {
                    detail.setSelect(selected);
                    adapter.notifyItemChanged(position);
                }
            }
            selectedDetail = (AdvanceDetail) adapter.getData().get(index);
        } else {
            selectedDetail = null;
        }
        // A negative or too-large index leaves the selection, the amount and the payment fields
        // untouched.
        if (selectedDetail == null) {
            return;
        }
        if (rechargeType.equals("2")) {
            setAmountText(String.valueOf(selectedDetail.getYjvalue()));
        } else {
            setAmountText(String.valueOf(selectedDetail.getValue()));
        }
        // Clears any typed custom amount so that the field does not contradict the preset just
        // chosen.
        binding.inputText.setText("");
        payMode = selectedDetail.getType();
        discount = selectedDetail.getDiscount();
        yjValueText = String.valueOf(selectedDetail.getYjvalue());
        valueText = String.valueOf(selectedDetail.getValue());
    }

    /**
     * Null or empty input clears amountText and shows a formatted "0.00"; any other text is stored
     * and formatted as given.
     */
    public final void setAmountText(String amount) {
        if (TextUtils.isEmpty(amount)) {
            amountText = null;
            binding.valueOne.setText(AppUtils.formatPrice("0.00"));
        } else {
            amountText = amount;
            binding.valueOne.setText(AppUtils.formatPrice(amount));
        }
    }

    public final void updateDiscountHint() {
        // The hint needs a loaded bill, a getIs_fees() other than 1 (null counts as other) and
        // rechargeType "1". The adapter is told the same flag so that the list rows match the
        // label.
        boolean showDiscount = advanceBill != null && !Integer.valueOf(1).equals(advanceBill.getIs_fees()) && "1".equals(rechargeType);
        advanceAdapter.showSavings = showDiscount;
        advanceAdapter.notifyDataSetChanged();
        double maxSavings = 0.0;
        if (showDiscount) {
            for (AdvanceDetail detail : advanceDetails) {
                // Presets at discount "100" or with a missing value are skipped. For example, 1200
                // against 1080 saves 120 and 600 against 570 saves 30, so maxSavings is 120.
                if (!"100".equals(detail.getDiscount()) && detail.getYjvalue() != null && detail.getValue() != null) {
                    maxSavings = Math.max(maxSavings, detail.getYjvalue().doubleValue() - detail.getValue().doubleValue());
                }
            }
        }
        if (maxSavings > 0.0) {
            // 120 becomes "￥120.00", shown in orange after the grey lead-in text. When no preset
            // saves more than zero, the label is hidden.
            String savingsText = new StringBuilder("￥").append(new DecimalFormat("0.00").format(maxSavings)).toString();
            SpanBuilder spanBuilder = new SpanBuilder();
            spanBuilder.appendColored("长期预存更优惠 • 最高可省", Color.parseColor("#AAAAAA"));
            spanBuilder.appendColored(savingsText, Color.parseColor("#EB9554"));
            binding.labelTwo.setText(spanBuilder.builder);
            spanBuilder.release();
            binding.labelTwo.setVisibility(View.VISIBLE);
        } else {
            binding.labelTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Each PrePayStateObserver index matches one LiveData: 0 warnings, 1 bill info, 2 bill detail,
     * 3 pay channels, 4 pay bill, 5 errors. The RxBus event goes to PrePayCallbacks 0.
     */
    @Override
    public final void observeData() {
        viewModel.warningMessage.observe(this, new PrePayStateObserver(this, 0));
        viewModel.billInfo.observe(this, new PrePayStateObserver(this, 1));
        viewModel.billDetail.observe(this, new PrePayStateObserver(this, 2));
        viewModel.payChannels.observe(this, new PrePayStateObserver(this, 3));
        viewModel.payBill.observe(this, new PrePayStateObserver(this, 4));
        RxBus.subscribe(101, this, new PrePayCallbacks(this, 0));
        viewModel.errorMessage.observe(this, new PrePayStateObserver(this, 5));
    }

    /**
     * Opens PropertyPayTipInfoActivity with a fixed title and the outcome in the boolean
     * "data_pay_state" extra.
     */
    public final void payResultInfo(boolean isSuccess) {
        Intent intent = new Intent(this, PropertyPayTipInfoActivity.class);
        intent.putExtra("data_title", "充值结果");
        if (isSuccess) {
            intent.putExtra("data_pay_state", true);
        } else {
            intent.putExtra("data_pay_state", false);
        }
        startActivity(intent);
    }

    /**
     * Joins community, building and house number with no separator, so "A", "3" and "101" give
     * "A3101". A null space gives "". The house-name match in initView depends on this exact
     * format.
     */
    public final String getHouseDisplayName(UserSpaceBean space) {
        if (space == null) {
            return "";
        }
        return space.getCommunity_name() + space.getBudding_name() + space.getHouse_num();
    }
}
