/*
 * Drives the service tab from a ServiceViewModel. initData subscribes to RxBus event 8 and
 * attaches a PageEventObserver to each of the view model's four LiveData fields, so responses
 * reach the page only through those observers. initView wires click handling and calls
 * loadCommunityData, which requests butler info when both a community ID and a building ID are
 * known. onClick starts screens, offers a call or requests the fitment config. Requests run on the
 * view model's repository and compositeDisposable, and ServiceDataConsumer writes their results
 * back into the view model.
 */
package com.meltavex.owner.ui.main;

import android.text.Spanned;
import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.meltavex.owner.R;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.bean.wrap_bean.UserSpaceBeanList;
import com.meltavex.owner.kt.ui.collection.CollectionActivity;
import com.meltavex.owner.kt.ui.fitment.MultiActionClickListener;
import com.meltavex.owner.ui.housekeeper_message.HousekeeperMessageActivity;
import com.meltavex.owner.ui.release_pass.ReleasePassActivity;
import com.meltavex.owner.ui.repair.MyReportRepairActivity;
import com.meltavex.owner.ui.visitors_invited.HistoryListActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import app.databinding.MenuGridBinding;
import app.dialog.DialogUtils;
import app.listener.CallbackDispatcher;
import app.location2.LocationUtils;
import app.base.BaseBindingFragment;
import app.network.request.BulterInfoRequest;
import app.network.request.ButlerApiHolder;
import rx.SchedulerProvider;
import app.statusbar.StatusBarUtil;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * Service tab. Menu rows and icons all route to onClick, and butler info is loaded for the last
 * stored space.
 */
public class ServiceFragment extends BaseBindingFragment<ServiceViewModel, MenuGridBinding> implements View.OnClickListener {
    /**
     * Used as the PageEventObserver type for butlerInfoData.
     */
    public static final int ROOT_ID = 0;
    public static final int DEFAULT_TYPE = 0;

    /**
     * Space list read from LocationUtils.getSpaceInfo in loadCommunityData.
     */
    public List<UserSpaceBean> spaceList;
    /**
     * Last element of spaceList; it keeps its earlier value when no space info is stored or the
     * list is empty.
     */
    public UserSpaceBean currentSpace;
    public String communityId; // 小区ID
    public String buildingId;  // 楼栋ID
    /**
     * onClick offers a call only when this is non-null; otherwise it shows a toast.
     */
    public String phoneNumber; // 存储电话号码
    public Dialog dialog;
    /**
     * updateCount reads its length on every edit, through CharCountWatcher.
     */
    public EditText contentEdit;
    public TextView firstTab;
    public TextView secondTab;
    public TextView titleText;
    public TextView subtitleText;
    public String title;
    public String subtitle;
    public String headImgUrl;
    public CheckBox firstOption;
    public CheckBox secondOption;
    public CheckBox thirdOption;
    public CheckBox fourthOption;

    /**
     * False until the first initView, so setUserVisibleHint does not load before initView has run.
     */
    public boolean initialized;


    @Override
    public final void initData() {
        // RxBus event 8 goes to CallbackDispatcher type 24; the observers use types 0 to 3, one
        // per LiveData field.
        RxBus.subscribe(8, this, new CallbackDispatcher(this, 24));
        viewModel.butlerInfoData.observe(this, new PageEventObserver(this, ROOT_ID));
        viewModel.operationDone.observe(this, new PageEventObserver(this, 1));
        viewModel.errorFlag.observe(this, new PageEventObserver(this, 2));
        viewModel.configResult.observe(this, new PageEventObserver(this, 3));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_server_main;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(getActivity(), binding.titleView);
        StatusBarUtil.setDarkStatusIcon(getActivity());
        getActivity();
        binding.iconOne.setOnClickListener(this);
        binding.rowTwo.setOnClickListener(this);
        binding.iconTwo.setOnClickListener(this);
        binding.rowFour.setOnClickListener(this);
        binding.iconFour.setOnClickListener(this);
        binding.rowSeven.setOnClickListener(this);
        binding.iconThree.setOnClickListener(this);
        binding.rowFive.setOnClickListener(this);
        binding.rowEight.setOnClickListener(this);
        binding.rowSix.setOnClickListener(this);
        binding.rowThree.setOnClickListener(this);
        binding.rowOne.setOnClickListener(this);
        // Runs on each initView; it sends no request unless both IDs are known.
        loadCommunityData();
        if (!initialized) {
            initialized = true;
        }
    }

    public final void loadCommunityData() {
        LocationUtils.getUserInfo();
        // When no space info is stored, currentSpace, communityId and buildingId keep any values
        // from an earlier call.
        UserSpaceBeanList wrapper = LocationUtils.getSpaceInfo();
        if (wrapper != null) {
            spaceList = wrapper.getData();
            Iterator iterator = spaceList.iterator();

            // the last space of the list is the one used
            while (iterator.hasNext()) {
                // For spaces [A, B, C] the loop ends with currentSpace = C; an empty list leaves
                // it unchanged.
                currentSpace = (UserSpaceBean) iterator.next();
            }
        }
        if (currentSpace != null) {
            communityId = currentSpace.getPksmallarea();
            buildingId = currentSpace.getBudding_id();
        }
        // Both IDs must be non-empty. With either one null or empty no request is made and
        // butlerInfo stays as it was, so while it is null the next visibility change tries again.
        if (!(TextUtils.isEmpty(communityId) || TextUtils.isEmpty(buildingId))) {
            ServiceViewModel model = viewModel;
            HashMap map = new HashMap<>();
            // The first four entries are fixed values, the app version and the user UUID; the last
            // two carry the chosen space.
            map.put("c_id", "60001");
            map.put("c_pid", "2.0");
            map.put("c_version", ApiHeaders.getVersionName());
            map.put("imei", LocationUtils.getUserUuid());
            map.put("c_communityid", communityId);
            map.put("building_id", buildingId);
            ButlerApiHolder repository = model.repository;
            // Results go to ServiceDataConsumer action 1, which stores the response data in
            // butlerInfo. The subscription is kept in the view model's compositeDisposable.
            model.compositeDisposable.add(new BulterInfoRequest(repository, repository.app, map).asFlowable()
                    .compose(SchedulerProvider.transform(model.showLoading))
                    .subscribe(new ServiceDataConsumer(model, 1), HomeErrorHandler.ignoreErrorThree, Functions.EMPTY_ACTION,
                            FlowableInternalHelper.RequestMax.INSTANCE));
        }
    }

