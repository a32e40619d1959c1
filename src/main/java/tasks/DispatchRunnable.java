package tasks;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A job posted to a view's queue; kind picks what it does. 6: show the popup window at the bottom
 * of the anchor view (the plate keyboard under its edit text).
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final View anchor;
    public final int kind;

    public DispatchRunnable(Object target, View anchor, int kind) {
        this.target = target;
        this.anchor = anchor;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 6) {
            ((PopupWindow) target).showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }
}
