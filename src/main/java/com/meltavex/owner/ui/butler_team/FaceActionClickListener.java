/*
 * A click listener shared by two screens, with the type deciding which one. Type 0 redraws one row
 * of ButlerDetailActivity's comment adapter, and serves as the reply callback. Any other type
 * deletes the face record at position in FaceDataManageActivity's dataList. The delete path
 * depends on LocationUtils.getDjcompanySupplier(), which is matched against three supplier keys.
 * Each key sends its own request through FaceCollectionViewModel and reports to
 * FaceCollectionResultConsumer with its own pair of success and error codes (20/21, 12/13, 18/19).
 */
package com.meltavex.owner.ui.butler_team;

import android.view.View;

import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.FaceDataManageBean;
import com.meltavex.owner.ui.face_collection.FaceDataManageActivity;
import com.meltavex.owner.utils.ApiHeaders;

import app.face.listeners.FaceCollectionResultConsumer;
import app.face.listeners.FaceCollectionViewModel;
import app.lanvifen.FaceRequestHost;
import app.lanvifen.HaiKangFaceDelete;
import app.location.system.DeviceHelper;
import app.location2.LocationUtils;
import rx.SchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public final class FaceActionClickListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity activity;
    public final int position;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ((ButlerDetailActivity) this.activity).commentAdapter.notifyItemChanged(position);
                break;
            default:
                FaceDataManageActivity activity=(FaceDataManageActivity) this.activity;
                int index=this.position;
                String company = LocationUtils.getDjcompanySupplier();
                // A supplier key matching none of the cases falls into the default branch, which
                // does nothing.
                switch (company) {
                    case "tongtong": {
                        // Only this branch stores the index on the activity before sending its
                        // request.
                        activity.position = index;
                        JSONObject params = new JSONObject();
                        try {
                            // If a JSON put fails, the error is printed and the request is still
                            // sent with whatever fields were set.
                            params.put("projectCode", ((FaceDataManageBean) activity.dataList.get(index)).getProjectCode());
                            params.put("faceCode", ((FaceDataManageBean) activity.dataList.get(index)).getFaceCode());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        FaceCollectionViewModel viewModel = activity.viewModel;
                        HashMap map = new HashMap<>();
                        map.put("appID", "YOUR_APP_ID");
                        map.put("version", "1.0");
                        // The timestamp is in milliseconds since the epoch.
                        map.put("timestamp", "" + new Date().getTime());
                        map.put("data", params.toString());
                        // The signature is computed over the map while it still holds "data".
                        // "data" is then removed, so the query carries only appID, version,
                        // timestamp and sign, while the payload moves into the body. Removing
                        // "data" before signing would change what the signature covers.
                        map.put("sign", DeviceHelper.signParams(map));
                        map.remove("data");
                        HashMap<String, String> body = new HashMap<>();
                        body.put("data", params.toString());
                        viewModel.compositeDisposable.add(viewModel.tongTongService.deleteFaceData(map, body)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .compose(SchedulerProvider.apply(viewModel.showLoading))
                                .subscribe(new FaceCollectionResultConsumer(viewModel, 20),
                                        new FaceCollectionResultConsumer(viewModel, 21), Functions.EMPTY_ACTION,
                                        FlowableInternalHelper.RequestMax.INSTANCE));
                        break;
                    }
                    // The second key sends the shared headers, the fixed c_id and the community
                    // id, with face_id in the body. A request object built from the view model's
                    // repository sends it.
                    case "haikang": {
                        FaceCollectionViewModel viewModel = activity.viewModel;
                        String communityId = LocationUtils.getPksmallarea();
                        String faceId = ((FaceDataManageBean) activity.dataList.get(index)).getFace_id();
                        HashMap map = new HashMap<>();
                        map.putAll(ApiHeaders.getHeaders());
                        map.put("c_id", "60067");
                        map.put("c_communityid", communityId);
                        HashMap body = new HashMap<>();
                        body.put("face_id", faceId);
                        CompositeDisposable disposables = viewModel.compositeDisposable;
                        FaceRequestHost host = viewModel.repository;
                        disposables.add(new HaiKangFaceDelete(host, host.app, map, body).asFlowable()
                                .compose(SchedulerProvider.apply(viewModel.showLoading))
                                .subscribe(new FaceCollectionResultConsumer(viewModel, 12),
                                        new FaceCollectionResultConsumer(viewModel, 13), Functions.EMPTY_ACTION,
                                        FlowableInternalHelper.RequestMax.INSTANCE));
                        break;
                    }
                    // The third key starts from the view model's common parameters, adds the
                    // record's ID and face picture, and sends them through oldApiService.delFace.
                    case "ofx": {
                        FaceCollectionViewModel viewModel = activity.viewModel;
                        String faceId = ((FaceDataManageBean) activity.dataList.get(index)).getFace_id();
                        String facePic = ((FaceDataManageBean) activity.dataList.get(index)).getFace_pic();
                        HashMap<String, String> map = viewModel.buildCommonParams();
                        map.put("ID", faceId);
                        map.put("faceFile", facePic);
                        viewModel.compositeDisposable.add(viewModel.oldApiService.delFace(map)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .compose(SchedulerProvider.apply(viewModel.showLoading))
                                .subscribe(new FaceCollectionResultConsumer(viewModel, 18),
                                        new FaceCollectionResultConsumer(viewModel, 19), Functions.EMPTY_ACTION,
                                        FlowableInternalHelper.RequestMax.INSTANCE));
                        break;
                    }
                    default:
                        break;
                }

        }
    }

    public FaceActionClickListener(BaseActivity activity, int position, int type) {
        this.type = type;
        this.activity = activity;
        this.position = position;
    }
}
