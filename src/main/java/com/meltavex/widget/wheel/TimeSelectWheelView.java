/*
 * Builds a two-wheel picker for a day within the coming week and an hour on that day, and turns
 * the choice into epoch milliseconds. The wheel_month wheel shows day labels from getDateStrs and
 * the wheel_date wheel shows hour labels from getTimeStrs. A shared fling listener updates
 * mCurMonth or mCurDate and rebuilds the affected wheels; a day change also rebuilds the hours.
 * The isStart flag, set only by the two-argument constructor, switches between a start picker with
 * a fixed seven days and an extra first hour entry, and an end picker whose days and first hour
 * come from the start time given through setStartTime. getStartTimeAndEndTime writes startTime and
 * endTime from the current selection.
 */
package com.meltavex.widget.wheel;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavex.owner.R;
import com.meltavex.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class TimeSelectWheelView {

    /**
     * Hour labels indexed by hour of day, 0 to 23; indexOf on a label gives back the hour, for
     * example 14 for the label stored at index 14.
     */
    static ArrayList<String> timeStrs = new ArrayList<String>(24);

    static {
        timeStrs.add(0, "午夜0:00");
        timeStrs.add(1, "凌晨1:00");
        timeStrs.add(2, "凌晨2:00");
        timeStrs.add(3, "凌晨3:00");
        timeStrs.add(4, "凌晨4:00");
        timeStrs.add(5, "早晨5:00");
        timeStrs.add(6, "早晨6:00");
        timeStrs.add(7, "上午7:00");
        timeStrs.add(8, "上午8:00");
        timeStrs.add(9, "上午9:00");
        timeStrs.add(10, "上午10:00");
        timeStrs.add(11, "中午11:00");
        timeStrs.add(12, "中午12:00");
        timeStrs.add(13, "下午1:00");
        timeStrs.add(14, "下午2:00");
        timeStrs.add(15, "下午3:00");
        timeStrs.add(16, "下午4:00");
        timeStrs.add(17, "下午5:00");
        timeStrs.add(18, "下午6:00");
        timeStrs.add(19, "晚上7:00");
        timeStrs.add(20, "晚上8:00");
        timeStrs.add(21, "晚上9:00");
        timeStrs.add(22, "晚上10:00");
        timeStrs.add(23, "午夜11:00");
    }

    /**
     * Rows of the wheel_month wheel, one per day label; mCurMonth is the selected position in it.
     */
    ArrayList<TextInfo> mMonths = new ArrayList<TextInfo>();
    WheelView mMonthWheel = null;
    int mCurMonth = 0;
    /**
     * Rows of the wheel_date wheel; mCurDate is a position in this list and not an hour, because
     * the list can start later than midnight.
     */
    ArrayList<TextInfo> mDates = new ArrayList<TextInfo>();
    WheelView mDateWheel = null;
    int mCurDate = 0;
    private Context context;

    public TimeSelectWheelView(Context context) {
        this.context = context;
    }

    // Computes a one-hour window starting at the selected day and hour
    public void getStartTimeAndEndTime() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, mCurMonth);
        c.set(Calendar.SECOND, 0);
        c.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // When the first day and the first hour entry are both selected, the current time is used
        // unchanged; otherwise the hour comes from the label and the minutes are set to 0.
        if (!(mCurMonth == 0 && mCurDate == 0)) {
            int h = timeStrs.indexOf(mDates.get(mCurDate).mText);
            c.set(Calendar.HOUR_OF_DAY, h);
            c.set(Calendar.MINUTE, 0);
        }
        startTime = c.getTimeInMillis();
        // The minutes are zeroed before the hour is added, so the end always falls on the hour;
        // for example, at 10:37 with the first entries selected, start is 10:37 and end is 11:00.
        c.set(Calendar.MINUTE, 0);
        c.add(Calendar.HOUR_OF_DAY, 1);
        endTime = c.getTimeInMillis();
    }

    public void getTime() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        c.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // The offset aligns a shorter day list with the end of the week; for example, with 5 day
        // entries, position 0 gives a day offset of 2.
        int dayoffet = (7 - mMonthWheel.getAdapter().getCount()) + mCurMonth;
        c.add(Calendar.DAY_OF_YEAR, dayoffet);
        if (!("即刻".equals(mDates.get(mCurDate).mText))) {//非即刻只计算时间
            int h = timeStrs.indexOf(mDates.get(mCurDate).mText);
            c.set(Calendar.HOUR_OF_DAY, h);
            c.set(Calendar.MINUTE, 0);
        }
        c.getTimeInMillis();
    }

    private long startTime;
    private long endTime;
    private boolean isStart;

    /**
     * The hours are rebuilt treating them as today only when the first day is selected; mCurDate
     * is kept unless it falls outside the new list.
     */
    private void setDate(int index) {
        if (index != mCurDate) {
            mCurDate = index;
            prepareDayData(mCurMonth == 0);
        }
    }

    /**
     * prepareData rebuilds both wheels and applies the stored selections again.
     */
    private void setMonth(int index) {
        if (index != mCurMonth) {
            mCurMonth = index;
            prepareData();
        }
    }

    private TosGallery.OnEndFlingListener mListener = new TosGallery.OnEndFlingListener() {
        @Override
        public void onEndFling(final TosGallery view) {
            int index = view.getSelectedItemPosition();
            TextInfo info = null;
            // The two wheels share one listener and are told apart by identity.
            if (view == mDateWheel) {
                info = mDates.get(index);
                setDate(info.mIndex);
            } else if (view == mMonthWheel) {
                info = mMonths.get(index);
                setMonth(info.mIndex);
            }
        }
    };

    protected class TextInfo {
        public int mIndex = 0;
        public String mText = null;
        public int mColor = R.color.login_text_grey;
        public boolean mIsSelected = false;

        public TextInfo(int index, String text, boolean select) {
            mIndex = index;
            mText = text;
            mIsSelected = select;
            if (mIsSelected) {
                mColor = R.color.login_text_grey;
            } else {
                mColor = R.color.text_hint;
            }
        }
    }

    protected class WheelTextAdapter extends BaseAdapter {

        ArrayList<TextInfo> mData = null;
        int mWidth = -1;
        int mHeight = 48;
        Context mContext = null;

        public WheelTextAdapter(Context context) {
            mContext = context;
            mHeight = (int) (Utils.pixelToDp(context, mHeight));
        }

        public void setData(ArrayList<TextInfo> data) {
            mData = data;
            notifyDataSetChanged();
        }

        public void setItemSize(int width, int height) {
            mWidth = width;
            mHeight = (int) (Utils.pixelToDp(mContext, height));
        }

        @Override
        public int getCount() {
            return mData != null ? mData.size() : 0;
        }

        @Override
        public TextInfo getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = null;
            if (convertView == null) {
                convertView = new TextView(mContext);
                convertView.setLayoutParams(
                        new TosGallery.LayoutParams(mWidth, mHeight));
                text = (TextView) convertView;
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                text.setBackgroundColor(Util.getColor(R.color.white_background));
            }

            if (text == null) {
                text = (TextView) convertView;
            }

            TextInfo info = mData.get(position);
            text.setText(info.mText);
            text.setTextColor(Util.getColor(info.mColor));
            return convertView;
        }

    }

    /**
     * Both selections are reset to the first entry, and the adapters are set before prepareData
     * because it casts getAdapter().
     */
    public View initView() {
        View rootView = View.inflate(context, R.layout.wheel_date, null);
        mDateWheel = (WheelView) rootView.findViewById(R.id.wheel_date);

        mMonthWheel = (WheelView) rootView.findViewById(R.id.wheel_month);
        mDateWheel.setOnEndFlingListener(mListener);
        mMonthWheel.setOnEndFlingListener(mListener);
        mDateWheel.setSoundEffectsEnabled(true);
        mMonthWheel.setSoundEffectsEnabled(true);
        mDateWheel.setAdapter(new WheelTextAdapter(context));
        mMonthWheel.setAdapter(new WheelTextAdapter(context));
        mCurDate = 0;
        mCurMonth = 0;
        prepareData();
        return rootView;
    }

    public void prepareData() {
        mMonths.clear();
        String[] monthArray = getDateStrs();
        for (int i = 0, num = monthArray.length; i < num; i++) {
            mMonths.add(new TextInfo(i, monthArray[i], i == mCurMonth));
        }
        ((WheelTextAdapter) mMonthWheel.getAdapter()).setData(mMonths);

        // This is the same as mCurMonth == 0: only the first day entry is treated as today.
        prepareDayData(!(mCurMonth != 0));
        // Selections are applied after the data is set, so each wheel scrolls to its stored
        // position.
        mMonthWheel.setSelection(mCurMonth);
        mDateWheel.setSelection(mCurDate);
    }

    private void prepareDayData(boolean isToday) {
        mDates.clear();
        List<String> day = getTimeStrs(isToday);
        int dateNum = day.size();
        // The index is reset when the hour list gets shorter; for example, index 12 becomes 0 when
        // switching to a day with only 5 hours.
        if (mCurDate >= dateNum) {
            mCurDate = 0;
        }
        for (int i = 0, num = dateNum; i < num; i++) {
            mDates.add(new TextInfo(i, day.get(i), i == mCurDate));
        }

        ((WheelTextAdapter) mDateWheel.getAdapter()).setData(mDates);
    }

    public List<String> getTimeStrs(boolean isToday) {
        ArrayList<String> dateArray = new ArrayList<String>();
        int st = 0;
        // Only a full seven-entry day list starts with today, so only then does the current hour
        // cut the list.
        if (isToday && mMonths.size() == 7) {
            st = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        }
        // For the start picker on today, 即刻 comes first and the hours begin at the next hour; for
        // example, at 15:20 the list is 即刻, then 16:00 to 23:00.
        if (isStart && isToday && mMonths.size() == 7) {
            dateArray.add("即刻");
            st += 1;
        } else {
            if (isToday && mMonths.size() == 7) {
                // For the end picker on today, the list starts two hours ahead; for example, at
                // 21:10 only the 23:00 entry remains.
                st += 2;
                if (st > 24) {
                    st = st % 24;
                }
            } else {
                // On any other day, the list starts two hours after the stored start time's hour,
                // for example at 11:00 for a 9:00 start; with no start time it begins at midnight.
                Calendar c = Calendar.getInstance();
                if (getStartTime() != 0) {
                    Date date = new Date(getStartTime());
                    c.setTime(date);
                    c.add(Calendar.HOUR_OF_DAY, 2);
                    st = c.get(Calendar.HOUR_OF_DAY);
                }
            }


        }
        // The result is the part of timeStrs that begins at st.
        for (int i = st; i < 24; i++) {
            dateArray.add(timeStrs.get(i));
        }
        return dateArray;
    }

    public String[] getDateStrs() {
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.clear(Calendar.HOUR_OF_DAY);
        endCalendar.clear(Calendar.MINUTE);
        endCalendar.clear(Calendar.SECOND);
        endCalendar.add(Calendar.DAY_OF_YEAR, 7);
        String dateArray[];
        // The end picker shows one label for each day from two hours after the start up to a week
        // from today; for example, today being day 100 gives an end day of 107, and a start that
        // falls on day 101 gives 6 labels.
        if (!isStart) {
            Calendar c = Calendar.getInstance();
            Date date = new Date(getStartTime());
            c.setTime(date);
            c.add(Calendar.HOUR_OF_DAY, 2);
            int days = endCalendar.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR);
            // This handles the year wrap; for example, an end day of 3 and a start day of 362 in a
            // 365-day year gives -359 + 365 = 6.
            if (days < 0) {
                days += c.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
            dateArray = new String[days];
        } else {
            dateArray = new String[7];
        }


        // Filled from the end; the last three slots of a full week are named days
        for (int i = 0, len = dateArray.length; i < len; i++) {
            if (dateArray.length - i < 1) {
                break;
            }
            // Position p holds the day p + 7 - length days from now; for example, with 7 entries
            // positions 0 to 2 are the named days and position 3 is getDateStr(3), while with 6
            // entries position 0 is 明天.
            if (i == 4) {
                dateArray[dateArray.length - 1 - i] = "后天";
            } else if (i == 5) {
                dateArray[dateArray.length - 1 - i] = "明天";
            } else if (i == 6) {
                dateArray[dateArray.length - 1 - i] = "今天";
            } else
                dateArray[dateArray.length - 1 - i] = getDateStr(6 - i);
        }
        return dateArray;
    }

    /**
     * The label for the day intval days ahead is the day of the month, with a month prefix when
     * the month differs from the current one: a relative word for the next or previous month, and
     * the month number when the difference is larger.
     */
    private String getDateStr(int intval) {
        Calendar c = Calendar.getInstance();
        String st0 = "";
        int st = c.get(Calendar.MONTH);
        c.add(Calendar.DAY_OF_YEAR, intval);
        int compare = c.get(Calendar.MONTH);
        // For example, January 29 plus 3 days is February 1, so the label gets the next-month
        // prefix; December to January differs by 11, so the month number is used.
        if (st < compare) {
            if ((compare - st) > 1) {
                st0 = "" + (c.get(Calendar.MONTH) + 1) + "月";
            } else {
                st0 = "下月";
            }
        } else if (st > compare) {
            if ((st - compare) > 1) {
                st0 = "" + (c.get(Calendar.MONTH) + 1) + "月";
            } else {
                st0 = "上月";
            }
        }
        st0 += "" + c.get(Calendar.DAY_OF_MONTH) + "号";
        return st0;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * The end picker reads this value in getDateStrs and getTimeStrs, so it must be set before
     * initView.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * The one-argument constructor leaves isStart false, which gives the end-picker behavior.
     */
    public TimeSelectWheelView(Context context, boolean isStart) {
        this.context = context;
        this.isStart = isStart;
    }
}
