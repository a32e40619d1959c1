/*
 * Sets a new password for the account identified by the phone and code carried in the launching
 * Intent, as FindPwdActivity supplies them. Each of the two password fields has a button that
 * toggles it between visible text and its earlier input type. The submit button validates both
 * entries and, if they pass, starts a CsqRunnable whose doInBackground calls
 * userBiz.modifyUserPwd. On success, handleResult clears the current user, opens LoginActivity and
 * finishes this screen.
 */
package com.meltavex.view.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavex.exception.CsqException;
import com.meltavex.owner.R;
import com.meltavex.util.CsqToast;
import com.meltavex.view.LoginActivity;
import com.meltavex.view.base.BaseThreadActivity;

public class ChangePwdActivity extends BaseThreadActivity implements View.OnClickListener {


    int SUBMIT_ACTION = 257;

    String code;
    EditText et_pwd;

    ImageButton btnChangePwdType, btnChangePwdType2;
    /**
     * Captured on the UI thread at submit; doInBackground later reads frist.
     */
    private String frist, again;
    Button bt_verification_code;
    String phone;

    EditText et_again_pwd;

    /**
     * The input type recorded at the first toggle; both fields restore to it.
     */
    int PWD_TYPE;
    Context cContext;

    // 首次切换显示方式前记录原始输入类型
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change);
        init();

    }


    public void init() {
        cContext = this;
        btnChangePwdType = (ImageButton) findViewById(R.id.btnChangePwdType);
        btnChangePwdType2 = (ImageButton) findViewById(R.id.btnChangePwdType2);
        // Both extras are null if the launching Intent lacks them.
        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
        et_pwd = (EditText) findViewById(R.id.etPwd);
        et_again_pwd = (EditText) findViewById(R.id.etPwd2);
        bt_verification_code = (Button) findViewById(R.id.bt_verification_code);
        bt_verification_code.setOnClickListener(this);

        btnChangePwdType.setOnClickListener(this);
        btnChangePwdType2.setOnClickListener(this);
    }

    @Override
    public void initTiltle(TextView left, TextView title, TextView right) {
        // Hides the title and the right view, leaving only the back image on the left.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnChangePwdType:
                // flag is shared by both fields, so PWD_TYPE is taken once, from whichever field
                // is toggled first.
                if (flag) {
                    flag = !flag;
                    PWD_TYPE = et_pwd.getInputType();
                }
                // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD is the shown state. From it the field goes
                // back to PWD_TYPE, and from any other type it switches to it; the icon follows.
                switch (et_pwd.getInputType()) {
                    case InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
                        et_pwd.setInputType(PWD_TYPE);
                        btnChangePwdType.setImageResource(R.drawable.yanjinbi);
                        break;
                    default:
                        et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        btnChangePwdType.setImageResource(R.drawable.yanjing);
                        break;
                }
                // Places the cursor after the last character so typing continues at the end.
                moveSelection(et_pwd);
                break;
            case R.id.btnChangePwdType2:
                if (flag) {
                    flag = !flag;
                    PWD_TYPE = et_again_pwd.getInputType();
                }
                // Same toggle as above, applied to the confirmation field.
                switch (et_again_pwd.getInputType()) {
                    case InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
                        et_again_pwd.setInputType(PWD_TYPE);
                        btnChangePwdType2.setImageResource(R.drawable.yanjinbi);
                        break;
                    default:
                        et_again_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        btnChangePwdType2.setImageResource(R.drawable.yanjing);
                        break;
                }
                moveSelection(et_again_pwd);
                break;
            case R.id.bt_verification_code:
                frist = et_pwd.getText().toString();
                again = et_again_pwd.getText().toString();
                // The empty message appears only when both fields are empty; if only one is empty,
                // they differ and the mismatch message appears instead.
                if (TextUtils.isEmpty(frist) && TextUtils.isEmpty(again)) {
                    showToast("密码不能为空!");
                } else if (!frist.equals(again)) {
                    showToast("两次密码不一致,请重新输入!");
                } else if (frist.length() < 6 || !frist.matches("[a-zA-Z0-9]{6,16}")) {
                    CsqToast.show("密码由6-16位字母、数字组成", this);
                } else {
                    // Runs with no operate code; doInBackground ignores it.
                    new CsqRunnable().start();
                }
                break;
        }
    }


    private void moveSelection(EditText et) {
        if (et != null) {
            String text = et.getText().toString();
            et.setSelection(text.length());
        }
    }


    @Override
    protected void onLeftViewClick(View v) {
        super.onLeftViewClick(v);
    }

    @Override
    protected Object doInBackground(int operate, Object... objs) throws CsqException {
        // Sends the Intent's code and phone together with the first entry, already checked to
        // equal the second.
        userBiz.modifyUserPwd(code, frist, phone);
        return null;
    }


    @Override
    protected boolean handleResult(boolean result, int operate, Object obj) {
        if (result) {
            CsqToast.show("密码修改成功，请重新登录", this);
            // The user is cleared before LoginActivity opens, so the new password must be used to
            // sign in again.
            userBiz.clearCurrentUser();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
        return false;
    }

    public void showToast(String str) {
        Toast.makeText(cContext, str, Toast.LENGTH_SHORT).show();
    }
}
