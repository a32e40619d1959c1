/*
 * Routes each LiveData emission to one screen, chosen by the fixed caseIndex given at
 * construction, and casts target to the type that branch expects. The branches follow a few
 * patterns. Some show or dismiss a loading dialog. Some copy a list into the screen's fields and
 * rebind a RecyclerView adapter. Others react to a one-shot result by toasting, posting an RxBus
 * event, starting a screen and finishing. Branches that ignore the payload pull fresh data from
 * the target's viewModel, so that field must be set before the emission. Both fields are final, so
 * one instance serves a single screen and branch for its whole life.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.LoadingDialog;
import app.evdelor.ResultHandler;
import app.housekeeping.order.MyOrderListener;
import app.mivolor.CommodityDetailsClickListener;
import app.listener.CallbackDispatcher;
import app.location2.LocationUtils;
import app.visitor.HistoryListCallback;

import com.meltavex.owner.R;
import com.meltavex.owner.adapter.AddressAdapter;
import com.meltavex.owner.adapter.MultiItemAdapter;
import com.meltavex.owner.adapter.MyOrderAdapter;
import com.meltavex.owner.adapter.ServicesProjectAdapter;
import com.meltavex.owner.adapter.VisitorInvitationAdapter;
import com.meltavex.owner.base.BaseActivity;
import com.meltavex.owner.base.BaseEditActivity;
import com.meltavex.owner.bean.AppUpgradeInfoBean;
import com.meltavex.owner.bean.MyOrderBean;
import com.meltavex.owner.bean.SkuDetailsBean;
import com.meltavex.owner.bean.VisitorInvitationBean;
import com.meltavex.owner.bean.bill.InvoiceTitleBean;
import com.meltavex.owner.kt.base.fra.BaseVMVBFragment;
import com.meltavex.owner.kt.bean.resp.PaymentOverviewResp;
import com.meltavex.owner.kt.ui.payment.PaymentOverviewActivity;
import com.meltavex.owner.model.response.ButlerTeamResp;
import com.meltavex.owner.ui.butler_team.ButlerTeamActivity;
import com.meltavex.owner.ui.butler_team.PublishButlerMsgActivity;
import com.meltavex.owner.ui.housekeeping_order.EvaluateOrdersActivity;
import com.meltavex.owner.ui.housekeeping_order.MyOrderActivity;
import com.meltavex.owner.ui.housekeeping_order.RefundActivity;
import com.meltavex.owner.ui.life_services.CommodityDetailsActivity;
import com.meltavex.owner.ui.life_services.HousekeepingActivity;
import com.meltavex.owner.ui.main.MainActivity;
import com.meltavex.owner.ui.mine.LogOffActivity;
import com.meltavex.owner.ui.mine.MineSettingActivity;
import com.meltavex.owner.ui.mine.SysPermissionActivity;
import com.meltavex.owner.ui.mine_house.MineHouseActivity;
import com.meltavex.owner.ui.parking_payment.EditCarActivity;
import com.meltavex.owner.ui.parking_payment.PaymentRecordsActivity;
import com.meltavex.owner.ui.property_evaluation.PropertyEvaluationActivity;
import com.meltavex.owner.ui.property_evaluation.PropertyEvaluationTipsActivity;
import com.meltavex.owner.ui.property_payment.SelectInvoiceTitleActivity;
import com.meltavex.owner.ui.select_property.SelectCityActivity;
import com.meltavex.owner.ui.visitors_invited.BuildingKeyActivity;
import com.meltavex.owner.ui.visitors_invited.HistoricalDetailsActivity;
import com.meltavex.owner.ui.visitors_invited.HistoryListActivity;
import com.meltavex.owner.utils.AppUtils;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.ImageLoader;
import com.meltavex.owner.utils.RxBus;
import com.meltavex.owner.utils.SpUtils;
import com.meltavex.owner.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/* Shared observer; caseIndex selects which screen handles the update. */
public final class DispatchingObserver implements Observer {

    /**
     * Picks the switch branch in onChanged. The values 0 through 24 select explicit cases, and
     * every other value, negatives included, runs the default history-list branch.
     */
    public final int caseIndex;

    /**
     * Held as a plain strong reference, so the screen stays reachable for as long as this observer
     * stays registered.
     */
    public final Object target;

