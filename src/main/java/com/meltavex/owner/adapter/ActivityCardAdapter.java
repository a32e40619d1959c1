/*
 * Binds each activity record to a card row with its first picture or a default image, a type
 * badge, a date range, and a button that reads as finished or as a detail link depending on
 * whether the end time has passed. Clicks on the row container are reported through the base
 * adapter's child-click mechanism.
 */
package com.meltavex.owner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

import com.meltavex.owner.bean.property_info.PropertyActivities;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.R;

import java.text.SimpleDateFormat;
import java.util.List;

public final class ActivityCardAdapter extends BaseQuickAdapter {

    /**
     * Start dates include the year and end dates use the shorter pattern, so a range reads as the
     * full start date, a dash, then the end month and day.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    public SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM月dd日");

    /**
     * Captured once when the adapter is built, so an activity that ends afterwards still shows as
     * open until a new adapter is created.
     */
    public long currentTime = System.currentTimeMillis();

    public ActivityCardAdapter(List list) {
        super(R.layout.item_activity_card, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        PropertyActivities activities = (PropertyActivities) item;

        ImageView ivLogo = (ImageView) baseViewHolder.findView(R.id.activity_signing_list_9);
        if (activities.getPics() != null && activities.getPics().size() > 0) {
            ImageLoader.load(activities.getPics().get(0), R.drawable.ic_property_default_img, ivLogo);
        } else {
            // An empty path still goes through the loader, so a recycled view is reset to the
            // default image.
            ImageLoader.load("", R.drawable.ic_property_default_img, ivLogo);

        }
        // Times arrive as seconds in strings: "60" becomes 60000 ms. Text that is not a number
        // makes Long.valueOf throw.
        long startTime = Long.valueOf(activities.getC_time()) * 1000;
        long endTime = Long.valueOf(activities.getEnd_time()) * 1000;
        ImageView imageView = (ImageView) baseViewHolder.findView(R.id.iv_activity_type);
        if ("1".equals(activities.getType())) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_community_events);
        } else if ("3".equals(activities.getType())) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_inquiry);

        } else {
            // Hiding the badge for other types stops recycled rows from keeping an earlier row's
            // icon.
            imageView.setVisibility(View.GONE);
        }

        TextView bookTv = (TextView) baseViewHolder.findView(R.id.tv_book);
        if (endTime < currentTime) {
            bookTv.setText(R.string.finished);
            bookTv.setEnabled(false);
        } else {
            bookTv.setText(R.string.check_detail);
            bookTv.setEnabled(true);
        }


        baseViewHolder.setText(R.id.tv_title, activities.getTitle());
        baseViewHolder.setText(R.id.send_button, dateFormat.format(startTime) + "-" + shortDateFormat.format(endTime));
        baseViewHolder.addOnClickListener(R.id.ll_activity_item);
    }
}
