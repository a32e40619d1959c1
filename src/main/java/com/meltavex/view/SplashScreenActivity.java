/*
 * Launch screen that registers itself with the app's activity registry, plays a zoom animation on
 * the splash image and sets up push. It drops a stored user whose is_validation is 1 before
 * setting the push alias. It then fetches user info on an AsyncTask and, when that finishes, opens
 * the guide or the main screen and closes itself.
 */
package com.meltavex.view;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.animation.AnimationUtils;

import com.meltavex.biz.UserBiz;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.user.User;
import com.meltavex.owner.MainActivity;
import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;
import com.meltavex.util.AppUtils;
import com.umeng.message.PushAgent;

/**
 * 应用启动界面
 */
public class SplashScreenActivity extends Activity {

	/**
	 * Looked up from the CsqManger registry when the activity object is constructed.
	 */
	private UserBiz biz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainApplication.getInstance().addActivity(this);
		setContentView(R.layout.activity_splash_old);
		// 推送相关
		PushAgent mAgent = PushAgent.getInstance(getApplicationContext());
		mAgent.setDebugMode(false);
		if (null != biz.getCurrentUser()) {
			// Clearing happens before the alias is set, so a cleared user's id is not used as the
			// push alias.
			if (1 == biz.getCurrentUser().getIs_validation()) {
				biz.clearCurrentUser();
			}
		}
		AppUtils.setPushAlias(biz.getCurrentUserID());

		new AsyncTask<Void, Void, User>() {

			@Override
			protected User doInBackground(Void... params) {
				// Navigation waits for this fetch to finish, but the returned user does not affect
				// which screen opens.
				return biz.getUserInfo();
			}

			@Override
			protected void onPostExecute(User result) {
				super.onPostExecute(result);
				Intent intent = new Intent();
				// getIsFirst returns false, so this branch always opens MainActivity.
				if (getIsFirst()) {
					intent.setClass(SplashScreenActivity.this,
							GuideActivity.class);
				} else {
					intent.setClass(SplashScreenActivity.this,
							MainActivity.class);
				}
				SplashScreenActivity.this.startActivity(intent);
				finish();
			}

			@Override
			protected void onPreExecute() {
				findViewById(R.id.splashImageView).startAnimation(
						AnimationUtils.loadAnimation(SplashScreenActivity.this,
								R.anim.zoom_in));
			}

		}.execute();

	}

	/**
	 * 是否首次启动，目前固定返回 false
	 * 
	 * @return
	 */
	private boolean getIsFirst() {
		return false;
	}

	@Override
	protected void onDestroy() {
		// Undoes the addActivity call made in onCreate.
		MainApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
