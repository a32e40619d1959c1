package com.meltavex.owner.ui.mine_house;

import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.logIn;
import static com.meltavex.owner.ui.ScreenSupport.row;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meltavex.owner.App;
import com.meltavex.owner.R;

import app.databinding.ToolbarContentBinding;
import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The owner's member applications, as MineHouse's toolbar opens them: in the second tab the owner
 * approves one application (its user becomes a member of the house) and refuses another; the third
 * tab lists the approved member, and taking it back removes the member again.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorityManagerTest {

    private final Backend backend = Backend.start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theOwnerApprovesRefusesAndTakesBackApplications() {
        JsonObject second = new JsonObject();
        second.addProperty("user_id", "3");
        second.addProperty("user_name", "王强");
        second.addProperty("house_id", "301");
        second.addProperty("identity", "folk");
        second.addProperty("status", "0");
        backend.store.insert("applications", second);
        logIn("13800000001", "123456");
        AuthorityManagerActivity screen = Robolectric.buildActivity(AuthorityManagerActivity.class,
                new Intent(App.instance, AuthorityManagerActivity.class)).setup().get();
        ToolbarContentBinding page = screen.binding;
        // the first tab's list comes first: later, it would take the place of the second tab's
        until(() -> page.recyclerView.getAdapter() == screen.authorityAdapter);

        click(page.layoutTwo);
        until(() -> page.recyclerView.getAdapter() == screen.recoveryAdapter && screen.items.size() == 2);
        assertEquals("租客", ((TextView) row(page.recyclerView, 0).findViewById(R.id.tv_iden)).getText().toString());
        assertEquals("家人", ((TextView) row(page.recyclerView, 1).findViewById(R.id.tv_iden)).getText().toString());
        click(row(page.recyclerView, 0).findViewById(R.id.tv_approve));
        until(() -> memberOf301("4") != null);
        assertEquals("1", backend.store.find("applications", "id", "801").get("status").getAsString());
        // the list comes again: the approved row shows its status, the other still offers both buttons
        until(() -> page.recyclerView.getAdapter().getItemCount() == 2 && "审核通过".contentEquals(((TextView) row(page.recyclerView, 0).findViewById(R.id.tv_status)).getText()));
        click(row(page.recyclerView, 1).findViewById(R.id.tv_refuse));
        // the list comes again before the third tab is asked: later, it would take the third tab's place
        until(() -> "已拒绝".contentEquals(((TextView) row(page.recyclerView, 1).findViewById(R.id.tv_status)).getText()));
        assertEquals("2", second.get("status").getAsString());

        click(page.layoutThree);
        until(() -> page.recyclerView.getAdapter() == screen.takeBackAdapter && screen.items.size() == 1);
        assertEquals("租客", ((TextView) row(page.recyclerView, 0).findViewById(R.id.tv_name1)).getText().toString());
        click(row(page.recyclerView, 0).findViewById(R.id.tv_agree));
        until(() -> memberOf301("4") == null);
        assertEquals("3", backend.store.find("applications", "id", "801").get("status").getAsString());
    }

    private JsonObject memberOf301(String userId) {
        for (JsonObject member : backend.store.where("members", "house_id", "301")) {
            if (userId.equals(member.get("user_id").getAsString())) {
                return member;
            }
        }
        return null;
    }
}
