/*
 * Shows one product's details in a WebView and opens order confirmation for a chosen spec.
 * initView configures the WebView and sends a details request (c_id 60101) for the "gsId" extra,
 * scoped to the user's community; the result reaches the view model through CallbackDispatcher
 * code 19. skuDetailsLiveData is then dispatched back to this activity with code 11.
 * goToConfirmOrder passes the product, spec and quantity on to ConfirmOrderActivity, falling back
 * to the first spec when none is chosen.
 */
package com.meltavex.owner.ui.life_services;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.SpecAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.SkuDetailsBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.ui.butler_team.ButlerTeamCallbacks;
import com.meltavex.owner.utils.ApiHeaders;

import app.statusbar.StatusBarUtil;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.location2.LocationUtils;
import app.base.BaseViewModel;
import app.base.DispatchingObserver;
import app.databinding.ActivityCommodityBinding;
import app.mivolor.CommodityDetailsClickListener;
import app.mivolor.CommodityDetailsViewModel;
import app.listener.CallbackDispatcher;
import app.request4.RequestContext;
import app.request4.ServicesDetailsRequest;

import io.reactivex.internal.functions.Functions;
import rx.SchedulerProvider;

public class CommodityDetailsActivity extends BaseActivity<CommodityDetailsViewModel, ActivityCommodityBinding> {
    /**
     * Specs of the product; goToConfirmOrder reads element 0 when gsId or gstId is empty.
     */
    public List<SkuDetailsBean.GoodTypeSpecDTO> specList = new ArrayList<>();
    public List<SkuDetailsBean.CommentListDTO> commentList = new ArrayList<>();
    /**
     * Chosen product and spec ids; initView reads the product id from the intent into a local and
     * does not fill this field.
     */
    public String gsId;
    public String gstId;
    public SpecAdapter specAdapter;
    public Dialog specDialog;
    public SkuDetailsBean goodsDetails;
    public UserInfoBean userInfo;

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbarBinding.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbarBinding.titleText.setText("商品详情");

        // Click codes 0 and 1 pick the action inside CommodityDetailsClickListener.
        binding.toolbarBinding.backButton.setOnClickListener(new CommodityDetailsClickListener(this, 0));
        binding.buyButton.setOnClickListener(new CommodityDetailsClickListener(this, 1));

        binding.detailsWebView.getSettings().setJavaScriptEnabled(true);
        binding.detailsWebView.getSettings().setLoadWithOverviewMode(true);
        binding.detailsWebView.getSettings().setUseWideViewPort(true);
        // Wide viewport with overview mode and an initial scale of 1 fits the page to the screen
        // width, and a text zoom of 200 doubles the text size.
        binding.detailsWebView.getSettings().setTextZoom(200);
        binding.detailsWebView.setInitialScale(1);
        binding.detailsWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.detailsWebView.setScrollbarFadingEnabled(false);
        binding.detailsWebView.setWebChromeClient(new WebChromeClient());

        userInfo = LocationUtils.getUserInfo();
        String goodsId = getIntent().getStringExtra("gsId");
        // The request is sent only when user info and its user space exist, since the community id
        // comes from there.
        if (userInfo != null && userInfo.getUserSpace() != null) {
            BaseViewModel model = viewModel;
            String pksmallarea = userInfo.getUserSpace().getPksmallarea();
            HashMap map = new HashMap<>();
            map.putAll(ApiHeaders.getCommonParams());
            map.put("c_id", "60101");
            map.put("c_communityid", pksmallarea);
            map.put("gs_id", goodsId);
            RequestContext repository = (RequestContext) model.repository;
            // The subscription is held in the view model's compositeDisposable; results go to
            // CallbackDispatcher code 19, errors to SHOW_ERROR_2, and RequestMax asks for every
            // item at once.
            model.compositeDisposable.add(new ServicesDetailsRequest(repository, repository.app, map).asFlowable()
                    .compose(SchedulerProvider.applySchedulers(model.showLoading))
                    .subscribe(new CallbackDispatcher(model, 19), ButlerTeamCallbacks.SHOW_ERROR_2, Functions.EMPTY_ACTION,
                            FlowableInternalHelper.RequestMax.INSTANCE));
        }
    }

    @Override
    public final void observeData() {
        viewModel.skuDetailsLiveData.observe(this, new DispatchingObserver(this, 11));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    /**
     * Starts ConfirmOrderActivity with "gsId", "gstId" and "num"; with no chosen ids it uses the
     * first spec's gs_id and id, so specList must then be non-empty or get(0) throws.
     */
    public final void goToConfirmOrder(int num) {
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        if (!TextUtils.isEmpty(gsId)) {
            intent.putExtra("gsId", gsId);
        } else {
            intent.putExtra("gsId", specList.get(0).getGs_id());
        }

        if (!TextUtils.isEmpty(gstId)) {
            intent.putExtra("gstId", gstId);
        } else {
            intent.putExtra("gstId", specList.get(0).getId());
        }
        intent.putExtra("num", num);
        startActivity(intent);
    }

    public String dialogSpecId, dialogSpecInfo, price, spec;
    public String dialogPrice, dialogSpec;
}
