/*
 * Adds a tappable text header and footer to a ListView and drives refresh and load-more through
 * one listener. A single loading flag blocks both until the caller clears it with stopRefresh,
 * stopLoadMore or setFooterName. The footer starts hidden until setPullLoadEnable(true), and
 * reaching the last row when scrolling stops also triggers load-more.
 */
package com.meltavex.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that asks its listener for a refresh (the header, tapped) and for the next page (the
 * footer, tapped or scrolled to).
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private final TextView header;
	private final TextView footer;
	private IXListViewListener listener;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable;
	/**
	 * Refresh and load-more share this flag, so a refresh in progress also blocks load-more and
	 * the reverse.
	 */
	private boolean loading;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = row(context, "刷新");
		header.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pullRefreshEnable && listener != null && !loading) {
					loading = true;
					listener.onRefresh();
				}
			}
		});
		// Added as a non-selectable header with no data; it still counts in getCount, as the
		// footer does.
		addHeaderView(header, null, false);
		footer = row(context, "查看更多");
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
		addFooterView(footer, null, false);
		footer.setVisibility(GONE);
		setOnScrollListener(this);
	}

	private static TextView row(Context context, String text) {
		TextView row = new TextView(context);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		row.setPadding(pad, pad, pad, pad);
		row.setGravity(Gravity.CENTER);
		row.setText(text);
		return row;
	}

	private void loadMore() {
		if (pullLoadEnable && listener != null && !loading) {
			loading = true;
			footer.setText("加载中…");
			listener.onLoadMore();
		}
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		header.setVisibility(enable ? VISIBLE : GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footer.setVisibility(enable ? VISIBLE : GONE);
		// Resets the text in case the footer still shows the loading text from a previous page.
		footer.setText("查看更多");
	}

	public void setFooterName(String name) {
		// Also clears the loading flag, so it ends a load-more the same way stopLoadMore does but
		// leaves the given text on the footer.
		loading = false;
		footer.setText(name);
	}

	public void stopRefresh() {
		loading = false;
	}

	public void stopLoadMore() {
		loading = false;
		footer.setText("查看更多");
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer, so this fires once the last row, the footer, is
		// on screen and scrolling has stopped; loadMore's own checks prevent repeats while
		// loading.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
