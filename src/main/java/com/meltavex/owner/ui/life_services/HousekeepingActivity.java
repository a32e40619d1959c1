/*
 * Shows the life-services home: a banner carousel of three fixed images and the service projects
 * for the user's community. initView sends the project request (c_id 60100), whose result reaches
 * the view model through CallbackDispatcher code 22. projectsLive then goes back to this activity
 * through DispatchingObserver code 12.
 */
package com.meltavex.owner.ui.life_services;

import android.graphics.Color;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.Banner;
import com.meltavex.owner.bean.ServicesProjectBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.ui.butler_team.ButlerTeamCallbacks;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.widget.ImageCycleView;

import app.statusbar.StatusBarUtil;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.location2.LocationUtils;
import app.base.BaseViewModel;
import app.base.ClickDispatcher;
import app.base.DispatchingObserver;
import app.databinding.ActivityHousekeepingBinding;
import app.mivolor.AspectRatioLayoutListener;
import app.mivolor.BannerImageLoader;
import app.mivolor.ServicesProjectViewModel;
import app.listener.CallbackDispatcher;
import app.request4.RequestContext;
import app.request4.ServicesProjectRequest;

import io.reactivex.internal.functions.Functions;
import rx.SchedulerProvider;

public class HousekeepingActivity extends BaseActivity<ServicesProjectViewModel, ActivityHousekeepingBinding> {
    public List<ServicesProjectBean> projectList = new ArrayList<>();
    public UserInfoBean userInfo;
    /**
     * Banners currently shown; initView rebuilds the carousel only when this is null or differs
     * from the new list.
     */
    public List<Banner> bannerList;
    public ImageCycleView bannerView;

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        // Set after setTranslucentStatus, so the transparent background overrides anything that
        // call applied to the view.
        binding.toolbar.statusBarView.setBackgroundColor(Color.TRANSPARENT);
        binding.toolbar.titleText.setText("生活服务");
        // Back-button clicks go to ClickDispatcher code 4.
        binding.toolbar.backButton.setOnClickListener(new ClickDispatcher(this, 4));
        userInfo = LocationUtils.getUserInfo();
        if (userInfo != null && userInfo.getUserSpace() != null) {
            BaseViewModel model = viewModel;
            String pksmallarea = userInfo.getUserSpace().getPksmallarea();
            HashMap map = new HashMap<>();
            map.putAll(ApiHeaders.getCommonParams());
            map.put("c_id", "60100");
            map.put("c_communityid", pksmallarea);
            RequestContext repository = (RequestContext) model.repository;
            // Errors go to SHOW_ERROR_1; the subscription is held in the view model's
            // compositeDisposable.
            model.compositeDisposable.add(new ServicesProjectRequest(repository, repository.app, map).asFlowable()
                    .compose(SchedulerProvider.applySchedulers(model.showLoading))
                    .subscribe(new CallbackDispatcher(model, 22), ButlerTeamCallbacks.SHOW_ERROR_1, Functions.EMPTY_ACTION,
                            FlowableInternalHelper.RequestMax.INSTANCE));
            // Set only when user info and its user space exist, together with the request.
            binding.communityNameText.setText(LocationUtils.getCommunityName(userInfo));
        }
        // 轮播图加载
        List<Banner> list = new ArrayList<>();
        Banner banner1 = new Banner(), banner2 = new Banner(), banner3 = new Banner();
        banner1.setPic("http://images.example/upload/ads/C3D058A0-10CD-DA2B-5947-EF7B9203FBF3/20230116/220a1ca707c97f3a0a2b23f303a07407.jpg");
        banner2.setPic("http://images.example/upload/ads/C3D058A0-10CD-DA2B-5947-EF7B9203FBF3/20230116/b8c3bb241c6b7076d472f86398d2ee11.jpg");
        banner3.setPic("http://images.example/upload/ads/C3D058A0-10CD-DA2B-5947-EF7B9203FBF3/20230113/732098b7d8ec4a6613f74e9deaba5a3f.jpg");
        list.add(banner1);
        list.add(banner2);
        list.add(banner3);
        // List.equals compares element by element through Banner.equals, so the carousel is reset
        // only for a different set or order of banners.
        if (bannerList == null || !bannerList.equals(list)) {
            // 轮播图不同的判定
            bannerList = list;
            bannerView = binding.bannerView;
            // AspectRatioLayoutListener is attached to the banner view's global layout pass before
            // the images are set.
            bannerView.getViewTreeObserver().addOnGlobalLayoutListener(new AspectRatioLayoutListener(bannerView));
            bannerView.setCycle_T(ImageCycleView.CYCLE_T.CYCLE_VIEW_NORMAL);
            BannerImageLoader bannerImageLoader = new BannerImageLoader();
            bannerView.setImages(this.bannerList, bannerImageLoader);
        }
    }

    @Override
    public final void observeData() {
        viewModel.projectsLive.observe(this, new DispatchingObserver(this, 12));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_house_keeping;
    }
}
