package com.meltavex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavex.opendoor.activity.OpenDoorActivity;
import com.meltavex.owner.MainActivity;
import com.meltavex.owner.R;
import com.meltavex.some.ActivityListActivity;
import com.meltavex.some.NoticeActivity;
import com.meltavex.some.ThroughItemActivity;
import com.meltavex.view.butler.ButlerActivity;
import com.meltavex.view.lockcar.LockCarActivity;
import com.meltavex.view.lockcar.OnlinePayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older version's home and the lists its tiles open. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends OlderScreens {

    /**
     * Fires the grid's item click with no view, and with the position used as the id as well.
     */
    private static void tile(MainActivity home, int position) {
        GridView grid = home.findViewById(R.id.gridMain);
        grid.performItemClick(null, position, position);
    }

    @Test
    public void theHomeTilesOpenTheirJobs() throws Exception {
        signIn("13800000001", "123456");
        MainActivity home = open(MainActivity.class);
        TextView notice = home.findViewById(R.id.scrollTextViewShowView);
        // the home's answer comes on the app's own thread, and its frame shows it once the frame's
        // loading time (measured on the wall clock) has passed on the looper's clock
        for (int i = 0; i < 30 && notice.getText().length() == 0; i++) {
            later(100);
        }
        // The tiles used here: 0 butler, 1 notices, 2 events, 4 door, 6 through items, 7 car lock,
        // 8 payment, 5 web page; tile 3 is not checked.
        tile(home, 0);
        follow(home, ButlerActivity.class);
        tile(home, 1);
        follow(home, NoticeActivity.class);
        tile(home, 2);
        follow(home, ActivityListActivity.class);
        tile(home, 4);
        follow(home, OpenDoorActivity.class);
        tile(home, 6);
        follow(home, ThroughItemActivity.class);
        tile(home, 7);
        follow(home, LockCarActivity.class);
        tile(home, 8);
        follow(home, OnlinePayment.class);
        assertEquals("停水通知", notice.getText().toString());
        tile(home, 5);
        WebViewActivity yellowPages = follow(home, WebViewActivity.class);
        // The URL the web view last loaded is fetched directly, to check that the page it points
        // at has the expected heading.
        String url = shadowOf(find(yellowPages.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl();
        try (java.io.InputStream page = new java.net.URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h3>周边商圈</h3>"));
        }
    }

    @Test
    public void bannersWithoutPicturesLeaveTheHomeShowing() throws Exception {
        com.google.gson.JsonArray banners = new com.google.gson.JsonArray();
        for (String title : new String[] {"社区活动", "物业公告"}) {
            com.google.gson.JsonObject banner = new com.google.gson.JsonObject();
            // Both banners have an empty picture, and they are stored in community 101's home
            // record before sign-in.
            banner.addProperty("pic", "");
            banner.addProperty("notice_title", title);
            banners.add(banner);
        }
        backend.store.find("communities", "id", "101").getAsJsonObject("home").add("banner", banners);
        signIn("13800000001", "123456");
        MainActivity home = open(MainActivity.class);
        TextView notice = home.findViewById(R.id.scrollTextViewShowView);
        for (int i = 0; i < 30 && notice.getText().length() == 0; i++) {
            later(100);
        }
        assertEquals("停水通知", notice.getText().toString());
    }

    @Test
    public void aVisitorIsAskedToLogInFirst() throws Exception {
        // A user with a community but no login, so tile 8 should ask for a login instead of
        // opening.
        com.meltavex.model.user.User visitor = new com.meltavex.model.user.User();
        com.meltavex.model.space.UserSpace space = new com.meltavex.model.space.UserSpace();
        space.setPksmallarea("101");
        space.setCommunity_name("阳光花园");
        visitor.setUserSpace(space);
        users().updateUser(visitor);
        MainActivity home = open(MainActivity.class);
        tile(home, 8);
        settle();
        assertNotNull(withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该功能需要您登录"));
    }

    @Test
    public void eachMessageOpensWhatItsKindNames() throws Exception {
        signIn("13800000001", "123456");
        // The "消息" extra opens the message list instead of the notices.
        NoticeActivity messages = open(NoticeActivity.class, new Intent().putExtra("notice", "消息"));
        settle();
        ListView list = find(messages.findViewById(R.id.fl), ListView.class);
        list.performItemClick(null, 0, 0);
        // Each row's kind decides the intent: row 0 carries what=3, row 1 a URL, row 2 an event
        // numbered CR9001.
        assertEquals("3", next(messages).getStringExtra("what"));
        list.performItemClick(null, 1, 1);
        assertEquals("http://property.example/yellowpage/101.html", next(messages).getStringExtra("URL"));
        list.performItemClick(null, 2, 2);
        assertEquals("CR9001", ((com.meltavex.model.event.Event) next(messages).getSerializableExtra("event")).getNo());
    }

    @Test
    public void noticesAndEventsListTheCommunitysRecords() throws Exception {
        signIn("13800000001", "123456");
        NoticeActivity notices = open(NoticeActivity.class);
        settle();
        ListView list = find(notices.findViewById(R.id.fl), ListView.class);
        assertNotNull(withText(list, "停水通知"));
        // Dates are shown as yyyy-MM-dd HH:mm:ss.
        assertTrue(((TextView) list.findViewById(R.id.IV_date)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        list.performItemClick(null, 0, 0);
        Intent page = next(notices);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        ActivityListActivity events = open(ActivityListActivity.class);
        settle();
        assertNotNull(withText(events.findViewById(R.id.acitityItem), "春季亲子运动会"));
        assertEquals("2024-04-01 — 2024-04-02", ((TextView) events.findViewById(R.id.TV_date)).getText().toString().trim());
    }

    @Test
    public void anUnreadNoticeShowsTheRedPointOnTheHome() throws Exception {
        // Removes every message of user 1, so that only a notice can light the red point.
        for (com.google.gson.JsonObject message : backend.store.where("messages", "user_id", "1")) {
            backend.store.remove("messages", message);
        }
        signIn("13800000001", "123456");
        MainActivity home = open(MainActivity.class);
        settle();
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.little_red_point).getVisibility());
    }

    @Test
    public void loadingMorePastTheLastPageKeepsTheEvents() throws Exception {
        signIn("13800000001", "123456");
        ActivityListActivity events = open(ActivityListActivity.class);
        settle();
        // Asking for a page past the last one must leave the events already shown in place.
        events.onLoadMore();
        settle();
        assertEquals(android.view.View.VISIBLE, events.findViewById(R.id.acitityItem).getVisibility());
        assertNotNull(withText(events.findViewById(R.id.acitityItem), "春季亲子运动会"));
    }
}
