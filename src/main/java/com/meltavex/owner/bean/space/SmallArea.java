/*
 * Holds plain String fields for one entry, with setters that replace and getters that return each
 * value unchanged; an unset field reads as null.
 */
package com.meltavex.owner.bean.space;

public class SmallArea {
	//分类编码
    private String smallareacode;
    //分类名称
    private String areaname;
    //所属单位
    private String pkcorp;
    //分类主键
    private String pksmallarea;
    private String sortcode;
    public void setSmallareacode(String smallareacode) {
         this.smallareacode = smallareacode;
     }
     public String getSmallareacode() {
         return smallareacode;
     }

    public void setAreaname(String areaname) {
         this.areaname = areaname;
     }
     public String getAreaname() {
         return areaname;
     }

    public void setPkcorp(String pkcorp) {
         this.pkcorp = pkcorp;
     }
     public String getPkcorp() {
         return pkcorp;
     }

    /**
     * The class defines no equals or hashCode, so two entries with the same pksmallarea are still
     * different objects in a HashSet or under ==.
     */
    public void setPksmallarea(String pksmallarea) {
         this.pksmallarea = pksmallarea;
     }
     public String getPksmallarea() {
         return pksmallarea;
     }

}
