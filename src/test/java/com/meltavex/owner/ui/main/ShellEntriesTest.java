/*
 * Logs in, chooses the first house, builds MainActivity and clicks each account entry on its home
 * and mine tabs, checking by class name the activity each click asks to start. The product
 * feedback entry is also checked for its extras: the logged-in phone, and the community id read
 * from LocationUtils' current user space. Each test gets its own backend, stopped after it.
 */
package com.meltavex.owner.ui.main;

import static com.meltavex.owner.ui.LifeSupport.started;
import static com.meltavex.owner.ui.ScreenSupport.chooseFirstHouse;
import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.logIn;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.message_notification.MessageNotificationActivity;
import com.meltavex.owner.ui.mine.MineEditInfoActivity;
import com.meltavex.owner.ui.mine.MineSettingActivity;
import com.meltavex.owner.ui.mine.ProductRecommendActivity;
import com.meltavex.owner.ui.mine_house.MineHouseActivity;
import com.meltavex.owner.ui.select_property.SelectPropertyActivity;

import app.databinding.HomeBaseBinding;
import app.location2.LocationUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The account screens open from the home screen along the paths its tabs give: choosing the house
 * from the community name in the home tab's title, the notifications from its message icon; the
 * profile, the settings, my house and product feedback (with the user's phone and community) from
 * the mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellEntriesTest {

    private final Backend backend = Backend.start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theTabsOpenTheAccountScreens() {
        logIn("13800000001", "123456");
        // Chosen before MainActivity is built, so the home is made with a house already set.
        chooseFirstHouse();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(App.instance, MainActivity.class))
                .setup().get();
        HomeMainFragment home = (HomeMainFragment) main.fragments[0];
        click(((HomeBaseBinding) home.binding).subtitleView);
        assertEquals(SelectPropertyActivity.class.getName(), started(main).getComponent().getClassName());
        // The message icon is found by id from the binding's root rather than through a binding
        // field.
        click(home.binding.getRoot().findViewById(R.id.keleyi_img));
        assertEquals(MessageNotificationActivity.class.getName(), started(main).getComponent().getClassName());

        main.binding.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
        // Index 3 of fragments is the mine tab, the one the profile item selects.
        MineFragment mine = (MineFragment) main.fragments[3];
        click(mine.binding.userInfoLayout);
        assertEquals(MineEditInfoActivity.class.getName(), started(main).getComponent().getClassName());
        click(mine.binding.actionButton);
        assertEquals(MineSettingActivity.class.getName(), started(main).getComponent().getClassName());
        click(mine.binding.communityLayout);
        assertEquals(MineHouseActivity.class.getName(), started(main).getComponent().getClassName());

        RecyclerView tools = mine.binding.toolList;
        // tool only sees laid-out rows, so the wait is for one row per tool before any is looked
        // up.
        until(() -> tools.getChildCount() == mine.tools.size());
        click(tool(tools, "productIdea"));
        Intent feedback = started(main);
        assertEquals(ProductRecommendActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("13800000001", feedback.getStringExtra("userPhone"));
        // The expected id is read at assertion time from the same user info the app keeps:
        // Pksmallarea of the user space.
        assertEquals(LocationUtils.getUserInfo().getUserSpace().getPksmallarea(), feedback.getStringExtra("communityId"));
    }

    /**
     * Returns the fl_root view of the first laid-out row tagged with this name, or fails the test
     * with an AssertionError naming the tag.
     */
    private static View tool(RecyclerView tools, String tag) {
        for (int i = 0; i < tools.getChildCount(); i++) {
            View root = tools.getChildAt(i).findViewById(R.id.fl_root);
            if (tag.equals(root.getTag())) {
                return root;
            }
        }
        throw new AssertionError("no tool " + tag);
    }
}
