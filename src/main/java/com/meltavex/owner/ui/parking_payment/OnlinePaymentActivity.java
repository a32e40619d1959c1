/*
 * Pays monthly parking fees for one plate. initView reads the plate and the standard fee from the
 * intent, finds the matching car in the cached "KEY_USER_CAR" list, merges that car's spaces by
 * start time for display, and shows the fee as both the total and the amount to pay. It also loads
 * the pay configuration and sends a 60022 request for the user's community. observeData sends pay
 * channels, bill data and errors to PaymentResultObserver, and RxBus event 16 to ResultHandler.
 * payResultInfo, reached through PayResultCallback, closes this screen and opens
 * ParkingPaymentResultActivity with the outcome.
 */
package com.meltavex.owner.ui.parking_payment;

import com.meltavex.owner.R;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseViewModel;
import app.billing.PaymentTask;
import app.billing.TaskContext;
import app.evdelor.ResultHandler;
import app.databinding.AmountBaseBinding;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import app.location2.LocationUtils;
import app.parking.AmountChangeListener;
import app.parking.PaymentDialogClickListener;
import app.parking.PaymentPresenter;
import app.parking.PaymentResultObserver;
import app.parking.ResultCallback;
import rx.SchedulerProvider;
import app.statusbar.StatusBarUtil;

import com.meltavex.owner.App;
import com.meltavex.owner.adapter.ParkingSpaceAdapter2;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.bean.bill.PayChannel;
import com.meltavex.owner.bean.vehicle.UserCarBeanList;
import com.meltavex.owner.bean.vehicle.UserCarMonthStandardFeeBean;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.PrefsUtil;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.widget.AmountView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 在线缴费
 */
public class OnlinePaymentActivity extends BaseActivity<PaymentPresenter, AmountBaseBinding> {
    public IWXAPI wxApi;

    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public Dialog confirmDialog;
    public Dialog payDialog;

    public String plate;

    public UserInfoBean userInfo;
    public UserSpaceBean userSpace;
    public AmountView amountView;
    public Date startDate;
    /**
     * Starts at one month. initView shows the standard fee unmultiplied in both amount texts.
     */
    public int monthCount = 1;
    public float totalAmount;

    public UserCarMonthStandardFeeBean selectedCar;
    public List<PayChannel> payChannels;

    public String monthlyFee;
    public String paymentType;
    public ParkingSpaceAdapter2 spaceAdapter;
    /**
     * Display rows built from selectedCar's parking spaces, with consecutive entries that share a
     * start time merged into one row.
     */
    public ArrayList<UserCarMonthStandardFeeBean.ParkingSpaceListDTO> spaceList = new ArrayList<>();

