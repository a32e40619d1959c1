/*
 * Loads a small area's building list from the REST service, and saves and restores that list in
 * the BUILDING_LIST cache keyed by the area id.
 */
package com.meltavex.communcation;

import com.meltavex.cache.TempCache;
import com.meltavex.exception.CsqException;
import com.meltavex.model.space.Building;
import com.meltavex.model.space.BuildingCom;

import java.util.List;

public class BuildingComImpl extends AbstractCom implements BuildingCom,
		String2Object<Building> {
	@Override
	public Building string2Object(String data) throws CsqException {
		return gson.fromJson(data, Building.class);
	}

	@Override
	public List<Building> getBuildingList(String cid) throws CsqException {
		// A null area id returns null without sending a request.
		if (cid == null) {
			return null;
		}
		String result = webClient
				.doGet("http://203.0.113.10:7002/liferestful/RESTful/HouseTypeIDBySmallArea/"
						+ cid);
		// The raw body is parsed directly, without the GetResultFromJsonRespons step that the
		// other endpoints use.
		return getListFromData(result, this);
	}

	@Override
	public List<Building> getBuildingListFromCache(String cid) {
		// Returns null when nothing usable is cached or parsing throws CsqException.
		List<Building> list = null;
		try {
			String data = getDataFromCach(cid, TempCache.CacheType.BUILDING_LIST);
			list = getListFromData(data, this);
		} catch (CsqException e) {
			// ignore
		}
		return list;
	}

	@Override
	public void saveBuildingList2Cache(List<Building> cities, String cid) {
		try {
			saveData2Cach(cid, TempCache.CacheType.BUILDING_LIST, gson.toJson(cities));
		} catch (Exception e) {
			// ignore
		}
	}
}
