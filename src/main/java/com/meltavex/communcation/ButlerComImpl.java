/*
 * Fetches a community's caretaker list from the CR0001 service and caches it under BUTLER_LIST
 * keyed by community id. Cache reads return null on CsqException, so callers can fall back to the
 * server.
 */
package com.meltavex.communcation;

import com.meltavex.cache.TempCache;
import com.meltavex.exception.CsqException;
import com.meltavex.model.event.Butler;
import com.meltavex.model.event.ButlerCom;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ButlerComImpl extends AbstractCom implements String2Object<Butler>, ButlerCom {

	@Override
	public List<Butler> getBulterListFromCache(String communtityId) {

		List<Butler> butlers = null;
		try {
			String data = getDataFromCach(communtityId,
					TempCache.CacheType.BUTLER_LIST);
			butlers = getListFromData(data, this);
		} catch (CsqException e) {
		}
		return butlers;
	}

	@Override
	public Butler string2Object(String data) throws CsqException {
		return gson.fromJson(data, Butler.class);
	}

	@Override
	public void saveBulterListFrom2Cache(String communtityId, List<Butler> butlers) {
		// Null or empty lists are not written, so the previous cached list stays; failures from
		// saveData2Cach are not caught here and reach the caller.
		if (butlers != null && !butlers.isEmpty()) {
			saveData2Cach(communtityId, TempCache.CacheType.BUTLER_LIST,
					gson.toJson(butlers));
		}
	}

	@Override
	public List<Butler> getBulterListFromServer(String communtityId, int page,
			int pageSize) throws CsqException {

		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		
		// The community id is sent as the DeptCode query value.
		pairs.add(new BasicNameValuePair("DeptCode", communtityId));
		String result = webClient.doGet(
				"http://203.0.113.20:8010/api/CR0001/GetCaretakerList",
				pairs);
		// The response is unwrapped first, then each element is converted with string2Object.
		return getListFromData(GetResultFromJsonRespons(result), this);
	}
}
