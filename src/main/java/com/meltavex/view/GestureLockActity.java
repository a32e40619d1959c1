/*
 * Gesture-pattern lock screen that either checks a user's stored pattern or records a new one,
 * driven by intent extras and by what the pattern view reports. onCreate reads the mode flags, and
 * initKeys loads any stored pattern as the view's answer. The listener then handles each drawing:
 * a key list starts a two-step set-and-confirm flow, and a Boolean reports a match against the
 * current answer. A confirmed new pattern is saved per user id through saveKeys, and too many
 * failures either restart setting or log the user out. The flags isSetLock, isReset, isDoubleDraw
 * and isChangeStatus are shared state that the callbacks and the back handling all consult.
 */
package com.meltavex.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;
import com.meltavex.util.BitmapUtil;
import com.meltavex.util.SharedPrefUtil;
import com.meltavex.view.base.BaseActivity;
import com.meltavex.widget.GestureLockViewGroup;

import java.util.ArrayList;

public class GestureLockActity extends BaseActivity {
	private GestureLockViewGroup mGestureLockViewGroup;
	
	private View root;
	private TextView tvContent, resetTextView;
	/**
	 * isDoubleDraw is true between an accepted first drawing and its confirmation; isSetLock means
	 * a new pattern is being recorded; isReset means the current pattern must be matched first and
	 * then replaced.
	 */
	private boolean isDoubleDraw = false, isSetLock, isReset;
	/**
	 * Failure limit handed to the pattern view; it is passed again after most outcomes below.
	 */
	private static int MAX_ERROR_COUNT = 3;
	// 几中解锁设定
	private int isChangeStatus;
	/**
	 * First accepted drawing, kept through the confirmation so that it can be saved once the
	 * second drawing matches it.
	 */
	private ArrayList<Integer> mKeys;
	private TableLayout smallGestureLockViewGroup;
	
