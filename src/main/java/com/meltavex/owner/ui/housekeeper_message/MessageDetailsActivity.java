/*
 * Shows one housekeeper message, whose id comes from the intent, with a delete action and a
 * three-column image grid. initView builds the request from the common API parameters plus the
 * message id and community id, and keeps the subscription in the view model. observeData watches
 * the view model's detail, send-result and error LiveData. The full-size imageOne overlay is
 * closed by the back key before the screen itself is left.
 */
package com.meltavex.owner.ui.housekeeper_message;

import com.meltavex.owner.R;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meltavex.owner.adapter.MultiTypeAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.GridSpacingDecoration;

import app.databinding.RecyclerToolbarBaseBinding;
import app.listener.CallbackDispatcher;
import app.location2.LocationUtils;
import app.request4.HousekeeperMessageDetailRequest;
import app.request4.RequestContext;
import app.statusbar.StatusBarUtil;

import app.housekeeper.message.HousekeeperMessageViewModel;
import app.housekeeper.message.MessageDetailsClickListener;
import app.housekeeper.message.MessageDetailsObserver;
import app.housekeeper.message.ViewModelCallback;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.internal.functions.Functions;
import rx.SchedulerProvider;

/**
 * 消息详情
 */
public class MessageDetailsActivity extends BaseActivity<HousekeeperMessageViewModel, RecyclerToolbarBaseBinding> {
    /**
     * Taken from the "id" extra; it is null when the extra is missing and is sent as is.
     */
    public String id;
    public int currentSelectItem;
    public final static int DEFAULT_ITEM = 0;
    public MultiTypeAdapter detailAdapter;
    public ArrayList items = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    public final void initView() {
        id = getIntent().getStringExtra("id");
        // Defaults to 3 when the extra is absent; the value picks the request code below.
        currentSelectItem = getIntent().getIntExtra("currentSelectItem",3);
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);
        binding.toolbar.backButton.setOnClickListener(new MessageDetailsClickListener(this, 0));
        binding.toolbar.titleText.setText("详情");
        binding.toolbar.rightText.setText("删除");
        binding.toolbar.rightText.setVisibility(View.VISIBLE);
        binding.toolbar.rightText.setOnClickListener(new MessageDetailsClickListener(this, 1));
        // The adapter uses the item_message_detail_image layout and view type 7.
        detailAdapter = new MultiTypeAdapter(R.layout.item_message_detail_image, items, 7);
        binding.listOne.setAdapter(detailAdapter);
        // Three columns, with spacing added by GridSpacingDecoration.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.listOne.setLayoutManager(layoutManager);
        // 添加间距装饰
        GridSpacingDecoration decoration = new GridSpacingDecoration();
        binding.listOne.addItemDecoration(decoration);

        // Child clicks in the image grid go to CallbackDispatcher with index 13; taps on the
        // overlay go to click index 2.
        detailAdapter.setOnItemChildClickListener(new CallbackDispatcher(this, 13));
        binding.imageOne.setOnClickListener(new MessageDetailsClickListener(this, 2));

        // 请求留言详情
        String type = currentSelectItem == 3 ? "60011" : "60014";
        // The common parameters are copied first, so c_id, c_communityid and id override any
        // entries with the same names.
        HashMap map = new HashMap<>();
        map.putAll(ApiHeaders.getCommonParams());
        map.put("c_id", type);
        map.put("c_communityid", LocationUtils.getPksmallarea());
        map.put("id", id);
        // The request gets the repository together with its app field, and the stream is composed
        // with the view model's showLoading before the callbacks subscribe.
        RequestContext requestContext = viewModel.repository;
        // The subscription is kept in viewModel.compositeDisposable. ViewModelCallback 0 gets results and
        // 1 gets errors, completion is ignored, and demand is unbounded.
        viewModel.compositeDisposable.add(new HousekeeperMessageDetailRequest(requestContext, requestContext.app, map).asFlowable()
                .compose(SchedulerProvider.transform(viewModel.showLoading))
                .subscribe(new ViewModelCallback(viewModel, 0), new ViewModelCallback(viewModel, 1),
                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));

    }



    @Override
    public final void observeData() {
        // Observer indexes: 0 for detailContent, 1 for sendResult, 2 for requestError.
        viewModel.detailContent.observe(this, new MessageDetailsObserver(this, 0));
        viewModel.sendResult.observe(this, new MessageDetailsObserver(this, 1));
        viewModel.requestError.observe(this, new MessageDetailsObserver(this, 2));
    }


    @Override
    public final void onBackPressed() {
        // Only a GONE overlay lets back leave the screen; a VISIBLE or INVISIBLE overlay is hidden
        // instead.
        if (binding.imageOne.getVisibility() == View.GONE) {
            super.onBackPressed();
        } else {
            binding.imageOne.setVisibility(View.GONE);
        }
    }


}
