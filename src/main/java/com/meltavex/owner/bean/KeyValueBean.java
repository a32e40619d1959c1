package com.meltavex.owner.bean;

public class KeyValueBean {

	public String key;// 显示的内容
	public String value;// 真实的内容

	/**
	 * 
	 * @param key
	 *            显示的内容
	 * @param value
	 *            真实的内容
	 */
	public KeyValueBean(String key, String value) {
		// There is no equals or hashCode, so two beans with the same pair stay distinct.
		super();
		this.key = key;
		this.value = value;
	}

}
