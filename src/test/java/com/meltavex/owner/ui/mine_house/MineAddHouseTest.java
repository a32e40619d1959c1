package com.meltavex.owner.ui.mine_house;

import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.listShows;
import static com.meltavex.owner.ui.ScreenSupport.logIn;
import static com.meltavex.owner.ui.ScreenSupport.pick;
import static com.meltavex.owner.ui.ScreenSupport.toastShows;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.meltavex.owner.App;

import app.databinding.EditFormBinding2;
import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Asking to join a house as MineHouse's "add" opens it: city, community, building and room come
 * from the property system's lists, then the identity, the name and the owner's mobile; the owner
 * gets the application to review. The form's checks on the way: a missing name, an owner's
 * mobile that is not the room's.
 */
@RunWith(RobolectricTestRunner.class)
public class MineAddHouseTest {

    private final Backend backend = Backend.start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void appliesToJoinAHouseAsItsTenant() {
        logIn("13800000004", "123456");
        MineAddHouseActivity screen = Robolectric.buildActivity(MineAddHouseActivity.class,
                new Intent(App.instance, MineAddHouseActivity.class)).setup().get();
        EditFormBinding2 form = screen.binding;

        click(form.rowAddress);
        listShows(1);
        pick(0);
        click(form.rowName);
        listShows(2);
        pick(0);
        click(form.rowPhone);
        listShows(1);
        pick(0);
        click(form.rowRemark);
        listShows(2);
        pick(0);
        click(form.rowEmail);
        listShows(2);
        pick(0);
        assertEquals("杭州市", form.labelEmail.getText().toString());
        assertEquals("101", form.labelExtra.getText().toString());

        click(form.labelName);
        toastShows("请输入姓名");

        form.nameInput.setText("陈静");
        form.phoneInput.setText("13800000002");
        click(form.labelName);
        toastShows("业主手机号输入有误");

        form.phoneInput.setText("13800000001");
        click(form.labelName);
        toastShows("您的申请已经提交业主审批");
        until(screen::isFinishing);
        JsonObject application = backend.store.where("applications", "user_id", "4").get(1);
        assertEquals("301", application.get("house_id").getAsString());
        assertEquals("tenant", application.get("identity").getAsString());
        assertEquals("0", application.get("status").getAsString());
    }
}
