/*
 * Handles the results of the login and reactivation requests, chosen by an action code. Code 0
 * posts the returned user info, 1 turns an error into a message on the view model, and any other
 * code completes a reactivation.
 */
package login;

import android.text.TextUtils;

import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ToastUtil;

import app.location2.LocationUtils;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class LoginResponseConsumer implements Consumer {

    public final int action;
    public final LoginViewModel viewModel;

    public LoginResponseConsumer(LoginViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        switch (action) {
            case 0: {
                // login succeeded
                LoginViewModel viewModel = this.viewModel;
                // The cast requires the login stream to emit BaseResponse of UserInfoBean.
                // postValue hands the data to LiveData observers on the main thread.
                BaseResponse<UserInfoBean> bean = (BaseResponse<UserInfoBean>) value;
                viewModel.userInfo.postValue(bean.getData());
                return;
            }
            case 1: {
                LoginViewModel viewModel = this.viewModel;
                Throwable t = (Throwable) value;
                AppUtils.postErrorMessage(t, viewModel.message);
                return;
            }
            default: {
                // result of reactivating the account
                LoginViewModel viewModel = this.viewModel;
                BaseResponse<String> response = (BaseResponse<String>) value;
                Objects.requireNonNull(viewModel);
                // Code 0 means success. The locally stored user info gets cancel set to 0, is
                // saved back and is posted, so observers see an active account. Any other code
                // shows the server message, or a fixed fallback text when it is empty, and then
                // logs out and clears the cache.
                if (response.getCode() == 0) {
                    UserInfoBean data = LocationUtils.getUserInfo();
                    data.setCancel("0");
                    LocationUtils.saveUserInfo(data);
                    viewModel.userInfo.postValue(data);
                } else {
                    ToastUtil.showMessageAsync(TextUtils.isEmpty(response.getMessage()) ? "激活失败" : response.getMessage());
                    AppUtils.logoutAndClearCache();
                }
            }

        }
    }
}
