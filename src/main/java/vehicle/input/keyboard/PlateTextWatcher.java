/*
 * Text watcher that mirrors a plate string into the VehicleInputView's eight digit views. It
 * highlights the slot at the cursor and hides iconView once the eighth slot is filled.
 */
package vehicle.input.keyboard;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.meltavex.owner.R;
import com.meltavex.owner.widget.vehicle_input.VehicleInputView;

public final class PlateTextWatcher implements TextWatcher {
    public final VehicleInputView inputView;

    public PlateTextWatcher(VehicleInputView vehicleInputView) {
        this.inputView = vehicleInputView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // The cursor sits after the last character and is clamped to 7, the last slot. Text "ABC"
        // gives position 3, so digitViews[3] gets the pressed background and the others the normal
        // one; eight characters give 8, which is clamped to 7.
        if (TextUtils.isEmpty(text)) {
            this.inputView.cursorPosition = 0;
        } else {
            this.inputView.cursorPosition = text.length();
        }
        VehicleInputView vehicleInputView = this.inputView;
        int cursorPosition = vehicleInputView.cursorPosition;
        if (cursorPosition > 7) {
            vehicleInputView.cursorPosition = 7;
        }
        int index = 0;
        while (true) {
            TextView[] textViews = vehicleInputView.digitViews;
            if (index >= textViews.length) {
                break;
            }
            textViews[index].setBackgroundResource(vehicleInputView.cursorPosition == index ? R.drawable.vehicle_plate_icon_pressed : R.drawable.vehicle_plate_icon_normal);
            index++;
        }
        VehicleInputView plateView = this.inputView;
        // Each slot shows one character or is cleared. Characters past the eighth are not shown,
        // and digitViews must hold at least eight views.
        for (int i = 0; i < 8; i++) {
            if (i >= text.length()) {
                plateView.digitViews[i].setText("");
            } else {
                plateView.digitViews[i].setText(String.valueOf(text.charAt(i)));
            }
        }
        String lastDigit = plateView.digitViews[7].getText().toString();
        // The icon is hidden once the eighth slot holds a character.
        plateView.iconView.setVisibility(!TextUtils.isEmpty(lastDigit) ? View.GONE : View.VISIBLE);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
