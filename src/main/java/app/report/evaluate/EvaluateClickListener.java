/*
 * Handles the two buttons of the evaluate screen. Type 0 gathers the score, selected tag ids, text
 * and staff list from the activity and submits them, uploading the picked pictures first when
 * there are any. Every other type closes the activity. The submit reads the activity's fields at
 * click time, so the rating, tag and text listeners must have filled them before the click.
 * Results go to two SubmitResultConsumer instances, which toast and post to the view model's
 * LiveData.
 */
package app.report.evaluate;

import android.view.View;

import app.callbacks.FileUploadTask;
import rx.SchedulerProvider;

import com.meltavex.owner.adapter.CallbackDispatcher;
import com.meltavex.owner.model.request.EvaluateWxEventRequest;
import com.meltavex.owner.ui.main.HomeErrorHandler;
import com.meltavex.owner.ui.mine_report.EvaluateActivity;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ImageCompressor;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.flowable.FlowableMap;

/**
 * 评价页面的点击事件处理器
 * <p>
 * type 为 0 时提交评价，其他值时关闭页面
 * </p>
 */
public class EvaluateClickListener implements View.OnClickListener {
    public final int type;
    public final EvaluateActivity activity;

    public EvaluateClickListener(EvaluateActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                submitEvaluate();
                return;
            default:
                activity.finish();
                return;
        }
    }

    /**
     * Builds one request from the activity's current state, then runs it through a Flowable chain.
     * The chain emits either the plain path list or the upload result, and each emitted item leads
     * into the same submit step.
     */
    private void submitEvaluate() {
        EvaluateViewModel viewModel = activity.viewModel;
        // 收集评价数据
        ArrayList<String> imagePathList = AppUtils.collectImageUrls(activity.photoAdapter);
        int evaluateScore = activity.selectedCount;
        int eventId = activity.eventId;

        // Joins the entries with commas and cuts the trailing one, e.g. ["4", "7"] becomes "4,7".
        // When there are no entries, the joined field stays empty.
        String imageUrls = "";
        if (activity.selectedImages != null && !activity.selectedImages.isEmpty()) {
            StringBuilder imageUrlBuilder = new StringBuilder();
            for (String url : activity.selectedImages) {
                imageUrlBuilder.append(url).append(",");
            }
            String temp = imageUrlBuilder.toString();
            imageUrls = temp.substring(0, temp.length() - 1);
        }
        String content = activity.binding.contentInput.getText().toString();

        EvaluateWxEventRequest request = new EvaluateWxEventRequest(evaluateScore, eventId, imageUrls, content,
                activity.lastModifiedTime, null, activity.tagList);
        ImageCompressor compressor = new ImageCompressor(imagePathList);
        Flowable flowable;
        // With pictures, the paths are mapped by the compress task, and the result is uploaded
        // through EvaluateInfoConsumer.apply, which ignores its type. The upload response then
        // goes to a CallbackDispatcher holding the paths and the activity. Without pictures, the
        // path list is emitted unchanged, so both branches feed the same submit flatMap.
        if (!imagePathList.isEmpty()) {
            // 带图片时先压缩再上传
            Flowable source = Flowable.just(imagePathList);
            FileUploadTask compressTask = new FileUploadTask(compressor, 7);
            flowable = new FlowableMap<>(source, compressTask)
                    .flatMap(new EvaluateInfoConsumer(viewModel, 2))
                    .flatMap(new CallbackDispatcher(imagePathList, activity));
        } else {
            flowable = Flowable.just(imagePathList);
        }

        // 提交评价
        flowable.flatMap(new CallbackDispatcher(viewModel, request, 9))
                .flatMap(HomeErrorHandler.ignoreResponseThree)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.bindLoading(viewModel.showLoading))
                .compose(compressor.transformer())
                .subscribe(new SubmitResultConsumer(viewModel, activity, 0),
                        new SubmitResultConsumer(viewModel, activity, 1),
                        Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE);
    }
}
