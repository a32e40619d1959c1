/*
 * Payload for reporting an event. It holds the location (community, building, floor, room, house
 * and a three-level space hierarchy, plus latitude and longitude), the ability and event type
 * codes, a description, pictures, a priority, the reporter's identity and standard duration and
 * work-hour figures. The two constructors set different defaults: the no-arg one marks the
 * coordinates unset with -1.0 and leaves source at 0, while the full one takes coordinates from
 * the caller and fixes source at 2. Every field also has a getter and setter, so an object built
 * either way can be adjusted before it is sent.
 */
package com.meltavex.owner.model.request;

public class ReportEventRequest {
    private String abilityTypeCode;
    private String buildingCode;
    private String buildingName;
    private String communityCode;
    private String communityName;
    private String description;
    private String eventTypeCode;
    private String floor;
    private String houseCode;
    /**
     * The no-arg constructor uses -1.0 as the unset value rather than 0.0, because 0.0 is a real
     * coordinate on the equator or prime meridian.
     */
    private double latitude;
    private double longitude;
    /**
     * Space is held at three levels (main, second and final), each as a code and a name set
     * independently, so nothing here keeps a code matched to its name.
     */
    private String mainSpaceCode;
    private String mainSpaceName;
    private String pictures;
    private int priorityLevel;
    /**
     * The reporter id, mobile and name are plain Strings, and none is validated here.
     */
    private String reportCustomerId;
    private String reportCustomerMobile;
    private String reportCustomerName;
    private String roomNo;
    private String secondSpaceCode;
    private String secondSpaceName;
    private String spaceCode;
    private String spaceName;
    /**
     * Both are plain ints, and the class does no conversion between them.
     */
    private int standardDuration;
    private int standardWorkHour;
    /**
     * Not a constructor parameter: the full constructor sets it to 2, the no-arg one leaves it at
     * 0, and setSource can override either.
     */
    private int source;

    /**
     * Only the coordinates get a marker value here; every String stays null and every int, source
     * included, stays 0. Source therefore reads 0 unless setSource is called.
     */
    public ReportEventRequest() {
        this.latitude = -1.0d;
        this.longitude = -1.0d;
    }

    /**
     * Takes 25 positional arguments, 20 of them Strings, so a swapped pair such as buildingCode
     * and buildingName compiles without error. Source is not among the arguments.
     */
    public ReportEventRequest(String abilityTypeCode, String buildingCode, String buildingName, String communityCode, String communityName, String description, String eventTypeCode, String floor, String houseCode, double latitude, double longitude, String mainSpaceCode, String mainSpaceName, String pictures, int priorityLevel, String reportCustomerId, String reportCustomerMobile, String reportCustomerName, String roomNo, String secondSpaceCode, String secondSpaceName, String spaceCode, String spaceName, int standardDuration, int standardWorkHour) {
        this.abilityTypeCode = abilityTypeCode;
        this.buildingCode = buildingCode;
        this.buildingName = buildingName;
        this.communityCode = communityCode;
        this.communityName = communityName;
        this.description = description;
        this.eventTypeCode = eventTypeCode;
        this.floor = floor;
        this.houseCode = houseCode;
        // Coordinates are copied as given, with no range check. The -1.0 unset marker appears here
        // only if the caller passes it.
        this.latitude = latitude;
        this.longitude = longitude;
        this.mainSpaceCode = mainSpaceCode;
        this.mainSpaceName = mainSpaceName;
        this.pictures = pictures;
        this.priorityLevel = priorityLevel;
        this.reportCustomerId = reportCustomerId;
        this.reportCustomerMobile = reportCustomerMobile;
        this.reportCustomerName = reportCustomerName;
        this.roomNo = roomNo;
        this.secondSpaceCode = secondSpaceCode;
        this.secondSpaceName = secondSpaceName;
        this.spaceCode = spaceCode;
        this.spaceName = spaceName;
        this.standardDuration = standardDuration;
        this.standardWorkHour = standardWorkHour;
        // Source is fixed after all copied fields, so every object from this constructor starts
        // with 2.
        this.source = 2;
    }

    public String getAbilityTypeCode() {
        return this.abilityTypeCode;
    }

    public String getBuildingCode() {
        return this.buildingCode;
    }

    public String getBuildingName() {
        return this.buildingName;
    }

    public String getCommunityCode() {
        return this.communityCode;
    }

    public String getCommunityName() {
        return this.communityName;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEventTypeCode() {
        return this.eventTypeCode;
    }

    public String getFloor() {
        return this.floor;
    }

    public String getHouseCode() {
        return this.houseCode;
    }

    /**
     * Returns -1.0 after the no-arg constructor until setLatitude stores a value.
     */
    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getMainSpaceCode() {
        return this.mainSpaceCode;
    }

    public String getMainSpaceName() {
        return this.mainSpaceName;
    }

    public String getPictures() {
        return this.pictures;
    }

    public int getPriorityLevel() {
        return this.priorityLevel;
    }

    public String getReportCustomerId() {
        return this.reportCustomerId;
    }

    public String getReportCustomerMobile() {
        return this.reportCustomerMobile;
    }

    public String getReportCustomerName() {
        return this.reportCustomerName;
    }

    public String getRoomNo() {
        return this.roomNo;
    }

    public String getSecondSpaceCode() {
        return this.secondSpaceCode;
    }

    public String getSecondSpaceName() {
        return this.secondSpaceName;
    }

    /**
     * Returns 2 for objects from the full constructor and 0 for those from the no-arg one, unless
     * setSource has run.
     */
    public int getSource() {
        return this.source;
    }

    public String getSpaceCode() {
        return this.spaceCode;
    }

    public String getSpaceName() {
        return this.spaceName;
    }

    public int getStandardDuration() {
        return this.standardDuration;
    }

    public int getStandardWorkHour() {
        return this.standardWorkHour;
    }

    public void setAbilityTypeCode(String abilityTypeCode) {
        this.abilityTypeCode = abilityTypeCode;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventTypeCode(String eventTypeCode) {
        this.eventTypeCode = eventTypeCode;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    /**
     * Any double is stored without a range check; setLongitude behaves the same way.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMainSpaceCode(String mainSpaceCode) {
        this.mainSpaceCode = mainSpaceCode;
    }

    public void setMainSpaceName(String mainSpaceName) {
        this.mainSpaceName = mainSpaceName;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    /**
     * Any int is accepted; no range is enforced here.
     */
    public void setPriorityLevel(int priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    public void setReportCustomerId(String reportCustomerId) {
        this.reportCustomerId = reportCustomerId;
    }

    public void setReportCustomerMobile(String reportCustomerMobile) {
        this.reportCustomerMobile = reportCustomerMobile;
    }

    public void setReportCustomerName(String reportCustomerName) {
        this.reportCustomerName = reportCustomerName;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setSecondSpaceCode(String secondSpaceCode) {
        this.secondSpaceCode = secondSpaceCode;
    }

    public void setSecondSpaceName(String secondSpaceName) {
        this.secondSpaceName = secondSpaceName;
    }

    /**
     * Overwrites the 2 set by the full constructor or the 0 left by the no-arg one.
     */
    public void setSource(int source) {
        this.source = source;
    }

    public void setSpaceCode(String spaceCode) {
        this.spaceCode = spaceCode;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setStandardDuration(int standardDuration) {
        this.standardDuration = standardDuration;
    }

    public void setStandardWorkHour(int standardWorkHour) {
        this.standardWorkHour = standardWorkHour;
    }
}
