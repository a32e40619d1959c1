/*
 * Routes taps on a comment row's child views to one of three actions, chosen by the tapped view's
 * id. A delete tap opens a confirm dialog whose MultiActionClickListener carries the comment and
 * code 1. A like tap sends butlerLikeReply through the view model's repository and hands the
 * response to a CommentActionClickListener with code 0. A reply tap opens an edit dialog whose
 * CommentActionClickListener carries the comment, its position and code 1.
 */
package com.meltavex.owner.ui.butler_team;

import android.view.View;

import data.fetch.ApiHolder;
import app.base.BaseViewModel;
import app.adapter.BaseQuickAdapter;
import com.meltavex.owner.R;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.kt.ui.fitment.MultiActionClickListener;
import com.meltavex.owner.model.response.ButlerCommentResp;
import com.meltavex.owner.utils.ApiHeaders;
import app.dialog.DialogUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.listener.CallbackDispatcher;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import app.location2.LocationUtils;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;

/**
 * Handles the three menu buttons on a comment row. The position indexes activity.commentList,
 * which must match the adapter's data order.
 */
public final class ButlerCommentClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Owning screen; every click reads its commentList and viewModel.
     */
    public final ButlerDetailActivity activity;

    public ButlerCommentClickListener(ButlerDetailActivity butlerDetailActivity) {
        this.activity = butlerDetailActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ButlerDetailActivity activity = this.activity;
        // get(position) throws if position is outside commentList, so the list has to be refilled
        // together with the adapter.
        ButlerCommentResp butlerCommentResp = (ButlerCommentResp) activity.commentList.get(position);
        switch (view.getId()) {
            case R.id.item_grid_images_take_photo_2:
                DialogUtils.createCancelDialog(activity, "确定删除吗？", "确定", new MultiActionClickListener(activity, butlerCommentResp, 1));
                return;
            case R.id.textMenu2:
                {
                    BaseViewModel viewModel = activity.viewModel;
                    String id = butlerCommentResp.id;
                    CommentActionClickListener callback = new CommentActionClickListener(activity, butlerCommentResp, position, 0);
                    // Headers start from the shared ApiHeaders set, then add the current community
                    // id from LocationUtils and a fixed c_id.
                    HashMap<String, String> headers = new HashMap<>();
                    HashMap<String, String> params = new HashMap<>();
                    headers.putAll(ApiHeaders.create());
                    headers.put("c_communityid", LocationUtils.getPksmallarea());
                    headers.put("c_id", "60008");
                    params.put("comment_id", id);
                    params.put("type", "1");
                    // The request runs on the io scheduler and its result arrives on the main
                    // thread, where the callback touches views. SchedulerProvider.bind is given
                    // showLoading, and the disposable joins the view model's composite. Errors go
                    // to the shared SHOW_ERROR_7 toast. The last argument requests an unbounded
                    // number of items from the flowable.
                    viewModel.compositeDisposable.add(((ApiService) ((ApiHolder) viewModel.repository).api).butlerLikeReply(headers, params)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .compose(SchedulerProvider.bind(viewModel.showLoading))
                            .subscribe(new CallbackDispatcher(callback, 9), ButlerTeamCallbacks.SHOW_ERROR_7, Functions.EMPTY_ACTION,
                                    FlowableInternalHelper.RequestMax.INSTANCE));
                    return;
                }
            case R.id.textMenu3:
                DialogUtils.createEditDialog(activity, "回复", "", new CommentActionClickListener(activity, butlerCommentResp, position, 1));
                return;
            // Any other child id is ignored.
            default:
                return;
        }
    }
}
