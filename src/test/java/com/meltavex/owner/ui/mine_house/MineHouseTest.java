/*
 * Logs in a user who owns two houses and opens the house screen. It checks the current house's
 * header and member rows, then the target screens of the two buttons, then removes a member and
 * switches house. The removal comes before the switch because choosing the other house closes the
 * screen.
 */
package com.meltavex.owner.ui.mine_house;

import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.logInOwnerOfTwoHouses;
import static com.meltavex.owner.ui.ScreenSupport.row;
import static com.meltavex.owner.ui.ScreenSupport.started;
import static com.meltavex.owner.ui.ScreenSupport.toastShows;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.meltavex.owner.App;
import com.meltavex.owner.R;

import app.databinding.AbstractToolbarRecyclerBinding;
import app.location2.LocationUtils;
import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * My house as the mine tab opens it: the current house with its members and the user's other
 * house; its buttons open adding a member and the applications; the owner removes a family member;
 * choosing the other house makes it the current one.
 */
@RunWith(RobolectricTestRunner.class)
public class MineHouseTest {

    private final Backend backend = Backend.start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void showsTheMembersRemovesOneAndSwitchesHouse() {
        logInOwnerOfTwoHouses(backend);
        MineHouseActivity screen = Robolectric.buildActivity(MineHouseActivity.class,
                new Intent(App.instance, MineHouseActivity.class)).setup().get();
        AbstractToolbarRecyclerBinding page = screen.binding;
        // The header shows the house with its member count in brackets, 2 before the removal.
        assertEquals("阳光花园1幢101 (2)", page.detailView.getText().toString());
        // contentLayout holds a single child, the user's other house.
        assertEquals(1, page.contentLayout.getChildCount());
        // Row 1 is the family member deleted further down.
        assertEquals("家人—李娜", ((android.widget.TextView) row(page.recyclerView, 1).findViewById(R.id.tv_member)).getText().toString());

        click(page.titleView);
        // The view bound as titleView opens MineAddHouseActivity, and the toolbar's right text
        // opens AuthorityManagerActivity.
        assertEquals(MineAddHouseActivity.class.getName(), started(screen).getComponent().getClassName());
        click(page.toolbar.rightText);
        assertEquals(AuthorityManagerActivity.class.getName(), started(screen).getComponent().getClassName());

        click(row(page.recyclerView, 1).findViewById(R.id.delete_imv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        toastShows("删除成功");
        // The removed member, id 402, is no longer in the backend's members table.
        assertNull(backend.store.find("members", "id", "402"));
        // The header count refreshes asynchronously, so the test polls until it ends in (1).
        until(() -> page.detailView.getText().toString().endsWith("(1)"));
        assertEquals(1, page.contentLayout.getChildCount());

        // Tapping the other house and confirming makes it the current one and closes the screen.
        click(page.contentLayout.getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        until(screen::isFinishing);
        // The cached user's current house id is now 302, the other house.
        assertEquals("302", LocationUtils.getUserInfo().getUserSpace().getHouse_id());
    }
}
