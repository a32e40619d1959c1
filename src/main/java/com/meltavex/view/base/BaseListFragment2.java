package com.meltavex.view.base;

import com.meltavex.exception.CsqException;

import java.util.List;

/**
 * A list page like BaseListFragment, paged by the last item's id (getLastId) rather than a page
 * number.
 */
public abstract class BaseListFragment2<T> extends BaseListFragment<T> {

	@Override
	protected void setEventOption() {
	}

	protected abstract String getLastId(T item);

	protected abstract List<T> getDataList(String userId, String communityId, String lastId, int pageSize)
			throws CsqException;

	/** Refreshing loads the first page, the one after no item. */
	@Override
	protected int getPage() {
		return 0;
	}

	@Override
	protected List<T> getDataList(String userId, String communityId, int page, int pageSize) throws CsqException {
		return getDataList(userId, communityId, "", pageSize);
	}
}
