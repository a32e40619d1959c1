/*
 * Robolectric tests that drive the personal screens the way a user would. Most tests sign in a
 * seeded account, open a screen with the shared helpers, and tap, type and pick, letting replies
 * arrive after each step. They then check the toast, the next screen started, or the row the
 * backend store holds. The private helpers applyUpToTheBuilding, draw, edit and photo bundle the
 * gestures several tests repeat. A few tests call a utility or widget directly instead of a
 * screen.
 */
package com.meltavex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavex.owner.MainActivity;
import com.meltavex.owner.VersionUpdateService;
import com.meltavex.some.ThroughItemActivity;
import com.meltavex.view.lockcar.PersonalCenterActivity;
import com.meltavex.view.lockcar.PersonalCenterItem;
import com.meltavex.widget.GestureLockViewGroup;

import com.meltavex.owner.R;
import com.meltavex.view.business.RegistrationAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The older version's personal jobs: houses, the personal centre, the gesture lock, passes, updates. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest extends OlderScreens {

    /** Signs in as the cancelled account and picks 杭州市, 阳光花园 and 1幢 on the house application. */
    private RegistrationAddressActivity applyUpToTheBuilding() throws Exception {
        signIn("13800000003", "123456");
        RegistrationAddressActivity apply = open(RegistrationAddressActivity.class);
        // Each click waits for pending replies before returning, so the dialog's list is filled by
        // the time pick looks for an item. pick throws an AssertionError if the item is missing.
        click(apply, R.id.chooseCity);
        pick("杭州市");
        click(apply, R.id.chooseCommuntity);
        pick("阳光花园");
        click(apply, R.id.chooseBuilding);
        pick("1幢");
        return apply;
    }

    @Test
    public void aHouseIsAppliedForWithItsOwnersPhone() throws Exception {
        // The helper leaves the form with city, community and building chosen, so this test only
        // has to add the house, the type and the contact fields.
        RegistrationAddressActivity apply = applyUpToTheBuilding();
        click(apply, R.id.chooseHouse);
        pick("101");
        click(apply, R.id.chooseType);
        pick("租户");
        type(apply, R.id.etName, "王强");
        type(apply, R.id.etOwner, "13800000009");
        // The first submit uses an owner phone the backend should reject, and the form must answer
        // with the wrong-owner-phone toast before the right phone is tried.
        click(apply, R.id.submitButton);
        assertEquals("业主手机号输入有误", toast());
        type(apply, R.id.etOwner, "13800000001");
        click(apply, R.id.submitButton);
        assertEquals("您的申请已经提交业主审批", toast());
        // Choosing the tenant item on the form is what stores the identity value tenant in the
        // application row of the signed-in account, user id 3.
        assertEquals("tenant", backend.store.find("applications", "user_id", "3").get("identity").getAsString());
    }

    @Test
    public void theCachedCommunitiesAndBuildingsShowWhileTheServerIsDown() throws Exception {
        RegistrationAddressActivity apply = applyUpToTheBuilding();
        // The URL is read before the server stops so the property can point the app at the now
        // closed port.
        String url = backend.url();
        backend.stop();
        System.setProperty("backend.url", url); // the stopped server's port: every call is refused
        // There is no assertion: pick throws if the community or building is missing, so the test
        // passes only when both lists still show while every request is refused.
        click(apply, R.id.chooseCommuntity);
        pick("阳光花园");
        click(apply, R.id.chooseBuilding);
        pick("1幢");
    }

    /** Draws a stroke through the points (1 to 9, row by row) of the pattern lock. */
    private static void draw(GestureLockViewGroup lock, int... points) {
        // Points are numbered 1 to 9, so child index is point minus one. The touch goes to the
        // centre of the child's layout box. For 1,2,3,6 that is DOWN on child 0, MOVE on children
        // 1, 2 and 5, then UP on child 5.
        for (int i = 0; i < points.length; i++) {
            android.view.View point = lock.getChildAt(points[i] - 1);
            float x = (point.getLeft() + point.getRight()) / 2f;
            float y = (point.getTop() + point.getBottom()) / 2f;
            // Only the first point starts the gesture; each later point extends it, and UP is sent
            // at the last point's centre. A single point gets both DOWN and UP at the same spot.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
            if (i == points.length - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /** Types into a profile field and leaves it, as the screen records a change when a field loses focus. */
    private static void edit(PersonalCenterItem screen, int id, String text) {
        TextView field = (TextView) screen.findViewById(id);
        field.setText(text);
        // The listener is called directly with hasFocus false rather than by moving focus.
        // getOnFocusChangeListener returns null when none is set, so the field must already have
        // one or this throws.
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    @Test
    public void theProfileIsEditedAndAWrongIdNumberRefused() throws Exception {
        signIn("13800000001", "123456");
        // The extra what equal to 8 picks the profile page of this multi-page screen.
        PersonalCenterItem profile = open(PersonalCenterItem.class, new Intent().putExtra("what", "8"));
        settle();
        click(profile, R.id.rightView);
        // A five-digit value is too short for the id-number format the screen checks, so the save
        // that follows must be refused.
        edit(profile, R.id.etCardNo, "12345");
        click(profile, R.id.rightView);
        assertEquals("身份证号格式有误", toast());
        // After the refusal the right button is tapped once more before the next edits, matching
        // the tap that came before the first edits.
        click(profile, R.id.rightView);
        edit(profile, R.id.etCardNo, "330102199001011234");
        edit(profile, R.id.etNickName, "小张");
        click(profile, R.id.rightView);
        assertEquals("资料保存成功", toast());
        assertEquals("小张", backend.store.find("users", "user_id", "1").get("nick_name").getAsString());
        // Both fields are read back from the users row of user 1, so the save must send the
        // nickname and the 18-digit id number in one request.
        assertEquals("330102199001011234", backend.store.find("users", "user_id", "1").get("card").getAsString());
    }

    @Test
    public void aCroppedHeadPictureIsSavedAfterALaterPickIsCancelled() throws Exception {
        signIn("13800000001", "123456");
        PersonalCenterItem profile = open(PersonalCenterItem.class, new Intent().putExtra("what", "8"));
        settle();
        click(profile, R.id.rightView);
        // The first round returns a picked photo and then a 150 by 150 crop. The second round
        // cancels the pick, so no crop screen is answered. The saved picture must still be the
        // first one.
        for (int result : new int[] { android.app.Activity.RESULT_OK, android.app.Activity.RESULT_CANCELED }) {
            click(profile, R.id.iv_head_pic);
            ShadowDialog.getLatestDialog().findViewById(R.id.pickPhoto).performClick();
            // The picker's own started intent is handed back with the result. If tapping the head
            // picture started nothing, getNextStartedActivityForResult returns null and this line
            // throws.
            shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, result,
                    new Intent().setData(android.net.Uri.parse("content://media/1")));
            if (result == android.app.Activity.RESULT_OK) {
                Intent cropped = new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(150, 150, android.graphics.Bitmap.Config.ARGB_8888));
                // The crop result carries the bitmap under the extra data, read from the second
                // activity started for a result in the OK round.
                shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, result, cropped);
            }
        }
        click(profile, R.id.rightView);
        assertEquals("资料保存成功", toast());
        // The stored path only has to contain /uploads/, which shows the cropped picture went
        // through an upload rather than being stored as a local path.
        assertTrue(backend.store.find("users", "user_id", "1").get("head_pic").getAsString().contains("/uploads/"));
    }

    @Test
    public void theHelpCentreShowsItsPage() throws Exception {
        signIn("13800000001", "123456");
        PersonalCenterActivity centre = open(PersonalCenterActivity.class);
        ((ListView) centre.findViewById(R.id.lv_item)).performItemClick(null, 8, 8);
        WebViewActivity help = follow(centre, WebViewActivity.class);
        String url = shadowOf(find(help.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl();
        // The URL the WebView last loaded is fetched with a real stream, so the page must be
        // served by the running backend, and its body must contain the help-centre heading.
        try (java.io.InputStream page = new java.net.URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h3>帮助中心</h3>"));
        }
    }

    @Test
    public void aGestureLockIsSetWithTwoMatchingStrokes() throws Exception {
        signIn("13800000001", "123456");
        // The extra what equal to 10 opens the settings page, where the gesture-password row
        // starts the lock screen.
        PersonalCenterItem settings = open(PersonalCenterItem.class, new Intent().putExtra("what", "10"));
        click(settings, R.id.rl_open_gesture_pwd);
        GestureLockActity lock = follow(settings, GestureLockActity.class);
        GestureLockViewGroup pattern = lock.findViewById(R.id.id_gestureLockViewGroup);
        // Three points are one short of the four-point minimum, so the first stroke is refused
        // with a toast and the lock stays in its first step.
        draw(pattern, 1, 2, 3);
        assertEquals("最少连接4个点,请重新绘制", toast());
        draw(pattern, 1, 2, 3, 6);
        assertEquals("请确认您的手势密码", ((TextView) lock.findViewById(R.id.tvContent)).getText().toString());
        // The second stroke repeats the first one exactly; only a matching confirmation turns the
        // lock on.
        draw(pattern, 1, 2, 3, 6);
        assertEquals("手势密码设置成功", toast());
        assertTrue(users().isGestureLockOpen());
        // The pattern is saved as the point numbers joined by commas, 1,2,3,6, under key 1 of the
        // GestureLock preferences.
        assertEquals("1,2,3,6", com.meltavex.util.SharedPrefUtil.getSharedPrefe("GestureLock").getString("1", null));
    }

    @Test
    public void thePersonalCentreTakesFeedbackAndLogsOut() throws Exception {
        signIn("13800000001", "123456");
        PersonalCenterActivity centre = open(PersonalCenterActivity.class);
        assertEquals("张伟", ((TextView) centre.findViewById(R.id.tv_name)).getText().toString());
        ListView menu = centre.findViewById(R.id.lv_item);
        // Positions 5 and 6 of the centre's menu open feedback and settings. Both screens are
        // started by the centre, so follow is always asked of the centre.
        menu.performItemClick(null, 5, 5);
        PersonalCenterItem feedback = follow(centre, PersonalCenterItem.class);
        // Submitting with all three fields empty must give the fill-in toast and send nothing.
        click(feedback, R.id.commit);
        assertEquals("请填写", toast());
        type(feedback, R.id.back_Des, "电梯经常停运");
        type(feedback, R.id.contactP, "张伟");
        type(feedback, R.id.phoneNum, "13800000001");
        click(feedback, R.id.commit);
        assertEquals("您的反馈提交成功", toast());
        // The advice row is looked up by the phone typed into the form, not by the user id.
        assertEquals("电梯经常停运", backend.store.find("advices", "phone", "13800000001").get("content").getAsString());
        menu.performItemClick(null, 6, 6);
        PersonalCenterItem settings = follow(centre, PersonalCenterItem.class);
        // Logging out goes through a confirm dialog, and the settings screen, not the centre, then
        // starts the login screen.
        click(settings, R.id.rl6);
        press("退出登录");
        follow(settings, LoginActivity.class);
        assertNull(users().getCurrentUser());
    }

    @Test
    public void aNewVersionIsOfferedAndDownloaded() throws Exception {
        // The version row is inserted before sign-in and before the update page opens, so the page
        // finds it on its first check. Its code 99 and is_force 1 make it a forced update.
        com.google.gson.JsonObject version = new com.google.gson.JsonObject();
        version.addProperty("v_type", "android");
        version.addProperty("v_customized", "1");
        version.addProperty("v_code", "99");
        version.addProperty("v_name", "9.9");
        version.addProperty("v_url", "http://property.example/apk/owner-9.9.apk");
        version.addProperty("v_content", "修复了已知问题");
        version.addProperty("is_force", "1");
        backend.store.insert("versions", version);
        signIn("13800000001", "123456");
        PersonalCenterItem update = open(PersonalCenterItem.class, new Intent().putExtra("what", "13"));
        press("立即更新");
        // The download is started as a service on the application, and the service must get the
        // row's v_url under the extra URL.
        Intent download = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(VersionUpdateService.class.getName(), download.getComponent().getClassName());
        assertEquals("http://property.example/apk/owner-9.9.apk", download.getStringExtra("URL"));
    }

    @Test
    public void aWebPackageWithoutFolderEntriesIsUnpacked() throws Exception {
        // The archive holds one file entry and no entries for the folders web and web/js, so unZip
        // must make the parent folders itself.
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            out.putNextEntry(new java.util.zip.ZipEntry("web/js/app.js"));
            out.write("var a;".getBytes());
        }
        java.io.File dir = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "html");
        com.meltavex.util.UnZipUtil.unZip(dir.getPath(), true, new java.io.ByteArrayInputStream(zip.toByteArray()));
        // The file is read back from the html folder under the app's files directory, where unZip
        // was told to write.
        assertEquals("var a;", new String(java.nio.file.Files.readAllBytes(new java.io.File(dir, "web/js/app.js").toPath())));
    }

    @Test
    public void theHouseWheelWithNoSpacesHasNoSelection() {
        com.meltavex.widget.wheel.AddressSelectWheelView wheel =
                new com.meltavex.widget.wheel.AddressSelectWheelView(org.robolectric.RuntimeEnvironment.getApplication());
        // An empty list of spaces leaves the wheel with nothing to select, so getSelectedData must
        // return null rather than throw.
        wheel.initView(new java.util.ArrayList<com.meltavex.model.space.Space>());
        assertNull(wheel.getSelectedData());
    }

    @Test
    public void theGuidePagesAndTheWelcomeLeadHome() throws Exception {
        // The guide is opened before sign-in and must show three pages.
        GuideActivity guide = open(GuideActivity.class);
        assertEquals(3, ((android.support.v4.view.ViewPager) guide.findViewById(R.id.activity_welcome_viewpager)).getAdapter().getCount());
        signIn("13800000001", "123456");
        WelocmeActivity welcome = open(WelocmeActivity.class);
        // The welcome image is checked by the resource it was created from, not by comparing
        // bitmaps.
        assertEquals(R.drawable.welcome_yezhu, shadowOf(((ImageView) welcome.findViewById(R.id.imageViewText)).getDrawable()).getCreatedFromResId());
        click(welcome, R.id.ibtnIn);
        Intent home = next(welcome);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // next waits about 1.5 seconds (150 rounds of 10 ms) and returns null if nothing starts,
        // in which case this test fails with a NullPointerException instead of an assertion
        // message.
        assertTrue(home.getBooleanExtra("fromwelcome", false));
    }

    /** Picks a photo for the grid as the picker returns it (type 101, the paths in "dataList"). */
    private static void photo(android.app.Activity form, int grid, String name) throws Exception {
        // A three-byte file is written so the picked path points at a real file in the form's
        // files directory.
        java.io.File file = new java.io.File(form.getFilesDir(), name);
        java.nio.file.Files.write(file.toPath(), new byte[] { 1, 2, 3 });
        ((android.widget.GridView) form.findViewById(grid)).performItemClick(null, 0, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(file.getPath());
        // The result carries type 101 and a one-path list under dataList, and is delivered to the
        // form's own result handler through receiveResult.
        Intent result = new Intent().putExtra("type", 101).putStringArrayListExtra("dataList", picked);
        shadowOf(form).receiveResult(picker.intent, android.app.Activity.RESULT_OK, result);
        settle();
    }

    @Test
    public void aMoveOutPassIsAppliedForWithPhotosListedAndPassed() throws Exception {
        signIn("13800000001", "123456");
        ThroughItemActivity pass = open(ThroughItemActivity.class);
        click(pass, R.id.TV_commit);
        // The empty-list check uses the toast built from a layout, so its text is read with
        // customToast, not the plain toast text.
        assertEquals("请填写搬出物品清单", customToast());
        type(pass, R.id.ET_inventory_des, "冰箱一台");
        photo(pass, R.id.gvFurniturePic, "fridge.jpg");
        photo(pass, R.id.gvIdentityPic, "card.jpg");
        click(pass, R.id.TV_commit);
        // Submitting only opens a confirm dialog; the request is sent once it is pressed.
        press("确定");
        com.google.gson.JsonObject applied = backend.store.find("move_applies", "user_id", "1");
        assertEquals("冰箱一台", applied.get("items").getAsString());
        // One photo per grid was picked, so each picture array in the row holds exactly one entry.
        assertEquals(1, applied.getAsJsonArray("items_pic").size());
        assertEquals(1, applied.getAsJsonArray("certificate_pic").size());
        // The extra what equal to 4 lists the user's move-out applications.
        PersonalCenterItem moves = open(PersonalCenterItem.class, new Intent().putExtra("what", "4"));
        settle();
        ListView applies = find(moves.findViewById(R.id.lv_movehose2), ListView.class);
        assertEquals(1, applies.getAdapter().getCount());
        String shown = ((TextView) applies.getAdapter().getView(0, null, applies).findViewById(R.id.tv_time)).getText().toString();
        // The time must be shown as year-month-day hour:minute, for example 16 characters with no
        // seconds; the text itself is the assertion message when it fails.
        assertTrue(shown, shown.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        // The extra what equal to 18 opens the review page for the application id just stored,
        // with status 0.
        PersonalCenterItem review = open(PersonalCenterItem.class, new Intent().putExtra("what", "18")
                .putExtra("id", applied.get("id").getAsString()).putExtra("status", "0"));
        settle();
        click(review, R.id.tv_approve);
        assertEquals("1", applied.get("status").getAsString());
    }

    @Test
    public void aDeletedItemPhotoLeavesTheItemGridAndKeepsTheIdPhoto() throws Exception {
        signIn("13800000001", "123456");
        ThroughItemActivity pass = open(ThroughItemActivity.class);
        photo(pass, R.id.gvFurniturePic, "fridge.jpg");
        photo(pass, R.id.gvIdentityPic, "card.jpg");
        android.widget.GridView items = (android.widget.GridView) pass.findViewById(R.id.gvFurniturePic);
        ((android.view.ViewGroup) items.getAdapter().getView(0, null, items)).getChildAt(1).performClick();
        android.widget.GridView ids = (android.widget.GridView) pass.findViewById(R.id.gvIdentityPic);
        assertEquals(1, items.getAdapter().getCount());
        assertEquals(2, ids.getAdapter().getCount());
    }

    @Test
    public void aUserWithoutAHouseOpensTheHouseSwitchToAddOne() throws Exception {
        // login is used instead of signIn because signIn takes the first of the user's houses, and
        // this account is meant to have none.
        users().login("13800000004", "123456");
        PersonalCenterItem houses = open(PersonalCenterItem.class, new Intent().putExtra("what", "11"));
        settle();
        click(houses, R.id.add_house);
        // Tapping add-house must start the house application form.
        assertEquals(RegistrationAddressActivity.class.getName(), next(houses).getComponent().getClassName());
    }

    @Test
    public void aVisitorIsGivenADoorKeyAndTheGrantIsListed() throws Exception {
        signIn("13800000001", "123456");
        // The extra what equal to 17 opens the grant page for the door key named by keyid K1.
        PersonalCenterItem grant = open(PersonalCenterItem.class, new Intent().putExtra("what", "17").putExtra("keyid", "K1"));
        settle();
        click(grant, R.id.tv_accredit);
        // Granting with the phone field empty is refused first with the empty-phone toast.
        assertEquals("电话不能为空!", toast());
        type(grant, R.id.ed_phone, "13600000006");
        // The rl2 row opens a dialog that must be confirmed before the time can be chosen.
        click(grant, R.id.rl2);
        press("确定");
        click(grant, R.id.ed_time);
        pick("2");
        click(grant, R.id.tv_accredit);
        assertEquals("授权成功", toast());
        assertEquals("K1", backend.store.find("door_grants", "phone", "13600000006").get("keyid").getAsString());
        PersonalCenterItem keys = open(PersonalCenterItem.class, new Intent().putExtra("what", "2"));
        settle();
        // The extra what equal to 2 lists the key grants, which must now hold the one just stored.
        assertEquals(1, ((ListView) keys.findViewById(R.id.lv_power)).getAdapter().getCount());
    }

    @Test
    public void aVisitorsKeyIsGrantedForDays() throws Exception {
        signIn("13800000001", "123456");
        PersonalCenterItem grant = open(PersonalCenterItem.class, new Intent().putExtra("what", "17").putExtra("keyid", "K1"));
        settle();
        type(grant, R.id.ed_phone, "13600000006");
        click(grant, R.id.rl2);
        press("确定");
        click(grant, R.id.tv_hour_day);
        // Switching the unit to days before picking 2 makes the validity two days past the start.
        pick("天");
        click(grant, R.id.ed_time);
        pick("2");
        click(grant, R.id.tv_accredit);
        assertEquals("授权成功", toast());
        com.google.gson.JsonObject given = backend.store.find("door_grants", "phone", "13600000006");
        java.text.SimpleDateFormat hours = new java.text.SimpleDateFormat("yyyyMMddHH");
        long begin = hours.parse(given.get("begin").getAsString()).getTime();
        // Both times are stored to the hour as yyyyMMddHH. The expected end is begin plus 2 ×
        // 86400000 ms, which is 172800000 ms, formatted back the same way.
        assertEquals(hours.format(new java.util.Date(begin + 2 * 86400000L)), given.get("validity").getAsString());
    }

    @Test
    public void aRefusedGrantStaysOnItsScreen() throws Exception {
        signIn("13800000001", "123456");
        // A grant for the same phone and key is stored first, so the server refuses the new one as
        // already granted.
        com.google.gson.JsonObject given = new com.google.gson.JsonObject();
        given.addProperty("phone", "13600000006");
        given.addProperty("keyid", "K1");
        backend.store.insert("door_grants", given);
        PersonalCenterItem grant = open(PersonalCenterItem.class, new Intent().putExtra("what", "17").putExtra("keyid", "K1"));
        settle();
        type(grant, R.id.ed_phone, "13600000006");
        click(grant, R.id.rl2);
        press("确定");
        click(grant, R.id.ed_time);
        pick("2");
        click(grant, R.id.tv_accredit);
        assertEquals("此号码已经授权", toast());
        // No screen may start within next's wait of about 1.5 seconds, so the grant page stays
        // open after the refusal.
        assertNull(next(grant));
    }
}
