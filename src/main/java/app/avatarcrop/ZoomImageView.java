/*
 * Lets the user drag and pinch-zoom a bitmap behind the crop frame, then snaps it back. Touch
 * events rebuild matrix from savedMatrix, which is captured at each gesture start. When a finger
 * lifts, animateToBounds brings the scale into minScale..maxScale and then pans so the picture
 * covers imageRect, animating each correction for 300 ms. imageRect and the limits stay at the
 * drawing rect and 1.0 until the owner sets them, as CropLayoutListener does.
 */
package app.avatarcrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public final class ZoomImageView extends ImageView {
	
	public Bitmap bitmap;
	
	public ZoomImageView(Context context) {
		super(context);
		imageRect = new Rect();
		getDrawingRect(imageRect);
	}
	
	public Rect imageRect;
	
	public float translateX;
	public Matrix matrix = new Matrix();
	public Matrix savedMatrix = new Matrix();
	
	// 不同触摸模式下的标志位
	public int touchMode = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	
	// 缩放开始时与结束时的中点
	public PointF midPoint;
	// 缩放开始时的手指间距
	public float startDistance = 1.0F;
	
	public float maxScale = 1.0F;
	public float minScale = 1.0F;
	public PointF startPoint;
	/**
	 * Last correction factor applied by animateToBounds.
	 */
	public float scaleRatio = 0.0F;
	
	/**
	 * True while a snap-back animation runs; onTouchEvent swallows input meanwhile.
	 */
	public boolean animating = false;
	
	public boolean touched = false;
	
	{
		startPoint = new PointF();
		midPoint = new PointF();
	}
	
	public float getFingerSpacing(MotionEvent event) {
		// Fewer than two pointers yields 0, which fails every 10-pixel threshold below, so no zoom
		// starts.
		if (event.getPointerCount() < 2) {
			return 0.0F;
		}
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
	
	public void animateToBounds() {
		if (bitmap == null) {
			return;
		}
		Animation animation = null;
		float width = imageRect.width();
		float height = imageRect.height();
		float[] values = new float[9];
		matrix.getValues(values);
		float l = values[2];
		float t = values[5];
		float scale = values[0];
		if (scale > maxScale) {
			scaleRatio = maxScale / scale;
			matrix.postScale(scaleRatio, scaleRatio, midPoint.x, midPoint.y);
			setImageMatrix(matrix);
			// The matrix already holds the capped scale; the animation starts the view at the old
			// size (1/ratio) and shrinks it to the new one.
			animation = new ScaleAnimation(1.0F / scaleRatio, 1.0F, 1.0F / scaleRatio, 1.0F, midPoint.x, midPoint.y);
		} else if (scale < minScale) {
			scaleRatio = (minScale / scale);
			matrix.postScale(scaleRatio, scaleRatio, midPoint.x, midPoint.y);
			// Here the matrix is changed but not applied. The animation enlarges the current
			// picture, and the call made after it applies the matrix and fixes the pan.
			animation = new ScaleAnimation(1.0F, scaleRatio, 1.0F, scaleRatio, midPoint.x, midPoint.y);
		} else {
			float w = bitmap.getWidth() * scale;
			float h = bitmap.getHeight() * scale;
			// dx is how far the picture's left edge lies left of the frame; a negative value means
			// a gap, so the edge is snapped to the frame. Example: frame left 220 and picture
			// width 853 at l = 300 give dx = -80, so l becomes 220.
			float dx = imageRect.left - l;
			float dy = imageRect.top - t;
			boolean changed = false;
			if (dx < 0.0F) {
				changed = true;
				l = imageRect.left;
			}
			if (dy < 0.0F) {
				changed = true;
				t = imageRect.top;
			}
			// dw is the picture width right of the frame's left edge; less than the frame width
			// means a gap on the right. Example: l = -100 gives dx = 320 and dw = 533 < 640, so l
			// = 220 - 213 = 7.
			float dw = w - dx;
			float dh = h - dy;
			if (dw < width) {
				changed = true;
				l = imageRect.left - (w - width);
			}
			if (dh < height) {
				changed = true;
				t = imageRect.top - (h - height);
			}
			if (changed) {
				// Offsets from the new position back to the old one let the animation start where
				// the picture was and glide to zero.
				float tranX = values[2] - l;
				float tranY = values[5] - t;
				values[2] = l;
				values[5] = t;
				matrix.setValues(values);
				setImageMatrix(matrix);
				animation = new TranslateAnimation(tranX, 0.0F, tranY, 0.0F);
			} else {
				setImageMatrix(matrix);
			}
		}
		if (animation != null) {
			animating = true;
			animation.setDuration(300);
			startAnimation(animation);
			// After 300 ms the call is posted to the UI thread, which clears the animation and
			// checks bounds again, so a scale fix is followed by a pan fix. animating is reset on
			// this background thread right after posting.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(300);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					post(new Runnable() {
						@Override
						public void run() {
							clearAnimation();
							animateToBounds();
						}
					});
					animating = false;
				}
			}).start();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (animating) {
			return true;
		}
		
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// Starts from the matrix on screen, so a gesture continues from the last applied
				// state.
				matrix.set(getImageMatrix());
				savedMatrix.set(matrix);
				// 设置拖动(单点)模式开始时的起始点
				startPoint.set(event.getX(), event.getY());
				touchMode = DRAG;// 单点触摸
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// 第二个手指按下后获取两个点的间距与中点坐标
				startDistance = getFingerSpacing(event);
				if (startDistance > 10.0F) {
					savedMatrix.set(matrix);
					// 设置(双指)缩放模式开始时的中点坐标
					if (bitmap != null) {
						float[] values = new float[9];
						matrix.getValues(values);
						float tX = values[2];
						float tY = values[5];
						float scale = values[0];
						float width = bitmap.getWidth();
						float height = bitmap.getHeight();
						float sW = width * scale;
						float sH = height * scale;
						// The pivot is not the fingers' midpoint but a point that splits the frame
						// in the ratio of how far the picture overhangs each side, floored at 1 so
						// the division never hits zero. Example: left 220, width 640 and overhangs
						// 100 and 300 give x = 220 + 100*640/400 = 380.
						float lL = imageRect.left - tX;
						if (lL <= 1.0F) {
							lL = 1.0F;
						}
						float rL = tX + sW - imageRect.right;
						if (rL <= 1.0F) {
							rL = 1.0F;
						}
						float x = imageRect.left + lL * imageRect.width() / (lL + rL);
						float lT = imageRect.top - tY;
						if (lT <= 1.0F) {
							lT = 1.0F;
						}
						float rT = tY + sH - imageRect.bottom;
						if (rT <= 1.0F) {
							rT = 1.0F;
						}
						float y = imageRect.top + lT * imageRect.height() / (lT + rT);
						midPoint.set(x, y);
					}
					touchMode = ZOOM;
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_UP:
				// Any finger lifting snaps the picture back and ends the gesture, so a remaining
				// finger does nothing until a new ACTION_DOWN.
				animateToBounds();
				touchMode = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				if (touchMode == DRAG) {
					matrix.set(savedMatrix);
					float translateX = event.getX() - startPoint.x;
					float translateY = event.getY() - startPoint.y;
					matrix.postTranslate(translateX, translateY);
					setImageMatrix(matrix);
				} else if (touchMode == ZOOM) {
					matrix.set(matrix);
					float scale = getFingerSpacing(event);
					if (scale > 10.0F) {
						// The ratio is applied to the matrix saved when the second finger went
						// down, so the zoom does not compound over MOVE events.
						matrix.set(savedMatrix);
						float tempScale = scale / startDistance;
						matrix.postScale(tempScale, tempScale, midPoint.x, midPoint.y);
					}
					setImageMatrix(matrix);
				}
				break;
		}
		touched = true;
		return true;
	}
	
	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// The bitmap is kept for the bounds maths; a null bitmap makes animateToBounds return at
		// once.
		bitmap = bm;
		if (bm != null) {
			bitmap = bm;
		}
	}
	
}
