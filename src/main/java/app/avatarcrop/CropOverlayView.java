/*
 * Draws a square crop window over its content, with a translucent black fill outside the frame and
 * a white outline around it. The frame is computed lazily from the measured size on first use and
 * then cached, so it must first be asked for after measurement.
 */
package app.avatarcrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public final class CropOverlayView extends View {
	
	public CropOverlayView(Context context) {
		super(context);
	}
	
	public Rect frame;				// 裁剪框
	public Paint paint = new Paint();
	
	public final Rect getFrame() {
		if (frame == null) {
			frame = new Rect();
			int vw = getMeasuredWidth();
			int vh = getMeasuredHeight();
			// Example: a 1080x1920 view gives min(1780, 1080) = 1080, capped to 640, so the frame
			// is (220, 640, 860, 1280).
			int w = Math.min(vh - 60 - 80, vw);
			// 设置模板窗口的大小
			w = Math.min(w, 640);
			int left = (vw - w) / 2;
			int top = (vh - w) / 2;
			frame.set(left, top, left + w, top + w);
		}
		return frame;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Rect f = getFrame();
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.argb(100, 0, 0, 0));
		// 上
		canvas.drawRect(0, 0, width, f.top, paint);
		// 下
		canvas.drawRect(0, f.bottom, width, height, paint);
		// 左
		canvas.drawRect(0, f.top, f.left, f.bottom, paint);
		// 右
		canvas.drawRect(f.right, f.top, width, f.bottom, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
		canvas.drawRect(f.left, f.top, f.right - 1, f.bottom, paint);
	}
	
}
