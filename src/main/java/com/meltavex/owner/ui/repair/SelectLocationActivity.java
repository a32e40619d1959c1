/*
 * Sets up the screen for choosing where a repair report applies. It reads the cached user and
 * space info through LocationUtils, then fires two requests on the view model, one for the house
 * list and one for the community list, both keyed by the user's phone. Last, it settles the
 * starting LocationBean from the intent. Each subscription is added to the view model's
 * CompositeDisposable, so it lives as long as that model. Results reach the screen only through
 * the four LiveData streams wired in observeData.
 */
package com.meltavex.owner.ui.repair;

import com.meltavex.owner.R;
import android.view.View;

import app.parking.ResultCallback;
import app.databinding.DualListBaseBinding;
import app.location2.LocationUtils;
import app.statusbar.StatusBarUtil;

import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.ComunityListModelBean;
import com.meltavex.owner.bean.HouseListModelBean;
import com.meltavex.owner.bean.LocationBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.bean.wrap_bean.UserSpaceBeanList;

import data.fetch.ApiHolder;
import data.fetch.CommunityListFetcher;
import data.fetch.HouseListFetcher;

import report.SelectLocationViewModel;
import report.SelectLocationConsumer;
import repair.report.SelectLocationObserver;

import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Action;

/**
 * 选择上报位置
 */
public class SelectLocationActivity extends BaseActivity<SelectLocationViewModel, DualListBaseBinding> {

    /**
     * Stays null when LocationUtils.getSpaceInfo() returns null, so code that reads it must allow
     * for null.
     */
    public List<UserSpaceBean> userSpaces;//用户空间
    public UserInfoBean userInfo;

    public static final int INVALID_FLAG;

    /**
     * Starts as an empty list, so it is never null before either request returns.
     */
    public List<HouseListModelBean> houses = new ArrayList<>();

    public List<ComunityListModelBean> communities = new ArrayList<>();
    public LocationBean location;

    static {
        INVALID_FLAG = 0;
    }

    @Override
    public final void initView () {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.toolbar);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbar.titleText.setText("选择位置");
        binding.toolbar.backButton.setVisibility(View.GONE);
        // The cached user supplies the phone number that both requests below are keyed by.
        userInfo = LocationUtils.getUserInfo();
        UserSpaceBeanList userSpaceBeanList = LocationUtils.getSpaceInfo();
        if (userSpaceBeanList != null)
            userSpaces = userSpaceBeanList.getData();
        if (userInfo != null && userInfo.getUserSpace() != null)
            userInfo.getUserSpace();

        // The view model is used as the presenter: its disposables, repository and loading flag
        // are all shared by the two requests.
        SelectLocationViewModel presenter = viewModel;
        String phone = userInfo.getPhone();
        CompositeDisposable disposables = presenter.compositeDisposable;
        ApiHolder repository = presenter.repository;
        // House list request, scheduled through the presenter's lifecycle; results go to
        // SelectLocationConsumer tag 0 and failures to ON_ERROR_IGNORED.
        Flowable houseFlowable = new HouseListFetcher(repository, repository.app, phone).asFlowable()
                .compose(SchedulerProvider.applySchedulers(presenter.showLoading));
        SelectLocationConsumer houseConsumer = new SelectLocationConsumer(presenter, 0);
        Action emptyAction = Functions.EMPTY_ACTION;
        // RequestMax makes the subscriber request Long.MAX_VALUE items up front, so the stream
        // runs with no backpressure limit.
        FlowableInternalHelper.RequestMax requestMax = FlowableInternalHelper.RequestMax.INSTANCE;
        // Completion runs EMPTY_ACTION and so does nothing; adding the returned Disposable to the
        // model means clearing the model cancels the call.
        disposables.add(houseFlowable.subscribe(houseConsumer, ResultCallback.ON_ERROR_IGNORED, emptyAction, requestMax));

        SelectLocationViewModel communityPresenter = viewModel;
        String communityPhone = userInfo.getPhone();
        CompositeDisposable communityDisposables = communityPresenter.compositeDisposable;
        ApiHolder communityRepository = communityPresenter.repository;
        // The community list is requested alongside the house list; consumer tag 1 marks community
        // results, and errors go to ON_ERROR_IGNORED.
        communityDisposables.add(new CommunityListFetcher(communityRepository, communityRepository.app, communityPhone).asFlowable()
                .compose(SchedulerProvider.applySchedulers(communityPresenter.showLoading))
                .subscribe(new SelectLocationConsumer(communityPresenter, 1), ResultCallback.ON_ERROR_IGNORED, emptyAction, requestMax));

        // A passed-in location is kept only when isOtherLocation() is true. A missing one, or any
        // other kind, is replaced by a blank LocationBean, so the screen then starts with no prior
        // selection.
        location = (LocationBean)getIntent().getSerializableExtra("location");
        if (location == null)
            location = new LocationBean();
        else if (!location.isOtherLocation())
            location = new LocationBean();

    }

    @Override
    public final void observeData() {
        // Each stream gets its own SelectLocationObserver tag, 0 to 3, in the order houses,
        // communities, location, user spaces. Observing with this activity as owner ties delivery
        // to its lifecycle.
        viewModel.housesLiveData.observe(this, new SelectLocationObserver(this, 0));
        viewModel.communitiesLiveData.observe(this, new SelectLocationObserver(this, 1));
        viewModel.locationLiveData.observe(this, new SelectLocationObserver(this, 2));
        viewModel.userSpacesLiveData.observe(this, new SelectLocationObserver(this, 3));
    }



    @Override
    public final int getLayoutId () {
        return R.layout.activity_select_location;
    }



}
