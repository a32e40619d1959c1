/*
 * Handles two actions on one comment row in ButlerDetailActivity. Type 0 raises the praise count
 * locally and redraws the row. Any other type posts a reply whose text is read from the clicked
 * view's tag. A successful reply goes to ReplyCommentHandler, which gets a type-0
 * FaceActionClickListener as its callback, and that listener redraws the same row through the
 * detail activity's comment adapter.
 */
package com.meltavex.owner.ui.butler_team;

import android.text.TextUtils;
import android.view.View;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.response.ButlerCommentResp;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.ToastUtil;

import app.callbacks.ReplyCommentHandler;
import app.location2.LocationUtils;
import rx.SchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public final class CommentActionClickListener implements View.OnClickListener {
    public final int type;
    public final ButlerDetailActivity activity;
    public final ButlerCommentResp comment;
    public final int position;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                try {
                    // Only the local count changes: "5" becomes "6". A null or non-numeric count
                    // makes parseInt throw NumberFormatException, which is caught here, so the row
                    // stays unchanged.
                    comment.setPraise_num("" + (Integer.parseInt(comment.getPraise_num()) + 1));
                    activity.commentAdapter.notifyItemChanged(position);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // The reply text comes from the clicked view's tag, not from a text field read
                // here.
                String value = v.getTag().toString();
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.showMessageAsync("回复不能为空");
                } else {
                    ButlerDetailPresenter presenter = activity.viewModel;
                    FaceActionClickListener callback = new FaceActionClickListener(activity, position, 0);
                    // A reply is sent only when the presenter has a selected staff member.
                    // Otherwise nothing happens and no message is shown.
                    if (presenter.selectedStaff.getValue() != null) {
                        HashMap<String, String> map = new HashMap<>();
                        HashMap<String, String> body = new HashMap<>();
                        map.putAll(ApiHeaders.getHeaders());
                        map.put("c_communityid", LocationUtils.getPksmallarea());
                        map.put("c_id", "60009");
                        body.put("source_user_id", presenter.selectedStaff.getValue().getSource_user_id());
                        // The body ties the reply to the staff member and to this comment's id.
                        body.put("comment_id", comment.id);
                        body.put("content", value);
                        body.put("replyid", "0");
                        // The subscription is added to the presenter's composite disposable.
                        // Errors go to SHOW_ERROR_6.
                        presenter.compositeDisposable.add(((ApiService) presenter.repository.service)
                                .butlerAddReply(map, body).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(SchedulerProvider.apply(presenter.showLoading))
                                .subscribe(new ReplyCommentHandler(value, comment, callback), ButlerTeamCallbacks.SHOW_ERROR_6,
                                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                    }
                }
        }

    }

    public CommentActionClickListener(ButlerDetailActivity activity, ButlerCommentResp comment, int position, int type) {
        this.type = type;
        this.activity = activity;
        this.comment = comment;
        this.position = position;
    }
}
