/*
 * Text watcher that puts the keyboard view back on its default layout whenever the watched text
 * becomes empty. This undoes the handler's switch to the alternate layout after a province
 * character, so input restarts on the layout first shown.
 */
package vehicle.input.keyboard;

import android.text.Editable;
import android.text.TextWatcher;

public final class KeyboardSwitchWatcher implements TextWatcher {
    public final ProvinceKeyboardView keyboardView;

    public KeyboardSwitchWatcher(ProvinceKeyboardView provinceKeyboardView) {
        this.keyboardView = provinceKeyboardView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (editable.length() == 0) {
            ProvinceKeyboardView provinceKeyboardView = this.keyboardView;
            if (provinceKeyboardView.getKeyboard() != provinceKeyboardView.defaultKeyboard) {
                provinceKeyboardView.setKeyboard(provinceKeyboardView.defaultKeyboard);
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
