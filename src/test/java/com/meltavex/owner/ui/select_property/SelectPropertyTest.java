/*
 * Drives the house selection screen for a user who owns two houses. A city is chosen through
 * SelectCityActivity for a result; the communities of that city and the user's houses in them then
 * fill an ExpandableListView, and the clicked house is saved as the user's current space. The city
 * round trip is wired by hand: the result request is taken from the shadow, the city screen is
 * built from its intent, and the city screen's result is fed back with receiveResult. A second
 * test shows that relocating with no community nearby leaves the screen and its city unchanged.
 */
package com.meltavex.owner.ui.select_property;

import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.logInOwnerOfTwoHouses;
import static com.meltavex.owner.ui.ScreenSupport.row;
import static com.meltavex.owner.ui.ScreenSupport.toastShows;
import static com.meltavex.owner.ui.ScreenSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.meltavex.owner.App;
import com.meltavex.owner.bean.GetLocationBean;

import app.location2.LocationUtils;
import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Choosing the current house as the home screen opens it: the city from the city list, then a
 * community of that city and one of the user's houses there, which becomes the current house.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPropertyTest {

    private final Backend backend = Backend.start();

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void choosesTheCityTheCommunityAndTheHouse() {
        logInOwnerOfTwoHouses(backend);
        SelectPropertyActivity screen = Robolectric.buildActivity(SelectPropertyActivity.class,
                new Intent(App.instance, SelectPropertyActivity.class)).setup().get();
        // The screen opens on the city of the user's current house.
        assertEquals("杭州市", screen.binding.cityView.getText().toString());

        click(screen.binding.cityView);
        ShadowActivity.IntentForResult forCity = shadowOf(screen).getNextStartedActivityForResult();
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, forCity.intent).setup().get();
        until(() -> cities.binding.recyclerView.getAdapter() != null && cities.binding.recyclerView.getAdapter().getItemCount() == 1);
        click(row(cities.binding.recyclerView, 0).findViewById(com.meltavex.owner.R.id.m_container));
        // The city screen answers with result code 100, the same code handed back to the selection
        // screen below.
        assertEquals(100, shadowOf(cities).getResultCode());
        shadowOf(screen).receiveResult(forCity.intent, 100, shadowOf(cities).getResultIntent());

        // After the city returns, the screen loads two communities, the first of them with two
        // houses.
        until(() -> screen.adapter != null && screen.adapter.getGroupCount() == 2 && screen.adapter.getChildrenCount(0) == 2);
        ExpandableListView list = screen.binding.expandableListOne;
        // The group is expanded so its children have flat list positions; position lookup and item
        // click work on visible rows.
        list.expandGroup(0);
        // Child 1 of group 0 is the second house, whose id is checked below as "302".
        int house = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1));
        // A null view is enough here: the list turns the flat position into a child click for the
        // screen's listener.
        list.performItemClick(null, house, 0);
        until(screen::isFinishing);
        assertEquals("302", LocationUtils.getUserInfo().getUserSpace().getHouse_id());
        assertEquals("杭州市", LocationUtils.getUserInfo().getUserSpace().getCity_name());
    }

    @Test
    public void relocatingWithNoCommunityNearbyKeepsTheScreen() {
        logInOwnerOfTwoHouses(backend);
        // Emptying community_locations makes the nearby-community query return nothing.
        backend.store.table("community_locations").clear();
        SelectPropertyActivity screen = Robolectric.buildActivity(SelectPropertyActivity.class,
                new Intent(App.instance, SelectPropertyActivity.class)).setup().get();
        // Sets the GPS fix directly and calls queryUserLbs, bypassing the device location.
        screen.gpsLocation = new GetLocationBean(120.1551, 30.2741, "杭州市", "0571", "西湖区", "330106");
        screen.queryUserLbs();
        toastShows("附近没有可选的小区！");
        assertEquals("杭州市", screen.binding.cityView.getText().toString());
    }
}
