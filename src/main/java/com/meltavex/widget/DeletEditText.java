/*
 * EditText that draws a clear icon at its right edge, vertically centred inside the padding,
 * whenever it holds text, and empties the text when a touch starts on that icon and is released
 * close to where it began. drawClearIcon decodes the icon on each draw and stores its size along
 * with the view's measured size and padding in fields. judegeIsDeleteAction reads those same
 * fields on ACTION_DOWN, so the hit area reflects the most recent draw that had text. setDeleteRes
 * swaps the icon resource.
 */
package com.meltavex.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.meltavex.owner.R;

/**
 * 带有删除效果的edittext
 * 
 */
public class DeletEditText extends EditText {
	

	/**
	 * Every constructor sets btn_shanchu as the default icon.
	 */
	private int mDeleteResId;
	private float downX;
	private float downY;
	/** 是否是删除事件 */
	private boolean isDeleteAction = false;
	private int mWidth;
	private int mHeight;
	private int mPaddingRight;
	private int mPaddingTop;
	private int mPaddingButtom;
	private int mDeleteBitmapHeight;
	private int mDeleteBitmapWidth;
	private Bitmap bitmap;

	public DeletEditText(Context context) {
		super(context);
		mDeleteResId = R.drawable.btn_shanchu;
	}

	public DeletEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mDeleteResId = R.drawable.btn_shanchu;
	}

	public DeletEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDeleteResId = R.drawable.btn_shanchu;
	}

	@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			drawClearIcon(canvas);
		}
	
	/**
	 * 绘制清空图标
	 */
	private void drawClearIcon(Canvas canvas) {
		if (!TextUtils.isEmpty(getText())) {
			try {
				// The bitmap is decoded from resources on every draw and recycled right after
				// drawing; decode or drawing errors are swallowed by the catch below.
				bitmap = BitmapFactory.decodeResource(getResources(), getDeleteRes());
				mDeleteBitmapHeight = bitmap.getHeight();
				mDeleteBitmapWidth = bitmap.getWidth();
				mWidth = getMeasuredWidth();
				mHeight = getMeasuredHeight();
				mPaddingRight = getPaddingRight();
				mPaddingTop = getPaddingTop();
				mPaddingButtom = getPaddingBottom();
				// Vertical offset is half the free height inside the padding, plus the top
				// padding; since >> binds more loosely than -, the subtraction runs first.
				// Example: height 100, top and bottom padding 10, icon 40 gives (100-10-10-40)>>1
				// = 20, plus 10 = 30.
				canvas.drawBitmap(bitmap, mWidth - mDeleteBitmapWidth - mPaddingRight, (mHeight - mPaddingTop - mPaddingButtom - mDeleteBitmapHeight >> 1) + mPaddingTop, getPaint());
				
				bitmap.recycle();
				bitmap = null;
				
			} catch (Exception e) {
			}
		}
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
		public boolean onTouchEvent(MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				judegeIsDeleteAction(event);
				break;
			case MotionEvent.ACTION_CANCEL:
				isDeleteAction = false;
				break;
			case MotionEvent.ACTION_UP:
				float upX = event.getX();
				float upY = event.getY();
				// Only rightward or downward travel above 20 px clears the flag; movement to the
				// left or upward does not clear it.
				if (upX - downX > 20f || upY - downY > 20f) {
					isDeleteAction = false;
				}
				if (isDeleteAction) {
					doDeleteAction();
				}
				break;
			}
			// Every event still reaches EditText, so normal focus and cursor handling also run on
			// an icon tap.
			return super.onTouchEvent(event);
		}
	/**
	 * 删除文字
	 */
	private void doDeleteAction() {
		if (!TextUtils.isEmpty(getText())) {
			getText().clear();
		}
	}
	
	/**
	 * 判断是否是点击删除操作
	 * 规则:点击坐标在图标上
	 */
	private void judegeIsDeleteAction(MotionEvent event){
		// The hit box is at least 24 px in each direction, so a small icon, or sizes still 0
		// before any draw, still yields a usable area. The x test has no right bound, so any touch
		// to the right of the icon's left edge qualifies.
		int mBitmapWith = Math.max(mDeleteBitmapWidth, 24);
		int mBitmapHeitht = Math.max(mDeleteBitmapHeight, 24);
		/**在删除区域点击*/
		if (event.getX() > (mWidth - mPaddingRight - mBitmapWith)
				&& event.getY() > (mHeight - mPaddingTop - mPaddingButtom - mBitmapHeitht >> 1) + mPaddingTop
				&& event.getY() < (mHeight - mPaddingTop - mPaddingButtom - mBitmapHeitht >> 1) + mPaddingTop + mBitmapHeitht ) {
			isDeleteAction = true;
		}
		else{
			isDeleteAction = false;
		}
	}
	
	public void setDeleteRes(int deleteResId) {
		// Ids of 0 or below are ignored and the current icon is kept.
		if (deleteResId > 0) {
			mDeleteResId = deleteResId;
		}
	}
	
	public int getDeleteRes() {
		return mDeleteResId;
	}
}
