package com.meltavex.model.homepage;

/**
 * A picture of the home page's banner and the page it opens.
 */
public class Banner {

	private String pic;
	private String url;
	private String notice_title;

	public String getPic() {
		return pic;
	}

	public String getUrl() {
		return url;
	}

	public String getNotice_title() {
		return notice_title;
	}
}
