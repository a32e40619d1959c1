/*
 * Describes a chosen location as a path of up to four levels: community, building, floor and room.
 * It has two parallel sets of fields. One set holds house-address names and codes, and the other
 * holds main, second and third space names and codes for other addresses; isOtherLocation picks
 * between them. layer records the level currently being chosen. reset() clears the values at that
 * level and below so that a new choice starts empty. getLocationStr() joins the community name
 * with the three names of the active set through AppUtils.concatStrings.
 */
package com.meltavex.owner.bean;

import com.meltavex.owner.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class LocationBean implements Serializable {
	/**
	 * Starts at 0. A value outside 0 to 3 makes reset() do nothing.
	 */
	private int layer = 0;// 0:小区 1：大楼 2：楼层 3：房号
	/**
	 * Defaults to false, so getLocationStr reads the building, floor and room fields unless this
	 * is set.
	 */
	private boolean isOtherLocation;// 是否是其他地址（房屋，物业）
	// 0 1 2 3是房屋地址使用的字段
	private String communityCode;
	private String communityName;
	private String buildingName;
	private String buildingCode;
	private String floor;
	private String roomNo;
	private String houseCode;
	// 非0 1 2 3是房屋地址使用的字段
	private String mainSpaceName;// 大楼的名称
	private String mainSpaceCode;// 大楼的code
	private String secondSpaceName;// 楼层的名称
	private String secondSpaceCode;// 楼层的表名
	private String spaceName;// 房号的名称
	private String spaceCode;// 房号的code
	private boolean secondAll;// 楼层是否是全部
	private boolean thirdAll;// 房号是否是全部

	/**
	 * Clears the chosen level and every deeper level, and both all flags, in cascade. With layer
	 * 2, for example, the community and main space values survive, while the second and third
	 * space values are cleared. Only the community fields and the other-address fields are
	 * affected. buildingCode, buildingName, floor, roomNo and houseCode are never cleared here,
	 * even at layer 0.
	 */
	public void reset() {
		switch (layer) {
		case 0:
			communityCode = null;
			communityName = null;
			mainSpaceCode = null;
			mainSpaceName = null;
			secondSpaceCode = null;
			secondSpaceName = null;
			spaceCode = null;
			spaceName = null;
			secondAll = false;
			thirdAll = false;
			break;
		case 1:
			mainSpaceCode = null;
			mainSpaceName = null;
			secondSpaceCode = null;
			secondSpaceName = null;
			spaceCode = null;
			spaceName = null;
			secondAll = false;
			thirdAll = false;
			break;
		case 2:
			secondSpaceCode = null;
			secondSpaceName = null;
			spaceCode = null;
			spaceName = null;
			secondAll = false;
			thirdAll = false;
			break;
		case 3:
			spaceCode = null;
			spaceName = null;
			secondAll = false;
			thirdAll = false;
			break;

		default:
			break;
		}
	}

	public String getBuildingCode() {
		return buildingCode;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public String getCommunityCode() {
		return communityCode;
	}

	public String getCommunityName() {
		return communityName;
	}

	public String getFloor() {
		return floor;
	}

	public String getHouseCode() {
		return houseCode;
	}

	public int getLayer() {
		return layer;
	}

	/**
	 * Always puts the community name first, then three more parts. isOtherLocation decides whether
	 * those parts come from the main, second and space names or from the building, floor and room
	 * fields. Null parts are passed unchanged to concatStrings, so how a missing level shows up
	 * depends on that method.
	 */
	public String getLocationStr() {
		ArrayList<String> strings = new ArrayList<>();
		strings.add(getCommunityName());
		if (isOtherLocation) {
			strings.add(getMainSpaceName());// 大楼,物业
			strings.add(getSecondSpaceName());// 楼层
			strings.add(getSpaceName());// 房号
		} else {
			strings.add(getBuildingName());// 大楼
			strings.add(getFloor());// 楼层
			strings.add(getRoomNo());// 房号
		}
		return AppUtils.concatStrings(strings);
	}

	public String getMainSpaceCode() {
		return mainSpaceCode;
	}

	public String getMainSpaceName() {
		return mainSpaceName;
	}

	public String getRoomNo() {
		return roomNo;
	}

	public String getSecondSpaceCode() {
		return secondSpaceCode;
	}

	public String getSecondSpaceName() {
		return secondSpaceName;
	}

	public String getSpaceCode() {
		return spaceCode;
	}

	public String getSpaceName() {
		return spaceName;
	}

	public boolean isOtherLocation() {
		return isOtherLocation;
	}

	public boolean isSecondAll() {
		return secondAll;
	}

	public boolean isThirdAll() {
		return thirdAll;
	}

	public void setBuildingCode(String buildingCode) {
		this.buildingCode = buildingCode;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public void setCommunityCode(String communityCode) {
		this.communityCode = communityCode;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public void setHouseCode(String houseCode) {
		this.houseCode = houseCode;
	}

	public void setLayer(int layer) {
		this.layer = layer;
	}

	public void setMainSpaceCode(String mainSpaceCode) {
		this.mainSpaceCode = mainSpaceCode;
	}

	public void setMainSpaceName(String mainSpaceName) {
		this.mainSpaceName = mainSpaceName;
	}

	public void setOtherLocation(boolean isOtherLocation) {
		this.isOtherLocation = isOtherLocation;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	public void setSecondAll(boolean secondAll) {
		this.secondAll = secondAll;
	}

	public void setSecondSpaceCode(String secondSpaceCode) {
		this.secondSpaceCode = secondSpaceCode;
	}

	public void setSecondSpaceName(String secondSpaceName) {
		this.secondSpaceName = secondSpaceName;
	}

	public void setSpaceCode(String spaceCode) {
		this.spaceCode = spaceCode;
	}

	public void setSpaceName(String spaceName) {
		this.spaceName = spaceName;
	}

	public void setThirdAll(boolean thirdAll) {
		this.thirdAll = thirdAll;
	}

}
