/*
 * Base for list pages: initView shows whatever getDataListFromCache returns, then onRefresh runs a
 * LIST_REFRESH job on the shared pool that calls getDataList for the current user and community.
 * handleResult swaps the fetched list into a new adapter from getListAdapter. A failed load keeps
 * the cached rows and leaves the failure message to BaseThreadFragment. onAttach must run before
 * initView because it sets the context and the UserBiz that initView uses.
 */
package com.meltavex.view.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavex.biz.UserBiz;
import com.meltavex.constants.Const;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;

import java.util.ArrayList;
import java.util.List;

/**
 * A list page: shows the cached list at once, then loads page getPage() of the current user's
 * community (its id, or its code when getIsCommuntityCode) off the main thread. An item tap goes
 * to onListItemClick.
 */
public abstract class BaseListFragment<T> extends BaseThreadFragment {

	public enum PullType {
		REFRESH
	}

	public enum DeleteType {
		NONE
	}

	protected Context context;
	protected UserBiz usBiz;
	protected BaseAdapter listAdapter;
	protected ListView listView;
	private TextView emptyView;
	private List<T> dataList = new ArrayList<T>();
	private int currentPage;
	private PullType pullType = PullType.REFRESH;
	private DeleteType deleteType = DeleteType.NONE;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
		usBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
	}

	protected abstract void setEventOption();

	protected void setEventOption(PullType pullType, DeleteType deleteType) {
		this.pullType = pullType;
		this.deleteType = deleteType;
	}

	protected abstract void onListItemClick(T item);

	protected abstract int getPage();

	protected abstract List<T> getDataListFromCache(String userId, String communityId);

	protected abstract List<T> getDataList(String userId, String communityId, int page, int pageSize)
			throws CsqException;

	protected abstract BaseAdapter getListAdapter(List<T> data);

	protected boolean getIsCommuntityCode() {
		return false;
	}

	protected int getCurrentPage() {
		return currentPage;
	}

	protected void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	protected String getCommunity() {
		// The same user setting picks code or id for both the cache read and every page load.
		return getIsCommuntityCode() ? usBiz.getCurrentCommunityCode() : usBiz.getCurrentCommunityId();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Called first so a subclass can set its options before any view is built.
		setEventOption();
		FrameLayout root = new FrameLayout(context);
		listView = new ListView(context);
		root.addView(listView);
		emptyView = new TextView(context);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setText("暂无数据");
		root.addView(emptyView);
		// The list shows the placeholder text whenever the adapter has no rows, including after a
		// null or empty load.
		listView.setEmptyView(emptyView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter's item at the tapped position is cast to T unchecked, so the adapter
				// from getListAdapter must return T items from getItem.
				onListItemClick((T) parent.getItemAtPosition(position));
			}
		});
		List<T> cache = getDataListFromCache(usBiz.getCurrentUserID(), getCommunity());
		showList(cache);
		onRefresh();
		return root;
	}

	/** Loads the list again from its first page. */
	public void onRefresh() {
		// Passes getPage() along, so doInBackground gets it as objs[0]; for example, getPage()
		// returning 1 loads page 1 with Const.LIST_PAGE_SIZE rows.
		new CsqRunnable(Const.LIST_REFRESH, getPage()).start();
	}

	private void showList(List<T> data) {
		// A null list becomes an empty one, so the adapter never sees null; each call builds a new
		// adapter rather than updating the old one.
		dataList = data == null ? new ArrayList<T>() : data;
		listAdapter = getListAdapter(dataList);
		listView.setAdapter(listAdapter);
	}

	@Override
	protected Object doInBackground(int operate, Object... objs) throws CsqException {
		if (operate == Const.LIST_REFRESH) {
			// Falls back to getPage() when no Integer was passed, as with a CsqRunnable started
			// without arguments.
			int page = objs != null && objs.length > 0 && objs[0] instanceof Integer ? (Integer) objs[0] : getPage();
			return getDataList(usBiz.getCurrentUserID(), getCommunity(), page, Const.LIST_PAGE_SIZE);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected boolean handleResult(boolean result, int operate, Object obj) {
		// listView stays null until initView has run, so a result arriving earlier is dropped;
		// returning false lets failures show their message.
		if (result && operate == Const.LIST_REFRESH && listView != null) {
			showList((List<T>) obj);
		}
		return false;
	}
}
