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
    public final int actionId;
    public final FindPasswordSetActivity activity;

    public FindPasswordSetObserver(FindPasswordSetActivity findPasswordSetActivity, int i) {
        this.actionId = i;
        this.activity = findPasswordSetActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        switch (this.actionId) {
            case 0:
                final FindPasswordSetActivity findPasswordSetActivity = this.activity;
                int i = FindPasswordSetActivity.DEFAULT_MODE;
                Objects.requireNonNull(findPasswordSetActivity);
                ToastUtil.showMessageAsync("密码修改成功");
                FindPasswordSetViewModel findPasswordSetViewModel = findPasswordSetActivity.viewModel;
                String stringExtra = findPasswordSetActivity.getIntent().getStringExtra("phone");
                String str = findPasswordSetActivity.phone;
                Objects.requireNonNull(findPasswordSetViewModel);
                LoginRequest loginRequest = new LoginRequest(stringExtra, EncryptUtils.encrypt(str), LocationUtils.getUserUuid());
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.putAll(ApiHeaders.getPlatformParams());
                hashMap.put("A", "user_login");
                hashMap.put("P", new Gson().toJson(loginRequest));
                findPasswordSetViewModel.compositeDisposable.add(findPasswordSetViewModel.repository.fetchUserInfo(hashMap).compose(SchedulerProvider.applySchedulers(findPasswordSetViewModel.showLoading)).subscribe(new FindPasswordSetResponseConsumer(findPasswordSetViewModel, 2), new FindPasswordSetResponseConsumer(findPasswordSetViewModel, 3), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                return;
            case 1:
                FindPasswordSetActivity findPasswordSetActivity2 = this.activity;
                Boolean bool = (Boolean) obj;
                int i3 = FindPasswordSetActivity.DEFAULT_MODE;
                Objects.requireNonNull(findPasswordSetActivity2);
                AppUtils.startActivityClearTop(findPasswordSetActivity2, MainActivity.class);
                return;
            default:
                FindPasswordSetActivity findPasswordSetActivity3 = this.activity;
                int i2 = FindPasswordSetActivity.DEFAULT_MODE;
                Objects.requireNonNull(findPasswordSetActivity3);
                ToastUtil.showMessageAsync((String) obj);
                return;
        }
    }
}
