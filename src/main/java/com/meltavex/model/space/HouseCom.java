/*
 * Declares loading houses by building code, which may throw CsqException, reading and saving such
 * a list in a cache, and loading one house by id.
 */
package com.meltavex.model.space;

import com.meltavex.exception.CsqException;

import java.util.List;

public interface HouseCom {

    public String GET_HOUSE_LIST = "http://203.0.113.10:7002/liferestful/RESTful/HouseByHouseType/";//住房列表

    /**
     * Ends with a slash, like GET_HOUSE_LIST, so a path segment can follow.
     */
    public String GET_HOUSE = "http://203.0.113.10:7002/liferestful/RESTful/House/";//单个住房

    public List<House> getHouseByBuildingCode(String buildingCode) throws CsqException;

    public List<House> getHouseByBuildingCodeFromCache(String buildingCode);

    public void saveHouse2Cache(List<House> houseList, String houseTypeId);

    public House getHouseById(String houseId);


}
