/*
 * Recomputes the monthly parking bill each time the AmountView count changes, writing the count
 * and the rounded total into the OnlinePaymentActivity. It then gives every entry in the
 * activity's parking-space list an end time that many months past its start. startDate is
 * overwritten for each entry, so after the loop it holds the last parsed start. The adapter is
 * notified last so the rows show the new end times.
 */
package app.parking;

import android.text.TextUtils;

import com.meltavex.owner.bean.vehicle.UserCarMonthStandardFeeBean;
import com.meltavex.owner.ui.parking_payment.OnlinePaymentActivity;
import com.meltavex.owner.widget.AmountView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class AmountChangeListener implements AmountView.OnAmountChangeListener {
    public final OnlinePaymentActivity activity;

    public AmountChangeListener(OnlinePaymentActivity onlinePaymentActivity) {
        this.activity = onlinePaymentActivity;
    }

    @Override // com.meltavex.owner.widget.AmountView.OnAmountChangeListener
    public final void onAmountChanged(int amount) {
        OnlinePaymentActivity activity = this.activity;
        activity.monthCount = amount;
        // monthlyFee must hold numeric text. It is parsed as a float and multiplied by the count:
        // "150.5" with 3 months gives 451.5, shown below as "￥ 451.50".
        double total = Float.parseFloat(activity.monthlyFee) * amount;
        BigDecimal decimal = new BigDecimal(total);
        decimal = decimal.setScale(2, RoundingMode.HALF_UP);
        activity.totalAmount = decimal.floatValue();
        String formatted = new DecimalFormat("0.00").format(activity.totalAmount);
        activity.binding.payAmountText.setText("￥ " + formatted);
        Calendar calendar = Calendar.getInstance();
        for (UserCarMonthStandardFeeBean.ParkingSpaceListDTO dto : (ArrayList<UserCarMonthStandardFeeBean.ParkingSpaceListDTO>) activity.spaceList) {
            String validStartTime = dto.getValid_start_time();
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date;
            try {
                // An entry whose start doesn't parse as year-month-day keeps its old end time and
                // is skipped.
                date = format.parse(validStartTime);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
                continue;
            }
            long time = date.getTime();
            // The one Calendar is reused across entries; setTime resets it, so earlier entries
            // don't carry over.
            calendar.setTime(activity.startDate = new Date(time));
            String startText = OnlinePaymentActivity.DATE_FORMAT.format(activity.startDate);
            // A start on the last day of its month stays on a last day: after the months are
            // added, the day is pinned to the new month's maximum. A 30th in a 30-day month plus
            // one month ends on the 31st. Other starts use plain add.
            if (!TextUtils.isEmpty(startText) && !TextUtils.isEmpty(OnlinePaymentActivity.getLastDayOfMonth(startText))
                    && startText.equals(OnlinePaymentActivity.getLastDayOfMonth(startText))) {
                calendar.add(Calendar.MONTH, amount);
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            } else {
                calendar.add(Calendar.MONTH, amount);
            }
            Date endDate = calendar.getTime();
            dto.setValid_end_time(OnlinePaymentActivity.DATE_FORMAT.format(endDate));
        }
        activity.spaceAdapter.notifyDataSetChanged();
    }
}
