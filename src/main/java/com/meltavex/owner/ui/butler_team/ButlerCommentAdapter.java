/*
 * Binds each butler comment record to one row of item_butler_comment, filling in the avatar,
 * display name, time, text, praise count and an image grid. Rows whose user id matches the
 * logged-in user also show the delete view and one extra action view. The image grid is filled
 * later by a posted CommentImageSetupTask, so it can read the grid's measured width. Clicks on
 * three child views go to the adapter's item-child listener, which ButlerDetailActivity sets.
 */
package com.meltavex.owner.ui.butler_team;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

import com.meltavex.owner.R;
import com.meltavex.owner.model.response.ButlerCommentResp;
import com.meltavex.owner.utils.ImageLoader;

import app.location2.LocationUtils;

import java.util.List;

public final class ButlerCommentAdapter extends BaseQuickAdapter {
    public ButlerCommentAdapter(List data) {
        super(R.layout.item_butler_comment, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object vitem) {
        ButlerCommentResp item = (ButlerCommentResp) vitem;
        // The first row hides its divider, so dividers appear only between rows.
        helper.setVisible(R.id.divider, helper.getAdapterPosition() != 0);
        ImageLoader.loadImage(item.head_pic, (ImageView)helper.findView(R.id.comment_head));
        String phone = item.getNick_name();
        // The phone number is used only when the nick name is empty. The regex masks the middle
        // four digits of an 11-digit run, so "12345678901" becomes "123****8901". A string with no
        // such run is shown unchanged.
        if (TextUtils.isEmpty(phone) && !TextUtils.isEmpty(item.getPhone())) {
            phone = item.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        helper.setText(R.id.text_seven, phone);
        helper.setText(R.id.comment_time, item.getCreate_time());
        helper.setText(R.id.third_text, item.getContent());
        helper.setText(R.id.comment_praise, item.getPraise_num());
        // A null user id never counts as the current user.
        boolean isMe = item.getUser_id() != null && item.getUser_id().equals(LocationUtils.getUserId());
        helper.setVisible(R.id.comment_delete, isMe);
        helper.setVisible(R.id.item_grid_images_take_photo_2, isMe);
        RecyclerView view = (RecyclerView) helper.findView(R.id.comment_images);
        // Posting defers the grid setup until after the current layout pass, so the task can read
        // the view's measured width.
        view.post(new CommentImageSetupTask(this, view, item));
        helper.setVisible(R.id.comment_images, item.getImagelist() != null && item.getImagelist().size() > 0);
        helper.addOnClickListener(R.id.item_grid_images_take_photo_2);
        helper.addOnClickListener(R.id.textMenu2);
        helper.addOnClickListener(R.id.textMenu3);
    }
}
