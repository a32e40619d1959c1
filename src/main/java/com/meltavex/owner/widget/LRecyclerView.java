/*
 * Adds pull-to-refresh and load-more to a RecyclerView by driving a StateLayout header and a
 * TextView footer that setAdapter hands to a HeaderFooterAdapter. onTouchEvent tracks finger
 * movement at the top of the list to open the header and start a refresh on release.
 * onScrollStateChanged calls the load-more listener when the list stops at its last row. The
 * refreshing, loadingData and noMore flags keep these from overlapping, and refreshComplete or
 * setNoMore must be called to clear them after each load.
 */
package com.meltavex.owner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.adapter.HeaderFooterAdapter;
import com.meltavex.owner.utils.MarkerInterface;
import com.meltavex.owner.utils.StateLayout;
import com.meltavex.owner.utils.TagInterface;

/**
 * A list with pull-to-refresh and load-more. Pulled down at its top it opens refreshHeader, and
 * released far enough it refreshes through refreshListener (onRefresh); scrolled to its last row it
 * loads more through loadMoreListener (onLoadMore) and shows footView. Its adapter must be a
 * HeaderFooterAdapter, which shows the two.
 */
public class LRecyclerView extends RecyclerView {

    public interface LScrollListener {
    }

    public StateLayout refreshHeader;
    public TextView footView;
    public boolean pullRefreshEnabled = true;
    public boolean loadMoreEnabled = true;
    public boolean refreshing;
    public boolean loadingData;
    public boolean noMore;
    public TagInterface refreshListener;
    public MarkerInterface loadMoreListener;
    public LScrollListener scrollListener;
    /**
     * -1 means there is no gesture in progress; the next touch event records its raw Y as the
     * starting point.
     */
    public float lastY = -1;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new StateLayout(context);
        footView = new TextView(context);
        footView.setGravity(Gravity.CENTER);
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The footer stays hidden until a load of more rows starts or setNoMore(true) is called.
        footView.setVisibility(GONE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Other adapters get neither the header nor the footer, so pulling still moves
        // refreshHeader but nothing shows it.
        if (adapter instanceof HeaderFooterAdapter) {
            ((HeaderFooterAdapter) adapter).headerView = refreshHeader;
            ((HeaderFooterAdapter) adapter).footerView = footView;
        }
        super.setAdapter(adapter);
    }

    // the header and footer look as the app draws them; these styles choose nothing more
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(TagInterface listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(MarkerInterface listener) {
        loadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        scrollListener = listener;
    }

    /** Ends a refresh or a load of more rows. */
    public void refreshComplete() {
        // Only a running refresh closes the header; calling this after a load of more rows leaves
        // the header alone.
        if (refreshing) {
            refreshing = false;
            refreshHeader.refreshComplete();
        }
        loadingData = false;
        // After a load the footer stays visible only to show the no-more text set by setNoMore.
        footView.setVisibility(noMore ? VISIBLE : GONE);
    }

    /** With noMore, the footer says so and scrolling to the end loads nothing more. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        // Also ends any load in progress, so a caller can use this in place of refreshComplete at
        // the end of the data.
        loadingData = false;
        footView.setText(noMore ? "没有更多了" : "正在加载...");
        footView.setVisibility(noMore ? VISIBLE : GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen Y is used, so deltas are not thrown off as the list itself moves.
        if (lastY == -1 || event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getRawY();
        }
        // True when the list cannot scroll further up, that is, its first row is fully in view.
        boolean atTop = !canScrollVertically(-1);
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float deltaY = event.getRawY() - lastY;
            lastY = event.getRawY();
            // The header follows the finger when it is pulled down at the top. It also follows
            // when it is already partly open, so pushing back up closes it rather than scrolling
            // the list.
            if (pullRefreshEnabled && !refreshing && atTop && (deltaY > 0 || refreshHeader.getVisibleHeight() > 0)) {
                // The header moves half the finger's distance: a 100 px drag opens it by 50 px.
                refreshHeader.moveTo(refreshHeader.getVisibleHeight() + (int) (deltaY / 2));
                // State 1 is set once the header is open past its measured height; releasing in
                // state 1 starts a refresh.
                refreshHeader.setState(refreshHeader.getVisibleHeight() > refreshHeader.getHeaderView().getMeasuredHeight() ? 1 : 0);
                // Consuming the move keeps the list from scrolling while the header is being
                // pulled.
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            lastY = -1;
            // refreshListener is checked here because startRefresh calls it without a check.
            if (!refreshing && refreshHeader.state == 1 && refreshListener != null) {
                startRefresh();
            } else if (!refreshing) {
                // A release short of the threshold, or with no listener, snaps the header shut.
                refreshHeader.moveTo(0);
                refreshHeader.setState(0);
            }
        }
        // The release still reaches RecyclerView, which ends its own scroll or fling handling.
        return super.onTouchEvent(event);
    }

    /**
     * Holds the header open at its full measured height in state 2 and hides the footer. It then
     * calls onRefresh, and refreshing stays true until refreshComplete. refreshListener must not
     * be null.
     */
    public void startRefresh() {
        refreshHeader.setState(2);
        refreshHeader.moveTo(refreshHeader.getHeaderView().getMeasuredHeight());
        refreshing = true;
        footView.setVisibility(GONE);
        refreshListener.onRefresh();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layoutManager = getLayoutManager();
        // Loading more waits until scrolling has stopped and no refresh, load or end of data is
        // pending. It also needs a LinearLayoutManager to find the last row.
        if (state != SCROLL_STATE_IDLE || !loadMoreEnabled || loadMoreListener == null || refreshing || loadingData
                || noMore || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // Fires when the last visible position reaches the last item; with 20 items that is
        // position 19 or later.
        if (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            // loadingData blocks further calls until refreshComplete or setNoMore clears it.
            loadingData = true;
            footView.setText("正在加载...");
            footView.setVisibility(VISIBLE);
            loadMoreListener.onLoadMore();
        }
    }
}
