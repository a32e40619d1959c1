/*
 * Builds MainActivity after a login and follows the entries on its home, services and mine tabs,
 * checking by class name the activity each click asks to start. The app's replies come in
 * asynchronously, so each test waits with until for the data a view is filled from (the two keys,
 * the upgrade info, the service items, the tools) before clicking it. The second test resumes the
 * activity before making it visible. The last test chooses the services tab for an account with no
 * house and checks that the pager and the selection stay on home.
 */
package com.meltavex.owner.ui.main;

import static com.meltavex.owner.ui.LifeSupport.communitySettings;
import static com.meltavex.owner.ui.LifeSupport.started;
import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.logIn;
import static com.meltavex.owner.ui.ScreenSupport.row;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.face_collection.FaceDataManageActivity;
import com.meltavex.owner.ui.housekeeping_order.MyOrderActivity;
import com.meltavex.owner.ui.life_services.HousekeepingActivity;
import com.meltavex.owner.ui.release_pass.ReleasePassActivity;
import com.meltavex.owner.ui.visitors_invited.HistoryListActivity;
import com.meltavex.owner.utils.PrefsUtil;

import app.databinding.HomeBaseBinding;
import app.databinding.MainTabsBinding;
import app.databinding.MenuGridBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The life and access screens open from the home screen along the paths its tabs give: visitors
 * and the door key from the home tab, visitors and the release pass from the services tab, orders
 * and faces from the mine tab's tools; the home's service row, filled after login, opens the goods.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeEntriesTest {

    /**
     * A field, so JUnit builds a fresh backend for each test method, since it makes a new test
     * instance per method.
     */
    private final Backend backend = Backend.start();

    /**
     * Runs after every test, failed ones included, so no backend outlives its test.
     */
    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theTabsOpenTheLifeAndAccessScreens() {
        logIn("13800000001", "123456");
        // The haikang supplier is set both through communitySettings and in the backend's record
        // for community 101, so the app side and the server's reply carry the same value.
        communitySettings("{\"djcompany_supplier\": \"haikang\"}");
        backend.store.find("communities", "id", "101").getAsJsonObject("home").addProperty("djcompany_supplier", "haikang");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(App.instance, MainActivity.class))
                .setup().get();
        MainTabsBinding tabs = main.binding;
        HomeMainFragment home = (HomeMainFragment) main.fragments[0];
        // The long press below passes the loaded keys on in key_list, whose size is asserted as 2,
        // so the keys must have arrived before it.
        until(() -> home.keyList.size() == 2);
        click(((HomeBaseBinding) home.binding).containerFifth);
        assertEquals(HistoryListActivity.class.getName(), started(main).getComponent().getClassName());
        ((HomeBaseBinding) home.binding).iconSeventh.performLongClick();
        Intent keys = started(main);
        assertEquals(BluetoothKeySelectActivity.class.getName(), keys.getComponent().getClassName());
        // key_list is read back as a serializable List, and only its size is checked.
        assertEquals(2, ((java.util.List<?>) keys.getSerializableExtra("key_list")).size());

        tabs.bottomNavigation.setSelectedItemId(R.id.navigation_services);
        // Index 1 of fragments is the services tab, whose binding is cast to MenuGridBinding to
        // reach its fifth row.
        MenuGridBinding services = (MenuGridBinding) ((ServiceFragment) main.fragments[1]).binding;
        click(services.rowFive);
        assertEquals(ReleasePassActivity.class.getName(), started(main).getComponent().getClassName());

        tabs.bottomNavigation.setSelectedItemId(R.id.navigation_profile);
        MineFragment mine = (MineFragment) main.fragments[3];
        RecyclerView tools = mine.binding.toolList;
        // tool only searches the rows the RecyclerView has laid out, so the wait is for one child
        // per tool before any tool is looked up.
        until(() -> tools.getChildCount() == mine.tools.size());
        click(tool(tools, "makingOrder"));
        assertEquals(MyOrderActivity.class.getName(), started(main).getComponent().getClassName());
        click(tool(tools, "faceCollect"));
        assertEquals(FaceDataManageActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void theServiceRowFillsWhenTheHomeAnswersBeforeItsTabsAreMadeAndOpensTheGoods() {
        // Records the privacy policy as agreed before the activity is built.
        PrefsUtil.putBoolean(App.instance, "KEY_PRIVACY_POLICY", true);
        logIn("13800000001", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(App.instance, MainActivity.class)).create().start().postCreate(null).resume();
        MainActivity main = controller.get();
        // the home's first answers come in before its window is laid out, which makes the tabs
        until(() -> main.viewModel.appUpgradeInfo.getValue() != null);
        controller.visible();
        HomeMainFragment home = (HomeMainFragment) main.fragments[0];
        // The service row must hold exactly one item, and its row 0 must then open housekeeping.
        until(() -> home.serviceItems.size() == 1);
        click(row(((HomeBaseBinding) home.binding).listView, 0));
        assertEquals(HousekeepingActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void withoutAHouseTheServicesTabAsksForOneAndTheHomeTabStaysSelected() {
        PrefsUtil.putBoolean(App.instance, "KEY_PRIVACY_POLICY", true);
        logIn("13800000004", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(App.instance, MainActivity.class))
                .setup().get();
        main.binding.bottomNavigation.setSelectedItemId(R.id.navigation_services);
        // Choosing services is refused: the pager stays on page 0 and the bottom bar's selection
        // is home.
        assertEquals(0, main.binding.viewPager.getCurrentItem());
        assertEquals(R.id.navigation_home, main.binding.bottomNavigation.getSelectedItemId());
    }

    /**
     * Returns the fl_root view of the first laid-out row whose tag equals this name, the view that
     * takes the click; when no row matches it throws AssertionError naming the tag.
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
