/*
 * An AppCompatEditText that keeps focus, key and touch listeners in public fields set through its
 * own setters.
 */
package com.meltavex.owner.widget.vehicle_input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class VehicleEditText extends AppCompatEditText {

    public View.OnFocusChangeListener focusChangeListener;
    public View.OnKeyListener keyListener;
    public View.OnTouchListener touchListener;
    public VehicleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Only assigns focusChangeListener; the listener is not registered with the view as
     * setOnFocusChangeListener would register it, so callers must read the field to use it. The
     * key and touch setters below work the same way.
     */
    public void setOnFocusChangeListener2(OnFocusChangeListener onFocusChangeListener) {
        this.focusChangeListener = onFocusChangeListener;
    }

    public void setOnKeyListener2(View.OnKeyListener onKeyListener) {
        this.keyListener = onKeyListener;
    }

    public void setOnTouchListener2(View.OnTouchListener onTouchListener) {
        this.touchListener = onTouchListener;
    }

}
