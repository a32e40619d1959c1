/*
 * Lists the butlers of the current community in a pull-to-refresh list and opens a detail screen
 * for the tapped one. A cached list is loaded through EventBiz, and then pages come from the
 * server through the same object. The current page moves forward only when a server page returns
 * rows.
 */
package com.meltavex.view.butler;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.meltavex.adapter.ButlerAdapter;
import com.meltavex.biz.EventBiz;
import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.event.Butler;
import com.meltavex.owner.MainApplication;
import com.meltavex.view.base.BaseListFragment;

import java.util.List;

/**
 * 管家列表
 *
 */
public class BulterFragment extends BaseListFragment<Butler> {
	/**
	 * Shared EventBiz taken from the CsqManger registry; both the cache load and the server load
	 * use only the community code, not the user id.
	 */
	private EventBiz biz = (EventBiz) CsqManger.getInstance().get(CsqManger.Type.EVENTBIZ);

	@Override
	protected void onListItemClick(Butler data) {
		Intent intent = new Intent();
		intent.setClass(MainApplication.getInstance(), ButlerDetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The Butler travels under the "DATA" key, which ButlerDetailActivity reads back with
		// getSerializableExtra.
		intent.putExtra("DATA", data);
		startActivity(intent);
	}

	@Override
	protected void setEventOption() {
		setEventOption(BaseListFragment.PullType.REFRESH, BaseListFragment.DeleteType.NONE);
	}

	@Override
	protected int getPage() {
		// Asks for the page after the last one that returned rows: after page 2 was stored this
		// gives 3, and an empty page 3 leaves the current page at 2, so it gives 3 again.
		return getCurrentPage() + 1;
	}

	@Override
	protected boolean getIsCommuntityCode() {
		return true;
	}

	@Override
	protected List<Butler> getDataListFromCache(String userId,
			String currentCommunityCode) {
		return biz.getBulterListFromCache(currentCommunityCode);
	}

	@Override
	protected List<Butler> getDataList(String userId,
			String currentCommunityCode, int page, int pageSize) throws CsqException {
		List<Butler> list = biz.getBulterListFromServer(currentCommunityCode, page, pageSize);
		if (list != null && list.size() > 0) {
			setCurrentPage(page);
		}
		return list;
	}

	@Override
	protected BaseAdapter getListAdapter(List<Butler> data) {
		return new ButlerAdapter(data, MainApplication.getInstance());
	}

}
