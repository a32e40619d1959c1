/*
 * Plain holder pairing a community code with a score, both kept as unvalidated strings.
 */
package com.meltavex.model.user;

public class Integral {
	String community_code ;
	String score;
	public String getCommunity_code() {
		return community_code;
	}
	public void setCommunity_code(String community_code) {
		this.community_code = community_code;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	
}
