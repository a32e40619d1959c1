/*
 * Handles taps on the login check screen, where action chooses the behaviour: 0 closes the
 * activity, 1 resends the SMS code, and any other value submits the entered code. Both requests
 * run on the activity's AuthCodeViewModel, so their results arrive through its LiveData fields
 * rather than here.
 */
package app.ui.auth;

import android.text.TextUtils;
import android.view.View;
import com.meltavex.owner.R;

import com.google.gson.Gson;
import com.meltavex.owner.ui.register.LoginCheckActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;

import app.location2.LocationUtils;
import rx.SchedulerProvider;
import app.request2.UserRequests;
import app.request2.VerifyDeviceRequest;
import io.reactivex.internal.functions.Functions;

public final class LoginCheckClickListener implements View.OnClickListener {
    public final LoginCheckActivity activity;
    public final int action;

    public LoginCheckClickListener(

            LoginCheckActivity activity,
            int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // These steps run at tap time, before the request finishes. Disabling the subtitle
                // stops further resend taps from this listener.
                ToastUtil.showMessageAsync(activity.getString(R.string.login_sms_code_has_sent));
                activity.countDownTimer.start();
                activity.binding.subtitleView.setEnabled(false);
                activity.viewModel.sendAuthCode(activity.phone);
                break;
            default:
                // Only the code is read from the input, and the phone comes from the activity. The
                // code is not trimmed, so spaces are sent as typed.
                String code = activity.binding.passwordInput.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showMessageAsync(activity.getString(R.string.login_please_input_sms_code));
                } else {
                    AuthCodeViewModel viewModel = activity.viewModel;
                    String phone = activity.phone;
                    HashMap<String, Object> params = new HashMap<>();
                    HashMap<String, Object> body = new HashMap<>();
                    // add platform params
                    params.putAll(ApiHeaders.getPlatformParams());
                    params.put("A", "is_login_auth_code");
                    body.put("mobile", phone);
                    body.put("auth_code", code);
                    // D carries the UUID from LocationUtils, the same device id that registration
                    // sends.
                    body.put("D", LocationUtils.getUserUuid());
                    body.put("device_token", "");
                    body.put("plat_form", "android");
                    // The body map is serialised to JSON and sent as the single P parameter, next
                    // to the action name under A.
                    params.put("P", new Gson().toJson(body));
                    UserRequests repository = viewModel.repository;
                    // AuthCodeConsumer kinds 2 and 3 post to loginSuccess and loginError, which
                    // LoginCheckObserver turns into navigation or a toast.
                    viewModel.compositeDisposable.add(new VerifyDeviceRequest(repository, repository.app, params)
                            .asFlowable()
                            .compose(SchedulerProvider.applySchedulers(viewModel.showLoading))
                            .subscribe(new AuthCodeConsumer(viewModel, 2), new AuthCodeConsumer(viewModel, 3),
                                    Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                }
                break;
        }
    }
}
