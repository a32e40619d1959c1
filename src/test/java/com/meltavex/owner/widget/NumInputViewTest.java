/*
 * Checks the numeric stepper used for the fee estimate count: clicks step the value, a typed 0 is
 * rewritten to 1, and the change listener is called as the value changes. The second test detaches
 * the view and attaches it again, to check that its listener still fires afterwards.
 */
package com.meltavex.owner.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The count of the fee estimate: minus and plus step it, and it never stays below 1. */
@RunWith(RobolectricTestRunner.class)
public class NumInputViewTest {

    @Test
    public void theCountStepsAndNeverStaysBelowOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NumInputView numInput = new NumInputView(activity, null);
        // A one-element array lets the lambda change the count.
        int[] changes = {0};
        numInput.setOnChangeListener(v -> changes[0]++);
        numInput.setValue(1);
        // At 1, a click on titleView leaves the value at 1, while the two subtitleView clicks
        // below take it to 3.
        numInput.binding.titleView.performClick();
        assertEquals(1, numInput.getNum());
        numInput.binding.subtitleView.performClick();
        numInput.binding.subtitleView.performClick();
        assertEquals(3, numInput.getNum());
        numInput.binding.nameInput.setText("0");
        assertEquals("1", numInput.binding.nameInput.getText().toString());
        // each count shown is told once; a 0 is rewritten to 1 before anyone is told
        assertEquals(5, changes[0]);
    }

    @Test
    public void aReattachedCountStillTellsItsChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NumInputView numInput = new NumInputView(activity, null);
        // The value is set before the listener is attached, so that change is not counted.
        numInput.setValue(1);
        int[] changes = {0};
        numInput.setOnChangeListener(v -> changes[0]++);
        // Attached, swapped out for another view, then attached again, to check that the listener
        // outlives the detach.
        activity.setContentView(numInput);
        activity.setContentView(new android.widget.FrameLayout(activity));
        activity.setContentView(numInput);
        numInput.binding.subtitleView.performClick();
        assertEquals(2, numInput.getNum());
        // Exactly one call, for the step from 1 to 2.
        assertEquals(1, changes[0]);
    }
}
