/*
 * Handles clicks on the face collection screen, and the handler number picks the action: close,
 * open the face agreement page, start face capture, or by default submit the form. A submit first
 * needs the agreement box checked. It then trims the name, phone and ID number into the activity,
 * requires name, phone and image path, and sends the face to whichever supplier LocationUtils
 * reports. The tongtong path posts signed JSON with a base64 image, and the ofx path uploads the
 * file to OSS and hands the next step to FaceUploadCallback. The haikang path stores the form
 * fields on the activity and uploads the image file. Results reach FaceCollectionViewModel
 * LiveData through FaceCollectionResultConsumer.
 */
package app.face.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.meltavex.owner.bean.KeyInfoBean;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.ui.face_collection.FaceCollectionInfoActivity;
import com.meltavex.owner.ui.face_collection.FaceRegistrationActivity;
import com.meltavex.owner.utils.ToastUtil;
import com.meltavex.owner.utils.UploadPhotoCache;
import com.meltavex.owner.utils.ImageCompressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.lanvifen.FaceRequestHost;
import app.lanvifen.HouseFaceUpload;
import app.location.system.DeviceHelper;
import app.location2.LocationUtils;
import app.oss.OssUploader;
import app.oss.UploadCompletedCallback;
import app.oss.UploadProgressCallback;
import rx.SchedulerProvider;
import app.task.FileTask;

import org.json.JSONObject;

public final class FaceCollectionClickListener implements View.OnClickListener {

    /**
     * 0 closes the screen, 1 opens the agreement page, 2 starts face capture, and any other value
     * submits.
     */
    public final int handler;

    public FaceCollectionClickListener(FaceCollectionInfoActivity manager, int handler) {
        this.handler = handler;
        this.binder = manager;
    }

    public final FaceCollectionInfoActivity binder;

