/*
 * Groups KeyInfoBean items under one pk_smallarea and vdef6, with a selection flag for the whole
 * group.
 */
package com.meltavex.opendoor.bean;

import java.util.List;

/**
 * 按小区分组的钥匙列表
 * */
public class KeyInfoMainBean {
	
	private boolean isChecked;
	
	private String pk_smallarea;
	
	private String vdef6;
	
	/**
	 * getList returns the stored list itself, not a copy, so changes made through it show up here;
	 * it is null until setList runs.
	 */
	private List<KeyInfoBean> list;

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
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

	public List<KeyInfoBean> getList() {
		return list;
	}

	public void setList(List<KeyInfoBean> list) {
		this.list = list;
	}
}
