/*
 * Holds four strings for one small area (a corp key, a name, a code and a key), each with a getter
 * and setter and no checks.
 */
package com.meltavex.model.space;

public class SmallArea {

    //pkcorp: "0001A11000000000BV1F",
    //areaname: "测试项目-小区",
    //smallareacode: "11924",
    //pksmallarea: "0001A110000000004KND"
    private String pkcorp;
    private String areaname;
    /**
     * Text even though the sample is all digits. Keep it a string so a leading zero survives and
     * equals works for matching.
     */
    private String smallareacode;
    private String pksmallarea;

    public String getPkcorp() {
        return pkcorp;
    }

    public void setPkcorp(String pkcorp) {
        this.pkcorp = pkcorp;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getSmallareacode() {
        return smallareacode;
    }

    public void setSmallareacode(String smallareacode) {
        this.smallareacode = smallareacode;
    }

    public String getPksmallarea() {
        return pksmallarea;
    }

    public void setPksmallarea(String pksmallarea) {
        this.pksmallarea = pksmallarea;
    }
}
