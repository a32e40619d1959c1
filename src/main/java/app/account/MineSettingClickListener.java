package app.account;

import android.content.Context;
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

/**
 * Action codes: 0 closes; 1 to 3 and 6 to 10 open screens or web pages; 4 asks to confirm logout;
 * 5 shows a not-available toast; 11 or any higher value logs out.
 */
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
                MineSettingActivity mineSettingActivity2 = this.activity;
                Objects.requireNonNull(mineSettingActivity2);
                mineSettingActivity2.startActivity(new Intent(mineSettingActivity2, SysPermissionActivity.class));
                return;
            case 2:
                MineSettingActivity mineSettingActivity3 = this.activity;
                Objects.requireNonNull(mineSettingActivity3);
                Intent intent2 = new Intent(mineSettingActivity3, WebViewActivity.class);
                intent2.putExtra("title", "第三方信息服务");
                intent2.putExtra("url", "http://h5.example//third_party.html");
                mineSettingActivity3.startActivity(intent2);
                return;
            case 3:
                MineSettingActivity mineSettingActivity4 = this.activity;
                Objects.requireNonNull(mineSettingActivity4);
                Intent intent3 = new Intent(mineSettingActivity4, WebViewActivity.class);
                intent3.putExtra("title", "个人信息收集清单");
                intent3.putExtra("url", "http://h5.example//gzxy/sjgrxx.html");
                mineSettingActivity4.startActivity(intent3);
                return;
            case 4:
                MineSettingActivity mineSettingActivity5 = this.activity;
                // The confirm button gets action 11, so the quit request runs only after
                // confirmation.
                DialogUtils.createConfirmDialog(mineSettingActivity5, mineSettingActivity5.getString(R.string.log_off_account_tip), new MineSettingClickListener(mineSettingActivity5, 11));
                return;
            case 5:
                Context context = this.activity;
                ToastUtil.showMessageAsync(context.getString(R.string.not_open_yet));
                return;
            case 6:
                Context context2 = this.activity;
                Objects.requireNonNull(context2);
                context2.startActivity(new Intent(context2, FindPasswordVerificationActivity.class));
                return;
            case 7:
                Context context3 = this.activity;
                Objects.requireNonNull(context3);
                Intent intent4 = new Intent(context3, WebViewActivity.class);
                intent4.putExtra("title", context3.getString(R.string.about_title));
                intent4.putExtra("url", "http://h5.example//about.html");
                context3.startActivity(intent4);
                return;
            case 8:
                MineSettingActivity mineSettingActivity6 = this.activity;
                Objects.requireNonNull(mineSettingActivity6);
                Intent intent5 = new Intent(mineSettingActivity6, ProtocolActivity.class);
                // ProtocolActivity receives a path rather than a full address, unlike the
                // WebViewActivity cases.
                intent5.putExtra("url", "/xy.html");
                intent5.putExtra("title", mineSettingActivity6.getResources().getString(R.string.privacy_content));
                mineSettingActivity6.startActivity(intent5);
                return;
            case 9:
                Context context4 = this.activity;
                Objects.requireNonNull(context4);
                Intent intent6 = new Intent(context4, WebViewActivity.class);
                // Unlike the other web pages, no title extra is passed here.
                intent6.putExtra("url", "http://h5.example//help.html");
                context4.startActivity(intent6);
                return;
            case 10:
                Context context5 = this.activity;
                Objects.requireNonNull(context5);
                context5.startActivity(new Intent(context5, LogOffActivity.class));
                return;
            default:
                BaseActivity baseActivity = this.activity;
                // This cast assumes the activity's view model is a MineSettingViewModel.
                MineSettingViewModel viewModel = (MineSettingViewModel) baseActivity.viewModel;
                Objects.requireNonNull(viewModel);
                HashMap hashMap = new HashMap();
                // The quit request is built directly: the platform parameters, action "quit", and
                // the empty JSON object "{}" as its parameters.
                hashMap.putAll(ApiHeaders.getPlatformParams());
                hashMap.put("A", "quit");
                hashMap.put("P", "{}");
                CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                UserRequests userRequests = (UserRequests) viewModel.repository;
                compositeDisposable.add(new QuitLoginRequest(userRequests, userRequests.app, hashMap).asFlowable()
                        .compose(SchedulerProvider.withLoading(viewModel.showLoading))
                        .subscribe(HomeErrorHandler.ignoreResponseThree, HomeErrorHandler.ignoreErrorTen, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                // The local logout does not wait for the quit request, so it happens whether or
                // not that request succeeds. The HomeErrorHandler consumers handle the quit result
                // and its errors.
                AppUtils.logoutWithCooldown(baseActivity);
                return;
        }
    }
}
