/*
 * Asks the signed-in user to confirm an SMS code after a login from another device. The countdown
 * starts as the screen opens; a resend goes through GET_VALIDE_CODE, and submitting runs
 * IS_VALIDE_CODE on the inherited worker thread, opening MainActivity on success. Leaving before a
 * successful check logs the user out and exits the application; isValided records that success so
 * that back then only finishes the screen.
 */
package com.meltavex.view.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meltavex.exception.CsqException;
import com.meltavex.owner.MainActivity;
import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;
import com.meltavex.util.CsqToast;
import com.meltavex.util.StringUtil;
import com.meltavex.view.base.BaseThreadActivity;
import com.meltavex.widget.MyProgress;

import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ValidAfterDeviceChangeActivity extends BaseThreadActivity implements View.OnClickListener {
    Button btnGetCode, btnLogin;
    private TextView tvTip;
    EditText etCode;
    String phone, code;
    /**
     * Seconds left before a resend is allowed; decremented on the executor thread and read on the
     * UI thread.
     */
    int count = 60;
    static final int GET_VALIDE_CODE = 0x0101;
    static final int LOGIN_IN = 0x0102;
    static final int IS_VALIDE_CODE = 0x0103;
    String serverCode;
    protected ScheduledExecutorService service;
    Context fContext;
    /**
     * Set only after the server accepts the code. It decides whether leaving this screen logs out
     * or simply finishes.
     */
    private boolean isValided = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valid_after_change_device);
        // With no current user there is no phone number to verify, so the screen closes at once.
        if (userBiz.getCurrentUser() == null)
            finish();
        else {
            phone = userBiz.getCurrentUser().getPhone();
            initView();
            initCustomTitle();
            // Starts the countdown without sending a request here; the tip text tells the user a
            // code was already sent to the masked number.
            countDown();
        }
    }

    private void initView() {
        fContext = this;
        btnGetCode = (Button) findViewById(R.id.btnGetCode);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        tvTip = (TextView) findViewById(R.id.tvTip);
        tvTip.setText(String.format(getResources().getString(R.string.valid_code_sended), StringUtil.hidePhoneNumber(phone)));
        etCode = (EditText) findViewById(R.id.etValideCode);
        etCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button is enabled whenever the code field is not empty.
                btnLogin.setEnabled(s.length() > 0);
            }
        });
        btnLogin.setOnClickListener(this);
        btnGetCode.setOnClickListener(this);
        btnLogin.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A resend restarts the countdown before starting the request.
            case R.id.btnGetCode: {
                countDown();
                new CsqRunnable(GET_VALIDE_CODE).start();
            }
            break;
            case R.id.btnLogin: {
                if (checkInput()) {
                    MyProgress.show(this);
                    new CsqRunnable(IS_VALIDE_CODE).start();
                    btnLogin.setEnabled(false);
                }
            }
            break;
        }
    }

    /**
     * Any previous executor is shut down before a new one is created, so repeated resends never
     * leave two timers counting at once.
     */
    private void countDown() {
        count = 60;
        btnGetCode.setEnabled(false);
        if (service != null) {
            service.shutdownNow();
            service = null;
        }
        service = Executors.newSingleThreadScheduledExecutor();
        service.scheduleAtFixedRate(new OneMinuteTimerTask(), 1, 1,
                TimeUnit.SECONDS);
    }

    /**
     * Same countdown as at sign-up: at zero the label shows the retry text, the button is enabled
     * and the executor is shut down.
     */
    private class OneMinuteTimerTask extends TimerTask {
        public void run() {
            count--;
            ValidAfterDeviceChangeActivity.this.runOnUiThread(new Runnable() {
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

    @Override
    public void initTiltle(TextView left, TextView title, TextView right) {
        title.findViewById(R.id.titleTextView).setVisibility(View.GONE);
        right.findViewById(R.id.rightView).setVisibility(View.GONE);
        left.setVisibility(View.VISIBLE);
        setLeftTitleImage(R.drawable.login_back);
    }

    @Override
    protected Object doInBackground(int operate, Object... objs) throws CsqException {
        if (operate == GET_VALIDE_CODE) {
            return userBiz.getValidCode(phone);
        } else if (operate == IS_VALIDE_CODE) {
            return userBiz.isValidCodeAfterAnotherDeviceLogin(phone, code);
        }
        return null;
    }

    @Override
    protected boolean handleResult(boolean result, int operate, Object obj) {
        if (operate == GET_VALIDE_CODE) {
            if (!result) {
                // On a failed request the countdown stops, and the retry button returns after one
                // second.
                service.shutdownNow();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        btnGetCode.setEnabled(true);
                        btnGetCode.setText(getResources().getString(R.string.get_valide_code_again));
                    }
                }, 1000);
            }
        } else if (operate == IS_VALIDE_CODE) {
            if (result) {
                // isValided is set before onBackPress is called, so this path finishes the screen
                // instead of logging out.
                isValided = true;
                startActivity(new Intent(fContext, MainActivity.class));
                onBackPress();
            } else {
                // On rejection only the submit button is re-enabled; the user can correct the code
                // and try again.
                btnLogin.setEnabled(true);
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
        onBackPress();
    }

    private void onBackPress() {
        // Without validation the user is logged out and the application exits. If logout throws a
        // CsqException, the code falls through to finishing only this screen.
        if (!isValided) {
            try {
                userBiz.logout(userBiz.getCurrentUserID());
                MainApplication.getInstance().exit();
                return;
            } catch (CsqException e) {
            }
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key always goes through onBackPress and is consumed, so an unvalidated user
            // cannot step back into the app.
            onBackPress();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private boolean checkInput() {
        return checkCode();
    }

    private boolean checkCode() {
        boolean result = false;
        result = checkCodeNoToast();
        if (!result)
            CsqToast.show("请输入验证码", this);
        return result;
    }

    private boolean checkCodeNoToast() {
        code = etCode.getText().toString();
        return !StringUtil.isNull(code);
    }

    @Override
    protected void onDestroy() {
        if (service != null) {
            service.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    protected int getActionBarColor() {
        return 0;
    }

}
