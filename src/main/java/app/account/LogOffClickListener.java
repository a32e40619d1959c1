/*
 * Click handler for the log-off screen, with one instance per action number. Action 1 opens a
 * confirm dialog whose confirm handler is a new instance with action 2. Only action 2 sends the
 * reset request, with cancel set to 1, through the MineSettingViewModel the activity holds. The
 * reply goes to AccountResponseConsumer action 2, which posts logOffResult on success. Action 3
 * and the default branch open the log-off agreement page and the privacy agreement page in the
 * activity's web view.
 */
package app.account;

import android.view.View;

import com.meltavex.owner.R;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.ui.main.HomeErrorHandler;
import com.meltavex.owner.ui.mine.LogOffActivity;
import app.dialog.DialogUtils;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import door.ble.FragmentViewUtils;
import io.reactivex.schedulers.Schedulers;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.Objects;

public final class LogOffClickListener implements View.OnClickListener {

    public final LogOffActivity activity;
    public final int action;

    public LogOffClickListener(LogOffActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LogOffActivity logOffActivity = this.activity;
                logOffActivity.onBackPressed();
                return;
            case 1:
                // The confirm step matters because action 2 sends the request at once and has no
                // check of its own.
                DialogUtils.createConfirmDialog(activity, activity.getString(R.string.log_off_commit), new LogOffClickListener(activity, 2));
                return;
            case 2:
                MineSettingViewModel viewModel = activity.viewModel;
                Objects.requireNonNull(viewModel);
                HashMap hashMap = new HashMap();
                hashMap.put("cancel", "1");
                HashMap<String, Object> hashMap2 = new HashMap<>();
                FragmentViewUtils.putJsonParams(hashMap2, "A", "reset", hashMap, "P");
                // The call subscribes on the io scheduler and observes on the main thread before
                // the loading transformer wraps it. Errors go to
                // HomeErrorHandler.cancelErrorToast.
                viewModel.compositeDisposable.add(((ApiService) viewModel.repository.apiService).reset(hashMap2).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).compose(SchedulerProvider.withLoading(viewModel.showLoading))
                        .subscribe(new AccountResponseConsumer(viewModel, 2), HomeErrorHandler.cancelErrorToast, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                return;
            case 3:
                activity.openWebPage("用户注销协议", "http://h5.example//zxxy.html");
                return;
            default:
                activity.openWebPage("隐私协议", "http://h5.example//xy.html");
                return;
        }
    }
}