    /**
     * The constructor checks nothing, so a mismatch between target and caseIndex only shows up when a value
     * arrives.
     */
    public DispatchingObserver(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    /**
     * The meaning of value depends on caseIndex. Several branches ignore it and read the data from
     * the target's view model, so for them the emission only means new data is ready.
     */
    @Override
    public final void onChanged(Object value) {
        // Shared loop counter for the order-tab filters in case 9 and the title scan in case 21.
        // Each call runs at most one of those loops, so starting at 0 per call is enough.
        int i = 0;
        switch (this.caseIndex) {
            case 0:
                // Cases 0 to 2 differ only in the screen type. True shows the loading dialog and
                // false dismisses it. A non-Boolean payload, null included, does nothing.
                BaseActivity baseActivity = (BaseActivity) this.target;
                if (value instanceof Boolean) {
                    if (((Boolean) value).booleanValue()) {
                        LoadingDialog.showLoading(baseActivity);
                        return;
                    } else {
                        // dismissLoading takes no screen argument, unlike showLoading.
                        LoadingDialog.dismissLoading();
                        return;
                    }
                }
                return;
            case 1:
                BaseEditActivity baseEditActivity = (BaseEditActivity) this.target;
                if (value instanceof Boolean) {
                    if (((Boolean) value).booleanValue()) {
                        LoadingDialog.showLoading(baseEditActivity);
                        return;
                    } else {
                        LoadingDialog.dismissLoading();
                        return;
                    }
                }
                return;
            case 2:
                // The dialog needs the host activity as context. Fragment.getActivity returns null
                // while the fragment is not attached.
                Fragment baseBindingFragment = (BaseBindingFragment) this.target;
                if (value instanceof Boolean) {
                    if (((Boolean) value).booleanValue()) {
                        LoadingDialog.showLoading(baseBindingFragment.getActivity());
                        return;
                    } else {
                        LoadingDialog.dismissLoading();
                        return;
                    }
                }
                return;
            case 3:
                // Cases 3 and 4 hand the flag to static handlers on the other base classes. The
                // payload is cast straight to Boolean here, without the instanceof check used in
                // cases 0 to 2.
                com.meltavex.owner.kt.base.act.BaseActivity.onLoadingChanged((com.meltavex.owner.kt.base.act.BaseActivity) this.target, (Boolean) value);
                return;
            case 4:
                BaseVMVBFragment.onLoadingChanged((BaseVMVBFragment) this.target, (Boolean) value);
                return;
            case 5:
                // Case 5 passes the payload, cast to the overview response type, to a static
                // callback on the screen.
                PaymentOverviewActivity.onOverviewLoaded((PaymentOverviewActivity) this.target, (PaymentOverviewResp) value);
                return;
            case 6:
                ButlerTeamActivity butlerTeamActivity = (ButlerTeamActivity) this.target;
                // Case 6 stores the payload list as teamList before rebuilding the banner from it.
                List<ButlerTeamResp.TypeList> list = (List) value;
                butlerTeamActivity.teamList = list;
                // bannerList is cleared first and refilled, so repeated emissions replace the
                // banner contents instead of appending to them.
                butlerTeamActivity.bannerList.clear();
                // Staff are bucketed by their type id and appended in the fixed id order "4", "2",
                // "1", "3", whatever order the types arrive in. For example, types with ids 1, 3
                // and 4 holding 2, 1 and 1 staff give a banner of id 4's staff, then id 1's two,
                // then id 3's.
                ArrayList securityStaff = new ArrayList();
                ArrayList engineeringStaff = new ArrayList();
                ArrayList butlerStaff = new ArrayList();
                ArrayList cleaningStaff = new ArrayList();
                for (ButlerTeamResp.TypeList typeList : list) {
                    // A type with a null staff list is skipped entirely. Staff of types with any
                    // other id are linked to their parent but left out of the banner.
                    if (typeList.getStaffUserList() != null) {
                        for (ButlerTeamResp.TypeList.StaffUserList staffUserList : typeList.getStaffUserList()) {
                            // Every staff entry gets a back-reference to its type before
                            // bucketing, including entries that end up in no bucket.
                            staffUserList.setParent(typeList);
                        }
                        if ("4".equals(typeList.getId())) {
                            securityStaff.addAll(typeList.getStaffUserList());
                        } else if ("2".equals(typeList.getId())) {
                            engineeringStaff.addAll(typeList.getStaffUserList());
                        } else if ("1".equals(typeList.getId())) {
                            butlerStaff.addAll(typeList.getStaffUserList());
                        } else if ("3".equals(typeList.getId())) {
                            cleaningStaff.addAll(typeList.getStaffUserList());
                        }
                    }
                }
                butlerTeamActivity.bannerList.addAll(securityStaff);
                butlerTeamActivity.bannerList.addAll(engineeringStaff);
                butlerTeamActivity.bannerList.addAll(butlerStaff);
                butlerTeamActivity.bannerList.addAll(cleaningStaff);
                butlerTeamActivity.bannerAdapter.notifyDataSetChanged();
                // Starts the pager at ten times the banner size without animation. For example, 6
                // staff give item 60, and an empty banner gives item 0.
                butlerTeamActivity.binding.pager.setCurrentItem(butlerTeamActivity.bannerList.size() * 10, false);
                return;
            case 7:
                Activity activity = (PublishButlerMsgActivity) this.target;
                Boolean bool = (Boolean) value;
                // The Boolean payload is not inspected, so any emission is reported as success.
                activity.setResult(Activity.RESULT_OK);
                // The result is set before finish, so the launching screen receives RESULT_OK in
                // onActivityResult.
                activity.finish();
                return;
            case 8:
                Activity evaluateActivity = (EvaluateOrdersActivity) this.target;
                // Case 8 ignores the payload. It shows a fixed message, posts event 24 with TRUE
                // on RxBus, then finishes, in that order.
                ToastUtil.showMessageAsync("评价成功啦");
                RxBus.publish(24, Boolean.TRUE);
                evaluateActivity.finish();
                return;
            case 9:
                MyOrderActivity myOrderActivity = (MyOrderActivity) this.target;
                // Case 9 reads the orders from the viewModel, not from the payload.
                List<MyOrderBean> orders = myOrderActivity.viewModel.orders;
                myOrderActivity.orders = orders;
                // A null or empty list shows the empty container. Otherwise a MultiItemAdapter for
                // item_my_order with mode 7 and a vertical layout manager are installed. This step
                // only ever sets the container to VISIBLE.
                if (orders == null || orders.size() <= 0) {
                    myOrderActivity.binding.relativeContainer.setVisibility(View.VISIBLE);
                } else {
                    myOrderActivity.orderAdapter = new MultiItemAdapter(R.layout.item_my_order, myOrderActivity.orders, myOrderActivity, 7);
                    myOrderActivity.binding.recyclerList.setLayoutManager(new LinearLayoutManager(myOrderActivity));
                    myOrderActivity.orderAdapter.setNewData(myOrderActivity.orders);
                    myOrderActivity.binding.recyclerList.setAdapter(myOrderActivity.orderAdapter);
                }
                // A null list stops here, so the tab branches below always work on a non-null
                // list.
                if (orders == null) {
                    return;
                }
                // tabIndex selects the filter. Tab 1 shows all orders, while tabs 2, 3 and 4 keep
                // orders whose gs_status equals "success", "comment" and "finish". For example,
                // statuses [success, comment, success] on tab 2 give two completed orders and hide
                // the container. Any other tab keeps the adapter installed above.
                int tab = myOrderActivity.tabIndex;
                if (tab == 1) {
                    if (myOrderActivity.orders.size() == 0) {
                        myOrderActivity.binding.relativeContainer.setVisibility(View.VISIBLE);
                    } else {
                        myOrderActivity.binding.relativeContainer.setVisibility(View.GONE);
                    }
                    // Tab 1 replaces the adapter built above with a fresh one and attaches a
                    // child-click listener built with index 2.
                    MultiItemAdapter multiItemAdapter = new MultiItemAdapter(R.layout.item_my_order, myOrderActivity.orders, myOrderActivity, 7);
                    myOrderActivity.orderAdapter = multiItemAdapter;
                    myOrderActivity.binding.recyclerList.setAdapter(multiItemAdapter);
                    myOrderActivity.orderAdapter.setOnItemChildClickListener(new MyOrderListener(myOrderActivity, 2));
                    return;
                }
                if (tab == 2) {
                    // Each filtered list is cleared before filling, so it is reused across
                    // emissions without growing. Every order's status must be non-null, because
                    // equals is called on it.
                    myOrderActivity.completedOrders.clear();
                    while (i < myOrderActivity.orders.size()) {
                        if (myOrderActivity.orders.get(i).getGs_status().equals("success")) {
                            myOrderActivity.completedOrders.add(myOrderActivity.orders.get(i));
                        }
                        i++;
                    }
                    if (myOrderActivity.completedOrders.size() == 0) {
                        myOrderActivity.binding.relativeContainer.setVisibility(View.VISIBLE);
                    } else {
                        myOrderActivity.binding.relativeContainer.setVisibility(View.GONE);
                    }
                    // Tabs 2 and 4 use MyOrderAdapter with its listener field. Tabs 1 and 3 use
                    // MultiItemAdapter with setOnItemChildClickListener. The listener index
                    // differs per tab: 2, 3, 4 and 5.
                    MyOrderAdapter myOrderAdapter = new MyOrderAdapter(myOrderActivity.completedOrders, myOrderActivity);
                    myOrderActivity.binding.recyclerList.setAdapter(myOrderAdapter);
                    myOrderAdapter.listener = new MyOrderListener(myOrderActivity, 3);
                    return;
                }
                if (tab == 3) {
                    myOrderActivity.commentOrders.clear();
                    while (i < myOrderActivity.orders.size()) {
                        if (myOrderActivity.orders.get(i).getGs_status().equals("comment")) {
                            myOrderActivity.commentOrders.add(myOrderActivity.orders.get(i));
                        }
                        i++;
                    }
                    if (myOrderActivity.commentOrders.size() == 0) {
                        myOrderActivity.binding.relativeContainer.setVisibility(View.VISIBLE);
                    } else {
                        myOrderActivity.binding.relativeContainer.setVisibility(View.GONE);
                    }
                    MultiItemAdapter multiItemAdapter2 = new MultiItemAdapter(R.layout.item_my_order, myOrderActivity.commentOrders, myOrderActivity, 7);
                    myOrderActivity.orderAdapter = multiItemAdapter2;
                    myOrderActivity.binding.recyclerList.setAdapter(multiItemAdapter2);
                    myOrderActivity.orderAdapter.setOnItemChildClickListener(new MyOrderListener(myOrderActivity, 4));
                    return;
                }
                if (tab == 4) {
                    myOrderActivity.finishedOrders.clear();
                    while (i < myOrderActivity.orders.size()) {
                        if (myOrderActivity.orders.get(i).getGs_status().equals("finish")) {
                            myOrderActivity.finishedOrders.add(myOrderActivity.orders.get(i));
                        }
                        i++;
                    }
                    if (myOrderActivity.finishedOrders.size() == 0) {
                        myOrderActivity.binding.relativeContainer.setVisibility(View.VISIBLE);
                    } else {
                        myOrderActivity.binding.relativeContainer.setVisibility(View.GONE);
                    }
                    MyOrderAdapter myOrderAdapter2 = new MyOrderAdapter(myOrderActivity.finishedOrders, myOrderActivity);
                    myOrderActivity.binding.recyclerList.setAdapter(myOrderAdapter2);
                    myOrderAdapter2.listener = new MyOrderListener(myOrderActivity, 5);
                    return;
                }
                return;
            case 10:
                RefundActivity refundActivity = (RefundActivity) this.target;
                // Case 10 ignores the payload. It shows a fixed message, opens MainActivity, then
                // finishes this screen.
                ToastUtil.showMessageAsync("退款申请上报成功，待审核后退款");
                refundActivity.startActivity(new Intent(refundActivity, MainActivity.class));
                refundActivity.finish();
                return;
            case 11:
                CommodityDetailsActivity commodityDetailsActivity = (CommodityDetailsActivity) this.target;
                // Case 11 reads the SKU details from the viewModel. The spec and comment lists
                // become null when the details are null.
                SkuDetailsBean skuDetailsBean = commodityDetailsActivity.viewModel.skuDetails;
                commodityDetailsActivity.goodsDetails = skuDetailsBean;
                List<SkuDetailsBean.GoodTypeSpecDTO> good_type_spec = skuDetailsBean != null ? skuDetailsBean.getGood_type_spec() : null;
                commodityDetailsActivity.specList = good_type_spec;
                commodityDetailsActivity.commentList = skuDetailsBean != null ? skuDetailsBean.getComment_list() : null;
                SkuDetailsBean skuDetailsBean2 = commodityDetailsActivity.goodsDetails;
                if (skuDetailsBean2 != null) {
                    commodityDetailsActivity.binding.textOne.setText(skuDetailsBean2.getTitle());
                    commodityDetailsActivity.binding.textTwo.setText(commodityDetailsActivity.goodsDetails.getSell_number());
                    // The description string is rendered as HTML through WebView.loadData.
                    commodityDetailsActivity.binding.detailsWebView.loadData(commodityDetailsActivity.goodsDetails.getDescription(), "text/html", "UTF-8");
                    commodityDetailsActivity.binding.imageOne.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Only the first image is shown, so imgs must hold at least one entry.
                    ImageLoader.loadImage(commodityDetailsActivity.goodsDetails.getImgs().get(0), commodityDetailsActivity.binding.imageOne);
                    // Each label listed in good_tags makes its matching view visible. Nothing here
                    // hides those views again, so a later emission without the tag leaves them
                    // shown.
                    if (commodityDetailsActivity.goodsDetails.getGood_tags().contains("物业严选")) {
                        commodityDetailsActivity.binding.textThree.setVisibility(View.VISIBLE);
                    }
                    if (commodityDetailsActivity.goodsDetails.getGood_tags().contains("服务保障")) {
                        commodityDetailsActivity.binding.textFour.setVisibility(View.VISIBLE);
                    }
                    if (commodityDetailsActivity.goodsDetails.getGood_tags().contains("专业工具")) {
                        commodityDetailsActivity.binding.textFive.setVisibility(View.VISIBLE);
                    }
                    if (commodityDetailsActivity.goodsDetails.getGood_tags().contains("一户一消毒")) {
                        commodityDetailsActivity.binding.textSix.setVisibility(View.VISIBLE);
                    }
                    if (commodityDetailsActivity.goodsDetails.getGood_tags().contains("标准服务流程")) {
                        commodityDetailsActivity.binding.textSeven.setVisibility(View.VISIBLE);
                    }
                }
                List<SkuDetailsBean.CommentListDTO> comments = commodityDetailsActivity.commentList;
                // With no comments, both comment rows are hidden, the header shows a count of
                // zero, and the empty layout is shown.
                if (comments == null || comments.size() <= 0) {
                    commodityDetailsActivity.binding.layoutOne.setVisibility(View.GONE);
                    commodityDetailsActivity.binding.textEight.setText("商品评价(0)");
                    commodityDetailsActivity.binding.layoutTwo.setVisibility(View.GONE);
                    commodityDetailsActivity.binding.layoutThree.setVisibility(View.VISIBLE);
                } else {
                    // The header carries the comment count in parentheses. For example, 5 comments
                    // give "(5)" after the fixed prefix.
                    commodityDetailsActivity.binding.textEight.setText(new StringBuilder("商品评价(").append(commodityDetailsActivity.commentList.size()).append(")").toString());
                    // Mask the middle digits of the commenter's phone number
                    String strSubstring = commodityDetailsActivity.commentList.get(0).getPhone().substring(0, 3);
                    String phone = commodityDetailsActivity.commentList.get(0).getPhone();
                    // Keeps the first three characters, then four asterisks, then everything from
                    // index 7 on. For example, "12345678901" becomes "123****8901". The phone must
                    // therefore have at least 7 characters.
                    commodityDetailsActivity.binding.textNine.setText(strSubstring + "****" + phone.substring(7, commodityDetailsActivity.commentList.get(0).getPhone().length()));
                    // A second comment row is filled only when a second comment exists; otherwise
                    // layoutFour is hidden.
                    if (commodityDetailsActivity.commentList.size() > 1) {
                        String strSubstring2 = commodityDetailsActivity.commentList.get(1).getPhone().substring(0, 3);
                        String phone2 = commodityDetailsActivity.commentList.get(1).getPhone();
                        commodityDetailsActivity.binding.textTen.setText(strSubstring2 + "****" + phone2.substring(7, commodityDetailsActivity.commentList.get(1).getPhone().length()));
                    } else {
                        commodityDetailsActivity.binding.layoutFour.setVisibility(View.GONE);
                    }
                    // Empty comment text falls back to a fixed default label, both here and for
                    // the second row.
                    if (!TextUtils.isEmpty(commodityDetailsActivity.commentList.get(0).getComment())) {
                        commodityDetailsActivity.binding.textEleven.setText(commodityDetailsActivity.commentList.get(0).getComment());
                    } else {
                        commodityDetailsActivity.binding.textEleven.setText("好评");
                    }
                    if (commodityDetailsActivity.commentList.size() > 1) {
                        if (!TextUtils.isEmpty(commodityDetailsActivity.commentList.get(1).getComment())) {
                            commodityDetailsActivity.binding.textTwelve.setText(commodityDetailsActivity.commentList.get(1).getComment());
                        } else {
                            commodityDetailsActivity.binding.textTwelve.setText("好评");
                        }
                    }
                }
                List<SkuDetailsBean.GoodTypeSpecDTO> specs = commodityDetailsActivity.specList;
                // The first spec sets the displayed price, prefixed with the yen sign and a space,
                // and the spec description. These become the screen's current price and spec
                // fields.
                if (specs != null && specs.size() > 0) {
                    commodityDetailsActivity.price = commodityDetailsActivity.specList.get(0).getPrice();
                    commodityDetailsActivity.spec = commodityDetailsActivity.specList.get(0).getSpec_desc();
                    commodityDetailsActivity.binding.textThirteen.setText(new StringBuilder("¥ ").append(commodityDetailsActivity.price).toString());
                    commodityDetailsActivity.binding.textFourteen.setText(commodityDetailsActivity.spec);
                }
                // The click handler on the content layout is created with index 2.
                commodityDetailsActivity.binding.contentLayout.setOnClickListener(new CommodityDetailsClickListener(commodityDetailsActivity, 2));
                return;
            case 12:
                HousekeepingActivity housekeepingActivity = (HousekeepingActivity) this.target;
                // Case 12 reads projects from the viewModel. A null or empty list shows the
                // placeholder image and hides the list. The adapter is still built and bound
                // either way, with a CallbackDispatcher of index 21.
                List projects = housekeepingActivity.viewModel.projects;
                housekeepingActivity.projectList = projects;
                if (projects == null || projects.size() <= 0) {
                    housekeepingActivity.binding.imageView.setVisibility(View.VISIBLE);
                    housekeepingActivity.binding.listView.setVisibility(View.GONE);
                } else {
                    housekeepingActivity.binding.listView.setVisibility(View.VISIBLE);
                    housekeepingActivity.binding.imageView.setVisibility(View.GONE);
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(housekeepingActivity);
                housekeepingActivity.binding.listView.setLayoutManager(linearLayoutManager);
                ServicesProjectAdapter servicesProjectAdapter = new ServicesProjectAdapter(housekeepingActivity.projectList);
                housekeepingActivity.binding.listView.setAdapter(servicesProjectAdapter);
                servicesProjectAdapter.listener = new CallbackDispatcher(housekeepingActivity, 21);
                return;
            case 13:
                MainActivity mainActivity = (MainActivity) this.target;
                // Case 13 does nothing on a null payload. The upgrade dialog appears only when the
                // server code is higher than the installed one and either differs from the version
                // stored in SpUtils or is_force is "1". For example, local 10, server 12, stored
                // 12 and is_force "0" give no dialog, while is_force "1" shows it.
                AppUpgradeInfoBean appUpgradeInfoBean = (AppUpgradeInfoBean) value;
                if (appUpgradeInfoBean != null) {
                    int versionCode = AppUtils.getVersionCode(mainActivity);
                    try {
                        // A non-numeric v_code throws NumberFormatException here. It is caught
                        // below and printed, and no dialog is shown.
                        int serverVersionCode = Integer.valueOf(appUpgradeInfoBean.getV_code()).intValue();
                        int checkUpdateVersion = SpUtils.getCheckUpdateVersion();
                        boolean forced = "1".equals(appUpgradeInfoBean.getIs_force());
                        if (versionCode < serverVersionCode) {
                            if (checkUpdateVersion != serverVersionCode || forced) {
                                // The dialog is kept on the activity as upgradeDialog.
                                mainActivity.upgradeDialog = DialogUtils.createUpgradeDialog(mainActivity, appUpgradeInfoBean);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                return;
            case 14:
                LogOffActivity logOffActivity = (LogOffActivity) this.target;
                // Case 14 ignores the payload and always calls logoutWithCooldown.
                Boolean bool2 = (Boolean) value;
                AppUtils.logoutWithCooldown(logOffActivity);
                return;
            case 15:
                Context mineSettingActivity = (MineSettingActivity) this.target;
                // Case 15 always shows something. A null payload or an equal or higher local
                // version shows the up-to-date alert. A newer server version shows the upgrade
                // dialog without storing it. Unlike case 13, there is no stored-version or force
                // check. For example, local 10 and server 10 give the alert.
                AppUpgradeInfoBean appUpgradeInfoBean2 = (AppUpgradeInfoBean) value;
                if (appUpgradeInfoBean2 == null) {
                    DialogUtils.showAlertDialog(mineSettingActivity, mineSettingActivity.getString(R.string.app_name), mineSettingActivity.getString(R.string.current_version_latest));
                } else {
                    int versionCode2 = AppUtils.getVersionCode(mineSettingActivity);
                    try {
                        if (versionCode2 < Integer.valueOf(appUpgradeInfoBean2.getV_code()).intValue()) {
                            DialogUtils.createUpgradeDialog(mineSettingActivity, appUpgradeInfoBean2);
                            return;
                        }
                        DialogUtils.showAlertDialog(mineSettingActivity, mineSettingActivity.getString(R.string.app_name), mineSettingActivity.getString(R.string.current_version_latest));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        // A parse failure also ends in the up-to-date alert, so the user always
                        // gets a response.
                        DialogUtils.showAlertDialog(mineSettingActivity, mineSettingActivity.getString(R.string.app_name), mineSettingActivity.getString(R.string.current_version_latest));
                    }
                    return;
                }
                return;
            case 16:
                SysPermissionActivity sysPermissionActivity = (SysPermissionActivity) this.target;
                List permissions = (List) value;
                // Case 16 hands the payload list straight to the adapter.
                sysPermissionActivity.permissionAdapter.setNewData(permissions);
                return;
            case 17:
                MineHouseActivity mineHouseActivity = (MineHouseActivity) this.target;
                // Case 17 does not read the payload. userSpaces comes from LocationUtils, or is an
                // empty list when none is stored, and it must be set before initData runs.
                List list6 = (List) value;
                if (LocationUtils.getSpaceInfo() != null && LocationUtils.getSpaceInfo().getData() != null) {
                    mineHouseActivity.userSpaces = LocationUtils.getSpaceInfo().getData();
                } else {
                    mineHouseActivity.userSpaces = new ArrayList<>();
                }
                mineHouseActivity.initData();
                return;
            case 18:
                EditCarActivity editCarActivity = (EditCarActivity) this.target;
                List cars = (List) value;
                // Case 18 refills carList in place and notifies the adapter. The payload must be
                // non-null for addAll.
                editCarActivity.carList.clear();
                editCarActivity.carList.addAll(cars);
                editCarActivity.carAdapter.notifyDataSetChanged();
                return;
            case 19:
                PaymentRecordsActivity paymentRecordsActivity = (PaymentRecordsActivity) this.target;
                Map map = (Map) value;
                // Case 19 turns each map entry into a record, in the map's iteration order.
                ArrayList entries = new ArrayList(map.entrySet());
                paymentRecordsActivity.recordList.clear();
                paymentRecordsActivity.recordList.addAll(entries);
                ArrayList records = paymentRecordsActivity.recordList;
                if (records != null && records.size() > 0) {
                    // filterList is rebuilt as carType followed by every key. For example, keys A
                    // and B give [carType, A, B]. An empty map leaves filterList as it was,
                    // because this block is skipped.
                    paymentRecordsActivity.filterList.clear();
                    paymentRecordsActivity.filterList.add(paymentRecordsActivity.carType);
                    for (Map.Entry entry : (ArrayList<Map.Entry>) paymentRecordsActivity.recordList) {
                        paymentRecordsActivity.filterList.add((String) entry.getKey());
                    }
                }
                paymentRecordsActivity.recordAdapter.setNewData(paymentRecordsActivity.recordList);
                return;
            case 20:
                PropertyEvaluationActivity evaluationActivity = (PropertyEvaluationActivity) this.target;
                // Case 20 ignores the payload. It opens the tips screen, then finishes.
                evaluationActivity.startActivity(new Intent(evaluationActivity, PropertyEvaluationTipsActivity.class));
                evaluationActivity.finish();
                return;
            case 21:
                SelectInvoiceTitleActivity selectInvoiceTitleActivity = (SelectInvoiceTitleActivity) this.target;
                List titleList = (List) value;
                selectInvoiceTitleActivity.titles.clear();
                if (titleList != null && titleList.size() > 0) {
                    // Pre-select the first approved invoice title
                    for (; i < titleList.size(); i++) {
                        // The break stops the scan, so only the first title with audit "1" is
                        // checked. For example, audits ["0", "1", "1"] check index 1 only. A null
                        // or empty list leaves titles empty.
                        if ("1".equals(((InvoiceTitleBean) titleList.get(i)).getAudit())) {
                            ((InvoiceTitleBean) titleList.get(i)).setCheck(true);
                            break;
                        }
                    }
                    selectInvoiceTitleActivity.titles.addAll(titleList);
                }
                selectInvoiceTitleActivity.adapter.setNewData(selectInvoiceTitleActivity.titles);
                return;
            case 22:
                SelectCityActivity selectCityActivity = (SelectCityActivity) this.target;
                // Case 22 takes the addresses from the viewModel and binds a new AddressAdapter.
                // Its click handler is a ResultHandler with index 10.
                selectCityActivity.cities = selectCityActivity.viewModel.addresses;
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(selectCityActivity);
                selectCityActivity.binding.recyclerView.setLayoutManager(linearLayoutManager2);
                AddressAdapter addressAdapter = new AddressAdapter(selectCityActivity.cities);
                selectCityActivity.binding.recyclerView.setAdapter(addressAdapter);
                addressAdapter.clickListener = new ResultHandler(selectCityActivity, 10);
                return;
            case 23:
                BuildingKeyActivity buildingKeyActivity = (BuildingKeyActivity) this.target;
                // Case 23 replaces keyItems with the viewModel keys. It then resets the selection,
                // reapplies keyList as selected, and notifies the adapter. updateSelectAllState
                // runs last, so it sees the updated selection.
                buildingKeyActivity.keyItems.clear();
                buildingKeyActivity.keyItems.addAll(buildingKeyActivity.viewModel.keys);
                buildingKeyActivity.adapter.setSelectedList();
                buildingKeyActivity.adapter.setSelectedKeys(buildingKeyActivity.keyList);
                buildingKeyActivity.adapter.notifyDataSetChanged();
                buildingKeyActivity.updateSelectAllState();
                return;
            case 24:
                HistoricalDetailsActivity detailsActivity = (HistoricalDetailsActivity) this.target;
                // Case 24 shows a fixed message, opens the history list, posts event 13 with TRUE
                // on RxBus, then finishes this screen.
                ToastUtil.showMessageAsync("邀请访客取消成功");
                detailsActivity.startActivity(new Intent(detailsActivity, HistoryListActivity.class));
                RxBus.publish(13, Boolean.TRUE);
                detailsActivity.finish();
                return;
            default:
                // The default branch handles every caseIndex not listed above. It reads
                // invitations from the viewModel and toggles the empty view. It then builds a new
                // adapter on each emission, with a HistoryListCallback as its listener.
                HistoryListActivity historyListActivity = (HistoryListActivity) this.target;
                List<VisitorInvitationBean> invitations = historyListActivity.viewModel.invitations;
                historyListActivity.invitations = invitations;
                if (invitations == null || invitations.size() == 0) {
                    historyListActivity.binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    historyListActivity.binding.emptyView.setVisibility(View.GONE);
                }
                LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(historyListActivity);
                historyListActivity.binding.recyclerView.setLayoutManager(linearLayoutManager3);
                VisitorInvitationAdapter visitorInvitationAdapter = new VisitorInvitationAdapter(historyListActivity.invitations, historyListActivity);
                historyListActivity.binding.recyclerView.setAdapter(visitorInvitationAdapter);
                visitorInvitationAdapter.listener = new HistoryListCallback(historyListActivity);
                return;
        }
    }
}
