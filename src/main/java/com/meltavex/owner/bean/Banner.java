package com.meltavex.owner.bean;

import com.meltavex.owner.utils.ImageUrlProvider;

import java.util.List;

/**
 * A banner of the home screen: its picture, link and text; the answer holds the list in bannerList.
 */
public class Banner implements ImageUrlProvider {
    private List<Banner> bannerList;
    private String pic;
    private String clickUrl;
    private String imageDesc;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /** The picture, which the home's banner carousel shows. */
    @Override
    public String getImageUrl() {
        return pic;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getImageDesc() {
        return imageDesc;
    }
}
