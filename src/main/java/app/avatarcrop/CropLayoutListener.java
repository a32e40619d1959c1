/*
 * Fits a newly loaded picture into the crop frame once the activity's views have been laid out.
 * After the first layout pass it copies the frame rectangle from the activity into the
 * ZoomImageView. If a bitmap is set, it builds a starting matrix that scales the bitmap to cover
 * the frame and centres it, then sets the view's zoom limits.
 */
package app.avatarcrop;

import android.view.ViewTreeObserver;

import com.tencent.connect.avatar.ImageActivity;

public final class CropLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	public final ImageActivity activity;
	
	public CropLayoutListener(ImageActivity imageParam) {
		activity = imageParam;
	}
	
	@Override
	public void onGlobalLayout() {
		// Removing the listener first makes this run only once, so later layouts do not reset the
		// user's pan and zoom.
		activity.q.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.n = activity.g.getFrame();
		ZoomImageView imageView = activity.d;
		imageView.imageRect = activity.n;
		if (imageView.bitmap != null) {
			float[] values = new float[9];
			imageView.matrix.getValues(values);
			float widthRatio = (float) imageView.imageRect.width() / imageView.bitmap.getWidth();
			float heightRatio = (float) imageView.imageRect.height() / imageView.bitmap.getHeight();
			// The larger ratio makes the picture cover the whole frame. Example: a 640x640 frame
			// and a 1280x960 bitmap give ratios 0.5 and 0.667, so the picture becomes 853x640,
			// translateX is left minus 106.7 and translateY is top.
			float scale = Math.max(widthRatio, heightRatio);
			imageView.translateX = (imageView.imageRect.left - (scale * imageView.bitmap.getWidth() - imageView.imageRect.width()) / 2.0F);
			float translateY = imageView.imageRect.top - (scale * imageView.bitmap.getHeight() - imageView.imageRect.height()) / 2.0F;
			// In an Android Matrix, indices 0 and 4 hold the x and y scale and 2 and 5 hold the x
			// and y translation.
			values[2] = imageView.translateX;
			values[5] = translateY;
			values[4] = scale;
			values[0] = scale;
			imageView.matrix.setValues(values);
			// Caps each scaled side at 2048 pixels; for 1280x960 this is min(1.6, 2.13) = 1.6. A
			// bitmap wider or taller than the frame allows can give a cap below the cover scale,
			// so the next check raises it.
			imageView.maxScale = Math.min(2048.0F / imageView.bitmap.getWidth(), 2048.0F / imageView.bitmap.getHeight());
			imageView.minScale = scale;

			if (imageView.maxScale < imageView.minScale) {
				imageView.maxScale = imageView.minScale;
			}
			imageView.setImageMatrix(imageView.matrix);
		}
	}
	
}
