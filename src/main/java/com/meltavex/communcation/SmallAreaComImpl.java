/*
 * Loads a city's small areas from the REST service by GET and keeps them in the temp cache under
 * the small-area list type, keyed by city code. Each JSON element is mapped to a SmallArea through
 * string2Object.
 */
package com.meltavex.communcation;

import com.meltavex.cache.TempCache;
import com.meltavex.exception.CsqException;
import com.meltavex.model.space.SmallArea;
import com.meltavex.model.space.SmallAreaCom;

import java.util.List;

public class SmallAreaComImpl extends AbstractCom implements SmallAreaCom,
		String2Object<SmallArea> {

	@Override
	public List<SmallArea> getSmallAreaByCityCode(String cityCode)
			throws CsqException {
		// A null city code returns null without sending any request.
		if (cityCode == null)
			return null;

		// The GET response goes through GetResultFromJsonRespons before getListFromData splits it
		// into elements.
		String data = this.GetResultFromJsonRespons(webClient.doGet("http://203.0.113.10:7002/liferestful/RESTful/SmallAreaByPid/".concat(cityCode)));
		return getListFromData(data, this);
	}

	@Override
	public List<SmallArea> getSmallAreaByCityCodeFromCache(String cityCode) {
		List<SmallArea> datas = null;
		// A CsqException from the cache read or from parsing is swallowed and leaves null.
		try {
			String data = getDataFromCach(cityCode,
					TempCache.CacheType.SMALL_AREA_LIST);
			datas = getListFromData(data, this);
		} catch (CsqException e) {
		}
		return datas;
	}

	@Override
	public void saveSmallArea2Cache(List<SmallArea> smallAreas, String cityCode) {
		try {
			// Failures while serializing or saving are ignored.
			saveData2Cach(cityCode, TempCache.CacheType.SMALL_AREA_LIST,
					gson.toJson(smallAreas));
		} catch (Exception e) {
		}

	}

	@Override
	public SmallArea string2Object(String data) throws CsqException {
		return gson.fromJson(data, SmallArea.class);
	}

}
