package com.meltavex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pattern lock: nine points, numbered 1 to 9 row by row, joined by one stroke. When the
 * finger lifts, the listener gets the points drawn (a list) while no answer is set, or else
 * whether they match the answer; after the allowed number of mismatches it is told that too.
 */
public class GestureLockViewGroup extends ViewGroup {

	public interface OnGestureLockViewListener {
		/** A point joined the stroke. */
		void onBlockSelected(int cId);

		/** Boolean: whether the stroke matched the answer; ArrayList of Integer: the stroke, when no answer is set. */
		void onGestureEvent(Object matched);

		void onUnmatchedExceedBoundary();
	}

	private static final int COUNT = 3;

	private final SmallGestureLockViewGroup.GestureLockView[] points = new SmallGestureLockViewGroup.GestureLockView[COUNT * COUNT];
	private final ArrayList<Integer> choose = new ArrayList<Integer>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private List<Integer> answer;
	private int tryTimes;
	private OnGestureLockViewListener listener;

	public GestureLockViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		for (int i = 0; i < points.length; i++) {
			points[i] = new SmallGestureLockViewGroup.GestureLockView(context);
			points[i].setMode(SmallGestureLockViewGroup.GestureLockView.Mode.STATUS_NO_FINGER);
			addView(points[i]);
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(8);
		paint.setColor(0xFFFF4948);
		setWillNotDraw(false);
	}

	public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
		this.listener = listener;
	}

	/** The pattern to match, or null to report each stroke instead. */
	public void setAnswer(Integer[] answer) {
		this.answer = answer == null ? null : Arrays.asList(answer);
	}

	/** How many mismatches are allowed before onUnmatchedExceedBoundary. */
	public void setUnMatchExceedBoundary(int boundary) {
		tryTimes = boundary;
	}

	/** Clears the stroke. */
	public void reset() {
		choose.clear();
		for (SmallGestureLockViewGroup.GestureLockView point : points) {
			point.setMode(SmallGestureLockViewGroup.GestureLockView.Mode.STATUS_NO_FINGER);
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = MeasureSpec.getSize(widthMeasureSpec);
		int cell = size / (COUNT * 2);
		for (View point : points) {
			point.measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int step = (r - l) / COUNT;
		for (int i = 0; i < points.length; i++) {
			int cell = points[i].getMeasuredWidth();
			int left = (i % COUNT) * step + (step - cell) / 2;
			int top = (i / COUNT) * step + (step - cell) / 2;
			points[i].layout(left, top, left + cell, top + cell);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < points.length; i++) {
				View point = points[i];
				if (!choose.contains(i + 1) && event.getX() >= point.getLeft() && event.getX() <= point.getRight()
						&& event.getY() >= point.getTop() && event.getY() <= point.getBottom()) {
					choose.add(i + 1);
					points[i].setMode(SmallGestureLockViewGroup.GestureLockView.Mode.STATUS_FINGER_UP);
					if (listener != null) {
						listener.onBlockSelected(i + 1);
					}
					invalidate();
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (!choose.isEmpty() && listener != null) {
				if (answer == null) {
					listener.onGestureEvent(new ArrayList<Integer>(choose));
				} else {
					boolean matched = answer.equals(choose);
					if (!matched) {
						tryTimes--;
					}
					listener.onGestureEvent(matched);
					if (!matched && tryTimes <= 0) {
						listener.onUnmatchedExceedBoundary();
					}
				}
			}
			return true;
		default:
			return true;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		for (int i = 1; i < choose.size(); i++) {
			View from = points[choose.get(i - 1) - 1];
			View to = points[choose.get(i) - 1];
			canvas.drawLine((from.getLeft() + from.getRight()) / 2f, (from.getTop() + from.getBottom()) / 2f,
					(to.getLeft() + to.getRight()) / 2f, (to.getTop() + to.getBottom()) / 2f, paint);
		}
	}
}
