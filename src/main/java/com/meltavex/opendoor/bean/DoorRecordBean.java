/*
 * Plain holder for one door-opening record: eight String fields with matching getters and setters,
 * each null until set, and no other logic.
 */
package com.meltavex.opendoor.bean;

public class DoorRecordBean {

	private String openid;

	/**
	 * keyid, pid, lock_name, install_lock_name and vdef6 share names with KeyInfoBean fields;
	 * nothing in this class links them to a key object.
	 */
	private String keyid;


	private String pid;


	private String install_address;


	private String lock_name;

	private String install_lock_name;


	private String vdef6;


	/**
	 * Stored as plain text; no parsing or ordering by date happens here.
	 */
	private String createDate;


	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getKeyid() {
		return keyid;
	}

	public void setKeyid(String keyid) {
		this.keyid = keyid;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
	
	public String getVdef6() {
		return vdef6;
	}

	public void setVdef6(String vdef6) {
		this.vdef6 = vdef6;
	}

	public String getInstall_address() {
		return install_address;
	}

	public void setInstall_address(String install_address) {
		this.install_address = install_address;
	}

	public String getLock_name() {
		return lock_name;
	}

	public void setLock_name(String lock_name) {
		this.lock_name = lock_name;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getInstall_lock_name() {
		return install_lock_name;
	}

	public void setInstall_lock_name(String install_lock_name) {
		this.install_lock_name = install_lock_name;
	}
	
}
