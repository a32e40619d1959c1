/*
 * Click handler for the close-account screen. Action 0 closes the activity, and any other action
 * only shows a fixed toast telling the user that account removal goes through their service
 * contact; no close request is sent from here.
 */
package app.account;

import android.view.View;

import com.meltavex.owner.ui.mine.CloseAnAccountActivity;
import com.meltavex.owner.utils.ToastUtil;

import java.util.Objects;

public final class CloseAccountClickListener implements View.OnClickListener {
    public final int action;
    public final CloseAnAccountActivity activity;
    public CloseAccountClickListener(CloseAnAccountActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            default:
                Objects.requireNonNull(activity);
                ToastUtil.showMessageAsync("当您需要注销账户时，请联系你的客服管家删除您的手机号在智慧社区物业服务管理系统中所有关联的信息后，账户随即失去权限，并且注销处理。");
                return;
        }
    }
}
