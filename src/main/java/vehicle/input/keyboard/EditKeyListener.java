/*
 * Key listener for the plate edit text. Back dismisses the keyboard popup and is consumed. Any
 * other key goes to the VehicleEditText's own keyListener when one is set, and is otherwise left
 * unhandled.
 */
package vehicle.input.keyboard;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.meltavex.owner.widget.vehicle_input.VehicleEditText;

public final class EditKeyListener implements View.OnKeyListener {
    public final EditText editText;
    public final ProvinceKeyboardView keyboardView;

    public EditKeyListener(EditText editText, ProvinceKeyboardView provinceKeyboardView) {
        this.editText = editText;
        this.keyboardView = provinceKeyboardView;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Both the non-VehicleEditText case and a missing delegate return false, so the
        // framework's default key handling still runs.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            if (this.editText instanceof VehicleEditText) {
                View.OnKeyListener onKeyListener = ((VehicleEditText) this.editText).keyListener;
                if (onKeyListener != null) {
                    return onKeyListener.onKey(view, keyCode, keyEvent);
                }
                return false;
            }
            return false;
        }
        KeyboardUtils.dismissPopup(this.editText, this.keyboardView.getContext());
        return true;
    }
}
