/*
 * Covers the visitor screens with a local backend. On the invitation form, submit is wired to
 * titleView. Its checks run in a fixed order, so the test fills one field per click to reach the
 * next message. Keys are chosen in BuildingKeyActivity, and that result is delivered back by hand
 * through receiveResult. After submit, the stored invitation is read from the "invitations" table
 * and compared with the form. The list tests insert invitations for house 301 and user 1 directly
 * into the store before logging in, so the list's first load returns them.
 */
package com.meltavex.owner.ui.visitors_invited;

import static com.meltavex.owner.ui.LifeSupport.communitySettings;
import static com.meltavex.owner.ui.LifeSupport.next;
import static com.meltavex.owner.ui.LifeSupport.started;
import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.logIn;
import static com.meltavex.owner.ui.ScreenSupport.toastShows;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.bean.VisitorInvitationBean;
import com.meltavex.owner.ui.release_pass.ReleasePassActivity;

import app.databinding.BaseListBinding;
import app.databinding.BuildingKeyBinding;
import app.databinding.DetailBindingBase;
import app.databinding.EditFormBaseBinding;
import app.databinding.ToolbarTitleBindingBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Visitors against the backend stand-in: an invitation's checks (no day, no phone, a malformed
 * phone, no name, no key: the code's messages), the building's keys chosen, the invitation stored
 * with its pass code and shown; the house's invitations listed, one cancelled; the release pass.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorsInvitedTest {

    private final Backend backend = Backend.start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void aVisitorIsInvitedForTheChosenKeysAndGetsAPassCode() {
        logIn("13800000001", "123456");
        // Set before the form is built, so the screen's setup already sees this setting.
        communitySettings("{\"visitor_open_type\": 1}");
        VisitorsInvitedActivity invite = Robolectric.buildActivity(VisitorsInvitedActivity.class,
                new Intent(App.instance, VisitorsInvitedActivity.class)).setup().get();
        EditFormBaseBinding form = invite.binding;
        // titleView is the form's submit control; the first click fails on the missing visit day.
        click(form.titleView);
        toastShows("请选择来访时间！");
        // optionOne picks a visit day, clearing the first check.
        click(form.optionOne);
        click(form.titleView);
        toastShows("电话不能为空！");
        // Seven digits is rejected by the phone format check, not the empty check.
        form.seventhInput.setText("1390000");
        click(form.titleView);
        toastShows("您输入的手机号码不合法，请重新输入！");
        form.seventhInput.setText("13900000009");
        click(form.titleView);
        toastShows("访客姓名不能为空！");
        form.fifthInput.setText("刘洋");
        click(form.titleView);
        toastShows("请选择钥匙！");

        // rowTwo opens the key chooser.
        click(form.rowTwo);
        BuildingKeyActivity keys = next(invite, BuildingKeyActivity.class);
        BuildingKeyBinding page = keys.binding;
        // The building offers three keys.
        until(() -> keys.keyItems.size() == 3);
        // Adding with nothing selected is refused on the key screen itself.
        click(page.addKeyButton);
        toastShows("请选择钥匙");
        // Select-all checks every key, so the selection grows to three.
        click(page.selectAllCheckBox);
        until(() -> keys.adapter.getSelectedList().size() == 3);
        click(page.addKeyButton);
        // The key screen's result intent is delivered with RESULT_OK; the request intent only
        // needs to name the key screen.
        shadowOf(invite).receiveResult(new Intent(App.instance, BuildingKeyActivity.class), Activity.RESULT_OK,
                shadowOf(keys).getResultIntent());
        // Once keys come back, the key row reads as selected, which clears the last check.
        assertEquals("已选择", form.labelOne.getText().toString());

        click(form.titleView);
        HistoricalDetailsActivity details = next(invite, HistoricalDetailsActivity.class);
        JsonObject stored = backend.store.find("invitations", "phone", "13900000009");
        // The chosen key codes are stored joined by commas.
        assertEquals("K1001,K1003,K1002", stored.get("ikeys").getAsString());
        assertEquals(invite.startTime, stored.get("vs_time").getAsString());
        // The visit length is 16 hours even though the test never sets it.
        assertEquals("16", stored.get("vs_hours_num").getAsString());
        // The pass code is stored as exactly six digits.
        assertTrue(stored.get("dj_invite_key").getAsString().matches("\\d{6}"));
        // A successful submit opens the details screen showing the visitor.
        assertEquals("刘洋", ((DetailBindingBase) details.binding).visitorNameText.getText().toString());
    }

    @Test
    public void theHousesInvitationsAreListedAndOneIsCancelled() {
        JsonObject invitation = new JsonObject();
        invitation.addProperty("house_id", "301");
        invitation.addProperty("user_id", "1");
        invitation.addProperty("visitor_name", "刘洋");
        invitation.addProperty("phone", "13900000009");
        invitation.addProperty("vs_num", "1");
        invitation.addProperty("vs_time", "2024-03-01");
        invitation.addProperty("status", "1");
        invitation.addProperty("dj_invite_key", "123456");
        // Inserted before logging in, so the list's first load includes it.
        backend.store.insert("invitations", invitation);
        logIn("13800000001", "123456");
        HistoryListActivity list = Robolectric.buildActivity(HistoryListActivity.class,
                new Intent(App.instance, HistoryListActivity.class)).setup().get();
        until(() -> list.invitations.size() == 1);
        // On the list screen, titleView opens a new invitation form.
        click(((BaseListBinding) list.binding).titleView);
        assertEquals(VisitorsInvitedActivity.class.getName(), started(list).getComponent().getClassName());

        Intent detailsIntent = new Intent(App.instance, HistoricalDetailsActivity.class);
        VisitorInvitationBean bean = list.invitations.get(0);
        // The details screen reads the invitation bean from the "DATA" extra.
        detailsIntent.putExtra("DATA", bean);
        HistoricalDetailsActivity details = Robolectric.buildActivity(HistoricalDetailsActivity.class, detailsIntent)
                .setup().get();
        // The details binding's shareButton starts the cancel, which the dialog's ok button
        // confirms.
        click(((DetailBindingBase) details.binding).shareButton);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        toastShows("邀请访客取消成功");
        // The store keeps the same JsonObject that was inserted, so the cancel's status change to
        // "2" is visible through this reference.
        assertEquals("2", invitation.get("status").getAsString());
    }

    @Test
    public void anInvitationIsListedWithItsTimeRange() {
        JsonObject invitation = new JsonObject();
        invitation.addProperty("house_id", "301");
        invitation.addProperty("user_id", "1");
        invitation.addProperty("visitor_name", "刘洋");
        invitation.addProperty("vs_time", "2024-03-01 14:00");
        invitation.addProperty("vs_hours_num", "4");
        invitation.addProperty("status", "1");
        backend.store.insert("invitations", invitation);
        logIn("13800000001", "123456");
        HistoryListActivity list = Robolectric.buildActivity(HistoryListActivity.class,
                new Intent(App.instance, HistoryListActivity.class)).setup().get();
        until(() -> list.invitations.size() == 1);
        RecyclerView rows = ((BaseListBinding) list.binding).recyclerView;
        // Measuring and laying out with a fixed size makes the RecyclerView bind row 0, so
        // findViewHolderForAdapterPosition returns it.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        TextView time = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fourth_text);
        // The end time is the start plus vs_hours_num: 14:00 plus 4 hours gives 18:00, appended
        // after "~".
        assertEquals("2024-03-01 14:00~18:00", time.getText().toString());
    }

    @Test
    public void theReleasePassShowsTheTimeItWasOpened() {
        logIn("13800000001", "123456");
        ReleasePassActivity pass = Robolectric.buildActivity(ReleasePassActivity.class,
                new Intent(App.instance, ReleasePassActivity.class)).setup().get();
        String shown = ((ToolbarTitleBindingBase) pass.binding).titleView.getText().toString();
        // The title shows the time the pass was opened, formatted as year-month-day hours:minutes.
        assertTrue(shown.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }
}
