/*
 * Checks that the list picker, the date picker dialog and the text input dialog each pass the
 * user's choice to the listener they were given. Each test opens the widget on a real activity and
 * drives it through Robolectric shadows or view clicks, not through a user. It then compares what
 * the listener collected, and whether the dialog is still showing.
 */
package com.meltavex.owner.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.meltavex.owner.widget.datepicker.DatePicker;
import com.meltavex.owner.widget.datepicker.DatePickerDialog;
import com.meltavex.owner.widget.dialog.InputDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDatePickerDialog;

/** The pickers and the input dialog hand the user's choice to their listeners. */
@RunWith(RobolectricTestRunner.class)
public class DialogWidgetsTest {

    /**
     * A field initializer, so each test method gets its own set-up activity, because JUnit makes a
     * new instance for every test.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void theListPickerHandsOnThePickedTextAndItsPosition() {
        List<String> got = new ArrayList<>();
        // The listener records "text@position", so a single string checks both values.
        DatePicker picker = new DatePicker(activity, (item, position) -> got.add(item + "@" + position),
                List.of("2024", "2023", "2022"), android.R.string.ok);
        picker.show();
        picker.setSelectedDate("2022");
        // "2022" is the third entry, so the checked row is index 2.
        assertEquals(2, picker.dialog.getListView().getCheckedItemPosition());
        // A click on row 1 passes "2023@1" and also closes the dialog.
        shadowOf(picker.dialog).clickOnItem(1);
        assertEquals(List.of("2023@1"), got);
        assertFalse(picker.dialog.isShowing());
    }

    @Test
    public void theDatePickerOpensWithinItsRangeAndHandsOnTheDayPicked() {
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(2024, Calendar.JANUARY, 1);
        Calendar end = (Calendar) start.clone();
        end.set(2025, Calendar.DECEMBER, 31);
        List<Long> got = new ArrayList<>();
        // The allowed range runs from 2024-01-01 to 2025-12-31, both at local midnight because the
        // calendars were cleared.
        DatePickerDialog picker = new DatePickerDialog(activity, got::add, start.getTimeInMillis(), end.getTimeInMillis());
        picker.disableCancel();
        // 2030-06-01 lies past the end of the range, so the dialog opens on December 2025, as the
        // next asserts check.
        picker.showWithDate("2030-06-01");
        ShadowDatePickerDialog shown = shadowOf(picker.dialog);
        assertEquals(2025, shown.getYear());
        assertEquals(Calendar.DECEMBER, shown.getMonthOfYear());
        // Calls the date-set callback directly with 6 May 2024; the listener should get that day's
        // local-midnight millis.
        shown.getOnDateSetListenerCallback().onDateSet(null, 2024, Calendar.MAY, 6);
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(2024, Calendar.MAY, 6);
        assertEquals(List.of(picked.getTimeInMillis()), got);
    }

    @Test
    public void theInputDialogHandsOnTheTrimmedText() {
        List<String> got = new ArrayList<>();
        // Opened with a title, a hint and a callback that receives the entered value and the
        // dialog itself.
        new InputDialog().showNow(activity.getSupportFragmentManager(), "施工单位", "请填写", (value, dialog) -> {
            got.add(value);
            dialog.dismiss();
        });
        InputDialog dialog = (InputDialog) activity.getSupportFragmentManager().findFragmentByTag("InputDialog");
        dialog.input.setText("  meltavex fitment  ");
        clickButton((ViewGroup) dialog.getView(), "确定");
        // Runs the main looper's pending work so the dismissal has finished before isAdded is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("meltavex fitment"), got);
        assertFalse(dialog.isAdded());
    }

    /**
     * Looks only at the group's direct children, and clicks every Button whose text matches;
     * buttons nested deeper are not found.
     */
    private static void clickButton(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                child.performClick();
            }
        }
    }
}
