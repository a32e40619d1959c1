package com.meltavex.model.notice;

/**
 * What a push message carries: the record's id, the notice type and the message kind.
 */
public class CustomInfo {

	private String id;
	private String type;
	private String key;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
