package com.meltavex.owner.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * LRecyclerView's pull-to-refresh header: a text that tells the state, shown as tall as the list
 * has been pulled. States: 0 pull to refresh, 1 release to refresh, 2 refreshing, 3 done.
 */
public class StateLayout extends LinearLayout {
    public static final String[] STATE_TEXTS = {"下拉刷新", "释放立即刷新", "正在刷新...", "刷新完成"};

    public int state;
    public TextView headerView;
    public Handler handler = new Handler(Looper.getMainLooper());

    public StateLayout(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        headerView.setPadding(0, padding, 0, padding);
        addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headerView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setState(0);
    }

    public TextView getHeaderView() {
        return headerView;
    }

    public int getVisibleHeight() {
        return getLayoutParams().height;
    }

    /** Shows the header height pixels tall. */
    public void moveTo(int height) {
        getLayoutParams().height = Math.max(height, 0);
        requestLayout();
    }

    /** Brings the header to height pixels; DelayedResetRunnable collapses it with 0. */
    public void changeState(int height) {
        moveTo(height);
    }

    public void setState(int state) {
        this.state = state;
        headerView.setText(STATE_TEXTS[state]);
    }

    /** Shows "done", then collapses and returns to the first state. */
    public void refreshComplete() {
        setState(3);
        handler.postDelayed(new DelayedResetRunnable(this), 200L);
    }
}
