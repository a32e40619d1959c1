/*
 * Exercises the housekeeper message screens against the backend inherited from CommunityScreens.
 * Its store already holds a reply with id 821 and is read back to see what the screens wrote or
 * deleted. The list activity stays alive while details are opened from it with next, so its reload
 * after a delete can be watched on its own fields. Sends, loads and deletes finish asynchronously,
 * which is why the waits use idleUntil.
 */
package com.meltavex.owner.ui.housekeeper_message;

import static com.meltavex.owner.ui.CommunityScreens.clickInRow;
import static com.meltavex.owner.ui.CommunityScreens.idleUntil;
import static com.meltavex.owner.ui.CommunityScreens.next;
import static com.meltavex.owner.ui.CommunityScreens.pickPhoto;
import static com.meltavex.owner.ui.CommunityScreens.row;
import static com.meltavex.owner.ui.CommunityScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.CommunityScreens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Messages to the housekeeper: written with a title, a description and a photo; replies read and deleted. */
@RunWith(RobolectricTestRunner.class)
public class HousekeeperMessageTest extends CommunityScreens {

    @Test
    public void writesToTheHousekeeperWithAPhoto() throws Exception {
        HousekeeperMessageActivity messages = Robolectric.buildActivity(HousekeeperMessageActivity.class, new Intent()).setup().get();
        // countText is the send control here, tried with nothing filled. The title check runs
        // before the description check, so its toast comes first.
        messages.binding.countText.performClick();
        assertEquals("请填写问题标题！", toast());
        messages.binding.codeInput.setText("楼道灯不亮");
        // The counter shows the title's length against a limit of 50, so the five characters typed
        // give 5/50.
        assertEquals("5/50", messages.binding.messageText.getText().toString());
        messages.binding.countText.performClick();
        assertEquals("请填写问题描述！", toast());
        messages.binding.searchInput.setText("三楼楼道灯坏了两天");
        pickPhoto(messages, messages.binding.listView);
        // One photo is picked, yet the list holds three entries while the stored message later
        // carries one image. The list therefore holds entries besides the photos chosen.
        assertEquals(3, messages.imageList.size());

        messages.binding.countText.performClick();
        idleUntil(() -> "发送成功！".equals(toast()));
        // Only rows whose direction is sent are counted, so the replies already in the same table
        // do not disturb the count.
        List<JsonObject> sent = backend.store.where("hk_messages", "direction", "sent");
        assertEquals(1, sent.size());
        assertEquals("楼道灯不亮", sent.get(0).get("title").getAsString());
        assertEquals(1, sent.get(0).getAsJsonArray("imagelist").size());
        // The screen turns to the messages sent, where the new one is listed.
        assertEquals(3, messages.currentTab);
        idleUntil(() -> messages.pendingList.size() == 1);
        assertEquals("", messages.binding.codeInput.getText().toString());
    }

    @Test
    public void readsAReplyAndDeletesIt() {
        HousekeeperMessageActivity messages = Robolectric.buildActivity(HousekeeperMessageActivity.class, new Intent()).setup().get();
        // footerLayout switches to the replies tab, whose load fills dataList with one group per
        // day.
        messages.binding.footerLayout.performClick();
        idleUntil(() -> messages.dataList.size() == 1);
        View day = row(messages.binding.resultList, 0);
        // Replies are grouped by day, and the group title shows the date with the group's count in
        // brackets.
        assertEquals("2024-03-02（1）", ((android.widget.TextView) day.findViewById(R.id.tv_group_title)).getText().toString());
        // The click goes to the first item of the day row's inner list, not to the day row itself;
        // that item opens the details screen.
        clickInRow((RecyclerView) day.findViewById(R.id.recycler_view_11), 0, R.id.ll_content);

        MessageDetailsActivity details = next(MessageDetailsActivity.class);
        idleUntil(() -> details.viewModel.detailContent.getValue() != null);
        assertEquals("赵管家", details.binding.textOne.getText().toString());
        assertEquals("发至我", details.binding.textTwo.getText().toString());
        assertEquals("明日上午9点至11点停水，请提前储水", details.binding.textFour.getText().toString());

        details.binding.toolbar.rightText.performClick();
        // Deleting asks for confirmation in a dialog. Its ok button sends the delete, after which
        // the details screen finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        idleUntil(details::isFinishing);
        assertNull(backend.store.find("hk_messages", "id", "821"));
        // The list hears of it and reloads: nothing is left.
        idleUntil(() -> "删除成功！".equals(toast()) && messages.dataList.isEmpty());
        assertEquals(View.VISIBLE, messages.binding.rootLayout.getVisibility());
    }

    @Test
    public void aMessageOfSomeoneElseIsNotShown() {
        // The reply is given to another user in the store before the details screen loads it. The
        // backend then answers that the message does not exist, and the screen keeps no items.
        backend.store.find("hk_messages", "id", "821").addProperty("user_id", "2");
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class,
                new Intent().putExtra("id", "821").putExtra("currentSelectItem", 2)).setup().get();
        idleUntil(() -> "留言不存在".equals(toast()));
        assertTrue(details.items.isEmpty());
    }
}
