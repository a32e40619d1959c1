/*
 * Holds a display name and resource id for one menu item. The two-argument constructor leaves data
 * and ext null.
 */
package com.meltavex.owner.bean;

public class MenuBean {

	public String name;
	public int resId;
	//app上报使用
	public String data;
	public Object ext;//扩展位，用于上报库拓展属性。

	public MenuBean(String name, int resId) {
		super();
		this.name = name;
		this.resId = resId;
	}

	public MenuBean(String name, int resId, String data) {
		super();
		this.name = name;
		this.resId = resId;
		this.data = data;
	}

}
