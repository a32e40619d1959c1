package app.report.evaluate;

import android.app.Activity;
import com.meltavex.owner.R;

import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.functions.Consumer;

/**
 * Shows one of two fixed string resources, chosen by mode: 0 for the first, any other value for
 * the second. The received value is ignored.
 */
public final class ToastResultConsumer implements Consumer {
    public final int mode;
    public final Activity activity;

    public ToastResultConsumer(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                ToastUtil.showMessageAsync(activity.getString(R.string.success_of_undelivered));
                break;
            default:
                ToastUtil.showMessageAsync(activity.getString(R.string.failed_of_undelivered));
                break;
        }
    }
}
