/*
 * Handles the Delete key for a VehicleInputView by trimming its inputBuffer and blanking the
 * matching digit view. Every Delete key-down is consumed; any other key or action is passed on
 * unhandled.
 */
package vehicle.input.keyboard;

import android.view.KeyEvent;
import android.view.View;

import com.meltavex.owner.widget.vehicle_input.VehicleInputView;

public final class DeleteKeyListener implements View.OnKeyListener {
    public final VehicleInputView inputView;

    public DeleteKeyListener(VehicleInputView vehicleInputView) {
        this.inputView = vehicleInputView;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        VehicleInputView vehicleInputView = this.inputView;
        if (keyCode != KeyEvent.KEYCODE_DEL || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        int digitCount = vehicleInputView.digitCount;
        if (digitCount == 0) {
            vehicleInputView.digitCount = 7;
        } else if (vehicleInputView.inputBuffer.length() > 0) {
            // Removes the last buffered character and clears its slot: digitCount 3 with buffer
            // "ABC" becomes "AB", digitCount becomes 2, and digitViews[2] is emptied.
            StringBuffer stringBuffer = vehicleInputView.inputBuffer;
            int count = vehicleInputView.digitCount;
            stringBuffer.delete(count - 1, count);
            vehicleInputView.digitCount--;
            vehicleInputView.digitViews[vehicleInputView.inputBuffer.length()].setText("");
        }
        return true;
    }
}
