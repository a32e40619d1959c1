/*
 * Loads Butler lists for a community from the server in pages or from a cache, and writes a list
 * back to that cache.
 */
package com.meltavex.model.event;

import com.meltavex.exception.CsqException;

import java.util.List;

public interface ButlerCom {
	/**
	 * Same endpoint text as EventCom.GET_CARE_TAKER_LIST_URL, because both are built from
	 * EventCom.GD_BASE_URL.
	 */
	public final static String GET_LIST = EventCom.GD_BASE_URL + "GetCaretakerList";

	public List<Butler> getBulterListFromServer(String communityId,int page,int pageSize) throws CsqException;
	public List<Butler> getBulterListFromCache(String communityId);
	public void saveBulterListFrom2Cache(String communityId,List<Butler> list);
}
