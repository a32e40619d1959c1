/*
 * Handles clicks on HistoricalDetailsActivity, with which choosing the action: 0 goes back, 1 asks
 * for confirmation, 2 shares through WeChat, 3 opens VisitorsInvitedActivity with the invitation,
 * and any other value cancels the invitation on the server. The cancel path builds header and
 * parameter maps and runs CancelInvitationLoader. Its subscription is kept in the view model's
 * compositeDisposable.
 */
package app.visitor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.meltavex.owner.R;
import com.meltavex.owner.ui.visitors_invited.HistoricalDetailsActivity;
import com.meltavex.owner.ui.visitors_invited.VisitorsInvitedActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.AppUtils;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import app.evdelor.ResultHandler;
import app.location2.LocationUtils;
import rx.SchedulerProvider;
import app.parking.ResultCallback;
import app.share.ShareHelper;
import app.viewmodel.repo.ApiRepository;
import app.viewmodel.repo.CancelInvitationLoader;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.internal.functions.Functions;

public class HistoricalDetailsClickListener implements View.OnClickListener {
    public final int which;
    public final HistoricalDetailsActivity activity;

    public HistoricalDetailsClickListener(HistoricalDetailsActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (which) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:    //取消邀请
                // The dialog receives a new listener built with 4, which no case matches, so
                // confirming runs the default branch and only then sends the cancel request.
                DialogUtils.createConfirmDialog(activity, "确定取消邀请？", new HistoricalDetailsClickListener(activity, 4));
                break;
            case 2://转发
                // When isVisitorOpen is true, this branch shares the invitation itself and does
                // nothing if the invitation, the user info or its space is null. When it is false,
                // a generic visitor-pass login page is shared instead, without checking whether
                // WeChat is installed.
                if (LocationUtils.isVisitorOpen()) {
                    if (activity.invitation != null && activity.userInfo != null && activity.userInfo.getUserSpace() != null) {

                        // If the WeChat package is not installed, a toast asks the user to install
                        // it and nothing is shared.
                        if (!AppUtils.isAppInstalled(activity, "com.tencent.mm")) {
                            ToastUtil.showMessageAsync("请先安装微信");
                        } else {
                            UMMin umMin = new UMMin("http://www.qq.com");
                            umMin.setThumb(new UMImage(activity, R.drawable.nav_head_bg
                            ));
                            // The mini-program path carries invitationId as its id query value.
                            umMin.setPath("pages/inviteVisitor/inviteVisitor?id=" + activity.invitationId);
                            umMin.setUserName("YOUR_INVITE_MINI_PROGRAM_ID");

                            // The address joins community name, building name and house number
                            // with no separators. For example, community X, building 3 and house
                            // 101 give X3101 at the end of the title.
                            String address = activity.userInfo.getUserSpace().getCommunity_name() +
                                    activity.userInfo.getUserSpace().getBudding_name() +
                                    activity.userInfo.getUserSpace().getHouse_num();
                            umMin.setTitle(activity.userInfo.getUser_name() + " 邀请我 访问" + address);
                            umMin.setDescription("小程序开门");
                            // Share results and errors go to activity.dialog, and the share panel
                            // lists only WeChat.
                            new ShareAction(activity)
                                    .withMedia(umMin)
                                    .setCallback(activity.dialog)
                                    .setDisplayList(SHARE_MEDIA.WEIXIN)
                                    .open();
                        }

                    }
                } else {
                    ShareHelper.prepare();

                    UMMin umMin = new UMMin("http://www.qq.com");
                    umMin.setThumb(new UMImage(activity, R.drawable.icon_open_the_door_50
                    ));
                    umMin.setPath("pages/index/login");
                    umMin.setUserName("YOUR_LOGIN_MINI_PROGRAM_ID");
                    umMin.setTitle("访客通行证");
                    umMin.setDescription("小程序开门");
                    new ShareAction(activity)
                            .withMedia(umMin)
                            .setCallback(activity.dialog)
                            .setDisplayList(SHARE_MEDIA.WEIXIN)
                            .open();
                }

                break;
            case 3:
                // The current invitation goes under DATA to VisitorsInvitedActivity, and this
                // screen then finishes.
                Intent intent = new Intent(activity, VisitorsInvitedActivity.class);
                intent.putExtra("DATA", activity.invitation);
                activity.startActivity(intent);

                activity.finish();
                break;
            default:
                // The cancel request needs the user's space for the community header and a
                // non-empty invitationId; without them the click is ignored.
                if (activity.userInfo.getUserSpace() == null || TextUtils.isEmpty(activity.invitationId)) {
                    return;
                }
                HistoricalDetailsViewModel viewModel = (HistoricalDetailsViewModel) activity.viewModel;
                String company = activity.userInfo.getUserSpace().getPksmallarea();
                String houseId = LocationUtils.getHouseId();
                String invitationId = activity.invitationId;

                // The fixed c_id and c_pid values, the app version and the community id from
                // pksmallarea go in the headers. The device id, invitation id and current house id
                // go in the request parameters.
                Map<String, Object> headers = new HashMap<>();
                headers.put("c_id", "60041");
                headers.put("c_pid", "2.0");
                headers.put("c_version", ApiHeaders.getVersionName());
                headers.put("c_communityid", company);
                Map<String, Object> params = new HashMap<>();
                params.put("imei", LocationUtils.getUserUuid());
                params.put("id", invitationId);
                params.put("house_id", houseId);
                ApiRepository repository = viewModel.repository;
                // Schedulers come from SchedulerProvider.applySchedulers with the view model's
                // showLoading. Success goes to a ResultHandler built with 13, errors go to
                // CANCEL_INVITATION_ERROR, completion is ignored, and RequestMax requests items
                // without bound.
                viewModel.compositeDisposable.add(new CancelInvitationLoader(repository, repository.app, headers, params).asFlowable()
                        .compose(SchedulerProvider.applySchedulers(viewModel.showLoading))
                        .subscribe(new ResultHandler(viewModel, 13), ResultCallback.CANCEL_INVITATION_ERROR, Functions.EMPTY_ACTION,
                                FlowableInternalHelper.RequestMax.INSTANCE));
                break;
        }
    }
}
