/*
 * Handles clicks on the login screen according to an action code fixed at construction. Code 0
 * validates phone and password and sends the login request. Code 1 opens registration, 2 toggles
 * password visibility, 3 opens password recovery, and any other code sends the account
 * reactivation request. Both network paths add their subscription to the view model's
 * compositeDisposable, compose it with SchedulerProvider.withLoading, and deliver results to
 * LoginResponseConsumer instances bound to the same view model.
 */
package login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;

import com.google.gson.Gson;
import com.meltavex.owner.R;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.request.LoginRequest;
import com.meltavex.owner.ui.butler_team.ButlerTeamCallbacks;
import com.meltavex.owner.ui.find_pwd.FindPasswordVerificationActivity;
import com.meltavex.owner.ui.login.LoginActivity;
import com.meltavex.owner.ui.register.RegisterActivity;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.EncryptUtils;
import com.meltavex.owner.utils.PasswordMaskTransformation;
import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.databinding.EditBaseBinding;
import app.location2.LocationUtils;
import door.ble.FragmentViewUtils;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.Objects;

public final class LoginClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; LoginStateObserver creates action 4 for the reactivation
     * button of its dialog.
     */
    public final int action;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                LoginActivity activity = this.activity;
                int requestNone = LoginActivity.REQUEST_NONE;
                // Both inputs are trimmed, so entries made only of whitespace count as empty in
                // the checks below.
                String phone = ((EditBaseBinding) activity.binding).phoneInput.getText().toString().trim();
                String pwd = ((EditBaseBinding) activity.binding).passwordInput.getText().toString().trim();
                // The checks run in order and stop at the first failure: empty phone, malformed
                // phone, then empty password. Each failure shows a toast, and no request is sent.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessageAsync(activity.getString(R.string.login_phone_is_null));
                } else if (!AppUtils.isPhoneNumber(phone)) {
                    ToastUtil.showMessageAsync(activity.getString(R.string.please_enter_the_correct_phone_number));
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showMessageAsync(activity.getString(R.string.login_pwd_is_null));
                } else {
                    LoginViewModel viewModel = activity.viewModel;
                    Objects.requireNonNull(viewModel);
                    // The password enters the request only after EncryptUtils.encrypt, together
                    // with the user uuid from LocationUtils.
                    LoginRequest requestParams = new LoginRequest(phone, EncryptUtils.encrypt(pwd), LocationUtils.getUserUuid());
                    // The body holds the platform parameters, plus A naming the action and P
                    // holding the request serialized as JSON. A and P are put after putAll, so
                    // they replace any same keys from the platform parameters.
                    HashMap<String, Object> map = new HashMap<>();
                    map.putAll(ApiHeaders.getPlatformParams());
                    map.put("A", "user_login");
                    map.put("P", new Gson().toJson(requestParams));
                    // Success goes to LoginResponseConsumer action 0 and errors go to action 1.
                    // The subscription is kept in the view model's compositeDisposable.
                    viewModel.compositeDisposable.add(viewModel.repository.fetchUserInfo(map)
                            .compose(SchedulerProvider.withLoading(viewModel.showLoading))
                            .subscribe(new LoginResponseConsumer(viewModel, 0), new LoginResponseConsumer(viewModel, 1),
                                    Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                }
                break;
            }
            case 1: {
                Context context = this.activity;
                Objects.requireNonNull(context);
                context.startActivity(new Intent(context, RegisterActivity.class));
                break;
            }
            case 2: {
                // toggle password visibility
                LoginActivity activity = this.activity;
                // The assignment flips the flag first, and the branch tests the new value. When
                // visible, the plain text is shown with the un-eye icon; when hidden, a new mask
                // transformation is set.
                if (activity.passwordVisible = !activity.passwordVisible) {
                    activity.binding.closeButton.setImageResource(R.mipmap.ic_yes_un_eye);
                    activity.binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    activity.binding.closeButton.setImageResource(R.mipmap.ic_yes_eye);
                    activity.binding.passwordInput.setTransformationMethod(new PasswordMaskTransformation());
                }
                break;
            }
            case 3: {
                Context context = this.activity;
                Objects.requireNonNull(context);
                context.startActivity(new Intent(context, FindPasswordVerificationActivity.class));
                break;
            }
            default: {
                // reactivate the cancelled account
                LoginActivity activity = this.activity;
                LoginViewModel viewModel = activity.viewModel;
                Objects.requireNonNull(viewModel);
                // The reset body carries only cancel set to 0. FragmentViewUtils.putJsonParams
                // receives it with the keys A and P and the action name reset.
                HashMap map = new HashMap<>();
                map.put("cancel", "0");

                HashMap<String, Object> paramsMap = new HashMap<>();
                FragmentViewUtils.putJsonParams(paramsMap, "A", "reset", map, "P");

                // Unlike the login call, this chain sets its own io subscription and main-thread
                // observation before the loading transformer. Success goes to
                // LoginResponseConsumer action 2, and errors go to
                // ButlerTeamCallbacks.ACTIVATE_ERROR.
                viewModel.compositeDisposable.add(((ApiService) viewModel.repository.apiService).reset(paramsMap)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(SchedulerProvider.withLoading(viewModel.showLoading))
                        .subscribe(new LoginResponseConsumer(viewModel, 2), ButlerTeamCallbacks.ACTIVATE_ERROR,
                                Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
            }
        }
    }
}
