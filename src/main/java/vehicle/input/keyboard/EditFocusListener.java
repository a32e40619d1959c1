/*
 * Shows the province keyboard in a popup when an edit text gains focus, and dismisses it when
 * focus is lost, so the system soft keyboard is not used. The popup is created once per edit text
 * and stored as a view tag under the edit text's own id, which is where KeyboardUtils.dismissPopup
 * later looks it up. Each time the popup is about to show, a PopupBackKeyListener bound to that
 * popup is installed on the keyboard view. After its own work, the listener forwards the focus
 * change to a VehicleEditText's own focusChangeListener, if one is set.
 */
package vehicle.input.keyboard;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

import com.meltavex.owner.R;
import com.meltavex.owner.widget.vehicle_input.VehicleEditText;

import tasks.DispatchRunnable;

public final class EditFocusListener implements View.OnFocusChangeListener {
    public final EditText editText;
    public final ProvinceKeyboardView keyboardView;

    public EditFocusListener(EditText editText, ProvinceKeyboardView provinceKeyboardView) {
        this.editText = editText;
        this.keyboardView = provinceKeyboardView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        Window window;
        if (hasFocus) {
            EditText editText = this.editText;
            IBinder windowToken = editText.getWindowToken();
            // A detached view has no window token, so the hide request is skipped in that case.
            if (windowToken != null) {
                ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            EditText target = this.editText;
            ProvinceKeyboardView provinceKeyboardView = this.keyboardView;
            // the popup is cached as a tag on the edit text, keyed by its id
            Object tag = target.getTag(target.getId());
            PopupWindow popupWindow;
            if (tag == null) {
                // The popup is full screen width with its height wrapped to the keyboard, and the
                // panel window type places it as a panel over the application window.
                PopupWindow newPopup = new PopupWindow(provinceKeyboardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                newPopup.setAnimationStyle(R.style.PopupAnimation);
                target.setTag(target.getId(), newPopup);
                PopupWindowCompat.setWindowLayoutType(newPopup, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
                popupWindow = newPopup;
            } else {
                popupWindow = (PopupWindow) tag;
            }
            // A popup that is already showing is left alone, so repeated focus events neither
            // re-post it nor replace the back-key listener.
            if (!popupWindow.isShowing()) {
                popupWindow.setOutsideTouchable(false);
                ProvinceKeyboardView listenerKeyboardView = this.keyboardView;
                listenerKeyboardView.setOnKeyListener(new PopupBackKeyListener(popupWindow, this.editText, listenerKeyboardView));
                Context context = provinceKeyboardView.getContext();
                if (context instanceof Activity) {
                    window = ((Activity) context).getWindow();
                } else {
                    Log.e("VehicleEditText", "EditText must have a Context which is a Activity.");
                    window = null;
                }
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        Context viewContext = provinceKeyboardView.getContext();
                        // Only an Activity that is not finishing gets the popup. A
                        // DispatchRunnable carrying the popup and the decor view is posted to the
                        // decor view's queue instead of running inside this callback.
                        if ((viewContext != null && viewContext instanceof Activity) ? !((Activity) viewContext).isFinishing() : false) {
                            decorView.post(new DispatchRunnable(popupWindow, decorView, 6));
                        }
                    }
                }
            }
        } else {
            KeyboardUtils.dismissPopup(this.editText, this.keyboardView.getContext());
        }
        if (this.editText instanceof VehicleEditText) {
            View.OnFocusChangeListener onFocusChangeListener = ((VehicleEditText) this.editText).focusChangeListener;
            if (onFocusChangeListener != null) {
                onFocusChangeListener.onFocusChange(view, hasFocus);
            }
        }
    }
}
