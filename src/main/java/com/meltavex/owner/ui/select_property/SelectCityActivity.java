/*
 * Loads the list of cities the signed-in user can pick from. initView builds a request body
 * holding the user's id and subscribes to it through the view model's repository. observeData then
 * relays addressesLiveData to the screen with DispatchingObserver tag 22. Nothing is requested
 * when there is no cached user.
 */
package com.meltavex.owner.ui.select_property;

import com.meltavex.owner.R;
import app.base.BaseViewModel;
import app.base.ClickDispatcher;
import app.base.DispatchingObserver;
import app.parking.ResultCallback;
import app.databinding.ListToolbarBinding;
import app.evdelor.ResultHandler;
import door.ble.FragmentViewUtils;
import app.location2.LocationUtils;
import app.property.AddressViewModel;
import app.request.AddressListLoader;
import app.request.ListLoaderBase;
import rx.SchedulerProvider;
import app.statusbar.StatusBarUtil;

import android.text.TextUtils;

import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.AddressBean;
import com.meltavex.owner.bean.UserInfoBean;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

public class SelectCityActivity extends BaseActivity<AddressViewModel, ListToolbarBinding> {

    /**
     * 城市信息
     */
    public List<AddressBean> cities = new ArrayList<>();

    public static final int INVALID_FLAG;

    static {
        INVALID_FLAG = 0;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.toolbar);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbar.titleText.setText("选择城市");
        binding.toolbar.backButton.setOnClickListener(new ClickDispatcher(this, 14));

        UserInfoBean userInfo = LocationUtils.getUserInfo();
        // With no cached user the method stops after setting up the toolbar, so no city request is
        // made.
        if (userInfo == null) return;

        BaseViewModel model = viewModel;
        String userId = userInfo.getUser_id();
        // The view model must be non-null here, since its disposables and repository are read
        // below.
        Objects.requireNonNull(model);
        HashMap map = new HashMap<>();
        // A missing or empty user id is sent as an empty string rather than left out, so user_id
        // is always present in the map.
        map.put("user_id", TextUtils.isEmpty(userId) ? "" : userId);
        HashMap body = new HashMap<>();
        // The body is built by FragmentViewUtils.putJsonParams with the action name "get_city_code_all" and the
        // user_id map.
        FragmentViewUtils.putJsonParams(body, "A", "get_city_code_all", map, "P");
        CompositeDisposable disposables = model.compositeDisposable;
        ListLoaderBase repository = (ListLoaderBase) model.repository;
        // Results go to ResultHandler tag 11 on the view model, failures to ResultCallback.CITY_LIST_ERROR, and the
        // subscription is held by the model's disposables.
        disposables.add(new AddressListLoader(repository, repository.app, body).asFlowable()
                .compose(SchedulerProvider.applySchedulers(model.showLoading))
                .subscribe(new ResultHandler(model, 11), ResultCallback.CITY_LIST_ERROR, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public final void observeData() {
        // Observing with this activity as owner stops delivery once the activity is destroyed.
        viewModel.addressesLiveData.observe(this, new DispatchingObserver(this, 22));
    }

}
