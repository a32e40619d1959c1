/*
 * Builds a loading dialog from an inflated layout holding an animated image and a text line; both
 * constructors store the context and then call initDialog. getInstance reuses one shared instance
 * per context, show restarts the image animation only while the dialog is hidden, and remove
 * closes it. setDescription falls back to the default loading text on null, while setContextText
 * sets the text exactly as given.
 */
package com.meltavex.opendoor.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavex.owner.R;

public class LoadingDialog extends Dialog{
	
	/**
	 * Shared instance handed out by getInstance; it is replaced whenever a caller passes a
	 * different Context object.
	 */
	private static LoadingDialog  dialog = null;
	private View mView = null;
	private ImageView loadingImage = null;
	private Animation hyperspaceJumpAnimation = null;
	private TextView desTV = null;
	private Context mContext = null;
	private String description  = null;
	private boolean isShowing = false;
	
	public LoadingDialog(Context context) {
		super(context, R.style.loading_dialog);
		this.mContext = context;
		initDialog();
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
		initDialog();
	}
	
	public static LoadingDialog getInstance(Context context){
		// Contexts are compared by reference, so switching to another activity and back builds a
		// new dialog each time instead of reusing the earlier one.
		if(dialog ==null || dialog.mContext != context){
			dialog = new LoadingDialog(context);
		}
		return dialog;
	}
	
	public void  setDescription(String des){
		this.description = des;
		if(this.description==null){
			desTV.setText("加载中…");
		}else{
			desTV.setText(des);
		}
	}
	
	public void setContextText(String des){
		desTV.setText(des);
	}
	
	public void setShowImage(int resId){
		loadingImage.setImageResource(resId);
	}
	
	@Override
	public boolean isShowing() {
		isShowing = super.isShowing();
		return isShowing;
	}

	public void show(){
		// The guard keeps a repeated show call from restarting the animation mid-spin; otherwise
		// the animation is replayed each time a hidden dialog is shown again.
		if(!super.isShowing()){
			loadingImage.startAnimation(hyperspaceJumpAnimation);
			super.show();			
		}
	}
	
	
	public void remove(){
		super.dismiss();
		super.cancel();
	}
	


	@SuppressLint("InflateParams")
	private void initDialog(){
		// Inflated without a parent, so the layout root's own params are dropped and the explicit
		// WRAP_CONTENT params below take their place.
		this.mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
		loadingImage = (ImageView)mView.findViewById(R.id.loading_dialog_image);
		desTV = (TextView)mView.findViewById(R.id.loading_dialog_textview);
		hyperspaceJumpAnimation = AnimationUtils.loadAnimation(mContext, R.anim.loading_animation);
		
		loadingImage.startAnimation(hyperspaceJumpAnimation);
		this.desTV.setText("加载中…");
		//自定义布局应该在这里添加，要控制的组件也应该在这里寻找
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		mView.setLayoutParams(lp);

		// Only outside taps are ignored; the back key can still cancel the dialog.
		super.setCanceledOnTouchOutside(false);
		super.setContentView(mView, lp);
	}
}
