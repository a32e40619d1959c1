/*
 * Lets the edit text react to a touch, such as taking focus, without the system soft keyboard
 * appearing. It then parks the cursor at the end of the text and defers to a VehicleEditText's
 * touchListener.
 */
package vehicle.input.keyboard;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.meltavex.owner.widget.vehicle_input.VehicleEditText;

public final class EditTouchListener implements View.OnTouchListener {
    public final EditText editText;

    public EditTouchListener(EditText editText) {
        this.editText = editText;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // suppress the system soft keyboard while handling the touch
        int inputType = this.editText.getInputType();
        // The saved type is restored right after the touch, so the field keeps its configured
        // input type.
        this.editText.setInputType(InputType.TYPE_NULL);
        this.editText.onTouchEvent(motionEvent);
        this.editText.setInputType(inputType);
        EditText editText = this.editText;
        editText.setSelection(editText.getText().length());
        if (this.editText instanceof VehicleEditText) {
            View.OnTouchListener onTouchListener = ((VehicleEditText) this.editText).touchListener;
            return onTouchListener != null ? onTouchListener.onTouch(view, motionEvent) : true;
        }
        return true;
    }
}
