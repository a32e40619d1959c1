/*
 * Holds the two codes for this request. Both are set together in the constructor and can be
 * replaced one at a time through the setters; neither is checked for null or empty.
 */
package com.meltavex.owner.repository.house;

public class GetOrgCommunitySpaceRequest {
    private String communityCode;   // 项目id
    private String upperSpaceCode;  // 上层组织机构id

    public GetOrgCommunitySpaceRequest(String communityCode, String upperSpaceCode) {
        this.communityCode = communityCode;
        this.upperSpaceCode = upperSpaceCode;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public String getUpperSpaceCode() {
        return upperSpaceCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setUpperSpaceCode(String upperSpaceCode) {
        this.upperSpaceCode = upperSpaceCode;
    }
}
