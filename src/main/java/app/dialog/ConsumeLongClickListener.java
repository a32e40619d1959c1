package app.dialog;

import android.view.View;

/**
 * Holds no state, so one instance can serve any number of views.
 */
public final class ConsumeLongClickListener implements View.OnLongClickListener {

    // consumes the long click so nothing else handles it
    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
