/*
 * Opens the message list against the backend CommunityScreens provides and waits for its three
 * messages. Each row of the outer list is one day, holding its own sub_service_list_view of that
 * day's messages, so clicks and checks reach into that nested list. The test follows an account
 * message to authority management, then opens an unread notice and checks that both the backend
 * and the redrawn row mark it read.
 */
package com.meltavex.owner.ui.message_notification;

import static com.meltavex.owner.ui.CommunityScreens.clickInRow;
import static com.meltavex.owner.ui.CommunityScreens.idleUntil;
import static com.meltavex.owner.ui.CommunityScreens.next;
import static com.meltavex.owner.ui.CommunityScreens.row;
import static com.meltavex.owner.ui.CommunityScreens.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.R;
import com.meltavex.owner.ui.CommunityScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My messages: listed by day, newest first; an account message opens the authority management, an
 * unread one of another kind opens as a system notice and is marked read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageNotificationTest extends CommunityScreens {

    @Test
    public void opensAnUnreadMessageAndMarksItRead() {
        MessageNotificationActivity messages = Robolectric.buildActivity(MessageNotificationActivity.class, new Intent()).setup().get();
        idleUntil(() -> messages.messages.size() == 3);
        // The first message of the first day is the account message, expected to open authority
        // management.
        clickInRow((RecyclerView) row(messages.binding.recyclerView, 0).findViewById(R.id.sub_service_list_view), 0, R.id.item_message);
        started("com.meltavex.owner.ui.mine_house.AuthorityManagerActivity");
        View day = row(messages.binding.recyclerView, 1);
        assertEquals("2024-03-02", ((TextView) day.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView sameDay = day.findViewById(R.id.sub_service_list_view);
        assertEquals("阳光花园周边商户信息已上线", ((TextView) row(sameDay, 0).findViewById(R.id.tv_message)).getText().toString());
        // A visible iv_read_status marks the message as unread.
        assertEquals(View.VISIBLE, row(sameDay, 0).findViewById(R.id.iv_read_status).getVisibility());

        clickInRow(sameDay, 0, R.id.item_message);
        SystematicNotificationActivity notice = next(SystematicNotificationActivity.class);
        assertEquals("阳光花园周边商户信息已上线", notice.binding.valueView.getText().toString());
        assertEquals("2024-03-02 10:30", notice.binding.labelView.getText().toString());
        // Waits for the backend's message 602 to have is_read set to 1.
        idleUntil(() -> "1".equals(backend.store.find("messages", "id", "602").get("is_read").getAsString()));
        // The rows are looked up again, since the list is redrawn after the read.
        View redrawn = row((RecyclerView) row(messages.binding.recyclerView, 1).findViewById(R.id.sub_service_list_view), 0);
        assertEquals(View.INVISIBLE, redrawn.findViewById(R.id.iv_read_status).getVisibility());
    }
}
