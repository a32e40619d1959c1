/*
 * Receives two results that the visitor invitation form waits for: the key picker's activity
 * result and the date chosen in DatePickerDialog. Both write straight onto the activity's fields.
 * VisitorsInvitedClickListener later reads these fields when submitting, and
 * VisitorsInvitedObserver reads them when opening the details screen.
 */
package app.visitor;

import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.meltavex.owner.ui.visitors_invited.VisitorsInvitedActivity;
import com.meltavex.owner.widget.datepicker.DatePickerDialog;

import app.security.SecuritySdk;

public final class VisitorsInvitedResultListener implements ActivityResultCallback, DatePickerDialog.OnDateSelectedListener
{
    public final VisitorsInvitedActivity activity;

    public VisitorsInvitedResultListener(VisitorsInvitedActivity visitorsInvitedActivity) {
        this.activity = visitorsInvitedActivity;
    }

    @Override
    public final void onActivityResult(java.lang.Object obj) {
        VisitorsInvitedActivity host = this.activity;
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; a cancelled result leaves keyList, keyId and the label
        // untouched.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                // Both fields are replaced from the extras, so a missing extra sets the field to
                // null.
                host.keyList = data.getStringExtra("keyList");
                host.keyId = data.getStringExtra("key_id");
            }
            host.binding.labelOne.setText(TextUtils.isEmpty(host.keyList) ? "\u8bf7\u9009\u62e9" : "\u5df2\u9009\u62e9");
        }
    }

    @Override
    public final void onDateSelected(long millis) {
        VisitorsInvitedActivity host = this.activity;
        // SecuritySdk.formatDay turns the millis into a day string that becomes the label and the
        // start, range and visit time, so begin and validity in the key save get equal values.
        String date = SecuritySdk.formatDay(millis);
        // The fields are only rewritten when the new string differs from the label's current text.
        if (!date.equals(host.binding.labelThree.getText())) {
            host.binding.labelThree.setText(date);
            host.selectedDate = date;
            host.startTime = date;
            host.timeRange = date;
            host.visitTime = date;
        }
    }
}
