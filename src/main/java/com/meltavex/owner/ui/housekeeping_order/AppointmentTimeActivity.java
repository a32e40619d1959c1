/*
 * Lets the user pick an appointment day and a half-hour time slot for an order. The calendar's
 * earliest date is getDayAfterTomorrow() when SecuritySdk.isAfterFivePm() is true and
 * getTomorrowDate() otherwise, and its latest is the last day of the month three months out.
 * initView sets up the calendar, a seven-column week strip and two four-column slot grids, fills
 * their lists, and then selects that same earliest date. selectDate clears any chosen time,
 * rebuilds the Monday-based week around the chosen date and asks updateTimeSlots to mark which
 * slots are more than thirty minutes ahead. The adapters share the activity's lists, so each
 * refresh edits those lists in place and then notifies the adapter.
 */
package com.meltavex.owner.ui.housekeeping_order;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.TimeSelectAdapter;
import com.meltavex.owner.adapter.WeekDayAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.bean.TimeSelectBean;
import com.meltavex.owner.bean.WeekDaySelectBean;

import app.databinding.AppointmentTimeBinding;
import app.housekeeping.order.AppointmentDateChangeListener;
import app.housekeeping.order.AppointmentItemClickListener;
import app.housekeeping.order.AppointmentMessageObserver;
import app.housekeeping.order.AppointmentTimeClickListener;
import app.housekeeping.order.AppointmentViewModel;
import app.housekeeping.order.NavigationClickListener;
import app.security.SecuritySdk;
import app.statusbar.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*
    预约时间
 */
public class AppointmentTimeActivity extends BaseActivity<AppointmentViewModel, AppointmentTimeBinding> implements View.OnClickListener {
    public static final int DEFAULT_INDEX5;
    /**
     * Cleared to null by clearSelection on every date change, so a time picked for one day never
     * carries over to another.
     */
    public String[] selectedTimeParts;
    /**
     * Scratch buffer reused by updateTimeSlots; it holds the hour and minute halves of the slot
     * processed last.
     */
    public String[] timeParts;
    public Date selectedDate;//选择的日期
    public long maxMillis;//最大日期
    public long todayMillis;//今日日期
    /**
     * Date-only pattern that updateTimeSlots uses to tell whether the selected date is today, by
     * comparing formatted strings so the time of day is ignored.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public WeekDayAdapter dayAdapter;
    /**
     * These backing lists are handed to the adapters in initView, filled after the adapters are
     * built, and later edited in place rather than replaced.
     */
    public ArrayList weekDays = new ArrayList();
    public ArrayList morningSlots = new ArrayList();
    public ArrayList afternoonSlots = new ArrayList();
    /**
     * Ten morning slots at half-hour steps; each entry must be HH:mm, because updateTimeSlots
     * splits on the colon and parses both halves as integers.
     */
    public String[] morningTimes = {"08:00", "08:30", "09:00", "09:30", "10:00", "10:30", "11:00", "11:30", "12:00", "12:30"};
    /**
     * Nine afternoon slots, following the same HH:mm rule.
     */
    public String[] afternoonTimes = {"13:00", "13:30", "14:00", "14:30", "15:00", "15:30", "16:00", "16:30", "17:00"};
    public String orderId;
    public TimeSelectAdapter morningAdapter;
    public TimeSelectAdapter afternoonAdapter;

