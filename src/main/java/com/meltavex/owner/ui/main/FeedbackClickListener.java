/*
 * Handles clicks in ServiceFragment's feedback dialog, and the int type set at construction picks
 * the action. Type 2 and any type above 2 each mark one of the two rating tabs and clear the
 * other, so at most one tab is selected. Type 1 reads that choice with the typed text and the
 * current butler's id, then sends an evaluation request through the view model's repository. Its
 * result goes to ServiceDataConsumer type 2 and its error to type 3. Type 0 only dismisses the
 * dialog.
 */
package com.meltavex.owner.ui.main;

import android.view.View;

import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.ToastUtil;

import app.location2.LocationUtils;
import app.location2.SwitchConfigHolder;
import app.network.request.ButlerApiHolder;
import app.network.request.EvaluateRequest;
import rx.SchedulerProvider;
import door.ble.FragmentViewUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;

/**
 * Click handling for the feedback dialog of ServiceFragment, chosen by type: close, submit, like,
 * dislike.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final int type;
    public final ServiceFragment fragment;

    public FeedbackClickListener(ServiceFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.dialog.dismiss();
                return;
            case 1: {
                ServiceFragment fragment = this.fragment;
                // ignore repeated clicks within the interval
                SwitchConfigHolder.clickInterval = 500;
                long currentTimeMillis = System.currentTimeMillis();
                boolean canClick = currentTimeMillis - SwitchConfigHolder.lastClickTime > SwitchConfigHolder.clickInterval;
                SwitchConfigHolder.lastClickTime = currentTimeMillis;
                if (canClick) {
                    // With neither tab chosen, a fixed prompt is shown and no request is sent.
                    if (!fragment.firstTab.isSelected() && !fragment.secondTab.isSelected()) {
                        fragment.getContext();
                        ToastUtil.showMessageAsync("\u8bf7\u5148\u70b9\u8d5e");
                    } else {
                        String likeType = fragment.firstTab.isSelected() ? "1" : "0";
                        // Since the tabs exclude each other, reducetype is "1" when the first tab
                        // is selected and "2" when the second is.
                        String reduceType = fragment.secondTab.isSelected() ? "2" : likeType;
                        String content = String.valueOf(fragment.contentEdit.getText());
                        ServiceViewModel viewModel = fragment.viewModel;
                        String sourceUserId = viewModel.butlerInfo.getOnePeople().getSource_user_id();
                        String communityId = fragment.communityId;
                        // Params start from the c_id and c_pid pairs, then add the app version,
                        // the community id and the stored user UUID under imei. The body repeats
                        // the community id beside the feedback fields.
                        HashMap<String, String> params = FragmentViewUtils.mapOfTwoPairs("c_id", "60002", "c_pid", "2.0");
                        params.put("c_version", ApiHeaders.getVersionName());
                        params.put("c_communityid", communityId);
                        params.put("imei", LocationUtils.getUserUuid());
                        HashMap<String, String> body = new HashMap<>();
                        body.put("source_user_id", sourceUserId);
                        body.put("reducetype", reduceType);
                        body.put("content", content);
                        body.put("c_communityid", communityId);
                        CompositeDisposable disposable = viewModel.compositeDisposable;
                        ButlerApiHolder repository = viewModel.repository;
                        // The subscription is held in the view model's CompositeDisposable, so
                        // disposing that composite cancels a pending request. Completion does
                        // nothing, and RequestMax asks for all items at once.
                        disposable.add(new EvaluateRequest(repository, repository.app, params, body).asFlowable()
                                .compose(SchedulerProvider.applySchedulers(viewModel.showLoading))
                                .subscribe(new ServiceDataConsumer(viewModel, 2), new ServiceDataConsumer(viewModel, 3),
                                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                    }
                }
                return;
            }
            case 2:
                fragment.firstTab.setSelected(true);
                fragment.secondTab.setSelected(false);
                return;
            default:
                fragment.secondTab.setSelected(true);
                fragment.firstTab.setSelected(false);
                return;
        }
    }
}
