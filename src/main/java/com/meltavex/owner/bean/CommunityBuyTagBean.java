package com.meltavex.owner.bean;

/**
 * The tag of a group-buy tile on the home screen: its position and the mini program page it opens.
 */
public class CommunityBuyTagBean {
    private final int index;
    private final String url;

    public CommunityBuyTagBean(int index, String url) {
        this.index = index;
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }
}
