package com.meltavex.model.apply;

/**
 * A move-out application in the lists of one's own and of those to approve.
 */
public class MoveApply {

	private String id;
	private String apply_user_name;
	private String apply_user_phone;
	private String c_time;
	private String move_house_time;
	private String status;

	public String getId() {
		return id;
	}

	public String getApply_user_name() {
		return apply_user_name;
	}

	public String getApply_user_phone() {
		return apply_user_phone;
	}

	public String getC_time() {
		return c_time;
	}

	public String getMove_house_time() {
		return move_house_time;
	}

	public String getStatus() {
		return status;
	}
}
