/*
 * Shows the user's monthly parking card payments for the current community. When the user's space
 * is known, initView sends a "payment_history" request through FeeBillTask, whose result goes to
 * ResultHandler on the view model. It then sets up an OwingYearAdapter over recordList, seeds
 * filterList with the current car type, and wires the filter container. observeData sends
 * owingData updates to a DispatchingObserver with index 19.
 */
package com.meltavex.owner.ui.parking_payment;

import com.meltavex.owner.R;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseViewModel;
import app.base.DispatchingObserver;
import app.billing.FeeBillTask;
import app.billing.TaskContext;
import app.evdelor.ResultHandler;
import app.databinding.BaseRecyclerBinding;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import app.location2.LocationUtils;
import door.ble.FragmentViewUtils;
import app.parking.ParkingOwingPresenter;
import app.parking.PaymentRecordsClickListener;
import rx.SchedulerProvider;
import app.statusbar.StatusBarUtil;

import com.meltavex.owner.adapter.OwingYearAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.widget.datepicker.DatePicker;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 缴费记录
 */
public class PaymentRecordsActivity extends BaseActivity<ParkingOwingPresenter, BaseRecyclerBinding> {

    public UserInfoBean userInfo;

    /**
     * Both filters start at the same "全部" label that the report screen uses for its first tab.
     */
    public String carType = "全部";
    public String status = "全部";

    /**
     * Gets the initial carType added at the end of initView.
     */
    public ArrayList filterList = new ArrayList<>();
    public ArrayList recordList = new ArrayList<>();

    public DatePicker datePicker;
    public OwingYearAdapter recordAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_payment_records;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarLayout.container);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbarLayout.titleView.setText("缴费记录");
        binding.toolbarLayout.backButton.setOnClickListener(new PaymentRecordsClickListener(this, 1));

        userInfo = LocationUtils.getUserInfo();
        // No request is made without a user space. The list then stays empty and no error is
        // shown.
        if (userInfo != null && userInfo.getUserSpace() != null) {
            // 请求当前小区的缴费历史
            BaseViewModel baseViewModel = viewModel;
            String user_id = userInfo.getUser_id();
            String pksmallarea = userInfo.getUserSpace().getPksmallarea();
            HashMap map = new HashMap<>();
            // A null or empty user id is sent as "", so the map never holds null for it.
            map.put("user_id", TextUtils.isEmpty(user_id) ? "" : user_id);
            map.put("type", "CarMonthCardStandardFees");
            map.put("community_id", pksmallarea);
            HashMap params = new HashMap<>();
            // putJsonParams fills params from map under the "payment_history" action. The task is
            // given params, not map.
            FragmentViewUtils.putJsonParams(params, "A", "payment_history", map, "P");
            CompositeDisposable disposables = baseViewModel.compositeDisposable;
            // This cast needs the view model's repository to be a TaskContext, or it throws
            // ClassCastException.
            TaskContext taskContext = (TaskContext) baseViewModel.repository;
            // The request goes out before the adapter is created. Its result is handled through
            // the view model's dispatcher, and errors are shown to the user as a short toast. The
            // subscription is held in the view model's disposable bag.
            disposables.add(new FeeBillTask(taskContext, taskContext.app, params).asFlowable()
                    .compose(SchedulerProvider.applySchedulers(baseViewModel.showLoading))
                    .subscribe(new ResultHandler(baseViewModel, 3), new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    Toast.makeText(PaymentRecordsActivity.this, "缴费记录加载失败", Toast.LENGTH_SHORT).show();
                                }
                            }, Functions.EMPTY_ACTION,
                            FlowableInternalHelper.RequestMax.INSTANCE));
        }

        // The adapter also gets this activity as its second argument.
        recordAdapter = new OwingYearAdapter(recordList, this);
        binding.recyclerView.setAdapter(recordAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));


        // Added once each time initView runs.
        filterList.add(carType);
        binding.container.setOnClickListener(new PaymentRecordsClickListener(this, 0));

    }


    @Override
    public final void observeData() {
        // Index 19 selects how the DispatchingObserver handles owingData.
        viewModel.owingData.observe(this, new DispatchingObserver(this, 19));
    }
}
