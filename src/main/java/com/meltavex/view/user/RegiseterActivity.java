/*
 * Drives phone-number sign-up: the user enters a phone number, requests an SMS code, types the
 * code and a password, and then submits. Text watchers re-run the silent check methods on every
 * edit to enable or disable the register button, while the click handlers use the variants that
 * show a toast. Both network calls go through the inherited CsqRunnable: doInBackground picks the
 * userBiz call by operation id, and handleResult then reacts on the main thread. A code request
 * also starts a one-second scheduled task that counts the button label down from 60; that executor
 * is shut down at zero, when the request fails, or in onDestroy.
 */
package com.meltavex.view.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.meltavex.communcation.PointRuleComImpl;
import com.meltavex.exception.CsqException;
import com.meltavex.model.point.PointRuleCom;
import com.meltavex.model.user.User;
import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;
import com.meltavex.util.AppUtils;
import com.meltavex.util.CsqToast;
import com.meltavex.util.StringUtil;
import com.meltavex.view.ChooseCommunityActivity;
import com.meltavex.view.WebViewActivity;
import com.meltavex.view.WelocmeActivity;
import com.meltavex.view.base.BaseThreadActivity;
import com.meltavex.widget.MyProgress;

import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 *
 * @ClassName: RegiseterActivity
 * @Description: 注册页面
*/
public class RegiseterActivity extends BaseThreadActivity {

    private EditText etPhone, etCode, etPwd;
    private Button btnGetCode, btnRegister;
    /**
     * Operation ids handed to CsqRunnable and matched again in doInBackground and handleResult, so
     * each id must be distinct within this activity.
     */
    private static final int GET_VALIDE_CODE = 0x0101;
    private static final int USER_REGISTER = 0x0102;
    /**
     * Seconds left before another code can be requested. It is reset to 60 on each request,
     * decremented on the executor thread and read on the UI thread.
     */
    private int count = 60;
    private String serverCode;
    protected ScheduledExecutorService service;
    Context rContext;
    /**
     * Filled as a side effect of the check methods and read by doInBackground, so a check must run
     * before a request is started.
     */
    private String phone, code, pwd;
    /**
     * flag stays true until the first visibility toggle, which saves the field's original input
     * type into PWD_TYPE so it can be restored later.
     */
    private boolean flag = true;
    private int PWD_TYPE;
    private ImageButton ivChnagePwdType;
    private boolean toMainIfIsLogin;
    private CheckBox userProtocolCheckBox;
    boolean isFrist = true;

    @Override
    protected Object doInBackground(int operate, Object... objs) throws CsqException {
        // Runs on the worker thread; an operation id not listed here yields null.
        if (operate == GET_VALIDE_CODE) {
            return userBiz.getValidCode(phone);
        } else if (operate == USER_REGISTER) {
            return userBiz.valideUser(phone, code, pwd);
        }
        return null;
    }