	private Bitmap bm;

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gesture_lock);

		Intent intent = getIntent();

		// Missing extras default to check mode with no settings change; initKeys may still clear
		// isSetLock later when a stored pattern exists.
		if (intent != null) {
			isSetLock = intent.getBooleanExtra("SETLOCK", false);
			isReset = intent.getBooleanExtra("ISRESET", false);
			isChangeStatus = intent.getIntExtra("CHANGELOCKSTATUS", 0);
		}
		root = findViewById(R.id.root);
		
		// The decoded background is kept in bm so that onDestroy can recycle it.
		bm = BitmapUtil.readBitMap(this, R.drawable.gl_bg);
		if (bm != null) {
			root.setBackgroundDrawable(new BitmapDrawable(bm));
		}
		tvContent = (TextView) findViewById(R.id.tvContent);
		resetTextView = (TextView) findViewById(R.id.resetTextView);
		mGestureLockViewGroup = (GestureLockViewGroup) findViewById(R.id.id_gestureLockViewGroup);
		smallGestureLockViewGroup = (TableLayout) findViewById(R.id.id_smallGestureLockViewGroup);

		mGestureLockViewGroup.setUnMatchExceedBoundary(MAX_ERROR_COUNT);
		// initKeys must run after the view lookup because it sets that view's answer.
		initKeys();
		resetTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				clearLastDraw();
			}
		});

		if(!isSetLock){
			tvContent.setText("滑动" + "解锁");
		}
		mGestureLockViewGroup
				.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {

					@Override
					public void onUnmatchedExceedBoundary() {

						// During confirmation, reaching the limit drops the first drawing and
						// returns to recording; otherwise the current user is cleared and the
						// login screen replaces this one.
						if (isDoubleDraw) {
							Toast.makeText(GestureLockActity.this,
									"您已经错误三次，请重新设置您的解锁手势密码", Toast.LENGTH_SHORT)
									.show();
							isDoubleDraw = false;
							isSetLock = true;
							tvContent.setText("滑动设置手势密码");
							mGestureLockViewGroup.setAnswer(null);
							mGestureLockViewGroup
									.setUnMatchExceedBoundary(MAX_ERROR_COUNT);
						} else {
							Toast.makeText(GestureLockActity.this,
									"您已经错误三次，请重新登录", Toast.LENGTH_SHORT).show();
							userBiz.clearCurrentUser();
							Intent intent = new Intent(GestureLockActity.this,
									LoginActivity.class);
							startActivity(intent);
							finish();
						}

					}

					@Override
					public void onGestureEvent(Object matched) {

						// The view reports either a Boolean match result against the answer or the
						// drawn cell list as an ArrayList.
						if (matched instanceof Boolean) {
							if ((Boolean) matched) {
								// A confirmed match while setting stores the first drawing under
								// the current user id.
								if (isDoubleDraw) {
									Toast.makeText(GestureLockActity.this,
											"手势密码设置成功",
											Toast.LENGTH_SHORT).show();
									isDoubleDraw = false;
									saveKeys(mKeys);
								}
								//代表忘记密码后重置密码
								if (isReset) {
									// In the reset flow the old pattern has just been matched, so
									// the screen switches to recording a new one with the answer
									// cleared.
									isReset = false;
									isSetLock = true;
									tvContent.setText("滑动设置手势密码");
									mGestureLockViewGroup.setAnswer(null);
									mGestureLockViewGroup
											.setUnMatchExceedBoundary(MAX_ERROR_COUNT);
								} else {
									//加设置是否进行手势解锁可
									if (isChangeStatus == 1) {//改变解锁方式
										// Value 1 turns gesture locking on for this user; value 2
										// erases the stored pattern and turns locking off; any
										// other value changes no setting.
										SharedPrefUtil.getSharedPrefe("GestureLockSettingstate").edit().putBoolean(userBiz.getCurrentUserID(), true).commit();
									}else if (isChangeStatus == 2) {
										SharedPrefUtil.getSharedPrefe("GestureLock").edit().putString(userBiz.getCurrentUserID(), null).commit();
										SharedPrefUtil.getSharedPrefe("GestureLockSettingstate").edit().putBoolean(userBiz.getCurrentUserID(), false).commit();
									}
									
									// Clearing NEED_CHECK_LOCK marks the lock as passed before
									// this screen closes.
									MainApplication.NEED_CHECK_LOCK = false;
									GestureLockActity.this.finish();
								}
								
								mGestureLockViewGroup
										.setUnMatchExceedBoundary(MAX_ERROR_COUNT);
							} else {
								// A mismatch during confirmation keeps the first drawing as the
								// answer, so the user can try to repeat it.
								if (isDoubleDraw) {
									Toast.makeText(GestureLockActity.this,
											"二次手势密码不一致，请重试",
											Toast.LENGTH_SHORT).show();
									mGestureLockViewGroup
											.setUnMatchExceedBoundary(MAX_ERROR_COUNT);
								} else {

									Toast.makeText(GestureLockActity.this,
											"手势密码错误，请重试",
											Toast.LENGTH_SHORT).show();
								}
							}

						}
						else if (matched instanceof ArrayList) {
							if (isSetLock) {
								try {
									mKeys = (ArrayList<Integer>) matched;
									
									// A drawing of at least 4 cells becomes the answer that the
									// confirmation must match, and its preview is shown; shorter
									// drawings are refused with a message unless confirmation is
									// already under way.
									if (mKeys != null && mKeys.size() >= 4) {
										mGestureLockViewGroup.setAnswer(mKeys.toArray(new Integer[mKeys.size()]));
										isDoubleDraw = true;
										smallGestureLockViewGroup.setVisibility(View.VISIBLE);
										resetTextView.setVisibility(View.VISIBLE);
										drawSmallGestureLockView(mKeys);
										tvContent.setText("请确认您的手势密码");
										mGestureLockViewGroup
										.setUnMatchExceedBoundary(MAX_ERROR_COUNT);
									} else if(!isDoubleDraw){
										Toast.makeText(GestureLockActity.this,
												"最少连接4个点,请重新绘制",
												Toast.LENGTH_SHORT).show();
										mGestureLockViewGroup
										.setUnMatchExceedBoundary(MAX_ERROR_COUNT);
									}
								} catch (Exception e) {
									e.printStackTrace();
									Toast.makeText(GestureLockActity.this, "手势密码无效，请重试", Toast.LENGTH_SHORT).show();
									mGestureLockViewGroup.setUnMatchExceedBoundary(MAX_ERROR_COUNT);
								}
							}
						}
						// reset runs after every event, whichever branch was taken, so the view is
						// ready for the next drawing.
						mGestureLockViewGroup.reset();

					}

					@Override
					public void onBlockSelected(int cId) {

					}
				});

	}
	
	/**
	 * Marks each preview cell numbered 1 to 9 red if it is in the list and plain otherwise; for
	 * keys [1,5,9], small_one, small_five and small_nine turn red. A null list leaves all nine
	 * plain.
	 */
	protected void drawSmallGestureLockView(
			ArrayList<Integer> mKeys2) {
		int resId = -1;
		for (int i = 1; i < 10; i++) {
			switch (i) {
			case 1:
				resId = R.id.small_one;
				break;
			case 2:
				resId = R.id.small_two;
				break;
			case 3:
				resId = R.id.small_three;
				break;
			case 4:
				resId = R.id.small_four;
				break;
			case 5:
				resId = R.id.small_five;
				break;
			case 6:
				resId = R.id.small_six;
				break;
			case 7:
				resId = R.id.small_seven;
				break;
			case 8:
				resId = R.id.small_eight;
				break;
			case 9:
				resId = R.id.small_nine;
				break;
			}
			if(mKeys2 != null && mKeys2.contains(i)) {
				findViewById(resId).setBackgroundResource(R.drawable.little_red_circle);
			}else {
				findViewById(resId).setBackgroundResource(R.drawable.little_circle);
			}
		}
	}

	private void initKeys() {
		// The stored format is comma-separated cell numbers; with nothing stored, the default ""
		// splits into one empty entry, so length 1 skips loading.
		String keys = SharedPrefUtil.getSharedPrefe("GestureLock").getString(userBiz.getCurrentUserID(), "");
		String[] keyArray = keys.split(",");
		int length = keyArray.length;
		try {
			// More than two entries are required; "1,2,3,6" parses to the answer [1,2,3,6] and
			// switches to check mode. A non-numeric entry throws before setAnswer, which leaves
			// the answer and mode unchanged.
			if (length > 2) {
				Integer[] anser = new Integer[keyArray.length];
				for (int i = 0; i < anser.length; i++) {
					anser[i] = Integer.parseInt(keyArray[i].trim());
				}
				mGestureLockViewGroup.setAnswer(anser);
				isSetLock = false;
			}
		} catch (NumberFormatException e) {

		}
	}
	
	private void saveKeys(ArrayList<Integer> mKeys2) {
		// Joins the list with commas in drawing order, so [1,2,3,6] becomes "1,2,3,6", the form
		// initKeys reads; a null or empty list writes nothing.
		if (mKeys2 != null && mKeys2.size() > 0) {
			StringBuilder sBuilder = new StringBuilder();
			for (int i = 0; i < mKeys2.size(); i++) {
				if (i != 0) {
					sBuilder.append(",");
				}
				sBuilder.append(mKeys2.get(i));
			}
			SharedPrefUtil.getSharedPrefe("GestureLock").edit().putString(userBiz.getCurrentUserID(), sBuilder.toString()).commit();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// In plain check mode, back closes the whole app through MainApplication instead of
			// leaving the lock; any setting, reset or status-change flow uses default handling.
			if (!isSetLock && !isReset && isChangeStatus != 1 && isChangeStatus != 2) {//直接退出应用
				MainApplication.getInstance().exit();
			}else{
				consumed = super.onKeyDown(keyCode,event);
			}
		}else {
			consumed = super.onKeyDown(keyCode, event);
		}
		return consumed;
	}

	@Override
	public void initTiltle(TextView leftview, TextView titleview, TextView rightview) {
		titleview.setText("手势密码");
	}

	
	/**
	 * 重新绘制手势密码，将所有参数初始化
	 */
	private void clearLastDraw() {
		// Returns to the first-drawing step by hiding the preview and redraw link and clearing the
		// answer; isSetLock stays true.
		isDoubleDraw = false;
		smallGestureLockViewGroup.setVisibility(View.GONE);
		resetTextView.setVisibility(View.GONE);
		mGestureLockViewGroup.setAnswer(null);
		tvContent.setText("滑动设置手势密码");
	}

	@Override
	protected void onLeftViewClick(View view) {
		// Same rule as the back key: in plain check mode the app exits rather than leaving the
		// lock.
		if (!isSetLock && !isReset && isChangeStatus != 1 && isChangeStatus != 2) {//直接退出应用
			MainApplication.getInstance().exit();
		}else{
			super.onLeftViewClick(view);
		}
	}

	@Override
	protected void initActionBar() {
		getSupportActionBar().hide();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles the background once and nulls the reference so a repeat call does nothing.
		if (bm != null && !bm.isRecycled()) {
			bm.recycle();
			bm = null;
		}
	}


}
