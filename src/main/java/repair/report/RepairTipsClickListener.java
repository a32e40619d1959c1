/*
 * Routes clicks on the repair tips screen by mode. Mode 0 behaves like the back button; every
 * other mode opens MainActivity on top of the tips activity without finishing it.
 */
package repair.report;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.ui.main.MainActivity;
import com.meltavex.owner.ui.repair.RepairTipsActivity;

public final class RepairTipsClickListener implements View.OnClickListener
{

    public final int mode;
    public final RepairTipsActivity activity;

    public RepairTipsClickListener(RepairTipsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.onBackPressed();
                return;
            }
            default: {
                Intent i = new Intent(activity, MainActivity.class);
                activity.startActivity(i);
                return;
            }
        }
    }
}
