/*
 * Declares fetching the city list, which may throw CsqException, and reading it from or saving it
 * to a cache; the save also returns a list.
 */
package com.meltavex.model.space;

import com.meltavex.exception.CsqException;

import java.util.List;

public interface CityCom {

    public String GET_CITY_LIST = "http://203.0.113.10:7002/liferestful/RESTful/GetCityList";

    public List<City> saveCityList2Cache(List<City> list);

    public List<City> getCityList() throws CsqException;

    public List<City> getCityListFromCache();

}
