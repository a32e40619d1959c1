/*
 * RelativeLayout with two child text views that animates a change of text. setText puts the new
 * text into the show view and plays a bottom-in animation on it while the hide view plays a
 * top-out animation. When the in-animation ends, the hide view receives the same text, which is
 * also stored in the text field. Both animations are loaded by init in each constructor, and the
 * child views are looked up by id on first use.
 */
package com.meltavex.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltavex.owner.R;

public class MyScrollTextView extends RelativeLayout {
	private Animation inAnimation,outAnimation;
	public MyScrollTextView(Context context,AttributeSet attrs) {
		super(context,attrs);
		init();
	}

	public MyScrollTextView(Context context) {
		super(context);
		init();
	}
	public void setText(final CharSequence text){
		setShowTextViewText(text);
		// hideView is looked up only in setHideTextViewText or setDrawableLeft; until one of them
		// has run it is null, and the failed call is swallowed here, so no out-animation plays.
		try{hideView.startAnimation(outAnimation);}catch(Exception e){}
		showView.startAnimation(inAnimation);
		// The listener is replaced on every call, so when an animation ends only the text from the
		// latest call is copied.
		inAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				setHideTextViewText(text);
				
			}
		});
	}
	TextView showView;
	TextView hideView;
	void setShowTextViewText(CharSequence text){
		if(showView==null){
			showView = (TextView)findViewById(R.id.scrollTextViewShowView);
		}
		showView.setText(text);
	}
	void setHideTextViewText(CharSequence text){
		if(hideView==null){
			hideView = (TextView)findViewById(R.id.scrollTextViewHideView);
		}
		hideView.setText(text);
		this.text = text;
	}
	
	private CharSequence text;
	private void init(){
		outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.top_out);
		inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);		
	}
	public void setDrawableLeft(Drawable drawable){
		// showView is used without a lookup, so setText must have been called before this method.
		showView.setCompoundDrawables(drawable,null,null,null);
		if(hideView==null){
			hideView = (TextView)findViewById(R.id.scrollTextViewHideView);
		}
		hideView.setCompoundDrawables(drawable,null,null,null);
	}
}
