/*
 * Declares loading the small areas under a city code, which may throw CsqException, and reading or
 * saving that list in a cache keyed by the code.
 */
package com.meltavex.model.space;

import com.meltavex.exception.CsqException;

import java.util.List;

public interface SmallAreaCom {

    /**
     * Same address as SpaceCom.SMALLAREABYPID.
     */
    public String GET_SMALL_AREA = "http://203.0.113.10:7002/liferestful/RESTful/SmallAreaByPid/";

    public List<SmallArea> getSmallAreaByCityCode(String cityId) throws CsqException;

    public List<SmallArea> getSmallAreaByCityCodeFromCache(String cityCode);

    public void saveSmallArea2Cache(List<SmallArea> list,String cityCode);
}
