/*
 * Carries out one of fourteen unrelated click actions, chosen by kind, each using the target and
 * argument captured at construction. Some branches forward to static handlers, start screens or
 * place phone calls. Others send delete or undo requests through a presenter's API service and
 * keep the subscription in that presenter's composite disposable. The rest change stored user
 * data, show the keyboard or close dialogs. Target and arg are plain Objects, so the caller must
 * pair them with the right kind, and a mismatch only shows up as a ClassCastException on the
 * click.
 */
package com.meltavex.owner.kt.ui.fitment;

import android.view.Gravity;
import com.meltavex.owner.R;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.base.BaseEditActivity;
import com.meltavex.owner.bean.AppUpgradeInfoBean;
import com.meltavex.owner.bean.CarNoBean;
import com.meltavex.owner.bean.FamilyBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.kt.bean.CompanyFormBean;
import com.meltavex.owner.model.response.ButlerCommentResp;
import com.meltavex.owner.model.response.ButlerTeamResp;
import com.meltavex.owner.ui.butler_team.ButlerDetailActivity;
import com.meltavex.owner.ui.butler_team.ButlerDetailPresenter;
import com.meltavex.owner.ui.butler_team.ButlerStaffAdapter;
import com.meltavex.owner.ui.butler_team.ButlerTeamCallbacks;
import com.meltavex.owner.ui.butler_team.ButlerTeamMenuListener;
import com.meltavex.owner.ui.butler_team.ButlerTeamResponseConsumer;
import com.meltavex.owner.ui.butler_team.NewButlerDetailActivity;
import com.meltavex.owner.ui.main.CharCountWatcher;
import com.meltavex.owner.ui.main.FeedbackClickListener;
import com.meltavex.owner.ui.main.HomeErrorHandler;
import com.meltavex.owner.ui.main.ServiceFragment;
import com.meltavex.owner.ui.main.HomeMainFragment;
import com.meltavex.owner.ui.main.MineResultConsumer;
import com.meltavex.owner.ui.main.MineViewModel;
import com.meltavex.owner.ui.main.TagClickListener;
import com.meltavex.owner.ui.mine_house.MineHouseActivity;
import com.meltavex.owner.ui.mine_report.ReportEventDetailsActivity;
import com.meltavex.owner.ui.parking_payment.EditCarActivity;
import com.meltavex.owner.ui.property_payment.InvoiceDetailActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.utils.PrefsUtil;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.SpUtils;

