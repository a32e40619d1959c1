/*
 * Login screen that checks a phone number and password as they are typed, signs in through
 * userBiz, and sends the user on to the next screen. Each edit re-runs the silent checks, which
 * also store the current values in phone and pwd. The login button runs the toasting checks, shows
 * a progress dialog and starts a CsqRunnable with LOGIN_IN. That code selects the login call in
 * doInBackground and the success branch in handleResult, which opens device validation, community
 * choice or the main screen.
 */
package com.meltavex.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meltavex.communcation.PointRuleComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.model.point.PointRuleCom;
import com.meltavex.owner.MainActivity;
import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;
import com.meltavex.util.AppUtils;
import com.meltavex.util.CsqToast;
import com.meltavex.util.SharedPrefUtil;
import com.meltavex.util.StringUtil;
import com.meltavex.view.base.BaseThreadActivity;
import com.meltavex.view.user.FindPwdActivity;
import com.meltavex.view.user.RegiseterActivity;
import com.meltavex.view.user.ValidAfterDeviceChangeActivity;
import com.meltavex.widget.MyProgress;

import java.util.concurrent.ScheduledExecutorService;

/**
 * 登录界面
 */
public class LoginActivity extends BaseThreadActivity {
	/**
	 * Operate code matched in doInBackground and handleResult; it is also reused as the request
	 * code when registration is opened.
	 */
	private final static int LOGIN_IN = 17;

	private EditText etPhone;
	private EditText etCode;
	private Button btnLogin;
	/**
	 * phone and pwd are filled as a side effect of the check methods, and doInBackground logs in
	 * with whatever the last check stored.
	 */
	private String phone;
	private String pwd;
	/**
	 * Read from the TO_MAIN_IF_IS_LOGIN extra, defaulting to true when the caller does not set it.
	 */
	private boolean toMainIfIsLogin;
	private String pwdReg;
	Context lContext;
	private static String telRegex;
	protected ScheduledExecutorService service;

	@Override
	protected Object doInBackground(int operate, Object... obj)
			throws CsqException {

		Object object = null;
		switch (operate) {
		case LOGIN_IN:
			// pwd here is already trimmed by the last check that ran.
			object = userBiz.login(phone, pwd);
			break;
		default:
			break;
		}
		return object;
	}

	@Override
	public void initTiltle(TextView leftView, TextView titleView,
			TextView rightView) {
		titleView.findViewById(R.id.titleTextView).setVisibility(View.GONE);
		rightView.findViewById(R.id.rightView).setVisibility(View.GONE);
		leftView.setVisibility(View.VISIBLE);
		setLeftTitleImage(R.drawable.login_back);
	}

	@Override
	protected void initActionBar() {
		initCustomTitle();

	}

