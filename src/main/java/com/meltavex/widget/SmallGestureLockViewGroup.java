/*
 * Draws a square grid of circles, mCount per side, that shows a chosen pattern without reading
 * touch input. The first measure pass creates the GestureLockView cells, chains them with
 * RelativeLayout rules and sizes the group from the cell width and gap. Refresh stores the chosen
 * cell indices. drawChild then switches those cells to the outlined FINGER_UP look as they draw,
 * while the other cells stay filled circles.
 */
package com.meltavex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SmallGestureLockViewGroup extends RelativeLayout
{
    // 每个边上的GestureLockView的个数
    private int mCount = 3;
    
    /**
     * Colours shared by every instance and copied into each cell when it is constructed.
     */
    private static int mNoFingerOuterCircleColor = -14614527;
    
    private static int mFingerOnColor = -26215;
    
    private static int mFingerUpColor = -47544;
    
    private int mTryTimes = 4;
    
    /**
     * Cell i sits in row i / mCount and column i % mCount; this stays null until the first
     * onMeasure.
     */
    private GestureLockView[] mGestureLockViews;
    private int mWidth;
    private int mHeight;
    /**
     * Indices into mGestureLockViews to show as chosen; null or empty means no cell is marked.
     */
    private List<Integer> mChoose;
 
    // 每个item的宽度
    private int mGestureLockViewWidth;

    private Paint mPaint;

    private Path mPath;
    
    /**
     * The first measure recomputes this from the cell width, so this starting value is replaced.
     */
    private int mMarginBetweenLockView = 30;
    public SmallGestureLockViewGroup(Context context, AttributeSet attrs,
            int defStyle)
    {
        super(context, attrs, defStyle);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPath = new Path();
    }

    public SmallGestureLockViewGroup(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Keeps the group square by using the smaller of the two measured sides.
        mWidth = (mWidth < mHeight ? mWidth : mHeight);
        mHeight = mWidth;

        // Cells are built only once; later passes skip this block and keep the size that
        // super.onMeasure gave.
        if (mGestureLockViews == null)
        {
            mGestureLockViews = new GestureLockView[mCount * mCount];

            // 计算每个GestureLockView的宽度
            mGestureLockViewWidth = (int) (4 * mWidth * 1.0f / (mCount * 20 + 1 ) );

            // 计算每个GestureLockView间的间距
            mMarginBetweenLockView = (int) (mGestureLockViewWidth * 0.25);
            for (int i = 0; i < mGestureLockViews.length; i++)
            {

                // 初始化每一个GestureLockView
                mGestureLockViews[i] = new GestureLockView(getContext());
                // Ids start at 1 because RelativeLayout treats an anchor id of 0 as no rule.
                mGestureLockViews[i].setId(i + 1);
                RelativeLayout.LayoutParams lockerParams = new RelativeLayout.LayoutParams(
                        mGestureLockViewWidth, mGestureLockViewWidth);
                // 不是每行的第一个，则设置位置为前一个的右边
                if (i % mCount != 0)
                {
                    // For mCount 3, cell 4 goes right of cell 3 and below cell 1, which puts it in
                    // the middle of the grid.
                    lockerParams.addRule(RelativeLayout.RIGHT_OF,
                            mGestureLockViews[i - 1].getId());
                }
                // 从第二行开始，设置为上一行同一位置View的下面
                if (i > mCount - 1)
                {
                    lockerParams.addRule(RelativeLayout.BELOW,
                            mGestureLockViews[i - mCount].getId());

                }
                // 设置右下左上的边距
                int rightMargin = mMarginBetweenLockView;
                int rightBottom = mMarginBetweenLockView;

                int leftMagin = 0;
                int topMargin = 0;
                // 第一行设置上边距，每行第一个设置左边距
                if (i >= 0 && i < mCount)
                {
                    // Only the first row gets a top margin and only the first column a left one;
                    // every cell has right and bottom margins, so each gap between cells is a
                    // single margin.
                    topMargin = mMarginBetweenLockView;
                }
                if (i % mCount == 0)
                {
                    leftMagin = mMarginBetweenLockView;
                }

                lockerParams.setMargins(leftMagin, topMargin, rightMargin,
                        rightBottom);
                mGestureLockViews[i].setMode(GestureLockView.Mode.STATUS_NO_FINGER);
                addView(mGestureLockViews[i], lockerParams);

            }
            
            // 按子控件大小和间距设置自身尺寸
            int wlen = (mGestureLockViewWidth * mCount + (mCount - 1) * mMarginBetweenLockView);
            // For a 300 px side and mCount 3: cell width 4 * 300 / 61 = 19, gap (int) (19 * 0.25)
            // = 4, and the group measures 19 * 3 + 2 * 4 = 65 px.
            setMeasuredDimension(wlen, wlen);   
        }

    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime)
    {
        // Runs for each child on every draw; with no chosen cells, children draw unchanged.
        if (mChoose != null && !mChoose.isEmpty())
        {
            int index = getIndexInParent(child);
            if (child != null)
            {
                // Drawing the last cell schedules a redraw 3 seconds later, so while a pattern is
                // set the grid keeps redrawing every 3 seconds.
                if (index == mCount * mCount - 1)
                {
                    postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            invalidate();
                        }
                    }, 3000);
                }    
                // The mode is set before super.drawChild, so the chosen cell already draws
                // outlined in this pass.
                if (mChoose.contains(index) && child instanceof GestureLockView)
                {
                    ((GestureLockView) child).setMode(GestureLockView.Mode.STATUS_FINGER_UP);

                }
            }
        }

        return super.drawChild(canvas, child, drawingTime);
    }

    private int getIndexInParent(View child)
    {
        for (int i = 0; i < mGestureLockViews.length; i++)
        {
            if (mGestureLockViews[i] == child)
            {
                return i;
            }

        }
        // A child not found in the grid gets 0, the same index as the first cell.
        return 0;
    }

  /**
   * Copies the list, so later changes by the caller have no effect. Cells from an earlier list are
   * reset at once; the new list applies on the next draw pass. chooseList must not be null.
   */
  public void Refresh(List<Integer> chooseList)
  {
      if (mGestureLockViews != null)
      {
          for (GestureLockView view : mGestureLockViews)
          {
              view.setMode(GestureLockView.Mode.STATUS_NO_FINGER);
          }
      }
      mChoose = new ArrayList<Integer>(chooseList);
  }
    
  /**
   * One circle cell, drawn as a filled disc when not chosen and as a 2 px outline when chosen.
   */
  public static class GestureLockView extends View
  {
      enum Mode
      {
          STATUS_NO_FINGER,
          STATUS_FINGER_UP
      }

     
      // 未选中时圆的颜色
      private int mColorNoFingerOutter;
      
      private int mColorFingerUp;
      // 圆的半径
      private int mRadius;

      private Mode mCurrentStatus = Mode.STATUS_NO_FINGER;

      // 宽/高
      private int mWidth;
      private int mHeight;

      // x,y的中心点
      private int mCenterX;
      private int mCenterY;

      private Paint mPaint;

      // 外圆的宽度
      private int mStrokeWidth = 2;

      public GestureLockView(Context context)
      {
          super(context);
          mColorFingerUp = mFingerUpColor;
          mColorNoFingerOutter = mNoFingerOuterCircleColor;
          
          mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      }

      @Override
      protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
      {
          super.onMeasure(widthMeasureSpec, heightMeasureSpec);
          mWidth = MeasureSpec.getSize(widthMeasureSpec);
          mHeight = MeasureSpec.getSize(heightMeasureSpec);

          // The diameter is the smaller side; e.g. a 19 px cell gives centre 9 and radius 9 - 2 /
          // 2 = 8, which keeps the stroke inside the bounds.
          mWidth = (mWidth < mHeight ? mWidth : mHeight);
          mCenterX = mCenterY = mWidth / 2;
          mRadius = mCenterX;

          // 考虑外圆宽度
          mRadius -= mStrokeWidth / 2;
          setMeasuredDimension(mWidth, mHeight);
      }
      
      @Override
      protected void onLayout(boolean changed, int left, int top, int right,
              int bottom)
      {
          super.onLayout(changed, left, top, right, bottom);
      }
      

      

      @Override
      protected void onDraw(Canvas canvas)
      {
          switch (mCurrentStatus)
          {
          case STATUS_NO_FINGER:
              mPaint.setStyle(Paint.Style.FILL);
              mPaint.setColor(mColorNoFingerOutter);
              canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint);
              break;
              // 选中，放开再回来的状态
          case STATUS_FINGER_UP:
              mPaint.setColor(mColorFingerUp);
              mPaint.setStyle(Paint.Style.STROKE);
              mPaint.setStrokeWidth(2);
              canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint);
              break;
          }

      }

     

      /**
       * postInvalidate allows calls from any thread; the new mode shows on the next draw.
       */
      public void setMode(Mode mode)
      {
          this.mCurrentStatus = mode;
          // 请求重绘
          postInvalidate();
      }

  }

}
