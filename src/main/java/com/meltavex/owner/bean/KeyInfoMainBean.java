/*
 * Groups a list of KeyInfoBean entries under two string fields and carries a selection flag. The
 * flag starts false and changes only through setChecked.
 */
package com.meltavex.owner.bean;

import java.util.List;

public class KeyInfoMainBean {

	private String pk_smallarea;
	private String vdef6;
	private List<KeyInfoBean> list;
	/**
	 * The boolean accessors are named isChecked and setChecked, which is the naming that bean
	 * tools expect for a boolean property.
	 */
	private boolean isChecked;

	public List<KeyInfoBean> getList() {
		return list;
	}

	public String getPk_smallarea() {
		return pk_smallarea;
	}

	public String getVdef6() {
		return vdef6;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setList(List<KeyInfoBean> list) {
		this.list = list;
	}

	public void setPk_smallarea(String pk_smallarea) {
		this.pk_smallarea = pk_smallarea;
	}

	public void setVdef6(String vdef6) {
		this.vdef6 = vdef6;
	}

}
