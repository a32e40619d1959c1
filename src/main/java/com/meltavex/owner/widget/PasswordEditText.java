/*
 * Keeps a password field's text hidden or shown and puts a matching eye icon in the end drawable
 * slot. Both go through setPasswordVisible, which the constructor calls with false and a tap on
 * the icon calls with the opposite of passwordVisible.
 */
package com.meltavex.owner.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.meltavex.owner.R;

/**
 * A password field with an eye icon at its end: the text starts hidden, and a tap on the icon
 * shows or hides it again.
 */
public class PasswordEditText extends AppCompatEditText {
    public boolean passwordVisible;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPasswordVisible(false);
    }

    public void setPasswordVisible(boolean visible) {
        passwordVisible = visible;
        // Hides each character as a dot when not visible, and shows the text as typed when
        // visible.
        setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        Drawable eye = ContextCompat.getDrawable(getContext(), visible ? R.drawable.widget_eye_open : R.drawable.widget_eye_closed);
        // setCompoundDrawables draws within the drawable's bounds, so each newly loaded icon gets
        // its intrinsic size here.
        eye.setBounds(0, 0, eye.getIntrinsicWidth(), eye.getIntrinsicHeight());
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], eye, drawables[3]);
        // Puts the cursor after the last character once the text display has been swapped.
        setSelection(length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The eye is always present, so any release in the right padding strip, which includes the
        // icon, toggles visibility.
        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setPasswordVisible(!passwordVisible);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
