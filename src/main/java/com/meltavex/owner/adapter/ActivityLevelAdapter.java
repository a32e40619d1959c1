/*
 * Binds each activity record to a row with its title, its start date as year-month-day, its
 * description, and a level icon whose drawable level comes from the record's level string. Clicks
 * on the row container are reported as child clicks.
 */
package com.meltavex.owner.adapter;

import android.widget.ImageView;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

import com.meltavex.owner.bean.property_info.PropertyActivities;
import com.meltavex.owner.R;

import java.text.SimpleDateFormat;
import java.util.List;

public final class ActivityLevelAdapter extends BaseQuickAdapter {
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public ActivityLevelAdapter(List list) {
        super(R.layout.item_activity_level, list);
        new SimpleDateFormat("MM月dd日");
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        long longValue;
        long longValue2;
        PropertyActivities activities = (PropertyActivities) item;
        // Second-based timestamp strings are scaled to milliseconds; only the start time is
        // displayed.
        longValue = Long.valueOf(activities.getC_time()) * 1000;
        longValue2 = Long.valueOf(activities.getEnd_time()) * 1000;

        baseViewHolder.setText(R.id.tv_title, activities.getTitle());
        baseViewHolder.setText(R.id.space_text, dateFormat.format(longValue));
        baseViewHolder.setText(R.id.text_two_4, activities.getDescription());
        final ImageView viewById = (ImageView) baseViewHolder.findView(R.id.iv_activity_level);
        // The level string is parsed as an int, so text that is not a number throws.
        viewById.setImageLevel(Integer.valueOf(activities.getLevel()));
        baseViewHolder.addOnClickListener(R.id.ll_activity_item);
    }
}
