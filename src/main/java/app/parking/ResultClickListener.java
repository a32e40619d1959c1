/*
 * Handles clicks on the parking-payment result screen. 0 goes back. 1 opens the payment records. 2
 * finishes this screen. Any other value returns to MainActivity with the stack above it cleared.
 */
package app.parking;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.App;
import com.meltavex.owner.ui.main.MainActivity;
import com.meltavex.owner.ui.parking_payment.ParkingPaymentResultActivity;
import com.meltavex.owner.ui.parking_payment.PaymentRecordsActivity;
import com.meltavex.owner.utils.AppUtils;

public final class ResultClickListener implements View.OnClickListener {
    public final int action;
    public final ParkingPaymentResultActivity activity;

    public ResultClickListener(ParkingPaymentResultActivity parkingPaymentResultActivity, int action) {
        this.action = action;
        this.activity = parkingPaymentResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1: {
                ParkingPaymentResultActivity activity = this.activity;
                Intent intent = new Intent(activity, PaymentRecordsActivity.class);
                // Both ids come from App.payParams, written by PaymentResultObserver when the bill
                // arrived. If they were never stored, the extras are null.
                intent.putExtra("communityId", (String) App.payParams.get("communityId"));
                intent.putExtra("houseId", (String) App.payParams.get("houseId"));
                activity.startActivity(intent);
                return;
            }
            case 2:
                this.activity.finish();
                return;
            default:
                // Uses startActivityClearTop so an existing MainActivity is reused instead of
                // stacking a new one.
                AppUtils.startActivityClearTop(this.activity, MainActivity.class);
                return;
        }
    }
}