    @Override
    public void onClick(View view) {
        switch (this.handler) {
            case 0:
                this.binder.finish();
                return;
            case 1: {
                Intent intent = new Intent(this.binder, WebViewActivity.class);
                intent.putExtra("title", "人脸使用协议");
                intent.putExtra("url", "http://community.example//gzxy/rlxy.html");
                this.binder.startActivity(intent);
                return;
            }
            case 2:
                if (!this.binder.binding.checkOne.isChecked()) {
                    ToastUtil.showMessageAsync("请阅读并同意《人脸使用协议》");
                } else {
                    // Capture starts only after the permission check calls back, and its result
                    // returns to the activity under request code 100.
                    this.binder.saveStateHelper.checkCameraPermission(() -> this.binder.startActivityForResult(new Intent(this.binder, FaceRegistrationActivity.class), 100));
                }
                return;
        }

        FaceCollectionInfoActivity activity = binder;
        if (!activity.binding.checkOne.isChecked()) {
            ToastUtil.showMessageAsync("请阅读并同意《人脸使用协议》");
            return;
        }

        // The trimmed values are kept on the activity, where the supplier branches below read
        // them.
        activity.userName = activity.binding.nameText.getText().toString().trim();
        activity.phone = activity.binding.phoneText.getText().toString().trim();
        // The ID number is read but never checked, so an empty one is sent as is.
        activity.idCard = activity.binding.idCardText.getText().toString().trim();
        if (TextUtils.isEmpty(activity.userName)) {
            ToastUtil.showMessageAsync("请输入您的姓名");
            return;
        }

        if (TextUtils.isEmpty(activity.phone)) {
            ToastUtil.showMessageAsync("请输入您的手机号");
            return;
        }

        if (TextUtils.isEmpty(activity.imagePath)) {
            ToastUtil.showMessageAsync("请添加人脸");
            return;
        }

        // A supplier other than the three cases below sends nothing and shows no message.
        String poundage = LocationUtils.getDjcompanySupplier();
        switch (poundage) {
            case "tongtong": {
                // If the key list or its bean list is missing, this stays empty and deviceIds is
                // sent empty.
                List<KeyInfoBean> keyInfoBeans = new ArrayList<>();
                if(LocationUtils.getUserKeyList() != null && LocationUtils.getUserKeyList().getKeyInfoBeans() != null){
                    keyInfoBeans = LocationUtils.getUserKeyList().getKeyInfoBeans();
                }
                String ids = "";
                if (keyInfoBeans.size() > 0) {
                    // Joins the key pids with commas, e.g. pids a, b and c give a,b,c.
                    for (int i = 0; i < keyInfoBeans.size(); i++) {
                        if (i == 0) {
                            ids = keyInfoBeans.get(i).pid;
                        } else {
                            ids += "," + keyInfoBeans.get(i).pid;
                        }
                    }
                }
                JSONObject params = new JSONObject();
                // A failing put is only logged, and the request is still sent with whatever fields
                // were set.
                try {
                    params.put("projectCode", LocationUtils.getPksmallarea());
                    params.put("personCode", LocationUtils.getPhone());
                    // personCode is the logged-in account's phone, while faceCode and phone both
                    // take the phone typed into the form.
                    params.put("faceCode", activity.phone);
                    params.put("personName", activity.userName);
                    params.put("phone", activity.phone);
                    params.put("deviceIds", ids);
                    // base64Image is read from the activity as it is; this branch does not check
                    // that it is set.
                    params.put("imgBase64Code", activity.base64Image);
                    params.put("validTime", "2099-05-20 20:00:00");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FaceCollectionViewModel viewModel = activity.viewModel;
                HashMap<String, String> signParams = new HashMap<>();
                signParams.put("appID", "YOUR_APP_ID");
                signParams.put("version", "1.0");
                signParams.put("timestamp", "" + new Date().getTime());
                signParams.put("data", params.toString());
                // The signature is computed while data is still in the map, so it covers appID,
                // version, timestamp and data.
                signParams.put("sign", DeviceHelper.signParams(signParams));
                // the data is signed but sent only in the body
                signParams.remove("data");
                HashMap<String, String> body = new HashMap<>();
                body.put("data", params.toString());
                // Handler 14 posts the response to tongTongFaceData, and handler 15 posts null on
                // error.
                viewModel.compositeDisposable.add(viewModel.tongTongService.uploadFaceData(signParams, body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(SchedulerProvider.applyLoading(viewModel.showLoading))
                        .subscribe(new FaceCollectionResultConsumer(viewModel, 14), new FaceCollectionResultConsumer(viewModel, 15),
                                Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                break;
            }
            case "ofx": {
                FaceCollectionViewModel viewModel = activity.viewModel;
                String phone = activity.phone;
                String userName = activity.userName;
                String idCard = activity.idCard;
                String imagePath = activity.imagePath;
                // The OSS object key depends only on the phone, e.g. phone 123 gives
                // picture_key123, so repeated uploads for one phone reuse the same key.
                String pictureKey = "picture_key" + phone;
                // The loading flag is raised by hand here because this path has no Rx chain to
                // apply it.
                viewModel.showLoading.postValue(Boolean.TRUE);
                File file = new File(imagePath);
                UploadPhotoCache.retain(file);
                AtomicBoolean finished = new AtomicBoolean();
                // This task becomes the onFinished Runnable of FaceUploadCallback.
                FileTask task = new FileTask(finished, file, 5);
                try {
                    OssUploader uploader = OssUploader.getInstance();
                    MultipartUploadRequest request = new MultipartUploadRequest<>("ofxowner", pictureKey, imagePath);
                    request.setCRC64(OSSRequest.CRC64Config.YES);
                    request.setProgressCallback(new UploadProgressCallback(uploader));
                    uploader.client.asyncMultipartUpload(request, new UploadCompletedCallback(uploader));
                    // The listener carries the form values and the object key for the next step,
                    // and it is placed on OssUploader.current after the upload has started.
                    OssUploader.current.listener = new FaceUploadCallback(viewModel, task, phone, userName, idCard, pictureKey);
                    break;
                } catch (RuntimeException e) {
                    task.run();
                    throw e;
                }
            }
            case "haikang": {
                // The fields are kept on the activity because FaceCollectionObserver handler 0
                // later sends them along with the image.
                activity.fields = new HashMap<>();
                activity.fields.put("face_name", activity.userName);
                activity.fields.put("face_phone", activity.phone);
                activity.fields.put("face_gender", "0");
                activity.fields.put("face_certificatetype", "1");
                activity.fields.put("face_certificateno", activity.idCard);
                FaceCollectionViewModel viewModel = activity.viewModel;
                File file = new File(activity.imagePath);
                ImageCompressor compressor = new ImageCompressor(Collections.singletonList(file.getPath()));
                FaceRequestHost repository = viewModel.repository;
                // The chain is composed with the loading transformer and then the compressor's
                // transformer. Handler 16 posts true to updateFaceResult, and handler 17 posts the
                // error to messageLiveData.
                viewModel.compositeDisposable.add(new HouseFaceUpload(repository, repository.app, file).asFlowable()
                        .compose(SchedulerProvider.applyLoading(viewModel.showLoading))
                        .compose(compressor.transformer())
                        .subscribe(new FaceCollectionResultConsumer(viewModel, 16), new FaceCollectionResultConsumer(viewModel, 17),
                                Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                break;
            }
        }
    }
}
