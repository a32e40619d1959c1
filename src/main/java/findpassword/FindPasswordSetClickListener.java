/*
 * Drives the set-new-password screen. One listener class serves four controls, chosen by actionId:
 * it closes the screen, flips visibility of either password field, or submits. Submit reads and
 * checks both fields, stores the trimmed new password on the activity, and sends a change-password
 * request. That request's success and failure go to FindPasswordSetResponseConsumer ids 0 and 1 on
 * the view model. The phone and code it sends come from the intent extras "phone" and "authCode"
 * that FindPasswordVerificationObserver puts there, so the screen must be started through that
 * path.
 */
package findpassword;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;

import com.google.gson.Gson;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.find_pwd.FindPasswordSetActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.EncryptUtils;
import com.meltavex.owner.utils.PasswordMaskTransformation;
import com.meltavex.owner.utils.ToastUtil;

import door.ble.FragmentViewUtils;

import app.request2.FindPasswordRequest;

import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.Objects;
import io.reactivex.internal.functions.Functions;

public final class FindPasswordSetClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 closes the screen, 1 toggles the new-password field, 2
     * toggles the confirm field, and any other value submits.
     */
    public final int actionId;
    public final FindPasswordSetActivity activity;

    public FindPasswordSetClickListener(FindPasswordSetActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The flag is flipped and written back before the UI change, so the activity's
                // flag matches the eye icon and the field. For example, false becomes true, giving
                // the open-eye icon and plain text.
                boolean passwordShown = !activity.passwordVisible;
                activity.passwordVisible = passwordShown;
                if (passwordShown) {
                    activity.binding.passwordToggle.setImageResource(R.mipmap.slt_eyes);
                    // HideReturnsTransformationMethod shows the text as typed, removing the
                    // masking.
                    activity.binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    return;
                } else {
                    activity.binding.passwordToggle.setImageResource(R.mipmap.slt_eyes_close);
                    // A new mask transformation is created on each hide and masks the characters
                    // again.
                    activity.binding.passwordInput.setTransformationMethod(new PasswordMaskTransformation());
                    return;
                }
            case 2:
                // Uses the same flip-then-apply order as the password field, on the confirm field
                // and its own flag.
                boolean confirmShown = !activity.confirmVisible;
                activity.confirmVisible = confirmShown;
                if (confirmShown) {
                    activity.binding.confirmToggle.setImageResource(R.mipmap.slt_eyes);
                    activity.binding.confirmInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    return;
                } else {
                    activity.binding.confirmToggle.setImageResource(R.mipmap.slt_eyes_close);
                    activity.binding.confirmInput.setTransformationMethod(new PasswordMaskTransformation());
                    return;
                }
            default:
                // Kept on the activity rather than in a local, because FindPasswordSetObserver
                // reuses it to log in after the change succeeds.
                activity.newPassword = activity.binding.passwordInput.getText().toString().trim();
                String confirmPassword = activity.binding.confirmInput.getText().toString().trim();
                // AppUtils.checkPassword gates everything: when it returns false this method does
                // nothing more, so any message for that case comes from checkPassword itself.
                if (AppUtils.checkPassword(activity, activity.newPassword)) {
                    if (TextUtils.isEmpty(activity.newPassword) || TextUtils.isEmpty(confirmPassword)) {
                        ToastUtil.showMessageAsync("密码不能为空!");
                        return;
                    } else if (!activity.newPassword.equals(confirmPassword)) {
                        ToastUtil.showMessageAsync("两次密码不一致,请重新输入!");
                        return;
                    } else {
                        FindPasswordSetViewModel findPasswordSetViewModel = activity.viewModel;
                        String phone = activity.getIntent().getStringExtra("phone");
                        String authCode = activity.getIntent().getStringExtra("authCode");
                        // Only the encrypted form goes into the request; the plain text stays in
                        // activity.newPassword.
                        String encryptedPassword = EncryptUtils.encrypt(activity.newPassword);
                        Objects.requireNonNull(findPasswordSetViewModel);
                        HashMap hashMap = new HashMap();
                        // The request body is a JSON object with mobile, auth_code and pwd, sent
                        // as parameter "P" beside the action name "A" and the platform parameters.
                        HashMap mapOfTwoPairs = FragmentViewUtils.mapOfTwoPairs("mobile", phone, "auth_code", authCode);
                        mapOfTwoPairs.put("pwd", encryptedPassword);
                        hashMap.putAll(ApiHeaders.getPlatformParams());
                        hashMap.put("A", "user_change_password");
                        hashMap.put("P", new Gson().toJson(mapOfTwoPairs));
                        // The subscription is kept in the view model's compositeDisposable, and
                        // showLoading is handed to SchedulerProvider.applySchedulers. Consumer 0
                        // posts passwordChanged, and consumer 1 turns the Throwable into
                        // errorMessage.
                        findPasswordSetViewModel.compositeDisposable.add(new FindPasswordRequest(findPasswordSetViewModel.repository, findPasswordSetViewModel.repository.app, hashMap).asFlowable().compose(SchedulerProvider.applySchedulers(findPasswordSetViewModel.showLoading)).subscribe(new FindPasswordSetResponseConsumer(findPasswordSetViewModel, 0), new FindPasswordSetResponseConsumer(findPasswordSetViewModel, 1), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
