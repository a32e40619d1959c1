/*
 * Lists the house's face records, loading them from the supplier that
 * LocationUtils.getDjcompanySupplier names. Each branch of initView starts a different request.
 * One calls the view model, one builds a signed request here, and one logs in first when no token
 * is stored. Their results arrive in view-model LiveData watched by FaceDataManageObserver tags 0
 * to 6. RxBus events with code 19 and the list's item child clicks both go to
 * FaceDataManageEventListener.
 */
package com.meltavex.owner.ui.face_collection;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.MultiTypeAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.utils.RxBus;

import app.statusbar.StatusBarUtil;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.location2.LocationUtils;

import app.databinding.RecyclerPagerBinding;

import app.face.listeners.FaceCollectionViewModel;
import app.face.listeners.FaceCollectionResultConsumer;
import app.face.listeners.FaceDataManageClickListener;
import app.face.listeners.FaceDataManageObserver;
import app.face.listeners.FaceDataManageEventListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.functions.Functions;

import io.reactivex.schedulers.Schedulers;

import app.location.system.DeviceHelper;

import rx.SchedulerProvider;

import org.json.JSONObject;

/**
 * 人脸管理页面
 */
public class FaceDataManageActivity extends BaseActivity<FaceCollectionViewModel,RecyclerPagerBinding> {
   public static final int defaultValue = 0;

   public MultiTypeAdapter adapter;
   public ArrayList<Object> dataList = new ArrayList<>();
   public int position;

   @Override
   public int getLayoutId() {
      return R.layout.activity_face_data_manage;
   }

   @Override
   public void initView() {
      StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
      StatusBarUtil.setDarkStatusIcon(this);

      binding.toolbar.backButton.setOnClickListener(new FaceDataManageClickListener(this, 0));

      binding.toolbar.titleText.setText(R.string.face_scan_data_manage); //人脸数据管理

      binding.titleText.setOnClickListener(new FaceDataManageClickListener(this, 1));

      adapter = new MultiTypeAdapter(R.layout.item_face_list, dataList, 6);
      binding.recyclerView.setAdapter(adapter);
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
      binding.subtitleText.setVisibility(View.GONE);

      adapter.setOnItemChildClickListener(new FaceDataManageEventListener(this));

      //判断不同服务商获取人脸数据
      switch (LocationUtils.getDjcompanySupplier()) {
         case "haikang":
            viewModel.loadHouseFaces(LocationUtils.getPksmallarea(), LocationUtils.getHouseId());
            break;
         case "tongtong":
            JSONObject param = new JSONObject();
            // If a put fails, the trace is printed and the request still goes out with whatever
            // fields were added.
            try {
               param.put("projectCode", LocationUtils.getPksmallarea());
               param.put("personCode", LocationUtils.getPhone());
               param.put("faceCode", LocationUtils.getPhone());
            } catch (Exception e) {
               e.printStackTrace();
            }
            // The signature covers appID, version, the timestamp (epoch milliseconds as text) and
            // the data JSON. data is then removed and sent separately in map1. The sign therefore
            // spans four fields while this map carries three plus the sign.
            HashMap map = new HashMap<>();
            map.put("appID", "YOUR_APP_ID");
            map.put("version", "1.0");
            map.put("timestamp", "" + new Date().getTime());
            map.put("data", param.toString());
            map.put("sign", DeviceHelper.signParams(map));
            map.remove("data");
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("data", param.toString());
            // The request is subscribed on io, observed on the main thread and wrapped for the
            // loading flag. FaceCollectionResultConsumer tag 6 gets the list and tag 7 the error.
            viewModel.compositeDisposable.add(viewModel.tongTongService.getFaceDataList(map, map1)
                  .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                  .compose(SchedulerProvider.apply(viewModel.showLoading))
                  .subscribe(new FaceCollectionResultConsumer(viewModel, 6), new FaceCollectionResultConsumer(viewModel, 7),
                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
            break;
         case "ofx":
            //没有 ofx token 时先登录
            if (LocationUtils.getOfxToken() != null) {
               viewModel.loadFaceList();
            } else {
               // The timestamp is current epoch milliseconds as text, such as "1700000000000", and
               // it is both signed and sent.
               String timestamp = "" + System.currentTimeMillis();
               String phone = LocationUtils.getPhone();
               // Concatenating with "" turns a null phone into the text "null" instead of
               // throwing. The login outcome goes to consumer tags 4 and 5.
               String sign = viewModel.md5Sign("" + phone, timestamp);
               viewModel.compositeDisposable.add(viewModel.oldApiService.login(sign, timestamp, phone, "YOUR_PASSWORD")
                     .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                     .compose(SchedulerProvider.apply(viewModel.showLoading))
                     .subscribe(new FaceCollectionResultConsumer(viewModel, 4), new FaceCollectionResultConsumer(viewModel, 5),
                           Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
            }
            break;
      }
   }

   @Override
   @SuppressWarnings("unchecked")
   public void observeData() {
      viewModel.faceListData.observe(this, new FaceDataManageObserver(this, 0));
      viewModel.tongTongFaceDetail.observe(this, new FaceDataManageObserver(this, 1));
      viewModel.tongTongFaceResult.observe(this, new FaceDataManageObserver(this, 2));
      viewModel.errorMessage.observe(this, new FaceDataManageObserver(this, 3));
      viewModel.deleteFaceResult.observe(this, new FaceDataManageObserver(this, 4));
      // Events posted on RxBus with code 19 reach FaceDataManageEventListener bound to this
      // activity.
      RxBus.subscribe(19, this, new FaceDataManageEventListener(this));
      viewModel.messageLiveData.observe(this, new FaceDataManageObserver(this, 5));
      viewModel.ofxFaceList.observe(this, new FaceDataManageObserver(this, 6));
   }
}
