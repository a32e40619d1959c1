/*
 * Handles the back and publish buttons of the butler message screen. Publishing reads the text
 * from the activity and requires it to be non-empty and a staff user to be set. It then sends the
 * message with c_id 60006 through the detail presenter, either as a plain field request or, when
 * images were picked, as multipart parts after the images pass through ImageCompressor. Both paths
 * end in the presenter's compositeDisposable with ButlerTeamResponseConsumer action 2.
 */
package com.meltavex.owner.ui.butler_team;

import android.text.TextUtils;
import android.view.View;

import app.callbacks.FileUploadTask;
import app.callbacks.RequestDispatcher;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.response.ButlerTeamResp;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.ImageCompressor;
import com.meltavex.owner.utils.ToastUtil;
import okhttp3.RequestBody;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import app.location2.LocationUtils;
import rx.SchedulerProvider;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import io.reactivex.internal.operators.flowable.FlowableMap;

public final class PublishButlerMsgClickListener implements View.OnClickListener {
    public final PublishButlerMsgActivity activity;
    public final int action;

    public PublishButlerMsgClickListener(PublishButlerMsgActivity activity, int action) {

        this.action=action;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 goes back; every other code publishes.
        switch (action){
            case 0:
                activity.onBackPressed();
                return;
            default: {
                String content = activity.binding.editText.getText().toString();
                // Empty text stops here with a toast and sends nothing.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showMessageAsync("\u8bf4\u70b9\u4ec0\u4e48");
                } else {
                    ArrayList<String> imagePaths = AppUtils.collectImageUrls(activity.imageAdapter);
                    ButlerTeamResp.TypeList.StaffUserList staff = activity.staffUser;
                    // Without a staff user nothing is sent and no message is shown.
                    if (staff != null) {
                        ButlerDetailPresenter presenter = activity.viewModel;
                        String sourceUserId = staff.getSource_user_id();
                        // The same compressor feeds the upload task and also supplies the
                        // transformer applied to the final request, whichever branch is taken.
                        ImageCompressor compressor = new ImageCompressor(imagePaths);
                        HashMap<String, String> requestMap = new HashMap<>();
                        HashMap<String, String> fieldMap = new HashMap<>();
                        requestMap.putAll(ApiHeaders.getCommonParams());
                        requestMap.put("c_communityid", LocationUtils.getPksmallarea());
                        requestMap.put("c_id", "60006");
                        fieldMap.put("source_user_id", sourceUserId);
                        fieldMap.put("content", content);
                        HashMap<String, RequestBody> partMap = new HashMap<>();
                        Flowable request;
                        // An empty path list takes the plain branch, so partMap is only filled
                        // when there are images.
                        if (imagePaths.size() > 0) {
                            // text fields are sent as multipart parts together with the images
                            for (Map.Entry<String, String> entry : fieldMap.entrySet()) {
                                String key = entry.getKey();
                                String value = entry.getValue();
                                // Each text field becomes a text/plain UTF-8 RequestBody; for
                                // example, content is sent as its own part keyed "content".
                                partMap.put(key,
                                        RequestBody.create(MediaType.parse("text/plain; charset=UTF-8; Content-Transfer-Encoding: 8bit"),
                                        value));
                            }
                            Flowable pathFlowable = Flowable.just(imagePaths);
                            FileUploadTask uploadTask = new FileUploadTask(compressor, 6);
                            // The path list is emitted once and mapped by FileUploadTask, and each
                            // result is turned into the upload request by RequestDispatcher with
                            // the presenter, shared params and text parts; both objects get code
                            // 6.
                            request = new FlowableMap<>(pathFlowable, uploadTask).flatMap(new RequestDispatcher(presenter, requestMap, partMap, 6))
                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        } else {
                            request = ((ApiService) presenter.repository.api).publishButlerMsgNoImg(requestMap, fieldMap);
                        }
                        // Common tail for both branches: schedulers, then the presenter's loading
                        // transformer, then the compressor's transformer, then the consumer with
                        // action 2.
                        presenter.compositeDisposable.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .compose(SchedulerProvider.withLoading(presenter.showLoading)).compose(compressor.transformer())
                                .subscribe(new ButlerTeamResponseConsumer(presenter, 2), ButlerTeamCallbacks.SHOW_ERROR_5, Functions.EMPTY_ACTION,
                                FlowableInternalHelper.RequestMax.INSTANCE));
                    }
                }
                return;
            }
        }
    }
}
