/*
 * Serves SelectPropertyActivity's location flow, acting both as a consumer and as a completion
 * action. Action 0 handles a location result: it cancels timeout message 0, reads
 * App.instance.location, and queries nearby properties only when a location exists. Any other
 * action stores the permission result in locating. run is the completion step of the permission
 * request: it shows an error dialog if locating is false; otherwise it marks GPS enabled and
 * starts locating.
 */
package app.property;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.select_property.SelectPropertyActivity;
import com.meltavex.owner.utils.AppUtils;

public final class SelectPropertyCallback implements Consumer<Object>, Action {

    private final int action;

    private final SelectPropertyActivity activity;

    public SelectPropertyCallback(SelectPropertyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void accept(Object item) {
        switch (action) {
            case 0: {
                SelectPropertyActivity activity = this.activity;
                // Cancels the pending message 0 on timeoutHandler as soon as a location result
                // arrives.
                activity.timeoutHandler.removeMessages(0);
                activity.gpsLocation = App.instance.location;
                // With no location yet, nothing further happens in this branch.
                if (activity.gpsLocation != null) {
                    activity.queryUserLbs();
                    return;
                }
                return;
            }
            default: {
                // RxPermissions emits whether the permission is granted; it is stored here. run reads this value when the
                // request completes.
                activity.locating = (Boolean) item;
                return;
            }
        }
    }

    @Override
    public final void run() {
        SelectPropertyActivity activity = this.activity;
        if (!activity.locating) {
            AppUtils.showSimpleDialog(activity, activity.getString(R.string.location_permission_error2));
            return;
        }
        // Once gpsEnabled is true, a tap on the locate button starts locating without asking for
        // permission again.
        activity.gpsEnabled = true;
        activity.startLocating();
    }
}
