/*
 * Shows a welcome screen with an image view driven by SceneAnimation over nine frames, a caption
 * image chosen from the current space's identity, and an enter button. Creating the screen clears
 * the per-user "isFirst" preference. The button and a delayed runnable posted in onResume both go
 * through onLeftViewClick, which starts MainActivity with the "fromwelcome" extra. The timer is
 * removed in onPause, finish and onDestroy, so it only fires after eight uninterrupted seconds in
 * the resumed state.
 */
package com.meltavex.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.meltavex.model.space.UserSpace;
import com.meltavex.owner.MainActivity;
import com.meltavex.owner.R;
import com.meltavex.util.SharedPrefUtil;
import com.meltavex.view.base.BaseActivity;
import com.meltavex.widget.animation.SceneAnimation;

public class WelocmeActivity extends BaseActivity {

	private ImageView imageView;
	private Handler handler;
	private Runnable runnable;
	
	private AnimationDrawable ad;
	SceneAnimation sceneAnimation;
	private int[] res = {
			R.drawable.welcome0001,R.drawable.welcome0002,
			R.drawable.welcome0003,R.drawable.welcome0004,
			R.drawable.welcome0005,R.drawable.welcome0006,
			R.drawable.welcome0007,R.drawable.welcome0008,
			R.drawable.welcome0009
	};
	
	/**
	 * Each duration pairs with the frame at the same index in res, so both arrays must hold nine
	 * entries; 9 × 130 ms gives 1170 ms per pass.
	 */
	private int[] dur = {
			130,130,130,130,
			130,130,130,130,
			130
	};

	private ImageView imageViewText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		initView();
		// The preferences are keyed by the current user ID, so the flag is stored per user, and
		// commit writes it synchronously.
		SharedPrefUtil.getSharedPrefe(userBiz.getCurrentUserID()).edit().putBoolean("isFirst", false).commit();
	}
	
	@Override
	protected void initActionBar() {
		getSupportActionBar().hide();
	}
	
	private void initView(){
		imageView = (ImageView) findViewById(R.id.imageView);
		sceneAnimation = new SceneAnimation(imageView, res, dur);
		imageViewText = (ImageView) findViewById(R.id.imageViewText);
		UserSpace userSpace = userBiz.getCurrentSpace();
		// With no current space, the caption keeps whatever image the layout gives it.
		if(userSpace != null) {
			final String iden = userSpace.getIdentity();
			if("owner".equals(iden)) {
				imageViewText.setImageResource(R.drawable.welcome_yezhu);
			}else if("folk".equals(iden) || "tenant".equals(iden)) {
				imageViewText.setImageResource(R.drawable.welcome_zhuhu);
			}else {
				imageViewText.setImageResource(R.drawable.welcome_youke);
			}
		}
		ImageButton ibnIn = (ImageButton) findViewById(R.id.ibtnIn);
		ibnIn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onLeftViewClick(v);
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// A new handler and runnable are made on each resume, and onPause removes the pending one,
		// so coming back restarts the full eight seconds.
		handler = new Handler();
		runnable = new Runnable() {
			@Override
			public void run() {
				//进入首页
				onLeftViewClick(null);
			}
		};
		handler.postDelayed(runnable, 8000);
	}

	@Override
	protected void onPause() {
		if (handler != null)
			handler.removeCallbacks(runnable);
		super.onPause();
	}

	@Override
	protected void onLeftViewClick(View v) {
		Intent intent = new Intent(this, MainActivity.class);
		// This extra marks the launch as coming from this screen so MainActivity can read it.
		intent.putExtra("fromwelcome", true);
		startActivity(intent);
		super.onLeftViewClick(v);
	}
	
	@Override
	public void finish() {
		if (handler != null)
			handler.removeCallbacks(runnable);
		super.finish();
	}
	
	@Override
	protected void onDestroy() {
		if (handler!=null) {
			// Passing null clears every pending callback and message on this handler, not just the
			// runnable.
			handler.removeCallbacksAndMessages(null);
		}
		if (sceneAnimation!=null) {
			sceneAnimation.stop();
		}
		super.onDestroy();
	}
}
