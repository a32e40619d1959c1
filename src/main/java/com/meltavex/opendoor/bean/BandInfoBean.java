/*
 * Plain holder for one community that a user is bound to, as String fields plus a selection flag.
 * It has no logic, and every String field stays null until its setter runs.
 */
package com.meltavex.opendoor.bean;

/**
 * 用户的绑定速开的小区
 * */
public class BandInfoBean {

	private String bindid;
	
	private String userid;
	
	private String propertyid;
	
	private String propertyName;
	
	private String pk_smallarea;
	
	private String vdef6;
	
	/**
	 * Kept as raw text; nothing here parses it or checks its format.
	 */
	private String createDate;
	
	/**
	 * isChecked() and setChecked() make this the bean property "checked"; it defaults to false.
	 */
	private boolean isChecked;
	
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getBindid() {
		return bindid;
	}

	public void setBindid(String bindid) {
		this.bindid = bindid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getPropertyid() {
		return propertyid;
	}

	public void setPropertyid(String propertyid) {
		this.propertyid = propertyid;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public String getPk_smallarea() {
		return pk_smallarea;
	}

	public void setPk_smallarea(String pk_smallarea) {
		this.pk_smallarea = pk_smallarea;
	}
	
	public String getVdef6() {
		return vdef6;
	}

	public void setVdef6(String vdef6) {
		this.vdef6 = vdef6;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}


}
