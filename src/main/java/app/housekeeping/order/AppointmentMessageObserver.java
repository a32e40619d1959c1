/*
 * Observes LiveData carrying String messages and shows each one as a toast. With action 0 it also
 * publishes Boolean.TRUE on RxBus under key 28 and closes the appointment screen; any other action
 * only shows the toast.
 */
package app.housekeeping.order;

import androidx.lifecycle.Observer;

import com.meltavex.owner.ui.housekeeping_order.AppointmentTimeActivity;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.ToastUtil;

public final class AppointmentMessageObserver implements Observer<Object> {
    public final AppointmentTimeActivity activity;
    public final int action;

    @Override
    public final void onChanged(Object object) {

        switch (action) {
            case 0:
                ToastUtil.showMessageAsync((String) object);
                RxBus.publish(28, Boolean.TRUE);
                activity.finish();
                break;
            default:
                ToastUtil.showMessageAsync((String) object);
                break;
        }
    }

    public AppointmentMessageObserver(AppointmentTimeActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }
}
