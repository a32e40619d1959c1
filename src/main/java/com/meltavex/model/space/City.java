package com.meltavex.model.space;

/**
 * A city of the communities.
 */
public class City {

	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
