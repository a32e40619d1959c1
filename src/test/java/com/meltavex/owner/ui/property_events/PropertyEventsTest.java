/*
 * Checks the community notice list and the activity list against a local backend with a fixed
 * signed-in user. Rows render the title and summary from the feed. A row click starts the web page
 * screen with "title" and "url" extras, and a linked item adds one "reads" row for its source id.
 * Each test gets a fresh backend, started when the instance is built and stopped in @After. signIn
 * in @Before supplies the user whose id must appear in the built URL. reads() counts the stored
 * read marks for a source id; the tests poll it with idleUntil rather than checking once.
 */
package com.meltavex.owner.ui.property_events;

import static com.meltavex.owner.ui.CommunityScreens.clickInRow;
import static com.meltavex.owner.ui.CommunityScreens.idleUntil;
import static com.meltavex.owner.ui.CommunityScreens.row;
import static com.meltavex.owner.ui.CommunityScreens.signIn;
import static com.meltavex.owner.ui.CommunityScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.UserInfoBean;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Notices and activities of the user's community: listed newest first, a linked one opened as a web page and marked read. */
@RunWith(RobolectricTestRunner.class)
public class PropertyEventsTest {

    /**
     * The web screen is matched by the class name of the started intent, so it is named here as a
     * string.
     */
    private static final String WEB = "com.meltavex.owner.ui.common_page.WebViewActivity";

    /** Started before the app is created, so every base URL the app builds points at it. */
    private final Backend backend = Backend.start();
    /**
     * Set in start() and used to check the user_id query parameter of the notice URL.
     */
    private UserInfoBean user;

    @Before
    public void start() throws Exception {
        user = signIn(backend, "13800000001", "123456");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Counts rows of the "reads" table for a source id; 0 means the item was never marked.
     */
    private int reads(String sourceId) {
        return backend.store.where("reads", "source_id", sourceId).size();
    }

    @Test
    public void opensALinkedNoticeAndMarksItRead() {
        PropertyNoticeActivity notices = Robolectric.buildActivity(PropertyNoticeActivity.class, new Intent()).setup().get();
        // Three notices are expected; row 0 must be the fire drill notice with its summary.
        idleUntil(() -> notices.dataList.size() == 3);
        assertEquals("消防演练通知", ((TextView) row(notices.binding.recyclerView, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("本周六上午消防演练", ((TextView) row(notices.binding.recyclerView, 0).findViewById(R.id.text_two_4)).getText().toString());

        clickInRow(notices.binding.recyclerView, 0, R.id.ll_activity_item);
        Intent page = started(WEB);
        assertEquals("通知公告", page.getStringExtra("title"));
        // The URL is the notice's link with user_id and sc_id appended; passing the URL as the
        // message prints the actual value when the check fails.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").startsWith("http://notice.example/705?user_id=" + user.getUser_id() + "&sc_id="));
        idleUntil(() -> reads("705") == 1);

        // A notice without a link opens its page too, but is not marked.
        clickInRow(notices.binding.recyclerView, 2, R.id.ll_activity_item);
        started(WEB);
        // Checked right after the start rather than polled, so it asserts that no mark exists at
        // this moment.
        assertEquals(0, reads("701"));
    }

    @Test
    public void listsTheActivitiesAndOpensOne() {
        PropertySpecialEventsActivity events = Robolectric.buildActivity(PropertySpecialEventsActivity.class, new Intent()).setup().get();
        // The feed holds a single activity for this community.
        idleUntil(() -> events.dataList.size() == 1);
        TextView button = row(events.binding.recyclerView, 0).findViewById(R.id.tv_book);
        // An activity that has not ended shows the check-detail label and stays clickable.
        assertEquals(events.getString(R.string.check_detail), button.getText().toString());
        assertTrue(button.isEnabled());

        clickInRow(events.binding.recyclerView, 0, R.id.ll_activity_item);
        Intent page = started(WEB);
        assertEquals("社区活动", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").startsWith("http://notice.example/706?"));
        idleUntil(() -> reads("706") == 1);
        // Activity reads are stored with source_type "1".
        assertEquals("1", backend.store.where("reads", "source_id", "706").get(0).get("source_type").getAsString());
    }

    @Test
    public void anEndedActivityCannotBeBooked() {
        // Edits the stored feed row before the screen loads, so the list receives this end time
        // and renders the row as finished.
        backend.store.find("feed", "id", "706").addProperty("end_time", "1709596800");
        PropertySpecialEventsActivity events = Robolectric.buildActivity(PropertySpecialEventsActivity.class, new Intent()).setup().get();
        idleUntil(() -> events.dataList.size() == 1);
        TextView button = row(events.binding.recyclerView, 0).findViewById(R.id.tv_book);
        assertEquals(events.getString(R.string.finished), button.getText().toString());
        assertFalse(button.isEnabled());
    }
}
