/*
 * Reacts to the set-password view model's results, with the branch chosen by actionId. After a
 * successful change it shows a toast and logs in at once with the stored phone and new password.
 * Results of that login come back through FindPasswordSetResponseConsumer ids 2 and 3. Id 1 opens
 * the main screen, and any other id shows the received value as a message.
 */
package findpassword;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.meltavex.owner.model.request.LoginRequest;
import com.meltavex.owner.ui.find_pwd.FindPasswordSetActivity;
import com.meltavex.owner.ui.main.MainActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.EncryptUtils;
import com.meltavex.owner.utils.ToastUtil;

import app.location2.LocationUtils;

import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.Objects;
import io.reactivex.internal.functions.Functions;

public final class FindPasswordSetObserver implements Observer {
    /**
     * Selects the branch: 0 logs in after the change, 1 opens the main screen, and other values
     * show a message.
     */
    public final int actionId;
    public final FindPasswordSetActivity activity;

    public FindPasswordSetObserver(FindPasswordSetActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // Observer
    public final void onChanged(Object value) {
        switch (this.actionId) {
            case 0:
                Objects.requireNonNull(activity);
                ToastUtil.showMessageAsync("密码修改成功");
                FindPasswordSetViewModel viewModel = activity.viewModel;
                String phone = activity.getIntent().getStringExtra("phone");
                // Set by FindPasswordSetClickListener on submit; it holds the plain password,
                // which is encrypted again here for the login request.
                String password = activity.newPassword;
                Objects.requireNonNull(viewModel);
                // LocationUtils.getUserUuid supplies the third login field, alongside the phone
                // and the encrypted password.
                LoginRequest loginRequest = new LoginRequest(phone, EncryptUtils.encrypt(password), LocationUtils.getUserUuid());
                HashMap<String, Object> params = new HashMap<>();
                params.putAll(ApiHeaders.getPlatformParams());
                params.put("A", "user_login");
                params.put("P", new Gson().toJson(loginRequest));
                // Consumer 2 posts loginSucceeded, and consumer 3 sends login errors into the same
                // errorMessage used by the change request.
                viewModel.compositeDisposable.add(viewModel.repository.fetchUserInfo(params).compose(SchedulerProvider.applySchedulers(viewModel.showLoading)).subscribe(new FindPasswordSetResponseConsumer(viewModel, 2), new FindPasswordSetResponseConsumer(viewModel, 3), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                return;
            case 1:
                Objects.requireNonNull(activity);
                // Leaves this flow for MainActivity through AppUtils.startActivityClearTop.
                AppUtils.startActivityClearTop(activity, MainActivity.class);
                return;
            default:
                Objects.requireNonNull(activity);
                // The cast requires the observed value to be a String; any other type throws
                // ClassCastException.
                ToastUtil.showMessageAsync((String) value);
                return;
        }
    }
}
