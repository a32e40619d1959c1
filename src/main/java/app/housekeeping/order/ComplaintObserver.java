/*
 * Shows each String message from a LiveData as a toast. Any non-zero action also finishes the
 * complaint screen afterwards, while action 0 keeps it open.
 */
package app.housekeeping.order;

import androidx.lifecycle.Observer;

import com.meltavex.owner.ui.housekeeping_order.HousekeepingComplaintActivity;
import com.meltavex.owner.utils.ToastUtil;

public final class ComplaintObserver implements Observer<Object> {
    public final HousekeepingComplaintActivity activity;
    public final int action;

    @Override
    public final void onChanged(Object object) {

        // The object is cast to String, so the observed LiveData must carry String values.
        if (action != 0) {
            ToastUtil.showMessageAsync((String) object);
            activity.finish();
        } else {
            ToastUtil.showMessageAsync((String) object);
        }
    }

    public ComplaintObserver(HousekeepingComplaintActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }
}
