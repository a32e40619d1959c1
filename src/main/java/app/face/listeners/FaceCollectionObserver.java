/*
 * Reacts to LiveData updates on the face collection screen, and the handler number chooses the
 * reaction. Handler 0 uploads the image together with the form fields that the haikang submit path
 * stored. Handlers 1 and 2 report success or an error message. Any other value treats the update
 * as a tongtong result, and success publishes to RxBus and closes the activity.
 */
package app.face.listeners;

import androidx.lifecycle.Observer;

import com.meltavex.owner.bean.TongTongFaceDataBean;
import com.meltavex.owner.ui.face_collection.FaceCollectionInfoActivity;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.ToastUtil;
import com.meltavex.owner.utils.ImageCompressor;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import app.lanvifen.FaceImageUpload;
import app.lanvifen.FaceRequestHost;
import rx.SchedulerProvider;

public final class FaceCollectionObserver implements Observer {

    public final int handler;

    public FaceCollectionObserver(FaceCollectionInfoActivity manager, int handler) {
        this.handler = handler;
        this.binder = manager;
    }

    public final FaceCollectionInfoActivity binder;

    @Override
    public void onChanged(Object value) {
        FaceCollectionInfoActivity activity = binder;
        switch (this.handler) {
            // Needs activity.imagePath and activity.fields to be set already; handler 10 posts
            // true to addFaceResult, and handler 11 posts the error.
            case 0: {
                FaceCollectionViewModel viewModel = activity.viewModel;
                File file = new File(activity.imagePath);
                HashMap<String, String> fields = activity.fields;
                ImageCompressor compressor = new ImageCompressor(Collections.singletonList(file.getPath()));
                FaceRequestHost repository = viewModel.repository;
                viewModel.compositeDisposable.add(new FaceImageUpload(repository, repository.app, fields, file).asFlowable()
                        .compose(SchedulerProvider.applyLoading(viewModel.showLoading))
                        .compose(compressor.transformer())
                        .subscribe(new FaceCollectionResultConsumer(viewModel, 10), new FaceCollectionResultConsumer(viewModel, 11),
                                Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                return;
            }
            case 1:
                ToastUtil.showMessageAsync("人脸信息上传成功！");
                RxBus.publish(19, Boolean.TRUE);
                activity.finish();
                return;
            case 2:
                // The value must be a String here, or the cast fails.
                ToastUtil.showMessageAsync((String) value);
                return;
        }

        // A null bean is the failure signal that error consumers post, such as
        // FaceCollectionResultConsumer handler 15.
        TongTongFaceDataBean bean = (TongTongFaceDataBean) value;
        if (bean == null) {
            ToastUtil.showMessageAsync("上传失败！");
            return;
        }
        if (bean.isSuccess()) {
            ToastUtil.showMessageAsync("已提交，正在审核");
            RxBus.publish(19, Boolean.TRUE);
            activity.finish();
        } else {
            ToastUtil.showMessageAsync(bean.getMessage());
        }
    }
}
