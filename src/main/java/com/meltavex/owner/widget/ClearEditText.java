/*
 * Shows a clear icon at the end of the field only while the field is focused and holds text, and
 * empties the field when a touch is released over that icon. updateClearIcon is the one place that
 * decides whether the icon shows. Text changes, focus changes and the constructor all call it, the
 * constructor only after the icon is loaded.
 */
package com.meltavex.owner.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.meltavex.owner.R;

/**
 * An edit text with a clear icon at its end, shown while it has focus and text; a tap on the icon
 * empties the text.
 */
public class ClearEditText extends AppCompatEditText {
    public Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, R.drawable.widget_clear);
        // setCompoundDrawables draws a drawable within its own bounds, so they are set once here
        // to the icon's intrinsic size; with empty bounds the icon would not appear.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        updateClearIcon();
    }

    public void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        boolean visible = hasFocus() && length() > 0;
        // Only the end slot (index 2) changes; the start, top and bottom drawables are passed back
        // as they are.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearIcon : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // the superclass constructor reports the first text before clearIcon is set
        if (clearIcon != null) {
            updateClearIcon();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon's area is the strip running in from the right edge by the total right padding,
        // which includes the end drawable. The check on slot 2 makes taps there do nothing while
        // the icon is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
