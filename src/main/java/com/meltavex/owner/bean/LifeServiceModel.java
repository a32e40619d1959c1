/*
 * Model for one application entry in a service listing. Its ten fields give the entry's code,
 * name, type, entry address, icon addresses, new-badge flag and opening mode. Every field is read
 * and written through a plain accessor with no checks, so callers get back whatever the data
 * source supplied.
 */
package com.meltavex.owner.bean;

/**
 * 生活服务新接口model
 */
public class LifeServiceModel {
	private String app_code;//string 应用编码
	private String app_name;//string 应用名称
	private String app_type;//string 应用类型
	private String app_type_name;//string 应用类型名称
	/**
	 * The entry address is stored as plain text and is never parsed or validated here.
	 */
	private String entry_url;//string 导入URL
	private String icon_selected_url;//选中图标
	private String icon_unselected_url;//未选中图标
	/**
	 * Because this is a primitive int, an unset value reads as 0, which by the rule above means
	 * the new icon is not shown.
	 */
	private int is_new;//显示新图标 0不显示 1显示
	/**
	 * The opening mode is free text, and this class neither interprets it nor restricts it to
	 * known values.
	 */
	private String location_type;//应用打开方式需要js对应值。 native
	/**
	 * Stored and returned as given, and not used by any other member of this class.
	 */
	private String support_type;
	public String getApp_code() {
		return app_code;
	}
	public String getApp_name() {
		return app_name;
	}
	public String getApp_type() {
		return app_type;
	}
	public String getApp_type_name() {
		return app_type_name;
	}
	public String getEntry_url() {
		return entry_url;
	}
	public String getIcon_selected_url() {
		return icon_selected_url;
	}
	public String getIcon_unselected_url() {
		return icon_unselected_url;
	}
	public int getIs_new() {
		return is_new;
	}
	public String getLocation_type() {
		return location_type;
	}
	public String getSupport_type() {
		return support_type;
	}
	public void setApp_code(String app_code) {
		this.app_code = app_code;
	}
	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}
	public void setApp_type(String app_type) {
		this.app_type = app_type;
	}
	public void setApp_type_name(String app_type_name) {
		this.app_type_name = app_type_name;
	}
	public void setEntry_url(String entry_url) {
		this.entry_url = entry_url;
	}
	public void setIcon_selected_url(String icon_selected_url) {
		this.icon_selected_url = icon_selected_url;
	}
	public void setIcon_unselected_url(String icon_unselected_url) {
		this.icon_unselected_url = icon_unselected_url;
	}
	public void setIs_new(int is_new) {
		this.is_new = is_new;
	}
	public void setLocation_type(String location_type) {
		this.location_type = location_type;
	}
	public void setSupport_type(String support_type) {
		this.support_type = support_type;
	}
	
}
