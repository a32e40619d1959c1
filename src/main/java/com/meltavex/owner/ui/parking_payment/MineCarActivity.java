/*
 * Shows the user's cars with their monthly standard fees in a horizontal list, and the bound
 * parking spaces in a vertical list. initView reads home and user info from LocationUtils,
 * requests the fees for the user's small area, and wires the buttons to MineCarClickListener by
 * index. observeData subscribes to RxBus event 27, which ParkingPaymentResultActivity publishes
 * when it is destroyed, and to four view model streams. updateCarLockStatus and
 * updatePayButtonState change carFeeList in place, then refresh the car adapter and the pay button
 * to match.
 */
package com.meltavex.owner.ui.parking_payment;

import com.meltavex.owner.R;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseMainListBinding;
import app.location2.LocationUtils;
import app.parking.MineCarClickListener;
import app.parking.MineCarEventHandler;
import app.parking.MineCarObserver;
import app.parking.ParkingCarPresenter;
import app.statusbar.StatusBarUtil;

import com.meltavex.owner.adapter.CarAndMenuAdapter;
import com.meltavex.owner.adapter.ParkingSpaceAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.vehicle.ParkingInfoBean;
import com.meltavex.owner.bean.vehicle.UserCarMonthStandardFeeBean;
import com.meltavex.owner.utils.RxBus;

import java.util.ArrayList;

public class MineCarActivity extends BaseActivity<ParkingCarPresenter, BaseMainListBinding> {

    public UserInfoBean userInfo;


    /**
     * Backing data for carAdapter. Entries are matched to parking info by carport.
     */
    public ArrayList<UserCarMonthStandardFeeBean> carFeeList = new ArrayList<>();
    public ArrayList spaceList = new ArrayList<>();   // 绑定的车位
    public ParkingSpaceAdapter spaceAdapter;
    public CarAndMenuAdapter carAdapter;

    public ArrayList<ParkingInfoBean> pendingList = new ArrayList<>();
    public String selectedStandard;
    public String selectedCarport;
    public String selectedPlate;

    public Dialog explainDialog;
    public String parkingLotUrl;   // 查看车位的url

    @Override
    public final int getLayoutId() {
        return R.layout.activity_mine_car;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarLayout.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbarLayout.backButton.setOnClickListener(new MineCarClickListener(this, 0));
        binding.toolbarLayout.titleText.setText(R.string.mine_car);
        binding.toolbarLayout.statusBarView.setBackgroundColor(Color.TRANSPARENT);    // 背景透明
        binding.toolbarLayout.rightText.setText("编辑车牌");
        binding.toolbarLayout.rightText.setTextColor(Color.parseColor("#8B3C00"));
        binding.toolbarLayout.rightText.setOnClickListener(new MineCarClickListener(this, 1));

        // 查看车位的url
        if (LocationUtils.getHomeInfo() != null && !TextUtils.isEmpty(LocationUtils.getHomeInfo().getParking_lot_url())) {
            // Stays null when there is no home info or its URL is empty. getHomeInfo is called
            // again for each check and for this read.
            parkingLotUrl = LocationUtils.getHomeInfo().getParking_lot_url();
        }


        userInfo = LocationUtils.getUserInfo();
        // Fees are requested only when both the user and the user's space exist. Otherwise
        // carFeeList stays empty.
        if (userInfo != null && userInfo.getUserSpace() != null) {
            viewModel.loadMonthStandardFee(userInfo.getUserSpace().getPksmallarea());
        }




        spaceAdapter = new ParkingSpaceAdapter(spaceList);
        binding.spaceRecyclerView.setAdapter(spaceAdapter);
        binding.spaceRecyclerView.setLayoutManager(new LinearLayoutManager(this));



        // With no user info, the adapter is given a null user name.
        carAdapter = new CarAndMenuAdapter(carFeeList, userInfo != null ? userInfo.getUser_name() : null);
        binding.carRecyclerView.setAdapter(carAdapter);
        carAdapter.setOnItemChildClickListener(new MineCarEventHandler(this, 1));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The car list scrolls sideways, one card after another.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.carRecyclerView.setLayoutManager(manager);


        binding.addCarButton.setOnClickListener(new MineCarClickListener(this, 2));

        // 缴费
        binding.payButton.setOnClickListener(new MineCarClickListener(this, 3));

        // 记录
        binding.recordsButton.setOnClickListener(new MineCarClickListener(this, 4));
    }


    // 更新车辆锁状态
    public final void updateCarLockStatus(ParkingInfoBean spaceBean) {
        // Finds the first car whose carport equals spaceBean's carport, copies its lock status,
        // pushes the whole list to the adapter, rechecks the pay button, and stops. If no car
        // matches, nothing changes. Example: carports [A, B] with spaceBean carport B update index
        // 1 only.
        for (int i = 0; i < carFeeList.size(); i++) {
            if (carFeeList.get(i).getCarport().equals(spaceBean.getCarport())) {
                UserCarMonthStandardFeeBean bean = carFeeList.get(i);
                bean.setLockStatus(spaceBean.getLock_status());
                carFeeList.set(i, bean);

                carAdapter.setNewData(carFeeList);
                updatePayButtonState();


                break;
            }
        }
    }


    public final void updatePayButtonState() {
        // Stays false when no car is selected, so the button is disabled. Example: cars
        // [unselected, selected with 0 spaces, selected with 2 spaces] disable the button, because
        // the second car is the one that decides.
        boolean isCarSelected = false;
        for (UserCarMonthStandardFeeBean bean : carFeeList) {
            if (bean.isSelected()) { // 第一辆被选中的车决定结果：绑定了车位才可缴费
                isCarSelected = bean.getParking_space_list() != null && bean.getParking_space_list().size() != 0;
                break;
            }
        }
        binding.payButton.setEnabled(isCarSelected);
    }

    @Override
    public final void observeData() {
        // Event 27 is published by ParkingPaymentResultActivity.onDestroy, so MineCarEventHandler
        // in mode 0 runs once the result screen closes.
        RxBus.subscribe(27, this, new MineCarEventHandler(this, 0));

        // One observer class serves all four streams; its second argument, 0 to 3, picks which
        // stream's handling applies.
        viewModel.flag.observe(this, new MineCarObserver(this, 0));
        viewModel.message.observe(this, new MineCarObserver(this, 1));
        viewModel.parkingInfo.observe(this, new MineCarObserver(this, 2));
        viewModel.parkingInfoDetail.observe(this, new MineCarObserver(this, 3));
    }
}