    // 返回所给日期所在月份的最后一天，日期为空时取当前月份
    public static String getLastDayOfMonth(String dateText) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(dateText)) {
                calendar.setTime(format.parse(dateText));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format.format(calendar.getTime());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_online_payment;
    }

    @Override
    public final void initView() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarLayout.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);

        Intent intent = getIntent();
        plate = intent.getStringExtra("plate");
        intent.getStringExtra("carPort");
        intent.getLongExtra("begin_time", 0L);
        intent.getLongExtra("end_time", 0L);
        // The monthly standard fee text. It is used as the amount shown and is kept in monthlyFee.
        String standard = intent.getStringExtra("standard");


        spaceAdapter = new ParkingSpaceAdapter2(spaceList, plate);
        binding.spaceRecyclerView.setAdapter(spaceAdapter);
        binding.spaceRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        // 获取车辆信息
        PrefsUtil prefs = PrefsUtil.Holder.INSTANCE;
        // The car list comes from preferences, not from the network. If nothing is cached or no
        // plate matches, selectedCar stays null and no space rows are shown.
        UserCarBeanList carList = prefs.getPrefObject("KEY_USER_CAR", App.instance.prefs, UserCarBeanList.class);
        if (carList != null && carList.getData() != null && carList.getData().size() > 0) {
            for (UserCarMonthStandardFeeBean bean : carList.getData()) {
                // The first car whose plate equals the intent's plate wins.
                if (bean.getCar_num().equals(plate)) {
                    selectedCar = bean;
                    break;
                }
            }
        }

        binding.toolbarLayout.titleText.setText("在线缴费");
        binding.toolbarLayout.backButton.setOnClickListener(new PaymentDialogClickListener(this, 0));
        amountView = binding.amountView;
        amountView.setGoods_storage(12);
        amountView.setOnAmountChangeListener(new AmountChangeListener(this));


        if (selectedCar != null && selectedCar.getParking_space_list() != null) {
            spaceList.clear();
            // Holds the previous entry's start time. This local shadows the Date field startDate,
            // which this method does not touch.
            String startDate = "";
            // 开始时间相同的车位合并为一条
            for (UserCarMonthStandardFeeBean.ParkingSpaceListDTO carFee: selectedCar.getParking_space_list()) {
                // Only neighbouring entries merge. Example: (S1, t1), (S2, t1), (S3, t2), (S4, t1)
                // give the rows "S1、S2", "S3" and "S4". spaceList holds the same DTO objects as
                // selectedCar's list, so merging also rewrites the codes in that list.
                if (startDate.equals(carFee.getValid_start_time())) {
                    spaceList.get(spaceList.size() - 1).setParking_space_code(spaceList.get(spaceList.size() - 1).getParking_space_code() + "、" + carFee.getParking_space_code());
                } else {
                    spaceList.add(carFee);
                }
                startDate = carFee.getValid_start_time();
            }
            spaceAdapter.setNewData(spaceList);
        }

        // The total and the amount to pay both start as one month's fee, in line with monthCount
        // being 1.
        binding.totalText.setText("¥ " + standard);
        this.monthlyFee = standard;
        binding.payAmountText.setText("¥ " + standard);

        binding.carSelectView.setOnClickListener(new PaymentDialogClickListener(this, 1));
        binding.dateSelectView.setOnClickListener(new PaymentDialogClickListener(this, 2));



        userInfo = LocationUtils.getUserInfo();
        // The pay configuration, which feeds payChannels, is requested only when the user's space
        // is known.
        if (userInfo != null && userInfo.getUserSpace() != null) {
            userSpace = userInfo.getUserSpace();
            viewModel.loadPayConfig(userSpace.getPksmallarea());
        }



        // 按当前小区请求接口 60022
        if (userInfo != null && userInfo.getUserSpace() != null) {
            BaseViewModel baseViewModel = viewModel;
            String pksmallarea = userInfo.getUserSpace().getPksmallarea();
            // Request header fields: the command id, the app version, a fixed "2.0", the user's
            // community and the device id from LocationUtils.
            HashMap map = new HashMap();
            map.put("c_id", "60022");
            map.put("c_version", ApiHeaders.getVersionName());
            map.put("c_pid", "2.0");
            map.put("c_communityid", pksmallarea);
            map.put("imei", LocationUtils.getUserUuid());
            CompositeDisposable disposables = baseViewModel.compositeDisposable;
            TaskContext taskContext = (TaskContext) baseViewModel.repository;
            // Subscribed with ResultCallback's ON_RESPONSE_IGNORED and ON_ERROR_IGNORED consumers,
            // so nothing in this class reads the outcome. The disposable is kept in the view
            // model's compositeDisposable.
            disposables.add(new PaymentTask(taskContext, taskContext.app, map).asFlowable()
                    .compose(SchedulerProvider.applySchedulers(baseViewModel.showLoading))
                    .subscribe(ResultCallback.ON_RESPONSE_IGNORED, ResultCallback.ON_ERROR_IGNORED, Functions.EMPTY_ACTION,
                            FlowableInternalHelper.RequestMax.INSTANCE));
        }

    }



    @Override
    public final void observeData() {
        // The index picks the stream: 0 for pay channels, 1 for bill data, 2 for error messages.
        viewModel.payChannels.observe(this, new PaymentResultObserver(this, 0));
        viewModel.payBillData.observe(this, new PaymentResultObserver(this, 1));
        viewModel.errorMessage.observe(this, new PaymentResultObserver(this, 2));

        // 支付结果提示
        RxBus.subscribe(16, this, new ResultHandler(this, 1));
    }


    /**
     * On success it reloads the pay configuration when the user's space is known. In both cases
     * the outcome goes into "data_pay_state", this screen finishes, and the result screen starts.
     */
    public final void payResultInfo(boolean isPaySuccess) {
        Intent intent = new Intent(OnlinePaymentActivity.this, ParkingPaymentResultActivity.class);
        if (isPaySuccess) {
            if (userInfo != null && userInfo.getUserSpace() != null) {
                viewModel.loadPayConfig(userInfo.getUserSpace().getPksmallarea());
            }
            intent.putExtra("data_pay_state", true);
        } else {
            intent.putExtra("data_pay_state", false);
        }
        OnlinePaymentActivity.this.finish();
        startActivity(intent);
    }

}
