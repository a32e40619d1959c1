/*
 * Starts the app update download when the upgrade dialog's button is tapped, switches the dialog
 * to its downloading view, and closes it unless the upgrade is forced or starting failed.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meltavex.owner.bean.AppUpgradeInfoBean;
import com.meltavex.owner.utils.ToastUtil;

import app.security.SecuritySdk;

public final class UpgradeClickListener implements View.OnClickListener {
    public final int action;
    public final AppUpgradeInfoBean info;
    public final Context context;
    public final UpgradeDialog dialog;

    public UpgradeClickListener(AppUpgradeInfoBean appUpgradeInfoBean, Context context, UpgradeDialog upgradeDialog, int action) {
        this.action = action;
        this.info = appUpgradeInfoBean;
        this.context = context;
        this.dialog = upgradeDialog;
    }

    // a forced upgrade keeps the dialog open, otherwise it is dismissed
    @Override
    public final void onClick(View view) {
        // Action 0 downloads using the dialog's forced flag. Any other action always downloads as
        // not forced and also shows a toast.
        switch (this.action) {
            case 0:
                boolean failed = false;
                try {
                    // With an empty download URL nothing starts, and a non-forced dialog is simply
                    // closed by the finally block.
                    if (!TextUtils.isEmpty(info.getV_url())) {
                        SecuritySdk.startUpdate(context, info, dialog.forced);
                        // State 1 hides the button and progress area, then progress -1 shows the
                        // preparing text until real progress arrives.
                        dialog.setState(1);
                        dialog.setProgress(-1);
                    }
                } catch (Exception e) {
                    // On failure the dialog stays open, so the user can tap again after the toast.
                    failed = true;
                    ToastUtil.showMessageAsync("更新失败，请稍后重试！");
                } finally {
                    if (!dialog.forced && !failed) {
                        dialog.dismiss();
                    }
                }
                return;
            default:
                boolean updateFailed = false;
                try {
                    if (!TextUtils.isEmpty(info.getV_url())) {
                        // This branch always passes false, whatever the dialog's forced flag,
                        // though the dismiss below still reads that flag.
                        SecuritySdk.startUpdate(context, info, false);
                        dialog.setState(1);
                        dialog.setProgress(-1);
                        ToastUtil.showMessageAsync("正在获取更新请稍等！");
                    }
                } catch (Exception e) {
                    updateFailed = true;
                    ToastUtil.showMessageAsync("更新失败，请稍后重试！");
                } finally {
                    if (!dialog.forced && !updateFailed) {
                        dialog.dismiss();
                    }
                }
                return;
        }
    }
}
