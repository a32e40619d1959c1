/*
 * Binds a row of day cells, styling the selected cell and greying out days outside a bookable
 * window. The window start is computed once in the constructor from SecuritySdk:
 * getDayAfterTomorrow when isAfterFivePm is true, otherwise getTomorrowDate. The window end is the
 * endTime passed in. Each bind writes the in-window result back onto the item through setEnable.
 */
package com.meltavex.owner.adapter;

import android.content.Context;
import android.widget.TextView;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;
import app.security.SecuritySdk;

import com.meltavex.owner.bean.WeekDaySelectBean;
import com.meltavex.owner.R;

import java.util.List;

public final class WeekDayAdapter extends BaseQuickAdapter {
    public Context context;
    public long endTime;
    public long startTime;

    public WeekDayAdapter(List list, Context context, long endTime) {
        super(R.layout.adapter_week_item, list);
        this.context = context;
        // startTime is computed only here, so an adapter keeps the start it was built with for its
        // whole life.
        if (SecuritySdk.isAfterFivePm()) {
            this.startTime = SecuritySdk.getDayAfterTomorrow().getTime();
        } else {
            this.startTime = SecuritySdk.getTomorrowDate().getTime();
        }
        // endTime is the inclusive upper bound. It uses the same millisecond scale as
        // WeekDaySelectBean.getDate().
        this.endTime = endTime;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        WeekDaySelectBean weekDaySelectBean = (WeekDaySelectBean) item;
        baseViewHolder.setText(R.id.tv_week, weekDaySelectBean.getWeekNum());
        TextView textView = (TextView) baseViewHolder.findView(R.id.tv_day);
        textView.setText(weekDaySelectBean.getDayNum());
        if (weekDaySelectBean.isSelect()) {
            textView.setBackgroundResource(R.drawable.shape_wuye_red_bg_round);
            textView.setTextColor(this.context.getResources().getColor(R.color.white_bg));
        } else {
            textView.setBackgroundResource(R.color.transparent);
            textView.setTextColor(this.context.getResources().getColor(R.color.str_3));
        }
        // Both bounds are inclusive, so a date equal to startTime or endTime stays enabled. The
        // disabled color is set after the selection color, so it overrides the white text of a
        // selected day that is out of range.
        if (weekDaySelectBean.getDate() < this.startTime || weekDaySelectBean.getDate() > this.endTime) {
            textView.setTextColor(this.context.getResources().getColor(R.color.non_select_color));
            weekDaySelectBean.setEnable(false);
        } else {
            weekDaySelectBean.setEnable(true);
        }
        baseViewHolder.addOnClickListener(R.id.detail_layout);
    }
}
