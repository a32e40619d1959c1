/*
 * Holds one butler-team member's name, photo address, mobile number and remark, with getters only.
 * It implements Serializable with serialVersionUID fixed at 1.
 */
package com.meltavex.model.event;

import java.io.Serializable;

/**
 * A member of the community's butler team.
 */
public class Butler implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String photo;
	private String mobile;
	private String remark;

	public String getName() {
		return name;
	}

	public String getPhoto() {
		return photo;
	}

	public String getMobile() {
		return mobile;
	}

	public String getRemark() {
		return remark;
	}
}
