package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Stand-in for appcompat-v7's ActionBarActivity. The served appcompat-v7 25.3.1 cannot be linked
 * into one app with androidx appcompat (aapt refuses their clashing attributes, and both ship the
 * same abc_ layouts for different classes), so this keeps the older screens' support-library base:
 * a FragmentActivity whose content sits below a bar that getSupportActionBar() fills.
 */
public class ActionBarActivity extends FragmentActivity {

	private ActionBar actionBar;
	private RelativeLayout frame;
	private FrameLayout content;

	public ActionBar getSupportActionBar() {
		ensureFrame();
		return actionBar;
	}

	private void ensureFrame() {
		if (frame == null) {
			// the content comes first among the children, so a view id that both hold is found in
			// the content, as in the platform's window
			frame = new RelativeLayout(this);
			FrameLayout bar = new FrameLayout(this);
			bar.setId(View.generateViewId());
			content = new FrameLayout(this);
			RelativeLayout.LayoutParams below = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			below.addRule(RelativeLayout.BELOW, bar.getId());
			frame.addView(content, below);
			frame.addView(bar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			actionBar = new ActionBar(bar);
			super.setContentView(frame);
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		ensureFrame();
		content.removeAllViews();
		getLayoutInflater().inflate(layoutResID, content, true);
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		ensureFrame();
		content.removeAllViews();
		content.addView(view, params);
	}
}
