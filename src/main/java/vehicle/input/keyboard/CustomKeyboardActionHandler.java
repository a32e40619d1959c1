/*
 * Subclass of KeyboardActionHandler that also holds the keyboard view whose layouts get switched
 * and the edit text whose length limits plate input.
 */
package vehicle.input.keyboard;

import android.widget.EditText;

public final class CustomKeyboardActionHandler extends KeyboardActionHandler {
    public final ProvinceKeyboardView keyboardView;
    public final EditText targetEdit;

    public CustomKeyboardActionHandler(EditText editText, EditText targetEdit, ProvinceKeyboardView provinceKeyboardView) {
        super(editText);
        this.targetEdit = targetEdit;
        this.keyboardView = provinceKeyboardView;
    }
}
