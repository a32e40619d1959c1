/*
 * Back-key listener installed on the keyboard view. Back is consumed and dismisses the popup only
 * while that popup is showing; otherwise the key is returned unhandled for normal processing.
 */
package vehicle.input.keyboard;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

public final class PopupBackKeyListener implements View.OnKeyListener {
    public final EditText editText;
    public final ProvinceKeyboardView keyboardView;
    public final PopupWindow popupWindow;

    public PopupBackKeyListener(PopupWindow popupWindow, EditText editText, ProvinceKeyboardView provinceKeyboardView) {
        this.popupWindow = popupWindow;
        this.editText = editText;
        this.keyboardView = provinceKeyboardView;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK || this.popupWindow == null || !this.popupWindow.isShowing()) {
            return false;
        }
        // Dismissal goes through KeyboardUtils, so the edit text also loses focus.
        KeyboardUtils.dismissPopup(this.editText, this.keyboardView.getContext());
        return true;
    }
}
