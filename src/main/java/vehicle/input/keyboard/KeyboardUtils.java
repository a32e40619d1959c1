/*
 * Closes the keyboard popup that EditFocusListener cached on an edit text's tag, keyed by the edit
 * text's id.
 */
package vehicle.input.keyboard;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.PopupWindow;

public final class KeyboardUtils {
    public static void dismissPopup(EditText editText, Context context) {
        if (editText == null) {
            return;
        }
        // Nothing happens unless the context is an Activity that is not finishing; a null or
        // non-Activity context is treated like a finishing one. Focus is cleared even when no
        // popup is cached.
        if (!(context != null && (context instanceof Activity) ? ((Activity) context).isFinishing() : true)) {
            editText.clearFocus();
            Object tag = editText.getTag(editText.getId());
            if (tag == null) {
                return;
            }
            if (tag instanceof PopupWindow) {
                PopupWindow popupWindow = (PopupWindow) tag;
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }
    }
}
