package app.report.evaluate;

import com.meltavex.owner.R;
import android.app.Activity;

import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.functions.Consumer;

/**
 * Shows one of two fixed string resources, chosen by $switch: 0 for the first, any other value for
 * the second. The received value is ignored.
 */
public final class ToastResultConsumer implements Consumer {
    public final int $switch;
    public final Activity activity;

    public ToastResultConsumer(Activity activity, int $switch) {
        this.$switch = $switch;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch ($switch) {
            case 0:
                ToastUtil.showMessageAsync(activity.getString(R.string.success_of_undelivered));
                break;
            default:
                ToastUtil.showMessageAsync(activity.getString(R.string.failed_of_undelivered));
                break;
        }
    }
}