	@Override
	protected void onLeftViewClick(View view) {

		// With the default value of true, leaving this screen exits the whole app through
		// MainApplication instead of going back.
		if (!toMainIfIsLogin) {
			finish();
		} else {
			MainApplication.getInstance().exit();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		toMainIfIsLogin = getIntent()
				.getBooleanExtra("TO_MAIN_IF_IS_LOGIN", true);
		setContentView(R.layout.activity_login_old);
		initCustomTitle();
		initView();
		initListener();
	}

	private void initListener() {
		// 登录按钮点击事件
		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkInput()) {
					MyProgress.show("登录中", LoginActivity.this);
					new CsqRunnable(LOGIN_IN).start();
				}
			}
		});

		// 忘记密码点击事件
		findViewById(R.id.btnFindPwd).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(LoginActivity.this,
								FindPwdActivity.class);
						startActivity(intent);
					}
				});
		// 注册点击事件
		findViewById(R.id.btnRegister).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(LoginActivity.this,
								RegiseterActivity.class);
						// Started for a result so onActivityResult can close this screen once
						// registration succeeds.
						startActivityForResult(intent, LOGIN_IN);

					}
				});
	}

	private void initView() {
		lContext = this;
		btnLogin = (Button) findViewById(R.id.btnLogin);
		// Starts disabled; only the text watchers below enable it, once both fields pass the
		// silent checks.
		btnLogin.setEnabled(false);
		// 密码输入框初始化
		etCode = (EditText) findViewById(R.id.etValideCode);
		etCode.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				// Re-evaluated on every edit, so the button turns off again as soon as either
				// field stops being valid.
				btnLogin.setEnabled(checkInputNoToast());
			}
		});
		// 手机号输入框初始化
		etPhone = (EditText) findViewById(R.id.etPhone);
		etPhone.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable et) {
				// Emptying the phone field also wipes the password field, which in turn disables
				// the button.
				if (TextUtils.isEmpty(et)) {
					etCode.getText().clear();
				}
				btnLogin.setEnabled(checkInputNoToast());
			}
		});
	}

	/**
	 * 注册界面返回接收消息
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Matches the request code used for registration; any other result code leaves the login
		// screen open.
		if (requestCode == LOGIN_IN) {
			if (resultCode == RESULT_OK) {
				finish();
			}
		}
	}

	/**
	 * 登录输入检查
	 * 
	 * @return
	 */
	private boolean checkInput() {
		// The && short-circuits, so an invalid phone shows only the phone toast and the password
		// is not checked.
		boolean isOk = checkPhone() && checkPwd();
		return isOk;
	}

	/**
	 * 登录输入检查--按钮设置是否可用
	 * 
	 * @return
	 */
	private boolean checkInputNoToast() {
		boolean isOk = checkPhoneNoToast() && checkPwdNoToast();
		return isOk;
	}

	private boolean checkPhoneNoToast() {
		phone = etPhone.getText().toString();
		boolean isMobileNO = AppUtils.isMobileNO(phone);
		return isMobileNO;
	}

	private boolean checkPwdNoToast() {
		pwd = etCode.getText().toString();
		if (StringUtil.isNull(pwd)) {
			return false;
		}
		pwd = pwd.trim();
		// Example: "  abc123 " trims to "abc123" and passes, while "abc12" (5 characters) or
		// "abc-123" fails.
		if (pwd.matches("[a-zA-Z0-9]{6,16}")) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 验证手机号输入是否正确
	 * 
	 * @return
	 */
	private boolean checkPhone() {
		boolean isMobileNO = checkPhoneNoToast();
		if (!isMobileNO) {
			CsqToast.show("请输入正确的手机号", LoginActivity.this);
		}
		return isMobileNO;
	}

	/**
	 * 验证密码属否输入正确
	 * 
	 * @return
	 */
	private boolean checkPwd() {
		pwd = etCode.getText().toString();
		if (StringUtil.isNull(pwd)) {
			CsqToast.show("密码不能为空", LoginActivity.this);
		}
		pwd = pwd.trim();
		// Checked before the pattern so an over-long password, such as 17 letters, gets the
		// specific length message instead of the general one.
		if (pwd.length() > 16) {
			CsqToast.show("密码长度不能超过16位", LoginActivity.this);
			return false;
		}
		if (pwd.length() < 6 || !pwd.matches("[a-zA-Z0-9]{6,16}")) {
			CsqToast.show("密码由6-16位字母、数字组成", LoginActivity.this);
			return false;
		}
		return true;
	}

	@Override
	protected int getActionBarColor() {
		return 0;
	}

	/**
	 * 跳转至首页
	 */
	private void gotoMain() {
		// Asks the app's activity registry to finish an existing MainActivity, then starts a fresh
		// one carrying this screen's extras plus fromlogin set to true.
		MainApplication.getInstance().finishActivity(MainActivity.class);
		Intent mainIntent = new Intent();
		mainIntent.setClass(this, MainActivity.class);
		mainIntent.putExtras(getIntent());
		mainIntent.putExtra("fromlogin", true);
		startActivity(mainIntent);
		LoginActivity.this.finish();
	}

	private void gotoValid() {
		Intent mainIntent = new Intent();
		mainIntent.setClass(this, ValidAfterDeviceChangeActivity.class);
		startActivity(mainIntent);
		LoginActivity.this.finish();
	}

	// 跳转至选择小区界面
	private void gotoChooseCommunityActivity() {
		Intent mainIntent = new Intent();
		mainIntent.setClass(this, ChooseCommunityActivity.class);
		startActivity(mainIntent);
		mainIntent.putExtras(getIntent());
		LoginActivity.this.finish();
	}

	/*
	 * 重写按键监听方法
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key follows the same path as the title's left button and is always consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onLeftViewClick(null);
		} else {

			return super.onKeyDown(keyCode, event);
		}
		return true;

	}

	@Override
	protected boolean handleResult(boolean b, int operate, Object obj) {
		if (b) {

			switch (operate) {
			case LOGIN_IN:
				// Marks the signed-in user's isFirst preference as false; commit writes it
				// synchronously.
				SharedPrefUtil.getSharedPrefe(userBiz.getCurrentUserID())
						.edit().putBoolean("isFirst", false).commit();
				// Routing order: with no current space the user chooses a community; otherwise
				// is_validation equal to 1 leads to device validation; otherwise the Login point
				// rule is requested when a community id exists and the main screen opens.
				if (userBiz.getCurrentSpace() != null) {
					PointRuleCom pointRuleCom = new PointRuleComImpl();
					if (1==userBiz.getCurrentUser().getIs_validation()) {
						gotoValid();
						return true;
					}else{
						if(!StringUtil.isNull(userBiz.getCurrentCommunityId())){
							pointRuleCom.getPointRule("Login",userBiz.getCurrentCommunityId());
						}
						gotoMain();	
					}
					
				} else {
					gotoChooseCommunityActivity();
				}
				break;
			default:
				break;
			}
		}
		// Only the validation branch returns true; every other outcome, including a failed login,
		// returns false.
		return false;
	}
}
