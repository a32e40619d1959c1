/*
 * Handles the buttons of the report-repair screen, with mode choosing the action: mode 0 closes
 * the screen, mode 1 opens location selection, and any other mode validates the form and submits
 * the report. Submission takes one of two paths. With picked photos, it watermarks and uploads
 * them before passing the request on. Without photos, it submits the request directly. Both paths
 * register their subscriptions in the view model's compositeDisposable and report the outcome
 * through ReportRepairResponseHandler.
 */
package repair.report;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.callbacks.FileUploadTask;
import com.meltavex.owner.adapter.CallbackDispatcher;
import com.meltavex.owner.model.request.ReportEventRequest;
import com.meltavex.owner.ui.repair.MyReportRepairActivity;
import com.meltavex.owner.ui.repair.SelectLocationActivity;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ImageCompressor;
import com.meltavex.owner.utils.ToastUtil;
import data.fetch.ReportEventSubmitter;
import app.databinding.EditableBaseBinding;
import app.parking.ResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableDoFinally;
import io.reactivex.schedulers.Schedulers;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;

public final class ReportRepairClickListener implements View.OnClickListener
{

    public final int mode;
    public final MyReportRepairActivity activity;

    public ReportRepairClickListener(MyReportRepairActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                Intent intent = new Intent(activity, SelectLocationActivity.class);
                activity.startActivity(intent);
                // Clearing selectedValue makes the user pick an event type again for the new
                // location, because submitting requires a non-empty selectedValue.
                activity.selectedValue = "";
                return;
            }
            default: {
                // The checks run in a fixed order (location, event type, description) and stop at
                // the first failure with a toast.
                if (activity.location == null) {
                    ToastUtil.showMessageAsync("\u8BF7\u9009\u62E9\u76F8\u5173\u4F4D\u7F6E");
                    return;
                }
                // ReportRepairDispatcher assigns selectedValue together with eventType, so this
                // check also guards the eventType reads in the request below.
                if (TextUtils.isEmpty(activity.selectedValue)) {
                    ToastUtil.showMessageAsync("\u8BF7\u9009\u62E9\u62A5\u4E8B\u7C7B\u578B");
                    return;
                }
                EditableBaseBinding binding = activity.binding;
                if (TextUtils.isEmpty(binding.descriptionEdit.getText().toString())) {
                    ToastUtil.showMessageAsync("\u8BF7\u8F93\u5165\u62A5\u4E8B\u5185\u5BB9");
                    return;
                }
                // The request is built before the photo check. It carries the trimmed description,
                // the location's space codes and names, the event type's code, priority and
                // standard times, the user's id, phone and name, and the activity's coordinates.
                ReportEventRequest request = new ReportEventRequest(activity.eventType.getAbilityChildCode(), activity.location.getBuildingCode(), activity.location.getBuildingName(), activity.location.getCommunityCode(), activity.location.getCommunityName(), binding.descriptionEdit.getText().toString().trim(), activity.eventType.getCode(), activity.location.getFloor(), activity.location.getHouseCode(), activity.latitude, activity.longitude, activity.location.getMainSpaceCode(), activity.location.getMainSpaceName(), "", activity.eventType.getPriority(), activity.userInfo.getUser_id(), activity.userInfo.getPhone(), activity.userInfo.getUser_name(), activity.location.getRoomNo(), activity.location.getSecondSpaceCode(), activity.location.getSecondSpaceName(), activity.location.getSpaceCode(), activity.location.getSpaceName(), activity.eventType.getStandardDuration(), activity.eventType.getStandardTime());
                // two entries are the add/take placeholders, so no photo was picked
                if (activity.imageAdapter.getData().size() == 2) {
                    ToastUtil.showMessageAsync("\u8BF7\u4E0A\u4F20\u62A5\u4E8B\u73B0\u573A\u56FE\u7247");
                    return;
                }
                if (activity.imageAdapter.getData().size() > 2) {
                    String location = activity.binding.spaceText.getText().toString();
                    ReportRepairViewModel reportRepairViewModel = activity.viewModel;
                    // ImageCompressor is built from this same list, and ImageWatermarker later
                    // adds each of its output paths to it.
                    ArrayList<String> imageList = AppUtils.collectImageUrls(activity.imageAdapter);
                    double latitude = activity.latitude;
                    double longitude = activity.longitude;
                    String userName = activity.userInfo.getUser_name();
                    ImageCompressor fileCollector = new ImageCompressor(imageList);
                    String reporterName = "\u62A5\u4E8B\u4EBA\uFF1A" + userName;
                    // Flowable.just emits the whole list as one item, so the watermarker runs once
                    // over all images.
                    Flowable watermarked = Flowable.just(imageList).flatMap(new ImageWatermarker(location, reporterName, activity, latitude, longitude, fileCollector));
                    // FlowableDoFinally in the chain below runs this task once the watermark stage
                    // completes, fails or is cancelled. In that chain, mode 2 of
                    // ReportRepairResponseHandler uploads the watermarked paths. Two
                    // ResultCallback functions then transform the upload result, and
                    // CallbackDispatcher, holding the request, handles the next step. Work runs on
                    // the io scheduler and results arrive on the main thread, where mode 3 posts
                    // submitSuccess and ResultCallback.ON_ERROR_NINE receives errors.
                    FileUploadTask cleanup = new FileUploadTask(fileCollector, 8);
                    // watermark, upload the files, then submit the report
                    reportRepairViewModel.compositeDisposable.add(new FlowableDoFinally<>(watermarked, cleanup).flatMap(new ReportRepairResponseHandler(reportRepairViewModel, 2))
                            .flatMap(ResultCallback.UNWRAP_UPLOADED).flatMap(ResultCallback.TO_IMAGE_URLS)
                            .flatMap(new CallbackDispatcher(reportRepairViewModel, request, 10)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).compose(SchedulerProvider.transformer(reportRepairViewModel.showLoading))
                            .compose(fileCollector.transformer())
                            .subscribe(new ReportRepairResponseHandler(reportRepairViewModel, 3), ResultCallback.ON_ERROR_NINE, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                    return;
                }
                // Reached when the list has fewer than two entries. The report is sent without
                // images, and modes 4 and 5 of ReportRepairResponseHandler handle success and
                // error.
                ReportRepairViewModel reportRepairViewModel = activity.viewModel;
                // Only the loading transformer is applied here; errors reach mode 5, whose default
                // branch posts submitError.
                reportRepairViewModel.compositeDisposable.add(new ReportEventSubmitter(reportRepairViewModel.repository, reportRepairViewModel.repository.app, request).asFlowable().compose(SchedulerProvider.transformer(reportRepairViewModel.showLoading)).subscribe(new ReportRepairResponseHandler(reportRepairViewModel, 4), new ReportRepairResponseHandler(reportRepairViewModel, 5), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                return;
            }
        }
    }
}
