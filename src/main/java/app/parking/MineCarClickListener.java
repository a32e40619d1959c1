/*
 * Handles clicks on the month-card car screen, dispatching on the action code given at
 * construction. Codes 1 and 3 start another screen for a result. Right after each launch they
 * subscribe a MineCarEventHandler to a fresh resultSubject on the activity, and that handler
 * reloads the month card fees when the subject emits. Code 2 builds an explanation dialog whose
 * confirm button is another instance of this class with code 5. Code 5 lands in the default
 * branch, which dismisses that dialog.
 */
package app.parking;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.meltavex.owner.R;

import com.meltavex.owner.bean.vehicle.UserCarMonthStandardFeeBean;
import com.meltavex.owner.ui.parking_payment.EditCarActivity;
import com.meltavex.owner.ui.parking_payment.MineCarActivity;
import com.meltavex.owner.ui.parking_payment.OnlinePaymentActivity;
import com.meltavex.owner.ui.parking_payment.PaymentRecordsActivity;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.ToastUtil;
import io.reactivex.subjects.PublishSubject;

/**
 * Handle click action for {@link MineCarActivity}.
 */
public final class MineCarClickListener implements View.OnClickListener {
    /**
     * 0 finishes, 1 adds a car, 2 explains, 3 pays, 4 opens payment records, and anything else
     * dismisses the explanation dialog.
     */
    private final int action;
    private final MineCarActivity activity;

    public MineCarClickListener(MineCarActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1: {
                // add a car, reload the fees when coming back
                Intent intent = new Intent(activity, EditCarActivity.class);
                // A new subject is created for each launch, so the handler subscribed below is
                // attached to this launch's subject rather than an older one. Both launches use
                // request code 166.
                activity.resultSubject = PublishSubject.create();
                activity.startActivityForResult(intent, 166);
                activity.resultSubject.subscribe(new MineCarEventHandler(activity, 2));
                return;
            }
            case 2: {
                // explanation dialog for month card payment
                View dialogView = View.inflate(activity, R.layout.dialog_monthly_tip, null);
                Button confirmButton = dialogView.findViewById(R.id.btn_know);
                TextView titleView = dialogView.findViewById(R.id.first_text);
                TextView contentView = dialogView.findViewById(R.id.third_text);
                titleView.setText("\u6708\u5361\u7f34\u8d39\u8bf4\u660e");
                contentView.setText("\u4ec5\u9650\u6708\u5361\u8f66\u724c\u7f34\u8d39\uff0c\u4ea7\u6743\u8f66\u4f4d\u8bf7\u5230\u7269\u4e1a\u7f34\u8d39\u4e2d\u7f34\u7eb3.\u8f66\u724c\u6b63\u786e\u4ecd\u65e0\u6cd5\u7f34\u8d39\uff0c\u8bf7\u8054\u7cfb\u7ba1\u5bb6\u3002");
                confirmButton.setOnClickListener(new MineCarClickListener(activity, 5));
                // Stored so that the confirm button's listener can dismiss it later.
                activity.explainDialog = DialogUtils.createDialog(activity, dialogView);
                return;
            }
            case 3: {
                // pay for the selected car
                if (activity.carFeeList != null && activity.carFeeList.size() != 0) {
                    Long beginTime = 0L;
                    Long endTime = 0L;
                    // The pay window comes only from the first pending entry and is scaled by
                    // 1000, so a begin_time of 60 is sent as 60000. With nothing pending, both
                    // values stay 0.
                    if (activity.pendingList != null && activity.pendingList.size() > 0) {
                        beginTime = activity.pendingList.get(0).getBegin_time() * 1000L;
                        endTime = activity.pendingList.get(0).getEnd_time() * 1000L;
                    }
                    boolean found = false;
                    for (int i = 0; i < activity.carFeeList.size(); i++) {
                        UserCarMonthStandardFeeBean car = activity.carFeeList.get(i);
                        if (!car.isSelected()) {
                            continue;
                        }
                        // The selection fields are written before the space check, so they keep
                        // this car's values even when the payment is abandoned below.
                        activity.selectedPlate = car.getCar_num();
                        activity.selectedCarport = car.getCarport();
                        activity.selectedStandard = car.getMonth_card_standard_fees();
                        // Only the first selected car is considered. If it has no parking spaces,
                        // a toast is shown and no payment screen opens.
                        if (car.getParking_space_list() == null || car.getParking_space_list().size() == 0) {
                            ToastUtil.showMessageAsync("\u672a\u627e\u5230\u8f66\u4f4d\uff01");
                            return;
                        }
                        found = true;
                        break;
                    }
                    // Without a selected car, no payment screen opens.
                    if (!found) {
                        return;
                    }
                    Intent intent = new Intent(activity, OnlinePaymentActivity.class);
                    intent.putExtra("plate", activity.selectedPlate);
                    intent.putExtra("carPort", activity.selectedCarport);
                    intent.putExtra("begin_time", beginTime);
                    intent.putExtra("end_time", endTime);
                    intent.putExtra("standard", activity.selectedStandard);
                    activity.resultSubject = PublishSubject.create();
                    activity.startActivityForResult(intent, 166);
                    activity.resultSubject.subscribe(new MineCarEventHandler(activity, 3));
                }
                return;
            }
            case 4:
                activity.startActivity(new Intent(activity, PaymentRecordsActivity.class));
                return;
            default: {
                Dialog dialog = activity.explainDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
