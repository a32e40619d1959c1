/*
 * Payment-history screen for one house. It works out the house label, requests that house's
 * payment records directly through the view model's repository, and shows them with
 * HistoryYearAdapter. The records come back through the view model's records LiveData registered
 * in observeData. The toolbar's right text, the back button and the filter button share
 * PaymentRecordClickListener, told apart by an index.
 */
package com.meltavex.owner.ui.property_payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.HistoryYearAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.bean.bill.PropertyAllHistoryParent;
import com.meltavex.owner.bean.wrap_bean.UserSpaceBeanList;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.widget.datepicker.DatePicker;

import app.invoice.PaymentRecordClickListener;
import app.invoice.PaymentRecordObserver;
import app.invoice.BaseResponseConsumer;
import app.invoice.PropertyRecordViewModel;

import app.statusbar.StatusBarUtil;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import rx.SchedulerProvider;

import app.databinding.BaseRecyclerListBinding;

import app.bill.PaymentRecordRequest;
import app.bill.RequestContext;

import app.location2.LocationUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

public class PropertyPaymentRecordActivity extends BaseActivity<PropertyRecordViewModel, BaseRecyclerListBinding> {

    /**
     * Both filters start at the same label, and initView adds payTypeFilter as the first entry of
     * typeOptions.
     */
    public String payTypeFilter = "全部";
    public String dateFilter = "全部";
    public DatePicker datePicker;

    public ArrayList<PropertyAllHistoryParent> records = new ArrayList<>();
    public ArrayList typeOptions = new ArrayList<>();
    public HistoryYearAdapter recordAdapter;
    public static final int ZERO = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_property_payment_record;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);

        binding.toolbar.statusBarView.setBackgroundColor(Color.TRANSPARENT);
        binding.toolbar.rightText.setText("去开发票");
        binding.toolbar.rightText.setTextColor(getResources().getColor(R.color.color_main));
        binding.toolbar.rightText.setOnClickListener(new PaymentRecordClickListener(this, 0));

        recordAdapter = new HistoryYearAdapter(records, this);
        binding.recyclerView.setAdapter(recordAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        String communityId = getIntent().getStringExtra("communityId");
        String houseId = getIntent().getStringExtra("houseId");
        String houseName = getIntent().getStringExtra("houseName");
        // An empty houseName extra falls back to the cached space list. The space whose house id
        // equals the houseId extra supplies getUserSpaceName().
        if (TextUtils.isEmpty(houseName)) {
            UserSpaceBeanList spaceGroup = LocationUtils.getSpaceInfo();
            UserSpaceBean space = null;
            if (!TextUtils.isEmpty(houseId) && spaceGroup != null && spaceGroup.getData() != null) {
                Iterator iterator = spaceGroup.getData().iterator();
                while (iterator.hasNext()) {
                    UserSpaceBean candidate = (UserSpaceBean) iterator.next();
                    if (TextUtils.equals(houseId, candidate.getHouse_id())) {
                        space = candidate;
                        houseName = space.getUserSpaceName();
                        break;
                    }
                }
            }
            // With no houseId, no cached list or no matching space, the label becomes "" and the
            // view below is hidden.
            if (space == null) {
                houseName = "";
            }
        }
        binding.houseNameText.setText(houseName);
        binding.houseNameText.setVisibility(TextUtils.isEmpty(houseName) ? View.GONE : View.VISIBLE);
        PropertyRecordViewModel model = this.viewModel;
        HashMap map = new HashMap<>();
        map.putAll(ApiHeaders.commonParams());
        map.put("c_id", "60026");
        // communityId and houseId come straight from the extras and may be null; HashMap stores
        // null values as they are.
        map.put("c_communityid", communityId);
        map.put("house_id", houseId);
        CompositeDisposable disposables = model.compositeDisposable;
        RequestContext requestContext = model.repository;
        // Records and errors go to BaseResponseConsumer 0 and 1 on the view model. The
        // subscription is kept in the view model's composite disposable, and applySchedulers is
        // given the view model's showLoading.
        disposables.add(new PaymentRecordRequest(requestContext, requestContext.app, map).asFlowable().compose(SchedulerProvider.applySchedulers(model.showLoading))
                .subscribe(new BaseResponseConsumer(model, 0), new BaseResponseConsumer(model, 1), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
        binding.toolbar.backButton.setOnClickListener(new PaymentRecordClickListener(this, 1));
        binding.toolbar.titleText.setText(R.string.payment_records);
        typeOptions.add(payTypeFilter);
        binding.filterButton.setOnClickListener(new PaymentRecordClickListener(this, 2));
    }

    @Override
    public final void observeData() {
        viewModel.message.observe(this, new PaymentRecordObserver(this, 0));
        viewModel.records.observe(this, new PaymentRecordObserver(this, 1));
    }
}
