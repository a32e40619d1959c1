/*
 * Holds one community event's title, logo, link, start and end times and status, all as raw
 * strings. It has getters only and no setters, so its fields stay null unless a reflection-based
 * parser fills them.
 */
package com.meltavex.model.activity;

/**
 * A community event, as the event list shows it.
 */
public class CommunityActivity {

	private String title;
	private String logo;
	private String url;
	private String start_time;
	private String end_time;
	private String status;

	public String getTitle() {
		return title;
	}

	public String getLogo() {
		return logo;
	}

	public String getUrl() {
		return url;
	}

	public String getStart_time() {
		return start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getStatus() {
		return status;
	}
}
