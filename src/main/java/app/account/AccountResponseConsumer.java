/*
 * Handles the replies of account requests for the settings screens, and the action number given at
 * construction picks the branch in accept. Action 0 publishes a permission list, action 1
 * publishes upgrade info, and any other action publishes a log-off result. LogOffClickListener
 * uses action 2 for its reset call. Each branch posts into a LiveData of the shared
 * MineSettingViewModel, so observers get the value on the main thread even when accept runs
 * elsewhere.
 */
package app.account;

import android.text.TextUtils;

import com.meltavex.owner.bean.AppUpgradeInfoBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

public final class AccountResponseConsumer implements Consumer {
    public final int action;
    public final MineSettingViewModel viewModel;

    public AccountResponseConsumer(MineSettingViewModel mineSettingViewModel, int action) {
        this.action = action;
        this.viewModel = mineSettingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                MineSettingViewModel mineSettingViewModel = this.viewModel;
                BaseResponse response = (BaseResponse) obj;
                Objects.requireNonNull(mineSettingViewModel);
                if (response.getCode() == 0) {
                    mineSettingViewModel.permissions.postValue((List) response.getData());
                    return;
                }
                // A non-zero code toasts the server message, or a fixed fallback text when that
                // message is null or empty, and posts nothing, so observers of permissions see no
                // change.
                String message = TextUtils.isEmpty(response.getMessage()) ? "获取数据失败" : response.getMessage();
                ToastUtil.showMessageAsync(message);
                return;
            case 1:
                BaseResponse response2 = (BaseResponse) obj;
                // Case 1 does not check the code and posts whatever getData returns.
                viewModel.upgradeInfo.postValue((AppUpgradeInfoBean) response2.getData());
                return;
            default:
                BaseResponse response3 = (BaseResponse) obj;
                Objects.requireNonNull(viewModel);
                if (response3.getCode() == 0) {
                    viewModel.logOffResult.postValue(Boolean.TRUE);
                    return;
                }
                String message2 = TextUtils.isEmpty(response3.getMessage()) ? "注销失败" : response3.getMessage();
                ToastUtil.showMessageAsync(message2);
                return;
        }
    }
}