    static {
        DEFAULT_INDEX5 = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_appointment_time;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setTranslucentStatus(this, binding.toolbar.statusBarView);
        StatusBarUtil.setDarkStatusIcon(this);

        //今日日期
        todayMillis = Calendar.getInstance().getTime().getTime();
        //获取当前年月日
        Calendar calendar = Calendar.getInstance();
        //设置日历控件可选的最早日期
        binding.calendarView.setMinDate(SecuritySdk.isAfterFivePm() ?
                SecuritySdk.getDayAfterTomorrow().getTime() :
                SecuritySdk.getTomorrowDate().getTime());

        //最后一天
        calendar.add(Calendar.MONTH, 3);//增加3个月
        // Moves to the last day of the month three months ahead: on Jan 15 the add gives Apr 15
        // and this set gives Apr 30, with the time of day kept from now.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        maxMillis = calendar.getTime().getTime();
        binding.calendarView.setMaxDate(maxMillis);
        //监听日历的时间选择
        binding.calendarView.setOnDateChangeListener(new AppointmentDateChangeListener(this));
        binding.weekDayList.setLayoutManager(new GridLayoutManager(this, 7));
        // The week adapter receives maxMillis, the same upper bound that the calendar gets.
        dayAdapter = new WeekDayAdapter(weekDays, this, maxMillis);
        binding.weekDayList.setAdapter(dayAdapter);

        //早晨
        binding.morningList.setLayoutManager(new GridLayoutManager(this, 4));
        morningAdapter = new TimeSelectAdapter(morningSlots, this);
        binding.morningList.setAdapter(morningAdapter);
        //下午
        binding.afternoonList.setLayoutManager(new GridLayoutManager(this, 4));
        afternoonAdapter = new TimeSelectAdapter(afternoonSlots, this);
        binding.afternoonList.setAdapter(afternoonAdapter);

        binding.toolbar.titleText.setText("\u9884\u7ea6\u65f6\u95f4");
        // Each click target gets a listener built with this activity and its own index from 0 to
        // 3; the nav back view uses the shared NavigationClickListener.APPOINTMENT_TIME instance.
        binding.toolbar.backButton.setOnClickListener(new AppointmentTimeClickListener(this, 0));

        binding.confirmButton.setOnClickListener(new AppointmentTimeClickListener(this, 1));
        binding.layoutTwo.setOnClickListener(new AppointmentTimeClickListener(this, 2));
        binding.imageOne.setOnClickListener(new AppointmentTimeClickListener(this, 3));
        binding.navBack.setOnClickListener(NavigationClickListener.APPOINTMENT_TIME);

        //监听
        dayAdapter.setOnItemChildClickListener(new AppointmentItemClickListener(this, 0));
        // Day, morning and afternoon item clicks share one listener class, told apart by indices
        // 0, 1 and 2.
        morningAdapter.setOnItemChildClickListener(new AppointmentItemClickListener(this, 1));
        afternoonAdapter.setOnItemChildClickListener(new AppointmentItemClickListener(this, 2));

        // The week strip always holds exactly seven beans, and selectDate loops over
        // weekDays.size(), so the default selection must come after this fill.
        for (int i = 0; i < 7; i++) {
            WeekDaySelectBean dateBean = new WeekDaySelectBean();
            weekDays.add(dateBean);
        }

        // 添加上午时间
        for (int i = 0; i < morningTimes.length; i++) {
            // Slots start with only their time set; updateTimeSlots fills in availability and
            // clearSelection resets the selection.
            TimeSelectBean slot = new TimeSelectBean();
            slot.setTime(morningTimes[i]);
            morningSlots.add(slot);
        }

        // 添加下午时间
        for (int i = 0; i < afternoonTimes.length; i++) {
            TimeSelectBean slot = new TimeSelectBean();
            slot.setTime(afternoonTimes[i]);
            afternoonSlots.add(slot);
        }

        //默认选中可选的最早日期
        selectDate(SecuritySdk.isAfterFivePm() ? SecuritySdk.getDayAfterTomorrow() : SecuritySdk.getTomorrowDate());
        binding.contentLayout.setOnClickListener(this);
        // The order id comes from the "id" extra and is null when the intent lacks it.
        orderId = getIntent().getStringExtra("id");
    }

    //日期切换后将list的选中时间清空
    public final void clearSelection() {
        selectedTimeParts = null;
        // This only resets the flags and does not notify the adapters; the updateTimeSlots calls
        // that follow in selectDate do the notifying.
        for (int i = 0; i < afternoonSlots.size(); i++) {
            TimeSelectBean item = (TimeSelectBean) afternoonSlots.get(i);
            item.setSelect(false);
        }
        for (int i = 0; i < morningSlots.size(); i++) {
            TimeSelectBean item = (TimeSelectBean) morningSlots.get(i);
            item.setSelect(false);
        }

    }