import app.databinding.InvoiceDetailBinding;
import app.dialog.UpgradeDialog;
import app.housekeeper.message.HousekeeperMessageViewModel;
import app.housekeeper.message.MessageListClickListener;
import app.parking.CarRequestConsumer;
import app.parking.ParkingCarPresenter;
import app.location2.LocationUtils;
import door.ble.FragmentViewUtils;
import rx.SchedulerProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Target is the object acted on and arg is its per-item data or
     * helper, with both types fixed by the kind.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public MultiActionClickListener(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 2 only forward the captured bean and the clicked view to a static
                // handler on their activity.
                ConstructorRegisterActivity.onCompanyFormClick((ConstructorRegisterActivity) this.target, (CompanyFormBean) this.arg, view);
                return;
            case 1: {
                // The presenter is read from the activity's viewModel. Only its composite
                // disposable, repository service and loading flag are used.
                ButlerDetailActivity activity = (ButlerDetailActivity) this.target;
                ButlerCommentResp comment = (ButlerCommentResp) this.arg;
                ButlerDetailPresenter presenter = activity.viewModel;
                String id = comment.getId();
                HashMap<String, String> query = new HashMap<>();
                HashMap<String, String> body = new HashMap<>();
                // Headers go in first, so the two explicit keys put after them replace any header
                // entry of the same name. The body map holds only the comment id.
                query.putAll(ApiHeaders.build());
                query.put("c_communityid", LocationUtils.getPksmallarea());
                query.put("c_id", "60018");
                body.put("comment_id", id);
                // The subscription is kept in the presenter's compositeDisposable. Consumer kind 3 takes
                // the reply and SHOW_ERROR_8 takes a failure.
                presenter.compositeDisposable.add(((ApiService) presenter.repository.service).butlerDelReply(query, body)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(SchedulerProvider.bind(presenter.showLoading))
                        .subscribe(new ButlerTeamResponseConsumer(presenter, 3),
                                ButlerTeamCallbacks.SHOW_ERROR_8, Functions.EMPTY_ACTION,
                                FlowableInternalHelper.RequestMax.INSTANCE));
                return;
            }
            case 2:
                NewButlerDetailActivity.onCommentItemClick((NewButlerDetailActivity) this.target, (ButlerCommentResp) this.arg, view);
                return;
            case 3: {
                ButlerStaffAdapter.StaffViewHolder holder = (ButlerStaffAdapter.StaffViewHolder) this.target;
                ButlerTeamResp.TypeList.StaffUserList staff = (ButlerTeamResp.TypeList.StaffUserList) this.arg;
                // The adapter's listener may be null, in which case the click does nothing. A
                // non-null listener is cast to ButlerTeamMenuListener to reach its activity, so
                // any other implementation fails here.
                ButlerStaffAdapter.StaffAdapterListener listener = holder.adapter.listener;
                if (listener != null) {
                    Context context = ((ButlerTeamMenuListener) listener).activity;
                    Intent intent = new Intent(context, NewButlerDetailActivity.class);
                    // The staff entry travels under the extra "data". The putExtra overload used
                    // means its type must be Serializable or Parcelable.
                    intent.putExtra("data", staff);
                    context.startActivity(intent);
                }
                return;
            }
            case 4: {
                MessageListClickListener listener = (MessageListClickListener) this.target;
                View itemView = (View) this.arg;
                BaseEditActivity activity = listener.activity;
                ((HousekeeperMessageViewModel) activity.viewModel).deleteMessage((String) itemView.getTag(),
                        listener.activity.currentTab == 3 ? "1" : "2");
                return;
            }
            case 5: {
                HomeMainFragment fragment = (HomeMainFragment) this.target;
                BottomSheetDialog dialog = (BottomSheetDialog) this.arg;
                // The flag is saved before the dialog closes and the permission is requested, so
                // it is stored as true whatever the request's outcome.
                PrefsUtil.putBoolean(App.instance.getApplicationContext(), "KEY_LOCATION_PERMISSION", true);
                dialog.dismiss();
                fragment.requestLocationPermission();
                return;
            }
            case 6: {
                ServiceFragment fragment = (ServiceFragment) this.target;
                String phone = (String) this.arg;
                // A non-zero check result means not granted. The request is only made, and the
                // call intent below is started only when the permission is already granted.
                if (ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.CALL_PHONE") != 0) {
                    ActivityCompat.requestPermissions(fragment.getActivity(),
                            new String[]{"android.permission.CALL_PHONE"}, 1);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:".concat(phone)));
                    fragment.startActivity(intent);
                }
                // The feedback dialog is built afresh on each click and stored in the fragment,
                // replacing any earlier reference. This happens after the permission check whether
                // or not a call was started.
                fragment.dialog = new Dialog(fragment.getActivity());
                View dialogView = (LinearLayout) LayoutInflater.from(fragment.getActivity()).inflate(2131493025, null);
                fragment.firstTab = (TextView) dialogView.findViewById(2131297729);
                fragment.secondTab = (TextView) dialogView.findViewById(2131297728);
                fragment.contentEdit = (EditText) dialogView.findViewById(R.id.input);
                ((ImageView) dialogView.findViewById(2131296690)).setOnClickListener(new FeedbackClickListener(fragment, 0));
                fragment.titleText = (TextView) dialogView.findViewById(R.id.name_text);
                fragment.subtitleText = (TextView) dialogView.findViewById(2131297616);
                fragment.titleText.setText(fragment.title);
                fragment.subtitleText.setText(fragment.subtitle);
                ImageView imageView = (ImageView) dialogView.findViewById(2131296691);
                ImageLoader.loadDrawable(fragment.getContext(), R.drawable.icon_mine_head, imageView);
                fragment.firstOption = (CheckBox) dialogView.findViewById(2131296437);
                fragment.secondOption = (CheckBox) dialogView.findViewById(2131296439);
                fragment.thirdOption = (CheckBox) dialogView.findViewById(2131296438);
                fragment.fourthOption = (CheckBox) dialogView.findViewById(2131296436);
                // All four checkboxes share this single list instance through their
                // TagClickListeners, each with its own index from 0 to 3.
                ArrayList list = new ArrayList<>();
                fragment.firstOption.setOnClickListener(new TagClickListener(fragment, list, 0));
                fragment.secondOption.setOnClickListener(new TagClickListener(fragment, list, 1));
                fragment.thirdOption.setOnClickListener(new TagClickListener(fragment, list, 2));
                fragment.fourthOption.setOnClickListener(new TagClickListener(fragment, list, 3));
                TextView countText = (TextView) dialogView.findViewById(R.id.score_text);
                View submitButton = (Button) dialogView.findViewById(2131296406);
                // The first tab starts selected and the second unselected, before their click
                // listeners are attached.
                fragment.firstTab.setSelected(true);
                fragment.secondTab.setSelected(false);
                submitButton.setOnClickListener(new FeedbackClickListener(fragment, 1));
                // The counter is filled once from the current text here. Later edits reach the
                // CharCountWatcher added after the dialog is shown.
                fragment.updateCount(fragment.contentEdit, countText);
                fragment.firstTab.setOnClickListener(new FeedbackClickListener(fragment, 2));
                fragment.secondTab.setOnClickListener(new FeedbackClickListener(fragment, 3));
                fragment.dialog.setContentView(dialogView);
                Window window = fragment.dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.x = 0;
                attributes.y = 0;
                // The window sits at the bottom with no offset and spans the full display width in
                // pixels.
                attributes.width = fragment.getResources().getDisplayMetrics().widthPixels;
                dialogView.measure(0, 0);
                attributes.alpha = 9.0F;
                window.setAttributes(attributes);
                fragment.dialog.show();
                fragment.contentEdit.addTextChangedListener(new CharCountWatcher(fragment, countText));
                return;
            }
            case 7: {
                BaseActivity activity = (MineHouseActivity) this.target;
                FamilyBean member = (FamilyBean) this.arg;
                MineViewModel presenter = (MineViewModel) activity.viewModel;
                // The undo parameters carry the current house id and the chosen member's user id.
                HashMap map = new HashMap<>();
                map.put("house_id", LocationUtils.getHouseId());
                map.put("user_id", member.getUser_id());
                HashMap<String, Object> request = new HashMap<>();
                // The request names the account_house_undo action. MineResultConsumer kind 0
                // handles the reply.
                FragmentViewUtils.putJsonParams(request, "A", "account_house_undo", map, "P");
                presenter.compositeDisposable.add(((ApiService) presenter.repository.service).delMember(request)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(SchedulerProvider.bind(presenter.showLoading))
                        .subscribe(new MineResultConsumer(presenter, 0), HomeErrorHandler.ignoreErrorFour,
                                Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                return;
            }
            case 8: {
                MineHouseActivity activity = (MineHouseActivity) this.target;
                View itemView = (View) this.arg;
                // The item view's tag must be an Integer index into userSpaces. The chosen space
                // replaces the one in userInfo, which is then saved and announced on the bus with
                // code 8, and the screen is closed.
                activity.userInfo.setUserSpace(activity.userSpaces.get((Integer) itemView.getTag()));
                LocationUtils.saveUserInfo(activity.userInfo);
                RxBus.publish(8, Boolean.TRUE);
                activity.finish();
                return;
            }
            case 9: {
                ReportEventDetailsActivity activity = (ReportEventDetailsActivity) this.target;
                String phone = (String) this.arg;
                // The same check, request and call as the home fragment's phone branch,
                // here on the activity itself.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") != 0) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, 1);
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:".concat(phone)));
                activity.startActivity(intent);
                return;
            }
            case 10: {
                EditCarActivity activity = (EditCarActivity) this.target;
                CarNoBean car = (CarNoBean) this.arg;
                ParkingCarPresenter presenter = activity.viewModel;
                String carId = car.getCar_id();
                UserInfoBean bean = LocationUtils.getUserInfo();
                // Without stored user info no request is sent, yet isResult is still set to true
                // below.
                if (bean != null) {
                    HashMap map = FragmentViewUtils.mapOfTwoPairs("community_id", bean.getUserSpace().getPksmallarea(), "car_id", carId);
                    HashMap<String, Object> request = new HashMap<>();
                    FragmentViewUtils.putJsonParams(request, "A", "user_car_delete", map, "P");
                    // Same pattern as the member undo: the request runs on the io scheduler and
                    // the reply on the main thread. Loading is tied to showLoading, and
                    // CarRequestConsumer kind 3 takes the result.
                    presenter.compositeDisposable.add(presenter.apiService.delCarNo(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .compose(SchedulerProvider.bind(presenter.showLoading))
                            .subscribe(new CarRequestConsumer(presenter, 3), HomeErrorHandler.ignoreErrorFour, Functions.EMPTY_ACTION,
                                    FlowableInternalHelper.RequestMax.INSTANCE));
                }
                activity.isResult = true;
                return;
            }
            case 11: {
                BaseActivity activity = (InvoiceDetailActivity) this.target;
                InputMethodManager inputMethodManager = (InputMethodManager) this.arg;
                ((InvoiceDetailBinding) activity.binding).emailText.requestFocus();
                inputMethodManager.showSoftInput(((InvoiceDetailBinding) activity.binding).emailText, 0);
                return;
            }
            case 12: {
                BottomSheetDialog dialog = (BottomSheetDialog) this.target;
                Runnable action = (Runnable) this.arg;
                // The dialog is dismissed before the captured action runs, so the action sees it
                // already closed.
                dialog.dismiss();
                action.run();
                return;
            }
            default: {
                UpgradeDialog upgradeDialog = (UpgradeDialog) this.target;
                AppUpgradeInfoBean appUpgradeInfoBean = (AppUpgradeInfoBean) this.arg;
                try {
                    try {
                        // Only a forced upgrade publishes "quit" on the bus with code 3. A
                        // non-forced one just stores the version and closes.
                        if (upgradeDialog.forced) {
                            RxBus.publish(3, "quit");
                        }
                    } catch (Exception e) {
                        // ignored, the version is stored and the dialog closed anyway
                    }
                } finally {
                    // The finally block runs even if publishing threw. The version code is
                    // converted and stored, a failure there is printed, and the dialog is still
                    // dismissed.
                    try {
                        SpUtils.setCheckUpdateVersion(Integer.valueOf(appUpgradeInfoBean.getV_code()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    upgradeDialog.dismiss();
                }
                return;
            }
        }
    }
}
