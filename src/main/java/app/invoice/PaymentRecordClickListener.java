/*
 * Click handler for the payment record screen. Mode 0 opens PropertyInvoiceActivity, mode 1
 * finishes the activity, and any other mode opens a year filter picker.
 */
package app.invoice;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.R;
import com.meltavex.owner.ui.property_payment.PropertyInvoiceActivity;
import com.meltavex.owner.ui.property_payment.PropertyPaymentRecordActivity;
import com.meltavex.owner.widget.datepicker.DatePicker;

import app.evdelor.ResultHandler;

public final class PaymentRecordClickListener implements View.OnClickListener {
    public final PropertyPaymentRecordActivity activity;
    public final int mode; // 0: invoice, 1: back, other: filter

    public PaymentRecordClickListener(PropertyPaymentRecordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, PropertyInvoiceActivity.class));
                break;
            case 1:
                activity.finish();
                break;
            default:
                // A fresh DatePicker is built on each click from the current typeOptions, which
                // PaymentRecordObserver fills. ResultHandler mode 6 receives the choice, and the
                // picker is stored on the activity.
                activity.datePicker = new DatePicker(activity, new ResultHandler(this.activity, 6), activity.typeOptions, R.string.select_year);
                activity.datePicker.show();
                // Preselection happens after show(), so the picker opens on the current
                // dateFilter.
                activity.datePicker.setSelectedDate(activity.dateFilter);
                break;
        }

    }
}
