package android.support.v7.app;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for appcompat-v7's ActionBar (see ActionBarActivity): the bar above a screen's content,
 * showing one custom view.
 */
public class ActionBar {

	public static final int DISPLAY_SHOW_CUSTOM = 16;

	private final ViewGroup bar;
	private View customView;
	private int displayOptions;

	ActionBar(ViewGroup bar) {
		this.bar = bar;
	}

	public void setDisplayOptions(int options) {
		displayOptions = options;
		// Unlike appcompat, this stub hides the whole bar unless a custom view is set and flagged.
		bar.setVisibility((options & DISPLAY_SHOW_CUSTOM) != 0 && customView != null ? View.VISIBLE : View.GONE);
	}

	public void setCustomView(int resId) {
		bar.removeAllViews();
		customView = LayoutInflater.from(bar.getContext()).inflate(resId, bar, false);
		bar.addView(customView);
		setDisplayOptions(displayOptions);
	}

	public View getCustomView() {
		return customView;
	}

	public void setBackgroundDrawable(Drawable drawable) {
		bar.setBackground(drawable);
	}

	public void hide() {
		bar.setVisibility(View.GONE);
	}
}
