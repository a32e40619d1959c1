/*
 * Tells a banner carousel how to draw each image. The URL is passed through BackendUrl.of and
 * loaded by the image loader, and the image is stretched to fill the view. A click on a banner
 * only casts it and does nothing more.
 */
package app.mivolor;

import android.widget.ImageView;

import com.meltavex.owner.api.BackendUrl;
import com.meltavex.owner.bean.Banner;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.utils.ImageUrlProvider;
import com.meltavex.owner.widget.ImageCycleView;

public final class BannerImageLoader implements ImageCycleView.ImageCycleListener<Banner> {
    @Override
    public final void onImageClick(ImageUrlProvider imageUrlProvider) {
        Banner banner = (Banner) imageUrlProvider;
    }

    @Override
    public final void displayImage(String url, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadImage(BackendUrl.of(url), imageView);
    }
}
