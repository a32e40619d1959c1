/*
 * Wraps a list of KeyInfoBean entries. The constructor keeps the given list reference rather than
 * a copy, so later changes to that list show through the getter.
 */
package com.meltavex.owner.bean;

import java.util.List;

public class KeyInfoBeanList {

	public KeyInfoBeanList(List<KeyInfoBean> keyInfoBeans) {
		super();
		this.keyInfoBeans = keyInfoBeans;
	}

	private List<KeyInfoBean> keyInfoBeans;

	public List<KeyInfoBean> getKeyInfoBeans() {
		return keyInfoBeans;
	}

	public void setKeyInfoBeans(List<KeyInfoBean> keyInfoBeans) {
		this.keyInfoBeans = keyInfoBeans;
	}

}
