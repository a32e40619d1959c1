/*
 * Loads the city list from the REST service and caches it under CITY_LIST with one fixed key, so
 * the entry is shared rather than kept per user.
 */
package com.meltavex.communcation;

import com.meltavex.cache.TempCache;
import com.meltavex.exception.CsqException;
import com.meltavex.model.space.City;
import com.meltavex.model.space.CityCom;

import java.util.List;

public class CityComImpl extends AbstractCom implements CityCom,
		String2Object<City> {
	
	public CityComImpl() {
	}

	@Override
	public List<City> getCityList() throws CsqException {
		String result = webClient.doGet("http://203.0.113.10:7002/liferestful/RESTful/GetCityList");
		List<City> citys = getListFromData(
				GetResultFromJsonRespons(result), this);
		return citys;
	}

	@Override
	public List<City> getCityListFromCache() {
		List<City> list = null;
		try {
			// Any exception, including unchecked ones, is swallowed here, giving null.
			String data = getDataFromCach("", TempCache.CacheType.CITY_LIST);
			list = getListFromData(data, this);
		} catch (Exception e) {
			// ignore
		}
		return list;
	}

	@Override
	public List<City> saveCityList2Cache(List<City> cities) {
		// A null list is skipped, and the method returns null in every case, so callers cannot use
		// its result.
		if (cities != null) {
			saveData2Cach("", TempCache.CacheType.CITY_LIST, gson.toJson(cities));
		}
		return null;
	}

	@Override
	public City string2Object(String data) throws CsqException {
		return gson.fromJson(data, City.class);
	}

}
