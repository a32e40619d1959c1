/*
 * Declares fetching the buildings under a small-area code, which may throw CsqException, and
 * reading or saving that list in a cache keyed by the code.
 */
package com.meltavex.model.space;

import com.meltavex.exception.CsqException;

import java.util.List;

public interface BuildingCom {

    public String GET_BUILDING_LIST = "http://203.0.113.10:7002/liferestful/RESTful/HouseTypeIDBySmallArea/";

    public List<Building> getBuildingList(String smallAreaCode) throws CsqException;

    public List<Building> getBuildingListFromCache(String smallAreaCode);

    public void saveBuildingList2Cache(List<Building> list,String smallAreaCode);
}
