/*
 * Shows the keys a face can be bound to and reloads them every time the screen resumes. onResume
 * builds a command request for the current community and house. It runs the request through
 * HaiKangFaceListRequest on the view model's repository and passes the outcome to
 * FaceCollectionResultConsumer tags 0 and 1. The list uses MultiItemAdapter over keyList, item
 * child clicks go to CallbackDispatcher tag 11, and four LiveData are watched by
 * FaceKeySelectObserver.
 */
package com.meltavex.owner.ui.face_collection;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.lanvifen.FaceRequestHost;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.MultiItemAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.utils.ApiHeaders;

import app.statusbar.StatusBarUtil;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.HashMap;

import rx.SchedulerProvider;

import app.location2.LocationUtils;

import app.databinding.AbstractRelativeRecyclerBinding;

import app.face.listeners.FaceCollectionViewModel;
import app.face.listeners.FaceCollectionResultConsumer;
import app.face.listeners.FaceKeySelectClickListener;
import app.face.listeners.FaceKeySelectObserver;

import app.lanvifen.HaiKangFaceListRequest;

import app.listener.CallbackDispatcher;

import io.reactivex.internal.functions.Functions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 人脸选择钥匙页面
 */
public class FaceKeySelectActivity extends BaseActivity<FaceCollectionViewModel, AbstractRelativeRecyclerBinding> {
   public static final int defaultValue = 0;

   public MultiItemAdapter adapter;
   public ArrayList keyList = new ArrayList<>();
   @Override
   public int getLayoutId() {
      return R.layout.activity_face_key_select;
   }

   @Override
   public void initView() {
      StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
      StatusBarUtil.setDarkStatusIcon(this);

      binding.toolbar.backButton.setOnClickListener(new FaceKeySelectClickListener(this, 0));

      binding.toolbar.titleText.setText(R.string.face_select_door); //选择绑定的钥匙

      // The adapter is built with keyList and this activity, and 1 is passed as its last argument.
      adapter = new MultiItemAdapter(R.layout.item_face_select_key, keyList, this, 1);
      binding.recyclerView.setAdapter(adapter);
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

      adapter.setOnItemChildClickListener(new CallbackDispatcher(this,11));

      binding.titleView.setOnClickListener(new FaceKeySelectClickListener(this, 1));
   }

   @Override
   public void observeData() {
      viewModel.lanviFenList.observe(this, new FaceKeySelectObserver(this, 0));
      viewModel.submitFaceResult.observe(this, new FaceKeySelectObserver(this, 1));
      viewModel.uploadErrorMessage.observe(this, new FaceKeySelectObserver(this, 2));
      viewModel.messageLiveData.observe(this, new FaceKeySelectObserver(this, 3));
   }

   @Override
   public void onResume() {
      // Loading here rather than in initView refreshes the keys after returning from another
      // screen. Each resume adds one more subscription to compositeDisposable.
      super.onResume();
      FaceCollectionViewModel model = viewModel;
      String communityId = LocationUtils.getPksmallarea();
      String houseId = LocationUtils.getHouseId();
      HashMap map = new HashMap<>();
      // The payload is the command headers plus a fixed c_id, the community id from getPksmallarea
      // and the house id.
      map.putAll(ApiHeaders.getCommandHeaders());
      map.put("c_id", "60068");
      map.put("c_communityid", communityId);
      map.put("house_id", houseId);
      CompositeDisposable disposableBag = model.compositeDisposable;
      FaceRequestHost requestHost = model.repository;
      // The request is wrapped by SchedulerProvider.apply so showLoading follows it. Tag 0
      // receives the list and tag 1 the error, and RequestMax asks for every item.
      disposableBag.add(new HaiKangFaceListRequest(requestHost, requestHost.app, map).asFlowable()
            .compose(SchedulerProvider.apply(model.showLoading))
            .subscribe(new FaceCollectionResultConsumer(model, 0), new FaceCollectionResultConsumer(model, 1),
                  Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
   }
}
