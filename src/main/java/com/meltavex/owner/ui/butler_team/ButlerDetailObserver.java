/*
 * Pushes observed values into ButlerDetailActivity, with the branch fixed by the kind given at
 * construction. Kind 0 takes a staff record, stores it in activity.staffUser and fills the header
 * views from it. Kind 1 ignores the value and calls activity.loadDetail. Every other kind takes a
 * comment list, copies it into activity.commentList and gives it to the adapter. This keeps the
 * list that ButlerCommentClickListener indexes in the same order as the rows.
 */
package com.meltavex.owner.ui.butler_team;

import android.view.View;
import com.meltavex.owner.R;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.meltavex.owner.model.response.ButlerTeamResp;
import com.meltavex.owner.utils.ImageLoader;

import java.util.List;

public final class ButlerDetailObserver implements Observer<Object> {
    /**
     * Chooses the branch in onChanged; values other than 0 and 1 all take the comment-list path.
     */
    public final int kind;
    public final ButlerDetailActivity activity;

    public ButlerDetailObserver(ButlerDetailActivity butlerDetailActivity, int kind) {
        this.kind = kind;
        this.activity = butlerDetailActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                onStaffChanged((ButlerTeamResp.TypeList.StaffUserList) value);
                return;
            case 1:
                this.activity.loadDetail();
                return;
            default:
                {
                    // The value must be a non-null List here, since addAll throws on null.
                    List list = (List) value;
                    // Clearing first makes commentList hold exactly the new comments rather than
                    // accumulate pages, so an adapter position and a commentList index name the
                    // same comment.
                    this.activity.commentList.clear();
                    this.activity.commentList.addAll(list);
                    this.activity.commentAdapter.setNewData(list);
                    return;
                }
        }
    }

    /**
     * The staff record is stored before the null check, so a null value clears activity.staffUser
     * but leaves the views showing the previous staff.
     */
    private void onStaffChanged(ButlerTeamResp.TypeList.StaffUserList it) {
        this.activity.staffUser = it;
        if (it != null) {
            String headimgurl;
            // Avatar, name and job are each written into two separate views, so both sets show the
            // same person.
            ImageLoader.loadImage(it.getHeadimgurl(), this.activity.binding.imageThree);
            headimgurl = this.activity.staffUser.getHeadimgurl();
            ImageLoader.loadImage(headimgurl, this.activity.binding.imageTwo);
            this.activity.binding.textFour.setText(this.activity.staffUser.getName());
            this.activity.binding.textTwo.setText(this.activity.staffUser.getName());
            headimgurl = new StringBuilder("岗位: ").append(this.activity.staffUser.getJob()).toString();
            this.activity.binding.textFive.setText(headimgurl);
            this.activity.binding.textOne.setText(new StringBuilder("岗位: ").append(this.activity.staffUser.getJob()).toString());
            this.activity.binding.textEight.setText(this.activity.staffUser.getRemark());
            // An empty or null working-hours value hides the row.
            if (TextUtils.isEmpty(this.activity.staffUser.getWorking_hours())) {
                this.activity.binding.textNine.setVisibility(View.GONE);
            } else {
                this.activity.binding.textNine.setVisibility(View.VISIBLE);
                TextView textView = this.activity.binding.textNine;
                headimgurl = new StringBuilder("值班时间: ").append(this.activity.staffUser.getWorking_hours()).toString();
                textView.setText(headimgurl);
            }
            // A null, empty or "0" total shows the no-comments text; a total such as "12" becomes
            // "12条全部评论".
            if (TextUtils.isEmpty(this.activity.staffUser.getCommenttotal()) || "0".equals(this.activity.staffUser.getCommenttotal())) {
                this.activity.binding.textSeven.setText("暂无评论");
            } else {
                TextView commentCountText = this.activity.binding.textSeven;
                headimgurl = this.activity.staffUser.getCommenttotal();
                commentCountText.setText(headimgurl + "条全部评论");
            }
            TextView countText = this.activity.binding.textThree;
            // Only ispraise == 1 picks the selected icon; any other value picks the normal one.
            // Padding 0 and the start-relative drawable place the icon directly before the count.
            int iconRes = this.activity.staffUser.getIspraise() == 1 ? R.mipmap.ic_butler_praise_selected : R.mipmap.ic_butler_praise_normal;
            Drawable drawable = this.activity.getResources().getDrawable(iconRes);
            countText.setCompoundDrawablePadding(0);
            countText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            countText = this.activity.binding.textSix;
            // Same rule for the step icon: only isstep == 1 is shown as selected.
            iconRes = this.activity.staffUser.getIsstep() == 1 ? R.mipmap.ic_butler_step_selected : R.mipmap.ic_butler_step_normal;
            drawable = this.activity.getResources().getDrawable(iconRes);
            countText.setCompoundDrawablePadding(0);
            countText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            this.activity.binding.textThree.setText(this.activity.staffUser.getPraisetotal());
            this.activity.binding.textSix.setText(this.activity.staffUser.getSteptotal());
            // A null, empty or "0" star value hides the badge and ends the method here.
            if (TextUtils.isEmpty(this.activity.staffUser.getStar()) || "0".equals(this.activity.staffUser.getStar())) {
                this.activity.binding.imageOne.setVisibility(View.GONE);
                return;
            }
            this.activity.binding.imageOne.setVisibility(View.VISIBLE);
            String star = this.activity.staffUser.getStar();
            // "1" to "4" pick the matching image. Any other non-empty value, such as "5", "7" or a
            // non-numeric string, falls to the five-star image.
            switch (star) {
                case "1":
                    this.activity.binding.imageOne.setImageResource(R.mipmap.ic_butler_star_1);
                    return;
                case "2":
                    this.activity.binding.imageOne.setImageResource(R.mipmap.ic_butler_star_2);
                    return;
                case "3":
                    this.activity.binding.imageOne.setImageResource(R.mipmap.ic_butler_star_3);
                    return;
                case "4":
                    this.activity.binding.imageOne.setImageResource(R.mipmap.ic_butler_star_4);
                    return;
                default:
                    this.activity.binding.imageOne.setImageResource(R.mipmap.ic_butler_star_5);
                    return;
            }
        }
    }
}
