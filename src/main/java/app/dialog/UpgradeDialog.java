/*
 * Backs the app upgrade flow: createUpgradeDialog fills its views and forced flag, then
 * setProgress and setState switch its text and buttons as the download moves on.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meltavex.owner.R;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.ToastUtil;

public final class UpgradeDialog extends Dialog {
    public static final int STATE_IDLE;
    public TextView actionButton;

    public View progressContainer;

    public TextView progressText;

    public TextView secondaryText;

    public boolean forced = false;

    static {
        STATE_IDLE = 0;
    }

    public UpgradeDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * A value of 0 or more shows the updating text plus the percent, e.g. 42 gives that text
     * followed by 42%, and also switches to state 1; a negative value shows the preparing text.
     */
    public final void setProgress(int i) {
        if (i >= 0) {
            String string = this.getContext().getString(R.string.updating_progress) + i + "%";
            this.progressText.setText(string);
            this.setState(1);
            return;
        }
        this.progressText.setText(R.string.updating_prepare);
    }

    // 1: downloading, 2: failed, 3: finished
    public final void setState(int i) {
        // Values other than 1, 2 and 3, STATE_IDLE included, change nothing.
        if (i != 1) {
            if (i == 2) {
                this.progressText.setText(this.getContext().getString(R.string.download_failed));
                this.actionButton.setVisibility(View.VISIBLE);
                this.progressContainer.setVisibility(View.VISIBLE);
                this.actionButton.setText("重试");
            } else if (i == 3) {
                ToastUtil.showMessageAsync("版本下载成功，准备安装");
                this.actionButton.setVisibility(View.GONE);
                this.secondaryText.setVisibility(View.GONE);
                dismiss();
                // For a forced upgrade, publishes a quit event with code 3 on RxBus once the
                // download has finished.
                if (forced) {
                    RxBus.publish(3, "quit");
                }
            }
        } else {
            this.actionButton.setVisibility(View.GONE);
            this.progressContainer.setVisibility(View.GONE);
        }
    }
}
