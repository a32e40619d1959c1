/*
 * Handles the buttons of the housekeeper message screen, one instance per action number. Actions 1
 * to 3 switch tabs: tab 1 shows the compose form, while tabs 2 and 3 show the refreshable list and
 * reload it from the first page. The default action validates the form and submits it through the
 * view model as an RxJava chain whose results arrive in ViewModelCallback.
 */
package app.housekeeper.message;

import android.text.TextUtils;
import android.view.View;

import app.request4.CommitHousekeeperMessageRequest;

import com.meltavex.owner.ui.housekeeper_message.HousekeeperMessageActivity;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ImageCompressor;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import rx.SchedulerProvider;

import java.util.ArrayList;
import java.util.Objects;
import io.reactivex.internal.functions.Functions;

/**
 * 点击
 */
public final class HousekeeperClickListener implements View.OnClickListener {
    public final int action;
    public final HousekeeperMessageActivity activity;

    public HousekeeperClickListener(final HousekeeperMessageActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                Objects.requireNonNull(activity);
                RxBus.publish(20, Boolean.TRUE);
                activity.finish();
                return;
            case 1:
                activity.currentTab = 1;
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
                activity.binding.refreshLayout.setVisibility(View.GONE);
                activity.updateTabs();
                return;
            case 2:
                activity.currentTab = 2;
                activity.binding.contentLayout.setVisibility(View.GONE);
                activity.binding.refreshLayout.setVisibility(View.VISIBLE);
                // Setting type to "0" before reportTab makes the next result replace the list
                // instead of appending a page.
                activity.type = "0";
                activity.updateTabs();
                activity.reportTab();
                return;
            case 3:
                activity.currentTab = 3;
                activity.binding.contentLayout.setVisibility(View.GONE);
                activity.binding.refreshLayout.setVisibility(View.VISIBLE);
                activity.type = "0";
                activity.updateTabs();
                activity.reportTab();
                return;
            default:
                final HousekeeperMessageActivity it5 = this.activity;
                // The title comes from codeInput and the description from searchInput, both
                // trimmed, so input made only of spaces fails the emptiness checks below.
                final String title = it5.binding.codeInput.getText().toString().trim();
                final String content = it5.binding.searchInput.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showMessageAsync("请填写问题标题！");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showMessageAsync("请填写问题描述！");
                    return;
                }
                // Reached only when both title and description are non-empty.
                final ArrayList<String> collectImageUrls = AppUtils.collectImageUrls(it5.imageAdapter);
                final HousekeeperMessageViewModel viewModel = it5.viewModel;
                Objects.requireNonNull(viewModel);
                final ImageCompressor imageCompressor = new ImageCompressor(collectImageUrls);
                // The loading transformer wraps the request first and the compressor transformer
                // is applied after it. Success goes to ViewModelCallback action 4 and failure to
                // action 5, completion does nothing, and RequestMax requests without a limit. The
                // request receives content before title. The disposable is held in the view
                // model's compositeDisposable with its other subscriptions.
                viewModel.compositeDisposable.add(new CommitHousekeeperMessageRequest(viewModel.repository, viewModel.repository.app, content, title, collectImageUrls).asFlowable().compose(SchedulerProvider.withLoading(viewModel.showLoading)).compose(imageCompressor.transformer()).subscribe(new ViewModelCallback(viewModel, 4), new ViewModelCallback(viewModel, 5), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                return;
        }
    }
}
