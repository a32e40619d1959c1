/*
 * Drives the butler-team screens through Robolectric and checks each step against the toasts and
 * the `backend` store this class gets from CommunityScreens. openTeam reaches ButlerTeamActivity
 * from the service rating screen's third cell; openStaff goes on from there through a type-menu
 * entry and the pager's current card to NewButlerDetailActivity. The first two tests start at
 * openStaff and the third at openTeam. Each action is followed by an idleUntil condition before
 * assertions read its result, so the checks see the screen only after it has taken in the
 * backend's answer.
 */
package com.meltavex.owner.ui.butler_team;

import static com.meltavex.owner.ui.CommunityScreens.clickInRow;
import static com.meltavex.owner.ui.CommunityScreens.idleUntil;
import static com.meltavex.owner.ui.CommunityScreens.next;
import static com.meltavex.owner.ui.CommunityScreens.pickPhoto;
import static com.meltavex.owner.ui.CommunityScreens.row;
import static com.meltavex.owner.ui.CommunityScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.CommunityScreens;
import com.meltavex.owner.ui.main.ServiceEvaluateActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The butler team: a staff member found by type and opened, rated, commented on with a photo; comments liked and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ButlerTeamTest extends CommunityScreens {

    /** From the service rating screen to the team, its staff loaded. */
    private static ButlerTeamActivity openTeam() {
        // The screen needs no extras, so an empty Intent is enough; setup() takes it through
        // create, start and resume so the binding's cells are live.
        ServiceEvaluateActivity services = Robolectric.buildActivity(ServiceEvaluateActivity.class, new Intent()).setup().get();
        services.getBinding().cellThird.performClick();
        ButlerTeamActivity team = next(ButlerTeamActivity.class);
        // Two staff members must be loaded before the team is returned; the staff-page test reads
        // index 1 of this list.
        idleUntil(() -> team.bannerList.size() == 2);
        return team;
    }

    /** The team's type menu entry, and the staff card it turns to. */
    private static NewButlerDetailActivity openStaff(int menuEntry) {
        ButlerTeamActivity team = openTeam();
        // menuEntry is an adapter position in the team's type menu, and View.NO_ID is passed as
        // the view id to clickInRow; the tests pass 2, which leads to the page titled 管家服务.
        clickInRow(team.binding.recyclerView, menuEntry, View.NO_ID);
        // A scroll state of 0 is the idle state, so getCurrentItem is read only once the pager has
        // settled on the page the menu chose; the pager's first child is the RecyclerView that
        // holds its pages.
        idleUntil(() -> team.binding.pager.getScrollState() == 0);
        RecyclerView pages = (RecyclerView) team.binding.pager.getChildAt(0);
        row(pages, team.binding.pager.getCurrentItem()).performClick();
        NewButlerDetailActivity detail = next(NewButlerDetailActivity.class);
        // Returning only once the comment list has rows lets callers read row 0 straight away.
        idleUntil(() -> detail.getBinding().listOne.getAdapter().getItemCount() > 0);
        return detail;
    }

    @Test
    public void ratesAButlerAndLikesAComment() {
        NewButlerDetailActivity detail = openStaff(2);
        assertEquals("管家服务", detail.getBinding().toolbarBinding.titleText.getText().toString());
        assertEquals("赵管家", detail.getBinding().valueThree.getText().toString());
        // The row's view holder can exist before its text view is bound, so the wait is on
        // third_text itself.
        idleUntil(() -> row(detail.getBinding().listOne, 0).findViewById(R.id.third_text) != null);
        assertEquals("服务很周到", ((TextView) row(detail.getBinding().listOne, 0).findViewById(R.id.third_text)).getText().toString());

        // The click sends a rating; the vote stored under source_user_id s9 must carry 4 stars.
        detail.getBinding().rowOne.performClick();
        idleUntil(() -> "评价成功，感谢您的反馈！".equals(toast()));
        List<JsonObject> votes = backend.store.where("staff_votes", "source_user_id", "s9");
        assertEquals(4, votes.get(0).get("star").getAsInt());
        // The detail is reloaded with the rating.
        idleUntil(() -> detail.getBinding().rowOne.isSelected());

        // textMenu2 likes row 0's comment: the first click stores it and its praise count shows 1;
        // a second click on the same comment is refused with 已经赞过了.
        clickInRow(detail.getBinding().listOne, 0, R.id.textMenu2);
        idleUntil(() -> "点赞成功".equals(toast()));
        idleUntil(() -> "1".equals(((TextView) row(detail.getBinding().listOne, 0).findViewById(R.id.comment_praise)).getText().toString()));
        clickInRow(detail.getBinding().listOne, 0, R.id.textMenu2);
        idleUntil(() -> "已经赞过了".equals(toast()));
    }

    @Test
    public void commentsWithAPhotoAndDeletesTheComment() throws Exception {
        NewButlerDetailActivity detail = openStaff(2);
        // With the input still empty, the toast is asserted without waiting, so the refusal comes
        // before any request.
        detail.getBinding().titleView.performClick();
        assertEquals("请输入评论内容", toast());

        detail.getBinding().inputEdit.setText("很及时");
        // The last tile of the photo list carries iv_directly_add; clicking it starts an
        // ACTION_GET_CONTENT picker, whose reply is a file URI to a 64 by 48 PNG in the cache
        // directory.
        clickInRow(detail.getBinding().listTwo, detail.getBinding().listTwo.getAdapter().getItemCount() - 1, R.id.iv_directly_add);
        Intent album = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File photo = new File(detail.getCacheDir(), "staff.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(detail).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picked photo adds one tile, giving 3; once the comment is published the list is back
        // to 2 and the input is cleared.
        assertEquals(3, detail.getBinding().listTwo.getAdapter().getItemCount());

        detail.getBinding().titleView.performClick();
        idleUntil(() -> "发布成功！".equals(toast()));
        JsonObject sent = backend.store.where("staff_comments", "content", "很及时").get(0);
        assertEquals(1, sent.getAsJsonArray("imagelist").size());
        // Two comments: the seeded one plus the one just published, which comes first.
        idleUntil(() -> detail.getBinding().listOne.getAdapter().getItemCount() == 2);
        assertEquals("", detail.getBinding().inputEdit.getText().toString());
        assertEquals(2, detail.getBinding().listTwo.getAdapter().getItemCount());

        // The newest comment is the user's own, and only it offers deleting.
        assertEquals(View.VISIBLE, row(detail.getBinding().listOne, 0).findViewById(R.id.item_grid_images_take_photo_2).getVisibility());
        assertTrue(row(detail.getBinding().listOne, 1).findViewById(R.id.item_grid_images_take_photo_2).getVisibility() != View.VISIBLE);
        // Only the newest row shows the delete icon; the confirm dialog's ok sends the delete,
        // after which one comment is left and the store no longer holds the text.
        clickInRow(detail.getBinding().listOne, 0, R.id.item_grid_images_take_photo_2);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        idleUntil(() -> "删除成功".equals(toast()) && detail.getBinding().listOne.getAdapter().getItemCount() == 1);
        assertNull(backend.store.find("staff_comments", "content", "很及时"));
    }

    @Test
    public void theStaffPageLikesOnceAndPublishesACommentWithAPhoto() throws Exception {
        ButlerTeamActivity team = openTeam();
        // The staff page is built directly, with the second loaded staff member as its
        // Serializable "data" extra, the one shown as 赵管家.
        ButlerDetailActivity detail = Robolectric.buildActivity(ButlerDetailActivity.class,
                new Intent().putExtra("data", (Serializable) team.bannerList.get(1))).setup().get();
        idleUntil(() -> detail.commentList.size() == 1);
        assertEquals("赵管家", detail.binding.textTwo.getText().toString());

        // The first like sets ispraise to 1 and stores exactly one vote of type 1; the second is
        // refused at once, so its toast is read without waiting.
        detail.binding.likeButton.performClick();
        idleUntil(() -> detail.staffUser.getIspraise() == 1);
        assertEquals(1, backend.store.where("staff_votes", "type", "1").size());
        detail.binding.likeButton.performClick();
        assertEquals("已经赞过了", toast());

        detail.binding.publishButton.performClick();
        PublishButlerMsgActivity publish = next(PublishButlerMsgActivity.class);
        // Publishing with no text is refused with 说点什么 before the text and a photo are supplied;
        // the screen finishes once the comment is sent.
        publish.binding.rightText.performClick();
        assertEquals("说点什么", toast());
        publish.binding.editText.setText("夜里巡逻很认真");
        pickPhoto(publish, publish.binding.listView);
        publish.binding.rightText.performClick();
        idleUntil(publish::isFinishing);
        JsonObject sent = backend.store.where("staff_comments", "content", "夜里巡逻很认真").get(0);
        assertEquals(1, sent.getAsJsonArray("imagelist").size());
        // Back on the staff page the comments are reloaded.
        shadowOf(detail).receiveResult(publish.getIntent(), Activity.RESULT_OK, null);
        idleUntil(() -> detail.commentList.size() == 2);
    }
}
