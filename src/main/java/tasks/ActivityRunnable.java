package tasks;

import com.meltavex.owner.ui.main.MainActivity;

/**
 * Shows the download's progress (a percent) in the home screen's upgrade dialog, on the UI thread
 * that runs it.
 */
public final class ActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final Object value;
    public final int kind;

    public ActivityRunnable(MainActivity activity, Object value, int kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.upgradeDialog.setProgress((Integer) value);
    }
}