    @Override
    protected boolean handleResult(boolean result, int operate, Object obj) {
        if (operate == GET_VALIDE_CODE) {
            // After a failed code request the countdown stops at once, and the button comes back
            // with the retry label after 1000 ms on the main thread.
            if (!result) {
                service.shutdownNow();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btnGetCode.setEnabled(true);
                        btnGetCode.setText(getResources().getString(R.string.get_valide_code_again));
                    }
                }, 1000);

            } else {
                serverCode = (String) obj;
            }
        } else if (operate == USER_REGISTER) {
            // Only a User result counts as a successful sign-up. The register button is re-enabled
            // in every case, including failure, so the user can try again.
            if (result && obj instanceof User) {
                User user = (User) obj;
                startPush();
                // The "Register" point rule is fetched only when the user has house data and the
                // current community id is not empty.
                if(user!=null &&user.getHouse_data()!=null&&!StringUtil.isNull(userBiz.getCurrentCommunityId())){
                    PointRuleCom comImpl=new PointRuleComImpl();
                    comImpl.getPointRule("Register", userBiz.getCurrentCommunityId());
                }
                // Whether the user already has a space decides the next screen: welcome if it is
                // set, otherwise community selection. Either way this screen finishes.
                if (user.getUserSpace() != null) {
                    gotoWelcome();
                } else {
                    gotoChooseCommunityActivity();
                }
        	}
            btnRegister.setEnabled(true);
        }
        return false;
    }

    @Override
    public void initTiltle(TextView left, TextView title, TextView right) {
        title.findViewById(R.id.titleTextView).setVisibility(View.GONE);
        right.findViewById(R.id.rightView).setVisibility(View.GONE);
        left.setVisibility(View.VISIBLE);
        setLeftTitleImage(R.drawable.login_back);

    }
    @Override
    protected void initActionBar() {
        initCustomTitle();
    }
    @Override
    protected void onLeftViewClick(View v) {
        // Back from the title bar closes only this screen, unless toMainIfIsLogin is set, in which
        // case the whole application exits.
        if(!toMainIfIsLogin)
            finish();
        else
            MainApplication.getInstance().exit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_old);
        initCustomTitle();
        initView();
        initListener();
    }

    private void initListener() {
        btnRegister.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Submitting needs every toast check to pass, isFrist to be true and the password
                // to be 6 to 16 letters or digits; for example "abc12" fails on length and
                // "abc_123" fails on the underscore. The button is disabled to stop a double
                // submit until handleResult re-enables it.
                if (checkInput()&&isFrist&&pwd.matches("[a-zA-Z0-9]{6,16}")) {
                    MyProgress.show(RegiseterActivity.this);
                    new CsqRunnable(USER_REGISTER).start();
                    btnRegister.setEnabled(false);
                }
            }
        });
        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkPhone()) {
                    // The counter is reset before the task is scheduled, so the first tick, one
                    // second later, shows "59s". Each click creates a new executor.
                    count = 60;
                    btnGetCode.setEnabled(false);
                    service = Executors.newSingleThreadScheduledExecutor();
                    service.scheduleAtFixedRate(new OneMinuteTimerTask(), 1, 1,
                            TimeUnit.SECONDS);
                    new CsqRunnable(GET_VALIDE_CODE).start();
                }
            }
        });
        // The protocol box starts checked, and changing it re-runs the silent validation so the
        // register button follows it.
        userProtocolCheckBox.setChecked(true);
        userProtocolCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				btnRegister.setEnabled(checkInputNoToast());
			}
		});
        ivChnagePwdType.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If the field currently shows the password as visible text, the saved type is
                // restored; any other type switches it to visible text. The icon changes to match
                // each state.
                if (flag) {
                    flag = !flag;
                    PWD_TYPE = etPwd.getInputType();
                }
                switch (etPwd.getInputType()) {
                    case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD: {
                        etPwd.setInputType(PWD_TYPE);
                        ivChnagePwdType.setImageResource(R.drawable.yanjinbi);
                    }
                    break;
                    default: {
                        etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        ivChnagePwdType.setImageResource(R.drawable.yanjing);
                    }
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                moveSelection(etPwd);
            }
        });
    }

    private void moveSelection(EditText et) {
        if (null != et) {
            String text = et.getText().toString();
            int len = text.length();
            et.setSelection(len);
        }
    }

    /**
     * Runs on the executor thread and posts UI changes to the main thread. For example, when count
     * drops from 1 to 0, the label becomes the retry text, the button is enabled and the executor
     * is shut down.
     */
    private class OneMinuteTimerTask extends TimerTask {
        public void run() {
            count--;
            RegiseterActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    final boolean isLast = count <= 0;
                    btnGetCode
                            .setText(!isLast ? count + "s" : getResources().getString(R.string.get_valide_code_again));
                    if (isLast)
                        btnGetCode.setEnabled(true);
                }
            });
            if (count <= 0) {
                service.shutdownNow();
            }
        }
    }

    private void initView() {
        rContext = this;
        btnGetCode = (Button) findViewById(R.id.btnGetCode);
        btnRegister = (Button) findViewById(R.id.btnRegister);
        btnRegister.setEnabled(false);
        etPwd = (EditText) findViewById(R.id.etPwd);
        etCode = (EditText) findViewById(R.id.etValideCode);
        etPhone = (EditText) findViewById(R.id.etPhone);
        // The three watchers recompute the register button's enabled state after every edit.
        etCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnRegister.setEnabled(checkInputNoToast());
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the phone field also clears the code and password; those clears fire
                // their own watchers.
                if (TextUtils.isEmpty(s)) {
                    etCode.getText().clear();
                    etPwd.getText().clear();
                }
                btnRegister.setEnabled(checkInputNoToast());
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnRegister.setEnabled(checkInputNoToast());
            }
        });
        ivChnagePwdType = (ImageButton) findViewById(R.id.btnChangePwdType);
        userProtocolCheckBox = (CheckBox) findViewById(R.id.userProtocolCheckBox);
        SpannableStringBuilder style=new SpannableStringBuilder("我已阅读并同意示例社区服务条款及隐私协议");
        // The clickable span runs from index 7 to the end, leaving the first seven characters
        // ("我已阅读并同意") plain. Clicking it opens the agreement page in WebViewActivity with a title
        // and a scrollbar flag.
        int start = 7;
        int end = style.length();
        style.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent intent = new Intent(RegiseterActivity.this, WebViewActivity.class);
				intent.putExtra("URL", "http://zhsq.example/xy.html");
				intent.putExtra("TITLE", "用户服务协议");
				intent.putExtra("SCROLLBAR", true);
				startActivity(intent);
			}
		}, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	userProtocolCheckBox.setText(style);
    	// Without LinkMovementMethod the ClickableSpan would not receive touches.
    	userProtocolCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The checks short-circuit, so only the first failing field shows a toast. An unchecked
     * protocol box fails without any message.
     */
    private boolean checkInput() {
        if (checkPhone() && checkCode() && checkPwd()) {
        	return userProtocolCheckBox.isChecked();
        }
        return false;
    }

    /**
     * The silent check asks only for at least 6 trimmed password characters, so the button can be
     * enabled for a password that the click handler still rejects.
     */
    private boolean checkInputNoToast() {
        return checkPhoneNoToast() && checkCodeNoToast() && checkPwdNoToast() && userProtocolCheckBox.isChecked();
    }

    /**
     * Stores the trimmed password in pwd. Over 16 characters gets the length message; under 6, or
     * any character that is not a letter or digit, gets the format message.
     */
    private boolean checkPwd() {
        boolean result = false;
        pwd = etPwd.getText().toString();
        if (StringUtil.isNull(pwd))
            CsqToast.show("密码不能为空", this);
        pwd = pwd.trim();
        if (pwd.length() > 16) {
            CsqToast.show("密码长度不能超过16位", this);
        } else if (pwd.length() < 6||!pwd.matches("[a-zA-Z0-9]{6,16}")) {
            CsqToast.show("密码由6-16位字母、数字组成", this);
        } else
            result = true;
        return result;
    }

    private boolean checkPhoneNoToast() {
        phone = etPhone.getText().toString();
        return AppUtils.isMobileNO(phone);
    }

    private boolean checkPwdNoToast() {
        boolean result = false;
        pwd = etPwd.getText().toString();
        if (!StringUtil.isNull(pwd)) {
            pwd = pwd.trim();
            if (pwd.length() >= 6)
                result = true;
        }
        return result;
    }

    private boolean checkPhone() {
        boolean result = false;
        result = checkPhoneNoToast();
        if (!result)
            CsqToast.show("请输入正确的手机号", this);
        return result;
    }

    private boolean checkCodeNoToast() {
        code = etCode.getText().toString();
        return !StringUtil.isNull(code);
    }

    private boolean checkCode() {
        boolean result = false;
        result = checkCodeNoToast();
        if (!result)
            CsqToast.show("请输入验证码", this);
        return result;
    }

    /**
     * Stops the countdown so no ticks touch the views after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (service != null)
            service.shutdownNow();
        super.onDestroy();
    }

    @Override
    protected int getActionBarColor() {
        return 0;
    }

    /**
     * Forwards this activity's incoming extras, reports RESULT_OK to the caller and closes this
     * screen.
     */
    private void gotoWelcome() {
        Intent intent = new Intent();
        intent.setClass(this, WelocmeActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    private void gotoChooseCommunityActivity() {
        Intent intent = new Intent();
        intent.setClass(this, ChooseCommunityActivity.class);
        // Marks the choose-community screen as opened from registration, in addition to the
        // forwarded extras.
        intent.putExtra("fromreg", true);
        intent.putExtras(getIntent());
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onLeftViewClick(null);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
