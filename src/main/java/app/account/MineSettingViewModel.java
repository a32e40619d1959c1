/*
 * Holds the LiveData shared by the settings and log-off screens. AccountResponseConsumer posts
 * permissions, upgradeInfo and logOffResult into it from request replies.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.bean.AppUpgradeInfoBean;
import com.meltavex.owner.bean.PermissionBean;

import app.base.BaseViewModel;
import app.request2.UserRequests;

import java.util.List;

public final class MineSettingViewModel extends BaseViewModel<UserRequests> {
    public MutableLiveData<Boolean> logOffResult = new MutableLiveData<>();
    public MutableLiveData<List<PermissionBean>> permissions = new MutableLiveData<>();
    public MutableLiveData<AppUpgradeInfoBean> upgradeInfo = new MutableLiveData<>();
}
