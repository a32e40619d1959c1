/*
 * Shows a list fetched with the get_system_msg action. initView sets up the recycler with a
 * MultiTypeAdapter that shows a placeholder when it is empty, then requests the list from
 * ApiService using params built by FragmentViewUtils.putJsonParams. The response goes to
 * AccountResponseConsumer. observeData sends the view model's permissions stream to
 * DispatchingObserver selector 16, and item clicks go to CallbackDispatcher selector 29.
 */
package com.meltavex.owner.ui.mine;

import android.graphics.Color;
import com.meltavex.owner.R;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meltavex.owner.adapter.MultiTypeAdapter;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.ui.main.HomeErrorHandler;
import com.meltavex.owner.utils.PlaceholderViewFactory;

import app.account.AccountResponseConsumer;
import app.account.MineSettingViewModel;
import app.base.ClickDispatcher;
import app.base.DispatchingObserver;
import app.databinding.RecyclerBaseBinding;
import app.listener.CallbackDispatcher;
import door.ble.FragmentViewUtils;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public class SysPermissionActivity extends BaseActivity<MineSettingViewModel, RecyclerBaseBinding> {

    public MultiTypeAdapter permissionAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sys_permission;
    }

    @Override
    public final void observeData() {
        viewModel.permissions.observe(this, new DispatchingObserver(this, 16));
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initView() {

        binding.toolbarBinding.backButton.setOnClickListener(new ClickDispatcher(this, 7));
        // Unlike the sibling pages, no translucent status bar call is made here; the status bar
        // view is only made transparent.
        binding.toolbarBinding.statusBarView.setBackgroundColor(Color.TRANSPARENT);
        binding.toolbarBinding.titleText.setText(R.string.person_permisson_manager);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        permissionAdapter = new MultiTypeAdapter(12);
        binding.recyclerView.setAdapter(permissionAdapter);
        // The placeholder view with "暂无数据" appears whenever the adapter holds no items, including
        // before the response arrives.
        permissionAdapter.setEmptyView(PlaceholderViewFactory.createPlaceholderView("暂无数据"));
        permissionAdapter.setOnItemClickListener(new CallbackDispatcher(this, 29));

        // The inner map carries v_type "android" and is passed into requestParams along with the
        // action name get_system_msg.
        HashMap map = new HashMap<>();
        map.put("v_type", "android");
        HashMap<String, Object> requestParams = new HashMap<>();
        // The work is subscribed on the io scheduler and observed on the Android main thread, so
        // the consumers run on the UI thread; RequestMax asks the flowable for all items at once.
        FragmentViewUtils.putJsonParams(requestParams, "A", "get_system_msg", map, "P");
        // Adding the subscription to compositeDisposable ties the request to the view model.
        // Results go to AccountResponseConsumer and errors to HomeErrorHandler.loadErrorToast.
        viewModel.compositeDisposable.add(((ApiService) viewModel.repository.service)
                .getPermissionList(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.bind(viewModel.showLoading))
                .subscribe(new AccountResponseConsumer(viewModel, 0), HomeErrorHandler.loadErrorToast, Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE));

    }
}
