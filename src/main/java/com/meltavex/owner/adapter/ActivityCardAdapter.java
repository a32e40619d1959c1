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

/**
 * Activity cards with a cover image, a type badge, a booking button and a date range.
 */
public final class ActivityCardAdapter extends BaseQuickAdapter {

    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    public SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM月dd日");

    /**
     * Captured once, when the adapter is created. Expiry is judged against that moment, not
     * against when the card is bound.
     */
    public long currentTime = System.currentTimeMillis();

    public ActivityCardAdapter(List list) {
        super(2131493114, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        PropertyActivities activities = (PropertyActivities) obj;

        ImageView ivLogo = (ImageView) baseViewHolder.findView(2131296802);
        // Only the first picture is shown. load is called in both branches so a recycled ImageView
        // always gets a new request.
        if (activities.getPics() != null && activities.getPics().size() > 0) {
            ImageLoader.load((String) activities.getPics().get(0), 2131230989, ivLogo);
        } else {
            ImageLoader.load("", 2131230989, ivLogo);

        }
        // c_time and end_time hold seconds; multiplying by 1000 gives the milliseconds
        // SimpleDateFormat and the comparison below expect.
        long startTime = Long.valueOf(activities.getC_time()) * 1000;
        long endTime = Long.valueOf(activities.getEnd_time()) * 1000;
        ImageView imageView = (ImageView) baseViewHolder.findView(2131296792);
        // Only types "1" and "3" get a badge, and every other type hides it so recycled views
        // don't keep a stale one.
        if ("1".equals(activities.getType())) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(2131230952);
        } else if ("3".equals(activities.getType())) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(2131230964);

        } else {
            imageView.setVisibility(View.GONE);
        }

        TextView bookTv = (TextView) baseViewHolder.findView(2131297585);
        // An activity counts as ended only when its end time is strictly before currentTime; the
        // button is then disabled.
        if (endTime < currentTime) {
            bookTv.setText(2131820657);
            bookTv.setEnabled(false);
        } else {
            bookTv.setText(2131820602);
            bookTv.setEnabled(true);
        }


        baseViewHolder.setText(R.id.tv_title, activities.getTitle());
        // The start date includes the year, the end date only month and day.
        baseViewHolder.setText(2131297730, dateFormat.format(startTime) + "-" + shortDateFormat.format(endTime));
        baseViewHolder.addOnClickListener(2131296909);
    }
}
