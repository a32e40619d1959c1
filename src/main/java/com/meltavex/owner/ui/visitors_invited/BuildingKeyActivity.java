/*
 * Builds the building-key list screen. It reads the keyList extra and the stored user and space
 * info, and wires the toolbar, the select-all box, the add button and the list adapter to
 * listeners. When the user has a current space, it requests the door keys through the view model.
 * View-model results reach this activity through a dispatching observer on its live data.
 * updateSelectAllState derives the select-all box from the adapter's selected list.
 */
package com.meltavex.owner.ui.visitors_invited;

import com.meltavex.owner.R;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.SwitchChangeListener;
import app.parking.ResultCallback;
import app.databinding.BuildingKeyBinding;
import app.location2.LocationUtils;
import app.base.DispatchingObserver;
import app.housekeeping.order.NavigationClickListener;
import app.viewmodel.repo.ApiRepository;
import app.viewmodel.repo.FaceDoorListLoader;
import app.viewmodel.repo.KeyInfoLoader;
import rx.SchedulerProvider;
import app.statusbar.StatusBarUtil;
import app.visitor.BuildingKeyClickListener;
import app.visitor.BuildingKeyViewModel;
import app.visitor.KeyListConsumer;

import com.meltavex.owner.adapter.BuildingKeyNewAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.bean.wrap_bean.UserSpaceBeanList;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.PlaceholderViewFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuildingKeyActivity extends BaseActivity<BuildingKeyViewModel, BuildingKeyBinding>
{

    /**
     * Set to true again in initView before the views read it, so the select-all box is enabled and
     * clickable, starts unchecked, and the adapter shows selection controls.
     */
    public boolean selectable = true;
    /**
     * List handed to the adapter at construction; updateSelectAllState compares its size with the
     * size of the adapter's selected list.
     */
    public ArrayList keyItems = new ArrayList<>();
    public BuildingKeyNewAdapter adapter;
    /**
     * Holds the keyList intent extra, or null when the launching intent has none.
     */
    public String keyList;

    public UserInfoBean userInfo;

    /**
     * Stays null when LocationUtils has no stored space info.
     */
    public List<UserSpaceBean> userSpaceList;

    @Override public final int getLayoutId()
    {
        return R.layout.activity_building_key;
    }

    @Override public final void observeData()
    {
        viewModel.liveData.observe(this, new DispatchingObserver(this, 23));
    }

    @Override public final void initView()
    {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);

        keyList = getIntent().getStringExtra("keyList");
        binding.toolbar.titleText.setText("\u697c\u680b\u94a5\u5319");

        selectable = true;

        binding.toolbar.backButton.setOnClickListener(new BuildingKeyClickListener(this, 0));

        binding.selectAllCheckBox.setEnabled(selectable);
        // The box starts checked only when selection is off. That never happens here, since
        // selectable was just set to true.
        binding.selectAllCheckBox.setChecked(!selectable);
        binding.selectAllCheckBox.setClickable(selectable);
        binding.selectAllCheckBox.setOnClickListener(new BuildingKeyClickListener(this, 1));

        adapter = new BuildingKeyNewAdapter(keyItems);
        adapter.setShowSelect(selectable);
        adapter.setEmptyView(PlaceholderViewFactory.createPlaceholderView("\u6682\u65e0\u94a5\u5319"));
        adapter.setCheckChangListener(new SwitchChangeListener(this, 1));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        binding.addKeyButton.setOnClickListener(new BuildingKeyClickListener(this, 2));
        binding.layoutOne.setOnClickListener(NavigationClickListener.BUILDING_KEY);

        userInfo = LocationUtils.getUserInfo();

        UserSpaceBeanList keyinfo = LocationUtils.getSpaceInfo();
        if (keyinfo != null) {
            userSpaceList = keyinfo.getData();
        }

        if (userInfo != null && userInfo.getUserSpace() != null) {

            UserSpaceBean space = userInfo.getUserSpace();
        }

        if (userInfo != null && userInfo.getUserSpace() != null) {
            // The space label joins getCommunity_name, getBudding_name and getHouse_num with no
            // separator between them.
            binding.spaceText.setText(userInfo.getUserSpace().getCommunity_name() + userInfo.getUserSpace().getBudding_name() +
                    userInfo.getUserSpace().getHouse_num());
        }

        // No key request is made without a stored user and space. In that case the list shows only
        // the adapter's empty placeholder view.
        if (userInfo != null && userInfo.getUserSpace() != null) {
            //请求门禁钥匙
            BuildingKeyViewModel model = viewModel;
            userInfo.getPhone();
            userInfo.getUserSpace().getPksmallarea();
            // The open type picks the request. One branch sends c_id 60068 with the common params
            // through FaceDoorListLoader. The other sends c_id 60073 with version, c_pid and imei
            // through KeyInfoLoader, and KeyListConsumer gets 0 instead of 1. Both branches send
            // the community id and house id from LocationUtils.
            if (LocationUtils.isVisitorOpen()) {
                HashMap map = new HashMap<>();
                map.putAll(ApiHeaders.commonParams());
                map.put("c_id", "60068");
                map.put("c_communityid", LocationUtils.getPksmallarea());
                map.put("house_id", LocationUtils.getHouseId());
                CompositeDisposable disposables = model.compositeDisposable;
                ApiRepository repository = model.repository;
                // The subscription is added to the view model's composite disposable, and the
                // schedulers transformer is given the view model's showLoading value. The key-info
                // branch below does the same.
                disposables.add(new FaceDoorListLoader(repository, repository.app, map).asFlowable()
                        .compose(SchedulerProvider.applySchedulers(model.showLoading))
                        .subscribe(new KeyListConsumer(model, 1), ResultCallback.ON_KEY_LIST_ERROR,
                                Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
            } else {
                HashMap map = new HashMap();
                map.put("c_id", "60073");
                map.put("c_version", ApiHeaders.getVersion());
                map.put("c_pid", "2.0");
                map.put("c_communityid", LocationUtils.getPksmallarea());
                map.put("imei", LocationUtils.getUserUuid());
                map.put("house_id", LocationUtils.getHouseId());
                CompositeDisposable disposables = model.compositeDisposable;
                ApiRepository repository = model.repository;
                disposables.add(new KeyInfoLoader(repository, repository.app, map).asFlowable()
                        .compose(SchedulerProvider.applySchedulers(model.showLoading))
                        .subscribe(new KeyListConsumer(model, 0), ResultCallback.ON_KEY_LIST_ERROR,
                                Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
            }
        }
    }

    /**
     * 更新全选状态的统一方法
     */
    public final void updateSelectAllState() {
        // Everything counts as selected only when the list is non-empty and the selected count
        // equals the item count, so with zero items the box is unchecked. For example, 3 items
        // with 3 selected checks the box, and 3 items with 2 selected unchecks it.
        boolean isAllSelected = keyItems.size() > 0 && adapter.getSelectedList().size() == keyItems.size();
        if (isAllSelected != binding.selectAllCheckBox.isChecked()) {
            binding.selectAllCheckBox.setChecked(isAllSelected);
        }
    }
}
