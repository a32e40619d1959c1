package com.meltavex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import backend.Accounts;

import com.meltavex.owner.MainActivity;
import com.meltavex.owner.R;
import com.meltavex.view.user.ChangePwdActivity;
import com.meltavex.view.user.FindPwdActivity;
import com.meltavex.view.user.RegiseterActivity;
import com.meltavex.view.user.ValidAfterDeviceChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older version's start, account and community jobs. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends OlderScreens {

    /** A first start: splash, then the community is chosen before the home shows. */
    private MainActivity startAsVisitor() throws Exception {
        // The splash leads to the home, which then opens the community chooser because none has
        // been chosen yet.
        MainActivity first = follow(open(SplashScreenActivity.class), MainActivity.class);
        ChooseCommunityActivity chooser = follow(first, ChooseCommunityActivity.class);
        click(chooser, R.id.btnSubmit);
        // Submitting before a city is picked is refused with a toast.
        assertEquals("请选择城市", toast());
        click(chooser, R.id.chooseCity);
        pick("杭州市");
        click(chooser, R.id.chooseCommuntity);
        pick("阳光花园");
        click(chooser, R.id.btnSubmit);
        return follow(chooser, MainActivity.class);
    }

    @Test
    public void aFirstStartChoosesTheCommunityAndShowsItsHome() throws Exception {
        MainActivity home = startAsVisitor();
        // Lets pending work finish before the title and the tiles are read.
        settle();
        assertEquals("阳光花园", ((android.widget.TextView) home.findViewById(R.id.titleTextView)).getText().toString());
        assertNotNull(withText(home.getWindow().getDecorView(), "报事报修"));
    }

    @Test
    public void choosingTheCommunityOpensTheHomeOnce() throws Exception {
        ChooseCommunityActivity chooser = open(ChooseCommunityActivity.class);
        click(chooser, R.id.chooseCity);
        pick("杭州市");
        click(chooser, R.id.chooseCommuntity);
        pick("阳光花园");
        click(chooser, R.id.btnSubmit);
        // The chooser tells the home that it came from a community choice, and starts nothing
        // after that.
        assertTrue(next(chooser).getBooleanExtra("AFTER_CHOOSE_COMMUNTITY", false));
        assertEquals(null, shadowOf(chooser).getNextStartedActivity());
    }

    @Test
    public void aVisitorLogsInWithThePasswordTheServerKnows() throws Exception {
        MainActivity home = startAsVisitor();
        click(home, R.id.radio_personal);
        pick("去登录");
        LoginActivity login = follow(home, LoginActivity.class);
        type(login, R.id.etPhone, "13800000001");
        // 1234567 is refused with a wrong-password toast; 123456, typed next, logs in user 1.
        type(login, R.id.etValideCode, "1234567");
        click(login, R.id.btnLogin);
        assertEquals("密码错误", toast());
        type(login, R.id.etValideCode, "123456");
        click(login, R.id.btnLogin);
        follow(login, MainActivity.class);
        assertEquals("1", users().getCurrentUserID());
    }

    @Test
    public void registeringWithTheSmsCodeMakesAnAccount() throws Exception {
        startAsVisitor();
        RegiseterActivity register = open(RegiseterActivity.class);
        click(register, R.id.btnGetCode);
        // Asking for a code with no phone typed is refused.
        assertEquals("请输入正确的手机号", toast());
        type(register, R.id.etPhone, "13700000009");
        click(register, R.id.btnGetCode);
        type(register, R.id.etValideCode, Accounts.smsCode(backend, "13700000009"));
        type(register, R.id.etPwd, "abc123");
        click(register, R.id.btnRegister);
        follow(register, WelocmeActivity.class);
        assertEquals("13700000009", users().getCurrentUser().getPhone());
        // a relaunch goes to the home of the community chosen, though the account has no house yet
        MainActivity home = follow(open(SplashScreenActivity.class), MainActivity.class);
        assertFalse(home.isFinishing());
        // The community chosen during the visitor start, 101, is kept through the relaunch.
        assertEquals("101", users().getCurrentCommunityId());
    }

    @Test
    public void aForgottenPasswordIsSetAgainWithTheSmsCode() throws Exception {
        FindPwdActivity find = open(FindPwdActivity.class);
        type(find, R.id.etPhone, "13800000001");
        click(find, R.id.btnGetCode);
        type(find, R.id.etValideCode, Accounts.smsCode(backend, "13800000001"));
        click(find, R.id.btnLogin);
        ChangePwdActivity change = follow(find, ChangePwdActivity.class);
        type(change, R.id.etPwd, "newpass1");
        type(change, R.id.etPwd2, "newpass2");
        click(change, R.id.bt_verification_code);
        // Passwords that differ are refused, and the same button works once they match.
        assertEquals("两次密码不一致,请重新输入!", toast());
        type(change, R.id.etPwd2, "newpass1");
        click(change, R.id.bt_verification_code);
        follow(change, LoginActivity.class);
        // Logging in with the new password returns user 1, so the reset was stored.
        assertEquals("1", users().login("13800000001", "newpass1").getUser_id());
    }

    @Test
    public void aLoginOnAnotherDeviceIsCheckedBySms() throws Exception {
        startAsVisitor();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.etPhone, "13800000002");
        type(login, R.id.etValideCode, "654321");
        // This account's login leads to the SMS device check instead of the home.
        click(login, R.id.btnLogin);
        ValidAfterDeviceChangeActivity check = follow(login, ValidAfterDeviceChangeActivity.class);
        type(check, R.id.etValideCode, "000000");
        click(check, R.id.btnLogin);
        assertEquals("验证码错误", toast());
        type(check, R.id.etValideCode, Accounts.smsCode(backend, "13800000002"));
        click(check, R.id.btnLogin);
        follow(check, MainActivity.class);
        // After the correct code, the stored user's is_validation is 2.
        assertEquals(2, users().getCurrentUser().getIs_validation());
    }

    @Test
    public void theHomeTitleOpensTheChooserToChangeTheCommunity() throws Exception {
        signIn("13800000001", "123456");
        MainActivity home = open(MainActivity.class);
        click(home, R.id.titleTextView);
        ChooseCommunityActivity chooser = follow(home, ChooseCommunityActivity.class);
        assertEquals("切换小区", ((android.widget.TextView) chooser.findViewById(R.id.titleTextView)).getText().toString());
    }

    @Test
    public void aPushedMessageThatTheAccountIsUsedElsewhereShowsTheDialog() throws Exception {
        signIn("13800000001", "123456");
        // Push has to be started before a message is received.
        com.meltavex.util.AppUtils.startPush();
        com.umeng.message.PushAgent.receive("{\"type\":\"TopNumber\",\"id\":\"1\"}", "您的账号已在其他设备登录");
        android.content.Intent dialog = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The dialog is started from the application, not from an activity, so the application's
        // shadow is asked.
        assertEquals(DialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("您的账号已在其他设备登录", dialog.getStringExtra("content"));
    }
}
