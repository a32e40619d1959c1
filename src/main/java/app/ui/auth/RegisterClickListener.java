/*
 * Handles taps on the register screen, where action chooses one of five behaviours: 0 toggles
 * password visibility, 1 requests an SMS code, 2 validates the form and submits registration, 3
 * opens the agreement page, and any other value closes the screen. A validation failure only shows
 * a toast and stops. Requests go through the activity's AuthCodeViewModel, so results arrive via
 * its LiveData and RegisterObserver.
 */
package app.ui.auth;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import com.meltavex.owner.R;

import com.google.gson.Gson;
import com.meltavex.owner.model.request.RegisterRequest;
import com.meltavex.owner.ui.register.ProtocolActivity;
import com.meltavex.owner.ui.register.RegisterActivity;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.EncryptUtils;
import com.meltavex.owner.utils.PasswordMaskTransformation;
import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;

import app.location2.LocationUtils;
import rx.SchedulerProvider;
import io.reactivex.internal.functions.Functions;

public final class RegisterClickListener implements View.OnClickListener {
    public final RegisterActivity activity;
    public final int action;

    public RegisterClickListener(

            RegisterActivity activity,
            int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // toggle password visibility
                activity.passwordVisible = !activity.passwordVisible;
                if (activity.passwordVisible) {
                    activity.binding.imageOne.setImageResource(R.mipmap.ic_yes_un_eye);
                    activity.binding.passwordInput
                            .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    activity.binding.imageOne.setImageResource(R.mipmap.ic_yes_eye);
                    activity.binding.passwordInput
                            .setTransformationMethod(new PasswordMaskTransformation());
                }
                break;
            }
            case 1: {
                // Checks run in the order agreement, empty phone, phone format. The first failure
                // shows its toast and no code is requested.
                if (!activity.binding.agreeCheckbox.isChecked()) {
                    ToastUtil.showMessageAsync(activity.getString(R.string.register_check_protocol));
                } else {
                    String phone = activity.binding.editOne.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showMessageAsync(activity.getString(R.string.login_input_phone));
                    } else if (!AppUtils.isPhoneNumber(phone)) {
                        ToastUtil.showMessageAsync(activity.getString(R.string.login_phone_invalid));
                    } else {
                        // AuthCodeConsumer kind 0 reports success on sendCodeSuccess, which starts
                        // the countdown in RegisterObserver.
                        activity.viewModel.sendAuthCode(phone);
                    }
                }
                break;
            }
            case 2: {
                // Phone and code are trimmed but the password is read as typed, so leading or
                // trailing spaces stay part of it.
                String phone = activity.binding.editOne.getText().toString().trim();
                String code = activity.binding.editTwo.getText().toString().trim();
                String password = activity.binding.passwordInput.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessageAsync(activity.getString(R.string.login_input_phone));
                } else if (!AppUtils.isPhoneNumber(phone)) {
                    ToastUtil.showMessageAsync(activity.getString(R.string.login_phone_invalid));
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showMessageAsync(activity.getString(R.string.login_please_input_sms_code));
                } else if (AppUtils.checkPassword(activity, password)) {
                    if (!activity.binding.agreeCheckbox.isChecked()) {
                        ToastUtil.showMessageAsync(activity.getString(R.string.register_check_protocol));
                    } else {
                        AuthCodeViewModel viewModel = activity.viewModel;
                        String deviceId = LocationUtils.getUserUuid();
                        // The password goes through EncryptUtils.encrypt before it enters the
                        // request body, and only that result is serialised.
                        RegisterRequest body = new RegisterRequest(phone, code, EncryptUtils.encrypt(password), deviceId);
                        HashMap<String, Object> params = new HashMap<>();
                        // add platform params
                        params.putAll(ApiHeaders.getPlatformParams());
                        // As in the other requests, the action name goes under A and the JSON body
                        // under P, on top of the platform parameters.
                        params.put("A", "70000");
                        params.put("P", new Gson().toJson(body));
                        // Unlike the code and login requests, this one goes through
                        // repository.fetchUserInfo. Kind 4 posts to registerSuccess, and kind 5
                        // reaches AuthCodeConsumer's default branch, which posts to registerError.
                        viewModel.compositeDisposable.add(viewModel.repository.fetchUserInfo(params)
                                .compose(SchedulerProvider.applySchedulers(viewModel.showLoading))
                                .subscribe(new AuthCodeConsumer(viewModel, 4), new AuthCodeConsumer(viewModel, 5),
                                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                    }
                }
                break;
            }
            case 3: {
                // ProtocolActivity receives a relative url and a localised title as extras.
                Intent intent = new Intent(activity, ProtocolActivity.class);
                intent.putExtra("url", "/xy.html");
                intent.putExtra("title", activity.getResources().getString(R.string.mine_law_and_privacy));
                activity.startActivity(intent);
                break;
            }
            default:
                activity.finish();
                break;
        }
    }
}
