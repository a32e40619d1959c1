/*
 * Click handler for the settings screen, with one instance per row and the action number choosing
 * the branch. Most actions start another activity, several of them WebViewActivity with title and
 * url extras. Action 4 asks for confirmation and gives the dialog a new instance with action 11,
 * which falls to the default branch. That branch sends the quit request through the
 * MineSettingViewModel held by the activity and then logs out locally.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.R;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.ui.find_pwd.FindPasswordVerificationActivity;
import com.meltavex.owner.ui.main.HomeErrorHandler;
import com.meltavex.owner.ui.mine.LogOffActivity;
import com.meltavex.owner.ui.mine.MineSettingActivity;
import com.meltavex.owner.ui.mine.SysPermissionActivity;
import com.meltavex.owner.ui.register.ProtocolActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.AppUtils;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.ToastUtil;

import app.request2.QuitLoginRequest;
import app.request2.UserRequests;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.Objects;

public final class MineSettingClickListener implements View.OnClickListener {
    public final int action;
    public final MineSettingActivity activity;

    public MineSettingClickListener(MineSettingActivity mineSettingActivity, int action) {
        this.action = action;
        this.activity = mineSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MineSettingActivity mineSettingActivity = this.activity;
                mineSettingActivity.finish();
                return;
            case 1:
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, SysPermissionActivity.class));
                return;
            case 2:
                Objects.requireNonNull(activity);
                Intent intent2 = new Intent(activity, WebViewActivity.class);
                // Each WebViewActivity start passes title and url extras, except case 9, which
                // passes only url.
                intent2.putExtra("title", "第三方信息服务");
                intent2.putExtra("url", "http://h5.example//third_party.html");
                activity.startActivity(intent2);
                return;
            case 3:
                Objects.requireNonNull(activity);
                Intent intent3 = new Intent(activity, WebViewActivity.class);
                intent3.putExtra("title", "个人信息收集清单");
                intent3.putExtra("url", "http://h5.example//gzxy/sjgrxx.html");
                activity.startActivity(intent3);
                return;
            case 4:
                // The dialog gets action 11, so the quit request and logout run only after the
                // user confirms.
                DialogUtils.createConfirmDialog(activity, activity.getString(R.string.log_off_account_tip), new MineSettingClickListener(activity, 11));
                return;
            case 5:
                ToastUtil.showMessageAsync(activity.getString(R.string.not_open_yet));
                return;
            case 6:
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, FindPasswordVerificationActivity.class));
                return;
            case 7:
                Objects.requireNonNull(activity);
                Intent intent4 = new Intent(activity, WebViewActivity.class);
                intent4.putExtra("title", activity.getString(R.string.about_title));
                intent4.putExtra("url", "http://h5.example//about.html");
                activity.startActivity(intent4);
                return;
            case 8:
                Objects.requireNonNull(activity);
                Intent intent5 = new Intent(activity, ProtocolActivity.class);
                // ProtocolActivity gets a relative path, unlike the full addresses given to
                // WebViewActivity.
                intent5.putExtra("url", "/xy.html");
                intent5.putExtra("title", activity.getResources().getString(R.string.privacy_content));
                activity.startActivity(intent5);
                return;
            case 9:
                Objects.requireNonNull(activity);
                Intent intent6 = new Intent(activity, WebViewActivity.class);
                intent6.putExtra("url", "http://h5.example//help.html");
                activity.startActivity(intent6);
                return;
            case 10:
                Objects.requireNonNull(activity);
                // Action 10 only opens LogOffActivity. The account cancellation request itself is
                // sent there by LogOffClickListener action 2.
                activity.startActivity(new Intent(activity, LogOffActivity.class));
                return;
            default:
                BaseActivity baseActivity = this.activity;
                // The activity's generic viewModel field is cast to MineSettingViewModel. This
                // holds only if the settings screen was built with that view model type.
                MineSettingViewModel viewModel = (MineSettingViewModel) baseActivity.viewModel;
                Objects.requireNonNull(viewModel);
                HashMap hashMap = new HashMap();
                // The request map is built by hand: platform params from ApiHeaders, then A set to
                // quit and an empty JSON object as P.
                hashMap.putAll(ApiHeaders.getPlatformParams());
                hashMap.put("A", "quit");
                hashMap.put("P", "{}");
                CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                UserRequests userRequests = viewModel.repository;
                // No LiveData is updated from this call. Its result and its error both go to
                // HomeErrorHandler handlers.
                compositeDisposable.add(new QuitLoginRequest(userRequests, userRequests.app, hashMap).asFlowable()
                        .compose(SchedulerProvider.withLoading(viewModel.showLoading))
                        .subscribe(HomeErrorHandler.ignoreResponseThree, HomeErrorHandler.ignoreErrorTen, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                // logoutWithCooldown is called as soon as subscribe returns, not from the result
                // handler, so local logout does not depend on the quit reply.
                AppUtils.logoutWithCooldown(baseActivity);
                return;
        }
    }
}
