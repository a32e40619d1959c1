/*
 * Holds one door point record: index and parent index codes, name, door number and serial, reader
 * and control ids, region codes, paths and names, channel and treaty types, times, description,
 * resource type and order values. It is a plain holder with a getter and setter per field and no
 * logic, so every value is kept exactly as set.
 */
package com.meltavex.owner.bean;

/**
 * 海康门禁点信息
 */
public class HaiKangLanviFenBean {

    /**
     * indexCode and parentIndexCode are plain strings; nothing here checks that they differ or
     * that either is non-empty.
     */
    private String indexCode;
    private String parentIndexCode;
    private String name;
    private String doorNo;
    /**
     * doorSerial, sort, isCascade and disOrder are boxed Integers, so they read null when unset;
     * unboxing one into an int without a null check throws NullPointerException.
     */
    private Integer doorSerial;
    /**
     * readerInId and readerOutId are separate strings, as are controlOneId and controlTwoId;
     * setting one of a pair leaves the other untouched.
     */
    private String readerInId;
    private String readerOutId;
    private String controlOneId;
    private String controlTwoId;
    private Integer sort;
    /**
     * Held as an Integer, not a boolean, so any int or null can be stored and the class assigns no
     * meaning to particular values.
     */
    private Integer isCascade;
    /**
     * updateTime and createTime are Strings, not long timestamps as in EventDetailsModel, so
     * comparing or sorting them needs parsing by the caller; no format is enforced here.
     */
    private String updateTime;
    private String regionIndexCode;
    /**
     * regionPath and regionPathName sit beside regionIndexCode and regionName; nothing keeps the
     * code-based and name-based forms consistent.
     */
    private String regionPath;
    private String channelType;
    private String treatyType;
    private String channelNo;
    private String description;
    private String createTime;
    private String resourceType;
    private String regionPathName;
    private String regionName;
    /**
     * disOrder and sort are two separate order values; the class applies neither, so any ordering
     * happens wherever these beans are sorted.
     */
    private Integer disOrder;

    public String getIndexCode() {
        return indexCode;
    }

    public void setIndexCode(String indexCode) {
        this.indexCode = indexCode;
    }

    public String getParentIndexCode() {
        return parentIndexCode;
    }

    public void setParentIndexCode(String parentIndexCode) {
        this.parentIndexCode = parentIndexCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDoorNo() {
        return doorNo;
    }

    public void setDoorNo(String doorNo) {
        this.doorNo = doorNo;
    }

    public Integer getDoorSerial() {
        return doorSerial;
    }

    public void setDoorSerial(Integer doorSerial) {
        this.doorSerial = doorSerial;
    }

    public String getReaderInId() {
        return readerInId;
    }

    public void setReaderInId(String readerInId) {
        this.readerInId = readerInId;
    }

    public String getReaderOutId() {
        return readerOutId;
    }

    public void setReaderOutId(String readerOutId) {
        this.readerOutId = readerOutId;
    }

    public String getControlOneId() {
        return controlOneId;
    }

    public void setControlOneId(String controlOneId) {
        this.controlOneId = controlOneId;
    }

    public String getControlTwoId() {
        return controlTwoId;
    }

    public void setControlTwoId(String controlTwoId) {
        this.controlTwoId = controlTwoId;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getIsCascade() {
        return isCascade;
    }

    public void setIsCascade(Integer isCascade) {
        this.isCascade = isCascade;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRegionIndexCode() {
        return regionIndexCode;
    }

    public void setRegionIndexCode(String regionIndexCode) {
        this.regionIndexCode = regionIndexCode;
    }

    public String getRegionPath() {
        return regionPath;
    }

    public void setRegionPath(String regionPath) {
        this.regionPath = regionPath;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getTreatyType() {
        return treatyType;
    }

    public void setTreatyType(String treatyType) {
        this.treatyType = treatyType;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getRegionPathName() {
        return regionPathName;
    }

    public void setRegionPathName(String regionPathName) {
        this.regionPathName = regionPathName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public Integer getDisOrder() {
        return disOrder;
    }

    public void setDisOrder(Integer disOrder) {
        this.disOrder = disOrder;
    }
}
