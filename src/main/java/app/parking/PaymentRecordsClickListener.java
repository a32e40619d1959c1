/*
 * Handles the two clicks on the payment-records screen. Action 0 opens a year picker. Any other
 * value goes back.
 */
package app.parking;

import android.view.View;
import com.meltavex.owner.R;

import com.meltavex.owner.ui.parking_payment.PaymentRecordsActivity;
import com.meltavex.owner.widget.datepicker.DatePicker;

import app.evdelor.ResultHandler;

public final class PaymentRecordsClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentRecordsActivity activity;

    public PaymentRecordsClickListener(PaymentRecordsActivity paymentRecordsActivity, int action) {
        this.action = action;
        this.activity = paymentRecordsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                PaymentRecordsActivity activity = this.activity;
                (activity.datePicker = new DatePicker(activity, new ResultHandler(activity, 2), activity.filterList, R.string.select_year))
                        .show();
                // The current status is set as the selection only after the picker is shown.
                activity.datePicker.setSelectedDate(activity.status);
                return;
            }
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
