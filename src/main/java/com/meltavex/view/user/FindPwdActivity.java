/*
 * Runs the first step of password recovery: the user enters a phone number, requests a
 * verification code and submits it for checking. Requesting a code starts a one-second countdown
 * on a single-thread scheduler that updates the get-code button from the shared count field. At
 * the same time, a CsqRunnable with GET_VALIDE_CODE asks userBiz for the code. The login button is
 * enabled only while both inputs pass the silent checks. Pressing it runs IS_VALIDE_CODE through
 * userBiz.isValidCode and, on success, passes phone and code to ChangePwdActivity and finishes.
 */
package com.meltavex.view.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meltavex.exception.CsqException;
import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;
import com.meltavex.util.AppUtils;
import com.meltavex.util.CsqToast;
import com.meltavex.util.StringUtil;
import com.meltavex.view.base.BaseThreadActivity;

import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 找回密码<p>
 */
public class FindPwdActivity extends BaseThreadActivity implements View.OnClickListener {

    /**
     * Operate codes given to CsqRunnable; they come back unchanged in doInBackground and
     * handleResult.
     */
    static final int GET_VALIDE_CODE = 0x101;
    static final int LOGIN_IN = 0x102;
    static final int IS_VALIDE_CODE = 0x103;

    EditText etPhone, etCode;
    Button btnLogin, btnGetCode;

    /**
     * phone and code are refreshed from the inputs each time a checker runs.
     */
    String phone, code, serverCode;
    /**
     * A new scheduler is created on every code request.
     */
    protected ScheduledExecutorService service;

    Context fContext;

    /**
     * While false, the back button only finishes this screen; when true, it exits the whole
     * application.
     */
    boolean toMainIfIsLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        initView();
        initCustomTitle();
    }

    private void initView() {
        fContext = this;


        btnGetCode = (Button) findViewById(R.id.btnGetCode);
        btnLogin = (Button) findViewById(R.id.btnLogin);

        etCode = (EditText) findViewById(R.id.etValideCode);
        etPhone = (EditText) findViewById(R.id.etPhone);
        //监听输入,检查是否可点击登录
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit to either field, so the button tracks the current
                // input.
                btnLogin.setEnabled(checkInputNoToast());
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnLogin.setEnabled(checkInputNoToast());
            }
        });

        //点击事件
        btnLogin.setOnClickListener(this);
        btnGetCode.setOnClickListener(this);

        // Starts disabled because both fields are empty at first.
        btnLogin.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //开始获取验证码
            case R.id.btnGetCode:
                if (checkPhone()) {
                    // count is reset before scheduling; the button stays disabled until the
                    // countdown ends or the request fails.
                    count = 60;
                    btnGetCode.setEnabled(false);
                    service = Executors.newSingleThreadScheduledExecutor();
                    // The first tick comes after one second and the rest follow every second, so
                    // sixty ticks bring count to zero.
                    service.scheduleAtFixedRate(new OneMinuteTimerTask(), 1, 1, TimeUnit.SECONDS);
                    new CsqRunnable(GET_VALIDE_CODE).start();
                }
                break;
            //校验验证码
            case R.id.btnLogin:
                // checkInput also refreshes phone and code before the background thread reads
                // them.
                if (checkInput()) {
                    new CsqRunnable(IS_VALIDE_CODE).start();
                }
                break;
        }
    }

    @Override
    public void initTiltle(TextView left, TextView title, TextView right) {
        title.findViewById(R.id.titleTextView).setVisibility(View.GONE);
        right.findViewById(R.id.rightView).setVisibility(View.GONE);
        left.setVisibility(View.VISIBLE);
        setLeftTitleImage(R.drawable.login_back);
    }


    @Override
    protected Object doInBackground(int operate, Object... objs) throws CsqException {

        Object obj = null;

        //获取验证码
        if (operate == GET_VALIDE_CODE) {
            //通讯
            String data = userBiz.getValidCode(phone);
            obj = data;
        } else if (operate == IS_VALIDE_CODE) {
            //通讯
            Boolean data = userBiz.isValidCode(phone, code);
            obj = data;

        }
        return obj;
    }

    @Override
    protected boolean handleResult(boolean result, int operate, Object obj) {
        if (operate == GET_VALIDE_CODE) {
            if (!result) {
                // On failure, the countdown stops and, after a one-second delay, the button is
                // re-enabled with the "get again" label.
                service.shutdownNow();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnGetCode.setEnabled(true);
                        btnGetCode.setText(getResources().getString(R.string.get_valide_code_again));
                    }
                }, 1000);
            }
        } else if (operate == IS_VALIDE_CODE) {
            // The move to ChangePwdActivity happens only on success, carrying the same phone and
            // code that were checked.
            if (result) {
                Intent intent = new Intent(fContext, ChangePwdActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("phone", phone);
                startActivity(intent);
                finish();
            }
        }
        return false;
    }

    @Override
    protected void initActionBar() {
        initCustomTitle();
    }

    @Override
    protected void onLeftViewClick(View v) {
        if (!toMainIfIsLogin)
            finish();
        else
            MainApplication.getInstance().exit();
    }

    private boolean checkInput() {
        // Short-circuits: if the phone fails, the code is neither read nor reported, so only one
        // toast appears.
        return checkPhone() && checkCode();
    }

    private boolean checkInputNoToast() {
        return checkPhoneNoToast() && checkCodeNoToast();
    }

    private boolean checkPhone() {
        if (!checkPhoneNoToast()) {
            CsqToast.show("请输入正确的手机号", this);
            return false;
        }
        return true;
    }

    private boolean checkPhoneNoToast() {
        // As a side effect, stores the current phone text for later use.
        phone = etPhone.getText().toString();
        return AppUtils.isMobileNO(phone);
    }

    private boolean checkCode() {
        if (!checkCodeNoToast()) {
            CsqToast.show("请输入验证码", this);
            return false;
        }
        return true;
    }

    private boolean checkCodeNoToast() {
        // Likewise stores the current code text.
        code = etCode.getText().toString();

        return !StringUtil.isNull(code);
    }

    /**
     * Decremented on the scheduler thread and read on the UI thread inside runOnUiThread.
     */
    int count = 60;

    private class OneMinuteTimerTask extends TimerTask {

        @Override
        public void run() {
            // Example: the first tick turns 60 into 59 and shows "59s". At the sixtieth tick count
            // reaches 0, the label returns to "get again" and the button is enabled.
            count--;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean isLast = count <= 0;
                    btnGetCode.setText(!isLast ? count + "s" : getResources().getString(R.string.get_valide_code_again));
                    if (isLast)
                        btnGetCode.setEnabled(true);
                }
            });
            // Stops the scheduler once the countdown has run out.
            if (count <= 0)
                service.shutdownNow();
        }

    }

    @Override
    protected void onDestroy() {
        // Stops any pending tick from reaching this activity's views after destruction.
        if (service != null)
            service.shutdownNow();
        super.onDestroy();
    }

    @Override
    protected int getActionBarColor() {
        return 0;
    }
}
