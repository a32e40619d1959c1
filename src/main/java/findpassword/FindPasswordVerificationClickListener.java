/*
 * Drives the verification screen, with one listener class handling three controls chosen by
 * actionId. Id 0 checks the typed phone number and requests an SMS code, signing the request with
 * a timestamp, a six-character nonce and a fixed secret. Id 1 closes the screen, and any other id
 * checks the phone and code and asks the server to verify them. Each request is subscribed with a
 * pair of FindPasswordVerificationResponseConsumer ids: 0 and 1 for sending, 2 and 3 for
 * verifying. These post into the view model's LiveData.
 */
package findpassword;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.meltavex.owner.R;
import com.meltavex.owner.model.request.SendSmsRequest;
import com.meltavex.owner.ui.find_pwd.FindPasswordVerificationActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ToastUtil;

import door.ble.FragmentViewUtils;

import app.databinding.SearchFormBaseBinding;
import app.request2.AuthCodeRequest;
import app.request2.VerifyPhoneRequest;

import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import io.reactivex.internal.functions.Functions;

public final class FindPasswordVerificationClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 sends a code, 1 closes the screen, and any other value verifies the
     * code.
     */
    public final int actionId;
    public final FindPasswordVerificationActivity activity;

    public FindPasswordVerificationClickListener(FindPasswordVerificationActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                final FindPasswordVerificationActivity findPasswordVerificationActivity = this.activity;
                int i = FindPasswordVerificationActivity.DEFAULT_MODE;
                String mobile = ((SearchFormBaseBinding) findPasswordVerificationActivity.binding).nameInput.getText().toString().trim();
                // The empty check runs before the format check, so an empty field shows the input
                // hint rather than the type error.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showMessageAsync(findPasswordVerificationActivity.getString(R.string.account_input_hint));
                    return;
                } else if (!AppUtils.isPhoneNumber(mobile)) {
                    ToastUtil.showMessageAsync(findPasswordVerificationActivity.getString(R.string.account_type_error));
                    return;
                } else {
                    FindPasswordVerificationViewModel viewModel = findPasswordVerificationActivity.viewModel;
                    Objects.requireNonNull(viewModel);
                    HashMap params = new HashMap();
                    // Seconds since the epoch, as a decimal string.
                    String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                    // nextDouble is in [0,1), so the value is in [200000, 1100000) and always has
                    // six or seven digits before the point, so the nonce never contains the dot.
                    // For example, 0.5 gives 650000.0, text "650000.0", nonce "650000". A value
                    // such as 1050000.5 loses its last digit and gives "105000".
                    String randomValue = String.valueOf((new SecureRandom().nextDouble() * 9.0d + 2.0d) * 100000.0d);
                    String nonce = randomValue.substring(0, 6);
                    // Signature: timestamp, nonce and secret sorted, concatenated and hashed
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(timestamp);
                    arrayList.add(nonce);
                    arrayList.add("SMS_SIGN_SECRET");
                    // Sorting is by String order, not by number. For example, a nonce "650000"
                    // sorts after a timestamp beginning with '1', and the secret takes its place
                    // by the same rule.
                    Collections.sort(arrayList);
                    String str = "";
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        str += (String) arrayList.get(i2);
                    }
                    // Hashes the sorted strings joined with no separator; the timestamp and nonce
                    // travel with the hash in SendSmsRequest.
                    String sha1Hex = AppUtils.sha1Hex(str);
                    SendSmsRequest sendSmsRequest = new SendSmsRequest(mobile, sha1Hex, timestamp, nonce);
                    params.putAll(ApiHeaders.getPlatformParams());
                    params.put("A", "get_auth_code");
                    params.put("P", new Gson().toJson(sendSmsRequest));
                    // Consumer 0 posts authCodeSent, and consumer 1 posts send errors into
                    // errorMessage; the subscription is held in compositeDisposable.
                    viewModel.compositeDisposable.add(new AuthCodeRequest(viewModel.repository, viewModel.repository.app, params).asFlowable().compose(SchedulerProvider.applySchedulers(viewModel.showLoading)).subscribe(new FindPasswordVerificationResponseConsumer(viewModel, 0), new FindPasswordVerificationResponseConsumer(viewModel, 1), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                    return;
                }
            case 1:
                activity.finish();
                return;
            default:
                // Stored on the activity because FindPasswordVerificationObserver passes these
                // fields on as the "phone" and "authCode" extras once the code is verified.
                activity.phone = activity.binding.nameInput.getText().toString().trim();
                activity.verifyCode = activity.binding.phoneInput.getText().toString().trim();
                // Checks run in this order: phone empty, phone format, code empty. The first
                // failure shows its hint and stops.
                if (TextUtils.isEmpty(activity.phone)) {
                    ToastUtil.showMessageAsync(activity.getString(R.string.account_input_hint));
                    return;
                } else if (!AppUtils.isPhoneNumber(activity.phone)) {
                    ToastUtil.showMessageAsync(activity.getString(R.string.account_type_error));
                    return;
                } else if (TextUtils.isEmpty(activity.verifyCode)) {
                    ToastUtil.showMessageAsync(activity.getString(R.string.please_enter_your_verification_code));
                    return;
                } else {
                    FindPasswordVerificationViewModel viewModel = activity.viewModel;
                    String phone = activity.phone;
                    String authCode = activity.verifyCode;
                    Objects.requireNonNull(viewModel);
                    HashMap params = new HashMap();
                    // The action "is_auth_code" and the mobile and auth_code pair are put into
                    // params through FragmentViewUtils.putJsonParams.
                    FragmentViewUtils.putJsonParams(params, "A", "is_auth_code", FragmentViewUtils.mapOfTwoPairs("mobile", phone, "auth_code", authCode), "P");
                    // Consumer 2 posts authCodeVerified, and consumer 3 routes verification errors
                    // into sendCodeError.
                    viewModel.compositeDisposable.add(new VerifyPhoneRequest(viewModel.repository, viewModel.repository.app, params).asFlowable().compose(SchedulerProvider.applySchedulers(viewModel.showLoading)).subscribe(new FindPasswordVerificationResponseConsumer(viewModel, 2), new FindPasswordVerificationResponseConsumer(viewModel, 3), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                    return;
                }
        }
    }
}
