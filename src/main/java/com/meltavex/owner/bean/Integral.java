/*
 * Holds two public string fields with getters and setters. Because the fields are public, callers
 * can also set them directly and skip the accessors.
 */
package com.meltavex.owner.bean;

public class Integral {

	public String community_code;
	public String score;

	public String getCommunity_code() {
		return community_code;
	}

	public String getScore() {
		return score;
	}

	public void setCommunity_code(String community_code) {
		this.community_code = community_code;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
