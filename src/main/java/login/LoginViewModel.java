/*
 * Holds the login screen's observable state: the user info posted after login or reactivation, and
 * a message that AppUtils.postErrorMessage fills on request errors.
 */
package login;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.bean.UserInfoBean;

import app.base.BaseViewModel;
import app.request2.UserRequests;

public final class LoginViewModel extends BaseViewModel<UserRequests> {

    public MutableLiveData<UserInfoBean> userInfo = new MutableLiveData<>();

    public MutableLiveData message = new MutableLiveData<>();
}
