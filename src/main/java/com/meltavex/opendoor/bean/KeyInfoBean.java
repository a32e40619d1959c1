/*
 * Plain holder for one door key: eighteen String fields plus a selection flag, each with a getter
 * and setter and no other logic. KeyInfoMainBean keeps lists of these under its own pk_smallarea
 * and vdef6.
 */
package com.meltavex.opendoor.bean;

public class KeyInfoBean {
	
	/**
	 * Forms the bean property "checked", false by default. Setting it changes only this key, not
	 * the flag of any KeyInfoMainBean that lists it.
	 */
	private boolean isChecked;
	
	private String keyid;
	
	private String userid;
	
	private String pid;
	

	/**
	 * Kept as text; this class neither parses it nor compares it with the current date, so expiry
	 * is not enforced here.
	 */
	private String validity;
	
	private String aucno;
	
	private String auname;
	
	private String auno;
	
	private String autel;
	
	private String aucommon;
	
	/**
	 * Stored as text only; nothing in this class branches on it.
	 */
	private String algorithmVer;
	
	private String lock_name;
	
	/**
	 * Separate from lock_name; each setter writes only its own field, so the two can differ.
	 */
	private String install_lock_name;
	
	private String community;

	private String lock_id;
	
	private String createDate;
	
	/**
	 * Also present on the containing KeyInfoMainBean; nothing here keeps the two values equal.
	 */
	private String pk_smallarea;
	
	private String pk_housetype;

	
	private String vdef6;
	
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getKeyid() {
		return keyid;
	}

	public void setKeyid(String keyid) {
		this.keyid = keyid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getValidity() {
		return validity;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public String getAucno() {
		return aucno;
	}

	public void setAucno(String aucno) {
		this.aucno = aucno;
	}

	public String getAuname() {
		return auname;
	}

	public void setAuname(String auname) {
		this.auname = auname;
	}

	public String getAuno() {
		return auno;
	}

	public void setAuno(String auno) {
		this.auno = auno;
	}

	public String getAutel() {
		return autel;
	}

	public void setAutel(String autel) {
		this.autel = autel;
	}

	public String getAucommon() {
		return aucommon;
	}

	public void setAucommon(String aucommon) {
		this.aucommon = aucommon;
	}

	public String getAlgorithmVer() {
		return algorithmVer;
	}

	public void setAlgorithmVer(String algorithmVer) {
		this.algorithmVer = algorithmVer;
	}

	public String getLock_name() {
		return lock_name;
	}

	public void setLock_name(String lock_name) {
		this.lock_name = lock_name;
	}

	public String getCommunity() {
		return community;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public String getLock_id() {
		return lock_id;
	}

	public void setLock_id(String lock_id) {
		this.lock_id = lock_id;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getPk_smallarea() {
		return pk_smallarea;
	}

	public void setPk_smallarea(String pk_smallarea) {
		this.pk_smallarea = pk_smallarea;
	}

	public String getPk_housetype() {
		return pk_housetype;
	}

	public void setPk_housetype(String pk_housetype) {
		this.pk_housetype = pk_housetype;
	}

	public String getInstall_lock_name() {
		return install_lock_name;
	}

	public void setInstall_lock_name(String install_lock_name) {
		this.install_lock_name = install_lock_name;
	}

	public String getVdef6() {
		return vdef6;
	}

	public void setVdef6(String vdef6) {
		this.vdef6 = vdef6;
	}
}