    // shows "length/30" and colors the length once it goes over 30 characters
    public final void updateCount(EditText input, TextView counter) {
        // Counts the characters of the current text. A length of 12 gives "12/30" as plain text,
        // and exactly 30 also stays plain, since only lengths above 30 are colored.
        int length = input.getText().length();
        String text = length + "/30";
        if (length > 30) {
            SpannableString spannable = new SpannableString(text);
            // Only the digits of the length are colored. For 35 the span covers positions 0 to 2,
            // so "/30" stays plain.
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(2131099908)), 0, ("" + length).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            counter.setText(spannable);
        } else {
            counter.setText(text);
        }
    }

    @Override
    public final void onClick(View v) {
        // Each menu feature has a row and, for some, an icon that share one case. Every case
        // except row7 and row8 does nothing unless LocationUtils.checkLogin returns true, and each
        // opening logs an analytics event first.
        switch (v.getId()) {
            case R.id.row1:
            case R.id.icon2:
                if (LocationUtils.checkLogin(getContext())) {
                    MobclickAgent.onEvent(getContext(), "S_callHousekeeper");
                    if (phoneNumber != null) {
                        // Asks "Do you need to call" followed by the number, with Cancel and Call
                        // buttons; the Call button is a MultiActionClickListener of type 6 that
                        // carries the number.
                        DialogUtils.createMessageDialog(getActivity(), "", "您是否需要拨打电话\n" + phoneNumber, "取消", "拨打", true, null, new MultiActionClickListener(this, phoneNumber, 6), DialogShowListener.INSTANCE, DialogDismissListener.INSTANCE);
                    } else {
                        getContext();
                        // The toast says no phone number has been maintained yet.
                        ToastUtil.showMessageAsync("暂未维护手机号码");
                    }
                }
                break;
            case R.id.icon4:
            case R.id.row4:
                if (LocationUtils.checkLogin(getContext())) {
                    MobclickAgent.onEvent(getContext(), "S_visitorinvitation");
                    startActivity(new Intent(getContext(), HistoryListActivity.class));
                }
                break;
            case R.id.icon3:
            case R.id.row6:
                if (LocationUtils.checkLogin(getContext())) {
                    MobclickAgent.onEvent(getContext(), "S_repair");
                    startActivity(new Intent(getContext(), MyReportRepairActivity.class));
                }
                break;
            case R.id.icon1:
            case R.id.row5:
                if (LocationUtils.checkLogin(getContext())) {
                    MobclickAgent.onEvent(getContext(), "S_releasepass");
                    startActivity(new Intent(getContext(), ReleasePassActivity.class));
                }
                break;

            case R.id.row2:
                if (LocationUtils.checkLogin(getContext())) {
                    MobclickAgent.onEvent(getContext(), "S_butlerMessage");
                    startActivity(new Intent(getContext(), HousekeeperMessageActivity.class));
                }
                break;
            case R.id.row7:
                MobclickAgent.onEvent(getContext(), "S_authorization");
                startActivity(new Intent(getContext(), CollectionActivity.class));
                break;
            case R.id.row3:
                if (LocationUtils.checkLogin(getContext())) {
                    MobclickAgent.onEvent(getContext(), "S_serviceevaluation");
                    startActivity(new Intent(getContext(), ServiceEvaluateActivity.class));
                }
                break;

            // Fitment config request built from the common params plus the current area and house.
            // ServiceDataConsumer action 0 posts configResult only on code 200 with data.
            case R.id.row8: {
                ServiceViewModel model = viewModel;
                HashMap<String, Object> map = new HashMap<>();
                map.putAll(ApiHeaders.getCommonParams());
                map.put("c_id", "60120");
                map.put("c_communityid", LocationUtils.getPksmallarea());
                map.put("house_id", LocationUtils.getHouseId());
                // The request is switched to an io thread and observed on the main thread before
                // the loading transform. Errors go to HomeErrorHandler.decorationConfigError, not
                // to the consumer, so the consumer's failure toast covers only responses that
                // arrived.
                model.compositeDisposable.add(((ApiService) model.repository.api).getFitmentConfig(map)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(SchedulerProvider.transform(model.showLoading))
                        .subscribe(new ServiceDataConsumer(model, 0), HomeErrorHandler.decorationConfigError, Functions.EMPTY_ACTION,
                                FlowableInternalHelper.RequestMax.INSTANCE));
                break;
            }

            default:
                break;
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only after the first initView and while butlerInfo is null, so a tab that became
        // visible before initView relies on initView's own load.
        if (isVisibleToUser && initialized) {
            if (viewModel.butlerInfo == null) {
                loadCommunityData();
            }
        }
    }
}
