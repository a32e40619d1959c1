/*
 * Fetches a building's houses from a REST service by GET, maps the JSON to House objects with the
 * inherited gson, and reads and writes house lists in the temp cache under the building-list cache
 * type, keyed by an id. The list methods pass this class to getListFromData as its String2Object
 * converter, so string2Object handles each element; getHouseById calls string2Object directly on
 * the whole response.
 */
package com.meltavex.communcation;

import com.meltavex.cache.TempCache;
import com.meltavex.exception.CsqException;
import com.meltavex.model.space.House;
import com.meltavex.model.space.HouseCom;
import com.meltavex.util.L;

import java.util.List;

import org.json.JSONArray;

public class HouseComImpl extends AbstractCom implements HouseCom,
        String2Object<House> {

    @Override
    public House string2Object(String data) throws CsqException {
        // A response that is a JSON array is cut down to its first element, so "[{a},{b}]" is
        // parsed as {a} alone; if that fails, the data is logged and null is returned.
        if(data!=null&&data.startsWith("[")){
            try {
                data = new JSONArray(data).getJSONObject(0).toString();
            } catch (Exception e) {
                L.e("无效的json数据："+data);
                L.printStackTrace(e);
                return null;
            }
        }
        return gson.fromJson(data, House.class);
    }

    @Override
    public List<House> getHouseByBuildingCode(String bid) throws CsqException {
        // A null building code returns null without sending any request.
        if (bid == null)
            return null;
        String data = webClient
                .doGet("http://203.0.113.10:7002/liferestful/RESTful/HouseByHouseType/".concat(bid));
        return getListFromData(data, this);
    }

    @Override
    public List<House> getHouseByBuildingCodeFromCache(String cid) {
        List<House> datas = null;
        // Any CsqException from the cache read or from parsing is swallowed, so the caller gets
        // null instead of an exception.
        try {
            String data = getDataFromCach(cid,
                    TempCache.CacheType.BUILDING_LIST);
            datas = getListFromData(data, this);
        } catch (CsqException e) {
        }
        return datas;
    }

    @Override
    public void saveHouse2Cache(List<House> cities, String cid) {
        try {
            // Any failure while serializing or saving is ignored, and the cache may be left
            // unchanged.
            saveData2Cach(cid, TempCache.CacheType.BUILDING_LIST,
                    gson.toJson(cities));
        } catch (Exception e) {
        }
    }

    @Override
    public House getHouseById(String houseId) {
        House house = null;
        // A CsqException from the request or from parsing leaves house null.
        try {
            String data = webClient.doGet("http://203.0.113.10:7002/liferestful/RESTful/House/".concat(houseId));
            house = string2Object(data);
        } catch (CsqException e) {
        }

        return house;
    }
}
