package com.meltavex.owner.ui.butler_team;

import app.base.BaseViewModel;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.kt.base.CallbackConsumer;
import com.meltavex.owner.model.response.ButlerCommentResp;
import com.meltavex.owner.model.response.ButlerTeamResp;
import com.meltavex.owner.utils.CommonParams;
import data.ApiHolder;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.location2.LocationUtils;
import rx.SchedulerProvider;

/**
 * Holds the butler detail screen's observable state and sends the like and comment requests; each
 * request is added to compositeDisposable.
 */
public final class ButlerDetailPresenter extends BaseViewModel<ApiHolder> {
    public androidx.lifecycle.n_2<List<ButlerCommentResp>> commentList;
    public androidx.lifecycle.n_2<Boolean> likeResult;
    public androidx.lifecycle.n_2<List<ButlerTeamResp.TypeList>> teamList;
    public androidx.lifecycle.n_2<ButlerTeamResp.TypeList.StaffUserList> selectedStaff;
    public androidx.lifecycle.n_2<Boolean> actionDone;

    /**
     * All five holders are created here, so observers can attach before any request has run.
     */
    public ButlerDetailPresenter() {
        commentList = new androidx.lifecycle.n_2<>();
        teamList = new androidx.lifecycle.n_2<>();
        selectedStaff = new androidx.lifecycle.n_2<>();
        likeResult = new androidx.lifecycle.n_2<>();
        actionDone = new androidx.lifecycle.n_2<>();
    }

    /**
     * Sends a like or unlike for one staff member; param2 picks the type and is also handed to the
     * result consumer.
     */
    @SuppressWarnings("unchecked")
    public final void likeButler(String param, boolean param2) {
        Map<String,String> requestMap;
        Map<String,String> requestMap2;
        requestMap = new HashMap<String,String>();
        requestMap2 = new HashMap<>();
        // Common params go in first so the community and c_id entries put afterwards replace any
        // same keys.
        requestMap.putAll(CommonParams.getCommonParams());
        requestMap.put("c_communityid", LocationUtils.getPksmallarea2());
        requestMap.put("c_id", "60005");
        requestMap2.put("source_user_id", param);
        requestMap2.put("house_id", LocationUtils.getHouseId());
        // true sends "1", false sends "2"; no other value is possible.
        requestMap2.put("type", param2 ? "1" : "2");
        ee.c_2 source = ((ApiService) ((ApiHolder) repository).api).butlerLike(requestMap, requestMap2)
                .m(xe.a_2.b)
                .h(fe.a_2.a())
                .c(SchedulerProvider.withLoading(showLoading));
        compositeDisposable.a(source.i(new CallbackConsumer(this, param2, 1), ErrorHandlers.onLikeError, ke.a_2.c,
                FlowableInternalHelper.RequestMax.INSTANCE));
    }

    /**
     * Requests the comment list for one staff member, always starting from crid "0".
     */
    @SuppressWarnings("unchecked")
    public final void loadButlerComments(String param) {
        Map<String,String> requestMap;
        List<ButlerCommentResp> commentRespList;
        String crid;
        requestMap = new HashMap<String,String>();
        requestMap.putAll(CommonParams.getCommonParams());
        requestMap.put("c_id", "60007");
        requestMap.put("c_communityid", LocationUtils.getPksmallarea2());
        requestMap.put("source_user_id", param);
        // The current list is read before the request and handed to the consumer together with the
        // response.
        commentRespList = commentList.getValue();
        crid = "0";
        requestMap.put("crid", crid);
        ee.c_2 source = ((ApiService) ((ApiHolder) repository).api).getButlerComment(requestMap)
                .m(xe.a_2.b)
                .h(fe.a_2.a())
                .c(SchedulerProvider.withLoading(showLoading));
        compositeDisposable.a(source.i(new ButlerTeamMultiConsumer(this, commentRespList), ErrorHandlers.onCommentError,
                ke.a_2.c, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
