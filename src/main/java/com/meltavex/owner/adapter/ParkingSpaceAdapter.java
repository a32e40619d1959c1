/*
 * Binds rented parking spaces, each showing its space code, an end date and a day count split into
 * single-character text views. valid_start_time is parsed as yyyy-MM-dd and the date is shown
 * again in that pattern. The count against the current time is positive until a full day has
 * passed, then carries a leading minus. The characters fill shuzi_tv0 to shuzi_tv3 in order, and
 * unused views are set GONE.
 */
package com.meltavex.owner.adapter;

import android.view.View;

import com.meltavex.owner.bean.vehicle.UserCarMonthStandardFeeBean;
import com.meltavex.owner.R;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class ParkingSpaceAdapter extends BaseQuickAdapter {
    /**
     * Formats the displayed end date. Parsing uses a separate local instance with the same
     * pattern.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public ParkingSpaceAdapter(List list) {
        super(R.layout.adapter_rented_parking, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        Date date;
        UserCarMonthStandardFeeBean.ParkingSpaceListDTO parkingSpaceListDTO = (UserCarMonthStandardFeeBean.ParkingSpaceListDTO) item;
        String valid_start_time = parkingSpaceListDTO.getValid_start_time();
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // DateFormat.parse(String) reads from the start of the text and may ignore trailing
            // characters, so a value that begins with yyyy-MM-dd still parses.
            date = simpleDateFormat.parse(valid_start_time);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        // Requires valid_start_time to parse as yyyy-MM-dd. On ParseException date stays null and
        // the row shows only the space code.
        if (date == null) {
            baseViewHolder.setText(R.id.tv_parkno_number, parkingSpaceListDTO.getParking_space_code());
            // The end date is cleared so that a reused row does not keep another space's date.
            baseViewHolder.setText(R.id.overdue_time_tv, "");
            return;
        }
        // getTime and System.currentTimeMillis are both milliseconds since the epoch, and 86400000
        // is the number of milliseconds in one day.
        long time = date.getTime();
        baseViewHolder.setText(R.id.tv_parkno_number, parkingSpaceListDTO.getParking_space_code());
        // The parsed value is midnight in the default time zone, so the shown end date is the same
        // calendar day as the input.
        baseViewHolder.setText(R.id.overdue_time_tv, "截止 " + this.dateFormat.format(Long.valueOf(time)));
        // Long division truncates toward zero, and +1 counts the current day. Example: a deadline
        // 2.5 days ahead gives wholeDays = 2 and shows 3. One 0.5 days past gives wholeDays = 0,
        // days = 1 and shows "01".
        long wholeDays = (time - System.currentTimeMillis()) / 86400000;
        long days = wholeDays + 1;
        if (days > 0) {
            String digits = String.valueOf(days);
            int length = digits.length();
            // A single-digit count is padded with "0" in the first view. Two digits fill the first
            // two views. Three digits also use shuzi_tv2, and shuzi_tv3 stays hidden.
            if (length == 1) {
                baseViewHolder.setText(R.id.shuzi_tv0, "0");
                baseViewHolder.setText(R.id.shuzi_tv1, digits);
                baseViewHolder.findView(R.id.shuzi_tv2).setVisibility(View.GONE);
                baseViewHolder.findView(R.id.shuzi_tv3).setVisibility(View.GONE);
            } else if (length == 2) {
                baseViewHolder.setText(R.id.shuzi_tv0, String.valueOf(digits.charAt(0)));
                baseViewHolder.setText(R.id.shuzi_tv1, String.valueOf(digits.charAt(1)));
                baseViewHolder.findView(R.id.shuzi_tv2).setVisibility(View.GONE);
                baseViewHolder.findView(R.id.shuzi_tv3).setVisibility(View.GONE);
            } else if (length == 3) {
                baseViewHolder.setText(R.id.shuzi_tv0, String.valueOf(digits.charAt(0)));
                baseViewHolder.setText(R.id.shuzi_tv1, String.valueOf(digits.charAt(1)));
                baseViewHolder.setText(R.id.shuzi_tv2, String.valueOf(digits.charAt(2)));
                baseViewHolder.findView(R.id.shuzi_tv2).setVisibility(View.VISIBLE);
                baseViewHolder.findView(R.id.shuzi_tv3).setVisibility(View.GONE);
            }
        } else {
            // Here wholeDays ≤ -1, so substring(1) strips the minus and "-" goes into the first
            // view. Example: wholeDays = -12 shows "-","1","2".
            String overdueDigits = String.valueOf(wholeDays).substring(1);
            int overdueLength = overdueDigits.length();
            // Overdue counts put "-" first, so each digit moves one view to the right: one digit
            // uses two views and three digits use all four. Example: 1.5 days past gives wholeDays
            // = -1 and shows "-","1".
            if (overdueLength == 1) {
                baseViewHolder.setText(R.id.shuzi_tv0, "-");
                baseViewHolder.setText(R.id.shuzi_tv1, overdueDigits);
                baseViewHolder.findView(R.id.shuzi_tv2).setVisibility(View.GONE);
                baseViewHolder.findView(R.id.shuzi_tv3).setVisibility(View.GONE);
            } else if (overdueLength == 2) {
                baseViewHolder.setText(R.id.shuzi_tv0, "-");
                baseViewHolder.setText(R.id.shuzi_tv1, String.valueOf(overdueDigits.charAt(0)));
                baseViewHolder.setText(R.id.shuzi_tv2, String.valueOf(overdueDigits.charAt(1)));
                baseViewHolder.findView(R.id.shuzi_tv2).setVisibility(View.VISIBLE);
                baseViewHolder.findView(R.id.shuzi_tv3).setVisibility(View.GONE);
            } else if (overdueLength == 3) {
                baseViewHolder.setText(R.id.shuzi_tv0, "-");
                baseViewHolder.setText(R.id.shuzi_tv1, String.valueOf(overdueDigits.charAt(0)));
                baseViewHolder.setText(R.id.shuzi_tv2, String.valueOf(overdueDigits.charAt(1)));
                baseViewHolder.setText(R.id.shuzi_tv3, String.valueOf(overdueDigits.charAt(2)));
                baseViewHolder.findView(R.id.shuzi_tv2).setVisibility(View.VISIBLE);
                baseViewHolder.findView(R.id.shuzi_tv3).setVisibility(View.VISIBLE);
            }
        }
    }
}
