/*
 * Handles the buttons of the edit-car screen by action code. 0 goes back, and any other code opens
 * a VehicleInputDialog whose callback is a new EditCarActionListener for the same activity.
 */
package app.parking;

import android.view.View;

import app.dialog.fragments.VehicleInputDialog;
import com.meltavex.owner.ui.parking_payment.EditCarActivity;

/**
 * Handle click action for {@link EditCarActivity}.
 */
public final class EditCarClickListener implements View.OnClickListener {
    private final int action;
    private final EditCarActivity activity;

    public EditCarClickListener(EditCarActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // go back
                activity.onBackPressed();
                return;
            default:
                // ask for a new plate
                VehicleInputDialog dialog = new VehicleInputDialog();
                // The callback is assigned before show, so the dialog has it from the moment it
                // appears.
                dialog.callback = new EditCarActionListener(activity);
                dialog.show(activity.getSupportFragmentManager(), null);
                return;
        }
    }
}
