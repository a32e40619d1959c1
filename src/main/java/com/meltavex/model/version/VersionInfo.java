/*
 * Serializable bean for app version details: a code, name, download url, description text and a
 * force flag. is_force is a primitive int, so it defaults to 0 when never set.
 */
package com.meltavex.model.version;

import java.io.Serializable;

public class VersionInfo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable while the fields remain
	 * compatible.
	 */
	private static final long serialVersionUID = -4920335630650921168L;
	private String v_code;
	private String v_url;
	private String v_content;
	private int is_force;
	private String v_name;
	public String getV_code() {
		return v_code;
	}
	public void setV_code(String v_code) {
		this.v_code = v_code;
	}
	public String getV_url() {
		return v_url;
	}
	public void setV_url(String v_url) {
		this.v_url = v_url;
	}
	public String getV_content() {
		return v_content;
	}
	public void setV_content(String v_content) {
		this.v_content = v_content;
	}
	public int getIs_force() {
		return is_force;
	}
	public void setIs_force(int is_force) {
		this.is_force = is_force;
	}
	public String getV_name() {
		return v_name;
	}
	public void setV_name(String v_name) {
		this.v_name = v_name;
	}
	
}