    /*
     选择日期，刷新日期所在周的数据
     */
    public final void selectDate(Date currentDate) {
        // Clearing first drops a time chosen for the previous date before the new day is shown.
        clearSelection();
        selectedDate = currentDate;
        //选择的当前日期
        Calendar calendar = Calendar.getInstance();
        //修改每周第一天为星期一
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // Because Monday is set as the first day before positioning, picking a Sunday shows the
        // week that ends on that Sunday.
        calendar.setTime(currentDate);
        //定位到当前周的第一天（周一）
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        //遍历七天生成每天的日期和周几
        for (int i = 0; i < weekDays.size(); i++) {
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + i);
            String dayOfMonth = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));//当前天
            // Calendar numbers days from 1 (Sunday) to 7 (Saturday); the chain below turns each
            // into a one-character label, and any other value would be shown as its digits.
            String week = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));//当前星期
            ((WeekDaySelectBean) weekDays.get(i)).setDayNum(dayOfMonth);
            ((WeekDaySelectBean) weekDays.get(i)).setWeekNum("1".equals(week) ? "\u65e5" : "2".equals(week) ? "\u4e00" : "3".equals(week) ? "\u4e8c" : "4".equals(week) ? "\u4e09" :
                    "5".equals(week) ? "\u56db" : "6".equals(week) ? "\u4e94" : "7".equals(week) ? "\u516d" : week);
            ((WeekDaySelectBean) weekDays.get(i)).setDate(calendar.getTime().getTime());
            // Exact millisecond equality works because the calendar was seeded from currentDate
            // and only its day changes, so hours, minutes, seconds and milliseconds still match on
            // the selected day.
            if (calendar.getTime().getTime() == currentDate.getTime()) {
                //当前选择的天，设为true
                ((WeekDaySelectBean) weekDays.get(i)).setSelect(true);
            } else
                ((WeekDaySelectBean) weekDays.get(i)).setSelect(false);
        }
        dayAdapter.notifyDataSetChanged();

        // Update time slots for the selected date
        updateTimeSlots(morningSlots, morningAdapter);
        // Slot availability depends on the selected date, so both grids are re-evaluated on every
        // date change.
        updateTimeSlots(afternoonSlots, afternoonAdapter);
    }

    /*
   判断时间并更新ui
    */
    public final void updateTimeSlots(List<TimeSelectBean> slots, TimeSelectAdapter adapter) {
        Calendar calendar = Calendar.getInstance();

        // Now is captured once, so every slot in this pass is compared with the same instant.
        long time = calendar.getTime().getTime();//当前时间
        //判断当前(选择日期)是否为今天
        if (!dateFormat.format(calendar.getTime()).equals(dateFormat.format(selectedDate))) {
            // For today the calendar keeps the current date and time, and for any other date it
            // jumps to selectedDate; either way only hour and minute are overwritten below, so
            // seconds and milliseconds come from that base.
            calendar.setTime(selectedDate);
        }
        //遍历item生成对应的时间
        for (int i = 0; i < slots.size(); i++) {
            // 设置日历时间为slot的时间
            timeParts = slots.get(i).getTime().split(":");
            // Example: at 09:10 today the cutoff is 09:40, so 09:30 becomes unavailable and 10:00
            // available; on a later date every slot passes.
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeParts[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(timeParts[1]));

            // 检查slot的时间是否晚于当前时间至少半个小时
            if (calendar.getTime().getTime() > time + 30 * 60 * 1000) {
                slots.get(i).setAvailable(true);
            } else
                slots.get(i).setAvailable(false);

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void observeData() {
        //VM观察消息
        viewModel.messages.observe(this, new AppointmentMessageObserver(this, 0));
        // Messages and errors share one observer class, told apart by indices 0 and 1.
        viewModel.errors.observe(this, new AppointmentMessageObserver(this, 1));
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
