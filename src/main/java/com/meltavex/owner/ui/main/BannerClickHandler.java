/*
 * Handles taps and image loading for the home banner carousel. A tapped banner with a non-empty
 * click URL is logged to analytics and opened in the web view page. When the user has a space, the
 * tap's area is also reported through the host's view model. Images are stretched to fill their
 * view before they load.
 */
package com.meltavex.owner.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.meltavex.owner.bean.Banner;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.utils.ImageUrlProvider;
import com.meltavex.owner.widget.ImageCycleView;
import com.umeng.analytics.MobclickAgent;

public final class BannerClickHandler implements ImageCycleView.ImageCycleListener<Banner> {
    public final HomeMainFragment host;

    public BannerClickHandler(HomeMainFragment host) {
        this.host = host;
    }

    @Override
    public void onImageClick(ImageUrlProvider src) {
        // The provider is cast to Banner, and a null banner skips all of the steps below.
        Banner bannerItem = (Banner) src;
        if (bannerItem != null && !TextUtils.isEmpty(bannerItem.getClickUrl())) {
            MobclickAgent.onEvent(host.getContext(), "N_banner");
            //点击量
            if (host.userInfo != null && host.userInfo.getUserSpace() != null) {
                host.viewModel.addDataLog("1", host.userInfo.getUserSpace().getPksmallarea());
            }
            Intent intent = new Intent(host.getActivity(), WebViewActivity.class);
            if(bannerItem.getClickUrl().contains("YellowPage/YPList")){
                intent.putExtra("title", true);
                String clickUrl = bannerItem.getClickUrl();
                if(host.userInfo !=null&& host.userInfo.getUserSpace() !=null) {
                    // The community_id and user_id pair is joined to the URL with '?', and only
                    // when the user has a space; otherwise the yellow-page URL is passed
                    // unchanged.
                    clickUrl = clickUrl + "?community_id=" + host.userInfo.getUserSpace().getPksmallarea() + "&user_id=" + host.userInfo.getUserSpace().getUserId();
                }
                intent.putExtra("url",clickUrl);
            }else {
                intent.putExtra("title", false);
                intent.putExtra("url", bannerItem.getClickUrl());
            }
           // This string extra replaces the boolean "title" set in either branch above, so the
           // page receives the banner's image description under that key.
           intent.putExtra("title", bannerItem.getImageDesc());
            host.startActivity(intent);
        }
    }

    @Override
    public void displayImage(String imageURL, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.load(imageURL, imageView);
    }
}
