/*
 * Walks the address hierarchy of city, community, building and house, with each list loaded from
 * the server, saved to cache when non-null, and read from cache if loading fails. It also forwards
 * space lookups and house applications to SpaceCom, and filters a user's houses by community using
 * the user record from UserBiz.
 */
package com.meltavex.biz;

import com.meltavex.exception.CsqException;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.space.Building;
import com.meltavex.model.space.BuildingCom;
import com.meltavex.model.space.City;
import com.meltavex.model.space.CityCom;
import com.meltavex.model.space.House;
import com.meltavex.model.space.HouseCom;
import com.meltavex.model.space.SmallArea;
import com.meltavex.model.space.SmallAreaCom;
import com.meltavex.model.space.Space;
import com.meltavex.model.space.SpaceCom;
import com.meltavex.model.space.SpaceDao;
import com.meltavex.model.space.UserSpace;
import com.meltavex.model.user.User;
import com.meltavex.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SpaceBiz {

    private SpaceCom spaceCom = (SpaceCom) CsqManger.getInstance().get(
            CsqManger.Type.SPACECOM);
    private SpaceDao dao = (SpaceDao) CsqManger.getInstance().get(
            CsqManger.Type.SPACEDAO);
    
	private CityCom cityCom = (CityCom) CsqManger.getInstance().get(
            CsqManger.Type.CITYCOM);
	
	private BuildingCom buildingCom = (BuildingCom) CsqManger.getInstance().get(
            CsqManger.Type.BUILDINGCOM);
	
	private HouseCom houseCom = (HouseCom) CsqManger.getInstance().get(
            CsqManger.Type.HOUSECOM);
	private SmallAreaCom smallAreaCom = (SmallAreaCom) CsqManger.getInstance().get(
            CsqManger.Type.SMALLAREACOM);
	
	private UserBiz uBiz = (UserBiz) CsqManger.getInstance().get(
            CsqManger.Type.USERBIZ);
    
	public List<City> getCityList() throws CsqException{
		List<City> cities = null;
		// Any Exception, not only CsqException, switches to the cached city list, so this method
		// throws only if the cache read does; a null server result is returned as null without
		// touching the cache.
		try{
			cities = cityCom.getCityList();
			if(cities != null)
				cityCom.saveCityList2Cache(cities);
		} catch (Exception e){
			cities = cityCom.getCityListFromCache();
		}
		return cities;
	}
	
	public List<SmallArea> getCommuntityList(String cityCode) throws CsqException{
		// A code that StringUtil.isNull rejects throws CsqException before any lookup;
		// getBuildingList and getHouseList guard their ids the same way.
		if(StringUtil.isNull(cityCode)){
			throw new  CsqException("无效的城市编码："+cityCode);
		}
		List<SmallArea> smallAreas = null;
		try{
			smallAreas = smallAreaCom.getSmallAreaByCityCode(cityCode);
			// cityCode is passed to both the cache write and the fallback read, so the fallback
			// looks up the same city's list.
			if(smallAreas != null)
				smallAreaCom.saveSmallArea2Cache(smallAreas, cityCode);
		} catch (Exception e){
			smallAreas =smallAreaCom.getSmallAreaByCityCodeFromCache(cityCode);
		}
		return smallAreas;
	}
	
	public List<Building> getBuildingList(String pkSmallArea)throws CsqException{
		if(StringUtil.isNull(pkSmallArea)){
			throw new  CsqException("无效的小区编码："+pkSmallArea);
		}
		List<Building> buildings = null;
		try{
			buildings = buildingCom.getBuildingList(pkSmallArea);
			if(buildings != null)
				buildingCom.saveBuildingList2Cache(buildings,pkSmallArea);
		} catch (Exception e){
			buildings = buildingCom.getBuildingListFromCache(pkSmallArea);
		}
		return buildings;
	
	}

    public List<House> getHouseList(String buildId)throws CsqException {

        if(StringUtil.isNull(buildId)){
			throw new  CsqException("无效的楼栋编码："+buildId);
		}
        List<House> houses = null;
		try{
			houses = houseCom.getHouseByBuildingCode(buildId);
			if(houses != null)
				houseCom.saveHouse2Cache(houses,buildId);
		} catch (Exception e){
			houses = houseCom.getHouseByBuildingCodeFromCache(buildId);
		}
		return houses;
    }

    public List<Space> getSpacesByParentIdInCommuntity(String pid) throws CsqException{
        return spaceCom.getSpacesByParentIdInCommuntity(pid);
    }
    
    public void sendApply2Server(String userId, UserSpace userSpace, String userName,String ownerPhone) throws CsqException{
        spaceCom.sendApply2Server(userId, userSpace, userName,ownerPhone);
    }
    
    /**
     * Returns null when the user is not found or has no houses, and an empty list when houses
     * exist but none belong to communtityId; communtityId must be non-null because equals is
     * called on it. Example: houses in areas A, B, A with communtityId A yield the first and
     * third.
     */
    public List<UserSpace> getUserSpaceFromDB(String userId, String communtityId) throws CsqException{
        List<UserSpace> returnSpaces = null;
        User u = uBiz.getUserById(userId);
        if(u!=null){
            List<UserSpace> userSpaces = u.getHouse_data();
            if(userSpaces !=null && !userSpaces.isEmpty()){
                returnSpaces = new ArrayList<UserSpace>();
                for(int i=0;i<userSpaces.size();i++){
                    if(communtityId.equals(userSpaces.get(i).getPksmallarea())){
                        returnSpaces.add(userSpaces.get(i));
                    }
                }
            }
        }
        return returnSpaces;
    }

    /**
     * Unlike the list loaders, this reads through houseCom with no cache step and declares no
     * CsqException.
     */
    public House getHouseById(String houseId) {
        
        return houseCom.getHouseById(houseId);
    }
    

}
