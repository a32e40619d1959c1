/*
 * Packs several unrelated callbacks into one class: an RxJava Consumer, an RxJava Function and a
 * BaseQuickAdapter child-click listener. In each of the three methods, the int kind picks which
 * body runs. target and argument hold that body's two captured values, and their types depend on
 * kind. A dispatcher whose kind does not match the method it is invoked through fails with a
 * ClassCastException. Each method also has a default branch, so any kind not listed there runs
 * that method's last body.
 */
package com.meltavex.owner.adapter;

import app.adapter.BaseQuickAdapter;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.network.request.AdviceSubmitRequest;
import app.request2.UploadAvatarRequest;
import app.report.evaluate.EvaluateViewModel;
import app.location2.LocationUtils;
import notification.MessageActionHandler;
import notification.MessageNotificationViewModel;
import app.parking.ResultCallback;
import repair.report.ReportRepairViewModel;
import rx.SchedulerProvider;
import door.ble.FragmentViewUtils;

import com.meltavex.owner.R;
import com.meltavex.owner.api.ApiException;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.MyMessageBean;
import com.meltavex.owner.bean.SkuDetailsBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.kt.ui.fitment.vm.FitmentCompanyFormVM;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.model.ImagesResponse;
import com.meltavex.owner.model.request.EvaluateWxEventRequest;
import com.meltavex.owner.model.request.ReportEventRequest;
import com.meltavex.owner.model.response.ButlerCommentResp;
import com.meltavex.owner.ui.butler_team.CommentImageSetupTask;
import com.meltavex.owner.ui.butler_team.ButlerTeamActivity;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.ui.face_collection.FaceCollectionInfoActivity;
import com.meltavex.owner.ui.life_services.CommodityDetailsActivity;
import com.meltavex.owner.ui.main.HomeErrorHandler;
import com.meltavex.owner.ui.message_notification.MessageNotificationActivity;
import com.meltavex.owner.ui.message_notification.SystematicNotificationActivity;
import com.meltavex.owner.ui.mine_house.AuthorityManagerActivity;
import com.meltavex.owner.ui.mine_report.PictureBrowsingActivity;
import com.meltavex.owner.utils.AppUtils;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class CallbackDispatcher implements BaseQuickAdapter.OnItemChildClickListener, Consumer, Function {
    // selects which callback body runs
    public final int kind;
    /**
     * The object the chosen body acts on, such as a view model, activity, adapter or request
     * holder; it is cast according to kind.
     */
    public final Object target;
    /**
     * Second captured value for the chosen body, such as request params, a file path, a photo list
     * or a price TextView; it is cast according to kind.
     */
    public final Object argument;
    
    /**
     * Fixes kind to 8, the image-upload check in apply, and keeps the photo list in argument so
     * the response count can be compared with it.
     */
    public CallbackDispatcher(List photos, Activity context) {
        kind = 8;
        argument = photos;
        target = context;
    }

    /**
     * type becomes kind and must match the interface method this instance is handed to, because
     * every method casts target and argument by kind.
     */
    public CallbackDispatcher(Object midTimes, Object event, int type) {
        kind = type;
        target = midTimes;
        argument = event;
    }

    /**
     * Kind 2 forwards a company response to FitmentCompanyFormVM together with the captured
     * string. Every other kind treats value as a Throwable belonging to a
     * FaceCollectionInfoActivity.
     */
    public final void accept(Object value) {
        switch(kind) {
            case 2:
                FitmentCompanyFormVM.onNewCompanyResponse((FitmentCompanyFormVM) target, (String) argument, (BaseResponse) value);
                return;
            default:
                FaceCollectionInfoActivity activity = (FaceCollectionInfoActivity) target;
                String imagePath = (String) argument;
                Throwable error = (Throwable) value;

                // Skipped once the activity is finishing or destroyed, so neither the toast nor
                // showImage touches a screen that is going away.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ToastUtil.showMessageAsync("压缩图片失败");
                    activity.showImage(imagePath);
                }
        }
    }

    /**
     * Each kind maps value to the next step of an Rx chain. Kinds 3 and 4 build multipart uploads,
     * 8 checks an image-upload response, and 9 and the default join picture paths into a request
     * before submitting it.
     */
    public final Object apply(Object value) {
        switch(kind) {
            case 3:
                File avatarFile = (File) value;
                // The avatar goes up as a single part named File[] with an octet-stream media
                // type; argument supplies the remaining form fields as a HashMap.
                return ((ApiService)((UploadAvatarRequest) target).owner.api).uploadUserImage(MultipartBody.Part.createFormData("File[]", avatarFile.getName(), RequestBody.create(MediaType.parse("application/octet-stream; charset=ISO-8859-1"), avatarFile)), (HashMap) argument);
            case 4:
                File file;
                String path;
                Object requestTarget = target;
                HashMap params = (HashMap)argument;
                // value is a list of local file path strings, and each one becomes one File[] part
                // in list order; an empty list sends only the params.
                List list = (List) value;
                ApiService advice = (ApiService)((AdviceSubmitRequest) requestTarget).apiHolder.api;
                ArrayList<MultipartBody.Part> parts = new ArrayList<>();
                Iterator iterator = list.iterator();

                while(iterator.hasNext()) {
                    path = (String) iterator.next();
                    file = new File(path);
                    parts.add(MultipartBody.Part.createFormData("File[]", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
                }

                return advice.commitRecommend(parts, params);
            case 8:
                List photos = (List)this.argument;
                BaseResponse responses = (BaseResponse)value;
                ArrayList imageUrls = new ArrayList();  //评论图片列表
                Flowable apiCall;
                // Passes only when the server returned exactly one image entry per submitted
                // photo. For example, 3 photos and 3 ImagesResponse items emit the 3 URLs in
                // response order. With 3 photos and only 2 items, or with null data, a toast is
                // shown and an ApiException error is emitted instead, so the chain ends in an
                // error rather than going on.
                if (responses.getData() != null && ((List<ImagesResponse>) responses.getData()).size() == photos.size()) {
                    Iterator item = ((List<ImagesResponse>) responses.getData()).iterator();

                    while(item.hasNext()) {
                        ImagesResponse imagesResponse = (ImagesResponse)item.next();
                        imageUrls.add(imagesResponse.getImageUrl());
                    }

                    apiCall = Flowable.just(imageUrls);
                } else {
                    ToastUtil.showMessageAsync("提交评价失败");
                    apiCall = Flowable.error(new ApiException("", 1));
                }

                return apiCall;
            case 9:
                EvaluateViewModel me = (EvaluateViewModel)this.target;
                EvaluateWxEventRequest request = (EvaluateWxEventRequest)this.argument;
                List paths = (List)value;
                // requireNonNull fails fast on a null view model before the request is changed.
                Objects.requireNonNull(me);
                // The request held in argument is mutated: its pictures field becomes the
                // semicolon-joined paths, overwriting any value a previous run stored.
                request.pictures = AppUtils.joinWithSemicolon(paths);
                return me.apiService.evaluateWxEvent(request);
            default:
                ReportRepairViewModel repair = (ReportRepairViewModel)this.target;
                ReportEventRequest reportRequest = (ReportEventRequest)this.argument;
                BaseResponse response = (BaseResponse)value;

                Objects.requireNonNull(repair);
                // The response data is cast to a List and joined into the report's pictures before
                // submit. The submit Flowable is then flat-mapped through
                // ResultCallback.UNWRAP_SUBMITTED.
                reportRequest.setPictures(AppUtils.joinWithSemicolon((List)response.getData()));
                return repair.smartService.submit(reportRequest).flatMap(ResultCallback.UNWRAP_SUBMITTED);
        }
    }

    /**
     * position indexes the list captured for each kind. Each case first checks the clicked view
     * id, so taps on other child views in the row do nothing.
     */
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch(kind) {
            case 0:
                EventDetailAdapter eventAdapter = (EventDetailAdapter)this.target;
                List list = (List)this.argument;
                Objects.requireNonNull(eventAdapter);

                if (view.getId() == R.id.delit_lay) {
                    // Opens the picture browser on the captured list, starting at the tapped
                    // picture, with the flag false; kind 5 passes true.
                    PictureBrowsingActivity.start(view.getContext(), list, position, false);
                }

                return;
            case 1:
                NestedSectionAdapter nestedAdapter = (NestedSectionAdapter)this.target;
                List notifications = (List)this.argument;
                Objects.requireNonNull(nestedAdapter);

                if (view.getId() == R.id.item_message) {
                    ((MyMessageBean)notifications.get(position)).setIs_read("1");
                    NestedSectionAdapter.ItemListener itemListener = nestedAdapter.listener;
                    MyMessageBean bean = (MyMessageBean)notifications.get(position);
                    // The adapter's item listener is cast to MessageActionHandler to reach its
                    // MessageNotificationActivity, so any other listener type fails here.
                    MessageActionHandler messageHandler = (MessageActionHandler)itemListener;
                    MessageNotificationActivity activity = messageHandler.activity;
                    UserInfoBean userInfo = activity.userInfo;
                    String value;
                    // Only a signed-in user sends the read update. That request is added to the
                    // view model's CompositeDisposable and its result and error go to
                    // HomeErrorHandler consumers, so the navigation below does not wait for it.
                    if (userInfo != null) {
                        MessageNotificationViewModel viewModel = activity.viewModel;
                        value = userInfo.getUser_id();
                        String id = bean.getId();
                        Objects.requireNonNull(viewModel);
                        HashMap params = new HashMap();  //参数
                        // A null or empty user id is sent as an empty string rather than left out.
                        params.put("user_id", !TextUtils.isEmpty(value) ? value : "");
                        params.put("id",id);
                        HashMap<String, Object> body = new HashMap();
                        FragmentViewUtils.putJsonParams(body, "A", "notifly_read", params, "P");

                        //已读接口
                        viewModel.compositeDisposable.add(viewModel.apiService.updateMessageRequest(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(SchedulerProvider.applyLoading(viewModel.showLoading)).subscribe(HomeErrorHandler.ignoreResponseTwo, HomeErrorHandler.ignoreErrorNine, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                    }

                    // content_type picks the destination. account opens authority management,
                    // survey opens a web page, and PropertyWyry opens the butler team. Any other
                    // value, including null, opens the system notification detail with content,
                    // time and id.
                    String contentType = bean.getContent_type();
                    String contentUrl;
                    if ("account".equals(contentType)) {
                        activity.startActivity(new Intent(activity, AuthorityManagerActivity.class));
                    } else if ("survey".equals(contentType)) {
                        // Survey and PropertyWyry both need LocationUtils.hasHouseInSameArea.
                        // Otherwise an auth dialog shows and the method returns before
                        // notifyDataSetChanged, so the new read state is not redrawn yet.
                        if (!LocationUtils.hasHouseInSameArea()) {
                            DialogUtils.showAuthDialog(activity);
                            return;
                        }

                        contentUrl = bean.getContent_url();
                        UserInfoBean user = LocationUtils.getUserInfo();
                        if (user != null) {
                            StringBuilder urlBuilder = new StringBuilder(contentUrl);
                            // Picks the separator from the existing query. For example, with user
                            // id 42, a content_url of /s?q=1 becomes /s?q=1&user_id=42, and /s
                            // becomes /s?user_id=42.
                            if (contentUrl.contains("?")) {
                                value = "&";
                            } else {
                                value = "?";
                            }

                            urlBuilder = urlBuilder.append(value);
                            urlBuilder = urlBuilder.append("user_id=");
                            value = user.getUser_id();
                            contentUrl = urlBuilder.append(value).toString();
                            // sc_id and com_id are appended only when the user has a space, and
                            // house_id only for non-visitors. With no user info, the raw
                            // content_url is opened unchanged.
                            if (user.getUserSpace() != null) {
                                contentUrl = contentUrl.concat(new StringBuilder("&sc_id=").append(user.getUserSpace().getServicecenter_id()).toString());
                                contentUrl = contentUrl.concat(new StringBuilder("&com_id=").append(user.getUserSpace().getPksmallarea()).toString());
                            }

                            if (!LocationUtils.isVisitor(user)) {
                                contentUrl = contentUrl.concat(new StringBuilder("&house_id=").append(LocationUtils.getHouseId()).toString());
                            }
                        }

                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("title", "问题调查");
                        intent.putExtra("url", contentUrl);
                        activity.startActivity(intent);
                    } else if ("PropertyWyry".equals(contentType)) {
                        if (!LocationUtils.hasHouseInSameArea()) {
                            DialogUtils.showAuthDialog(activity);
                            return;
                        }

                        activity.startActivity(new Intent(activity, ButlerTeamActivity.class));
                    } else {
                        Intent intent = new Intent(activity, SystematicNotificationActivity.class);
                        intent.putExtra("content", bean.getContent());
                        intent.putExtra("time", bean.getTime());
                        intent.putExtra("id", bean.getId());
                        activity.startActivity(intent);
                    }

                    // Redraws the whole list so the read flag set earlier appears; every branch
                    // reaches this except the two auth early returns.
                    activity.adapter.notifyDataSetChanged();
                }
                return;
            case 5:
                CommentImageSetupTask task = (CommentImageSetupTask)this.target;
                ButlerCommentResp commentResp = (ButlerCommentResp)this.argument;

                Objects.requireNonNull(task);

                // Opens the browser only when the comment has an image list long enough to contain
                // the tapped position.
                if (view.getId() == R.id.m_msg_pic && commentResp.getImagelist() != null && commentResp.getImagelist().size() > position) {
                    PictureBrowsingActivity.start(view.getContext(), commentResp.getImagelist(), position, true);
                }

                return;
            default:
                CommodityDetailsActivity detailsActivity = (CommodityDetailsActivity)this.target;
                TextView priceText = (TextView)this.argument;
                Objects.requireNonNull(detailsActivity);
                if (view.getId() == R.id.ll_item_bg) {
                    // position indexes the activity's specList, so that list has to be the one the
                    // spec adapter displays.
                    SkuDetailsBean.GoodTypeSpecDTO specDTO = detailsActivity.specList.get(position);
                    SpecAdapter specAdapter = detailsActivity.specAdapter;
                    String id = specDTO.getId();
                    // A null id is stored as "" on the adapter, while dialogSpecId keeps the
                    // null.
                    if (id == null) {
                        // A null id is stored as an empty string so the adapter never holds null.
                        specAdapter.selectedId = "";
                    } else {
                        specAdapter.selectedId = id;
                    }

                    // The chosen spec's id, gs_id, price and description are copied into the
                    // activity's dialog fields, where the activity can read them later.
                    detailsActivity.dialogSpecId = specDTO.getId();
                    detailsActivity.dialogSpecInfo = specDTO.getGs_id();
                    detailsActivity.dialogPrice = specDTO.getPrice();
                    detailsActivity.dialogSpec = specDTO.getSpec_desc();

                    // The price is shown with a ¥ prefix, so a price of 12.50 becomes ¥ 12.50. The
                    // spec adapter then redraws so the new selectedId takes effect.
                    priceText.setText(new StringBuilder("¥ ").append(specDTO.getPrice()).toString());
                    detailsActivity.specAdapter.notifyDataSetChanged();
                }
        }
    }
}
