/*
 * Checks the rules of four input widgets: the bounded quantity stepper, the edit text with a clear
 * icon, the password field with a visibility toggle, and the star rating bar. Each test drives the
 * widget through clicks or synthetic touches, then checks its text, its drawables or what its
 * listener was told. The widgets that react to touches are laid out first at a fixed 400 by 100
 * size, so that a touch's x position falls either on the right-hand icon or away from it.
 */
package com.meltavex.owner.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The input widgets' rules: the amount's bounds, the clear icon, the password eye and the stars. */
@RunWith(RobolectricTestRunner.class)
public class InputWidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Measures and lays out at exactly 400x100, so x near 400 lands on the right-side icon and x
     * 10 does not.
     */
    private <T extends View> T laidOut(T view) {
        LinearLayout root = new LinearLayout(activity);
        root.addView(view, new LinearLayout.LayoutParams(400, 100));
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 100);
        return view;
    }

    /**
     * A down then an up at the same moment and at y 50, the vertical middle of the 100-pixel
     * height.
     */
    private static void tapAt(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 50, 0));
    }

    @Test
    public void theAmountStaysBetweenOneAndTheStorage() {
        AmountView amountView = new AmountView(activity, null);
        List<Integer> told = new ArrayList<>();
        amountView.setOnAmountChangeListener(told::add);
        // With storage 2, the steps run: the decrease at 1 is ignored, the increase goes to 2, the
        // next increase is capped at 2, and the last decrease goes to 1; only the two real changes
        // reach the listener.
        amountView.setGoods_storage(2);
        amountView.decreaseButton.performClick();
        amountView.increaseButton.performClick();
        amountView.increaseButton.performClick();
        assertEquals("2", amountView.amountText.getText().toString());
        amountView.decreaseButton.performClick();
        assertEquals(List.of(2, 1), told);
        assertEquals("1", amountView.amountText.getText().toString());
    }

    @Test
    public void theClearIconShowsWithFocusAndTextAndATapOnItEmptiesTheText() {
        ClearEditText edit = laidOut(new ClearEditText(activity, null));
        edit.requestFocus();
        // Index 2 of getCompoundDrawables is the right-hand drawable, which is where the clear
        // icon sits.
        assertNull(edit.getCompoundDrawables()[2]);
        edit.setText("13800000001");
        assertNotNull(edit.getCompoundDrawables()[2]);
        // A tap at x 10, far from the icon, leaves the text alone; the tap at 398 lands on the
        // icon.
        tapAt(edit, 10);
        assertEquals("13800000001", edit.getText().toString());
        tapAt(edit, 398);
        assertEquals("", edit.getText().toString());
        assertNull(edit.getCompoundDrawables()[2]);
    }

    @Test
    public void thePasswordStartsHiddenAndTheEyeTogglesIt() {
        PasswordEditText edit = laidOut(new PasswordEditText(activity, null));
        edit.setText("123456");
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);
        // A tap on the eye area turns on passwordVisible, and the transformation then gives back
        // the plain text.
        tapAt(edit, 398);
        assertTrue(edit.passwordVisible);
        assertEquals("123456", edit.getTransformationMethod().getTransformation(edit.getText(), edit).toString());
        tapAt(edit, 398);
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void aTapOnTheThirdStarRatesThree() {
        XLHRatingBar ratingBar = new XLHRatingBar(activity, null);
        List<Integer> told = new ArrayList<>();
        ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(int level) {
                told.add(level);
            }

            @Override
            public void onRatingReset() {
                told.add(0);
            }
        });
        // Child index 2 is the third star, so the listener is told level 3.
        ratingBar.getChildAt(2).performClick();
        // Setting zero goes to onRatingReset, which this listener records as 0.
        ratingBar.setCountSelected(0);
        assertEquals(List.of(3, 0), told);
        assertEquals(0, ratingBar.countSelected);
    }
}
