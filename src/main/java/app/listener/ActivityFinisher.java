/*
 * Runnable that finishes the Activity it was built with each time it runs.
 */
package app.listener;

import android.app.Activity;

/**
 * Activity终结者
 */
public final class ActivityFinisher implements Runnable{

    public final Activity activity;
    public ActivityFinisher(Activity activity) {
        this.activity=activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
