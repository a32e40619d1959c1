/*
 * Lists the user's plates for viewing and editing. initView backs a MultiTypeAdapter with carList,
 * sends item-child clicks and pull-to-refresh to EditCarActionListener and toolbar clicks to
 * EditCarClickListener, and then asks the view model for the plate list. observeData sends
 * carNoList updates to a DispatchingObserver. finish reports RESULT_OK to the caller when isResult
 * is set.
 */
package com.meltavex.owner.ui.parking_payment;

import com.meltavex.owner.R;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.DispatchingObserver;
import app.databinding.TitleListBinding;
import app.parking.EditCarActionListener;
import app.parking.EditCarClickListener;
import app.parking.ParkingCarPresenter;

import com.meltavex.owner.adapter.MultiTypeAdapter;
import com.meltavex.owner.base.BaseActivity;

import java.util.ArrayList;

/**
 * 查看、编辑车牌
 */
public class EditCarActivity extends BaseActivity<ParkingCarPresenter, TitleListBinding> {

    /**
     * When true, finish sets RESULT_OK. Otherwise the caller gets the activity's default result,
     * RESULT_CANCELED.
     */
    public boolean isResult;

    public ArrayList carList = new ArrayList<>();
    public MultiTypeAdapter carAdapter;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_car;
    }

    @Override
    public final void initView() {
        binding.toolbar.titleText.setText("编辑车牌");
        // The same listener class handles both the back button and the title text, told apart by
        // the index passed in, 0 or 1.
        binding.toolbar.backButton.setOnClickListener(new EditCarClickListener(this, 0));


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        carAdapter = new MultiTypeAdapter(carList, 4);
        carAdapter.setOnItemChildClickListener(new EditCarActionListener(this));
        binding.recyclerView.setAdapter(carAdapter);

        // 刷新控件
        binding.refreshLayout.setOnRefreshListener(new EditCarActionListener(this));


        binding.titleText.setOnClickListener(new EditCarClickListener(this, 1));

        viewModel.loadCarList();
    }

    @Override
    public final void observeData() {
        viewModel.carNoList.observe(this, new DispatchingObserver(this, 18));
    }

    @Override
    public final void finish() {
        // setResult must happen before super.finish, or the result would not reach the calling
        // activity.
        if (isResult) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
