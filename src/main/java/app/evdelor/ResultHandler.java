/*
 * Bundles many small callbacks behind one class that implements several adapter, picker and RxJava
 * interfaces. kind is fixed at construction and selects the branch each callback runs, while
 * target is cast to whatever object that branch needs. Stream values come in through accept, which
 * updates activities, a presenter or view models. Errors go through apply, which either schedules
 * a retry or swallows network failures, and run completes an emitter. Item and year-picker
 * callbacks update screens. Pairing a kind with the wrong target type fails at the cast with
 * ClassCastException.
 */
package app.evdelor;

import app.adapter.BaseQuickAdapter;
import app.parking.ParkingOwingPresenter;
import app.parking.ReverseStringComparator;
import app.parking.ReverseStringOrderComparator;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.bean.CommunitySpaceBean;
import com.meltavex.owner.bean.ComunityListModelBean;
import com.meltavex.owner.bean.FamilyBean;
import com.meltavex.owner.bean.HistoryOwingBean;
import com.meltavex.owner.bean.HistoryPropertyFeeBillBean;
import com.meltavex.owner.bean.LocationBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.bean.bill.InvoiceTitleBean;
import com.meltavex.owner.bean.bill.PropertyAllHistoryParent;
import com.meltavex.owner.bean.homeinfo.LifeData;
import com.meltavex.owner.kt.ui.fitment.MultiActionClickListener;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.repository.house.GetOrgCommunitySpaceRequest;
import com.meltavex.owner.ui.main.HomeEventHandler;
import com.meltavex.owner.ui.main.HomeMainFragment;
import com.meltavex.owner.ui.main.MainActivity;
import com.meltavex.owner.ui.mine_house.MineHouseActivity;
import com.meltavex.owner.ui.parking_payment.OnlinePaymentActivity;
import com.meltavex.owner.ui.parking_payment.PaymentRecordsActivity;
import com.meltavex.owner.ui.property_payment.OpenInvoiceActivity;
import com.meltavex.owner.ui.property_payment.PropertyPaymentRecordActivity;
import com.meltavex.owner.ui.property_payment.SelectInvoiceTitleActivity;
import com.meltavex.owner.ui.repair.MyReportRepairActivity;
import com.meltavex.owner.ui.repair.SelectSpaceActivity;
import com.meltavex.owner.ui.splash.PrivacyPolicyActivity;
import com.meltavex.owner.ui.splash.SplashActivity;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.RxBus;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.PhotoPicker;
import com.meltavex.owner.utils.SpanBuilder;
import com.meltavex.owner.utils.ToastUtil;
import com.meltavex.owner.widget.MultiImages;
import com.meltavex.owner.widget.datepicker.DatePicker;
import com.meltavex.owner.adapter.AddressAdapter;

import app.net.RetryState;
import rx.SchedulerProvider;
import app.invoice.PaymentViewModel;
import app.property.AddressViewModel;
import app.report.evaluate.EventLoadConsumer;
import app.report.evaluate.ReportEventViewModel;
import app.location2.LocationUtils;
import app.visitor.HistoricalDetailsViewModel;
import app.visitor.VisitorInvitationViewModel;
import report.SpaceViewModel;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ResultHandler implements BaseQuickAdapter.OnItemChildClickListener, Consumer, DatePicker.OnYearSelectedListener, AddressAdapter.AddressClickListener, Action, Function, BaseQuickAdapter.OnItemClickListener {
    /**
     * The same number can mean different things in different callbacks; for example, 0 picks the
     * family-member branch in onItemChildClick but falls into the toast branch of accept.
     */
    public final int kind;
    /**
     * Holds whatever the chosen branch acts on: an activity, view model, presenter, emitter, retry
     * state, error callback or plain toast text.
     */
    public final Object target;

    /**
     * As an RxJava Consumer: kinds 1, 3, 4, 5, 9 and 11 to 15 each cast target to a fixed type,
     * and every other kind shows target as toast text.
     */
    @Override
    public final void accept(Object data) {
        switch (this.kind) {
            case 1:
                ((OnlinePaymentActivity) this.target).payResultInfo((Boolean) data);
                return;
            case 3:
                ParkingOwingPresenter context = (ParkingOwingPresenter) this.target;
                BaseResponse response = (BaseResponse) data;
                Objects.requireNonNull(context);
                // A null payload posts nothing, so observers of owingData keep their previous
                // value.
                if (response.getData() != null) {
                    List<HistoryPropertyFeeBillBean> listData = (List) response.getData();
                    // 年份 -> 月份 -> 车辆列表，均按倒序排列
                    TreeMap<String, Map<String, List<HistoryOwingBean.CarDTO>>> carMap = new TreeMap<>(new ReverseStringComparator());
                    for (HistoryPropertyFeeBillBean historyData : listData) {
                        for (HistoryOwingBean itemData : historyData.getList()) {
                            // Each time must hold at least one dash. For a value like "a-b-c", the
                            // year key is "a" and the month key is "b". A time with no dash throws
                            // ArrayIndexOutOfBoundsException at arrDateYear[1].
                            String[] arrDateYear = itemData.getTime().split("-");
                            // There are three cases for each record. An unseen year gets a new
                            // month map and list, a known year with an unseen month gets a new
                            // list, and a known year and month appends the car. Cars sharing a
                            // year and month therefore end up in one list, in arrival order.
                            if (carMap.containsKey(arrDateYear[0])) {
                                Map<String, List<HistoryOwingBean.CarDTO>> monthTree = carMap.get(arrDateYear[0]);
                                if (monthTree.containsKey(arrDateYear[1])) {
                                    List<HistoryOwingBean.CarDTO> carList = monthTree.get(arrDateYear[1]);
                                    carList.add(itemData.getCar());
                                } else {
                                    List<HistoryOwingBean.CarDTO> carList2 = new ArrayList<>();
                                    carList2.add(itemData.getCar());
                                    monthTree.put(arrDateYear[1], carList2);
                                }
                            } else {
                                // Month maps get their own comparator instance, separate from the
                                // one that orders years.
                                Map<String, List<HistoryOwingBean.CarDTO>> monthTree2 = new TreeMap<>(new ReverseStringOrderComparator());
                                List<HistoryOwingBean.CarDTO> carList3 = new ArrayList<>();
                                carList3.add(itemData.getCar());
                                monthTree2.put(arrDateYear[1], carList3);
                                carMap.put(arrDateYear[0], monthTree2);
                            }
                        }
                    }
                    // postValue lets this run off the main thread, and only the finished map is
                    // published.
                    context.owingData.postValue(carMap);
                    return;
                }
                return;
            case 4:
                ((PaymentViewModel) this.target).paySuccess.postValue(true);
                return;
            case 5:
                ((OpenInvoiceActivity) this.target).invoiceTitle = ((InvoiceTitleBean) data).getTitle();
                ((OpenInvoiceActivity) this.target).invoiceType = ((InvoiceTitleBean) data).getEc_id();
                ((OpenInvoiceActivity) this.target).binding.textOne.setText(((OpenInvoiceActivity) this.target).invoiceTitle);
                ((OpenInvoiceActivity) this.target).binding.textTwo.setText(((InvoiceTitleBean) data).getOrganization_code());
                ((OpenInvoiceActivity) this.target).binding.textThree.setText(((InvoiceTitleBean) data).getAddressphone());
                ((OpenInvoiceActivity) this.target).binding.textFour.setText(((InvoiceTitleBean) data).getBank());
                ((OpenInvoiceActivity) this.target).binding.textFive.setText(((InvoiceTitleBean) data).getContent());
                return;
            case 9:
                ((repair.report.ReportRepairViewModel) this.target).submitError.postValue(true);
                return;
            case 11:
                ((AddressViewModel) this.target).addresses = (List) ((BaseResponse) data).getData();
                ((AddressViewModel) this.target).addressesLiveData.postValue(true);
                return;
            case 12:
                SplashActivity splash = (SplashActivity) this.target;
                // There are three exits, and each one finishes the splash screen. Privacy consent
                // comes first. Next, AppUtils.toLogin runs when stored user info has a versionType
                // other than "release" or a cancel of "1". Otherwise MainActivity opens, which
                // includes the case where no user info is stored.
                if (!LocationUtils.hasAgreedPrivacy()) {
                    splash.startActivity(new Intent(splash, PrivacyPolicyActivity.class));
                    splash.finish();
                } else {
                    UserInfoBean userInfo = LocationUtils.getUserInfo();
                    if (userInfo != null && (!"release".equals(userInfo.getVersionType()) || "1".equals(userInfo.getCancel()))) {
                        AppUtils.toLogin(splash);
                        splash.finish();
                    } else {
                        splash.startActivity(new Intent(splash, MainActivity.class));
                        splash.finish();
                    }
                }
                return;
            case 13:
                ((HistoricalDetailsViewModel) this.target).liveData.postValue(true);
                return;
            case 14:
                ((VisitorInvitationViewModel) this.target).invitations = (List) ((BaseResponse) data).getData();
                ((VisitorInvitationViewModel) this.target).liveData.postValue(true);
                return;
            case 15:
                // The emitted error is not shown; the toast uses a fixed string resource from the
                // picker's activity.
                ToastUtil.showMessageAsync(((PhotoPicker) this.target).activity.getString(R.string.photo_picker_error_toast));
                return;
            default:
                // Here target is the text itself. The emitted value is still cast to String
                // outside the try, so a non-String emission throws ClassCastException before any
                // toast is built.
                String toastText = (String) this.target;
                String emitted = (String) data;
                try {
                    // Builds a centred toast from a custom layout using the application instance;
                    // any exception while building or showing it is caught and dropped.
                    Toast toast = new Toast(App.instance);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    View view = LayoutInflater.from(App.instance).inflate(R.layout.common_toast_item_layout, null);
                    ((TextView) view.findViewById(R.id.msg)).setText(toastText);
                    toast.setView(view);
                    toast.show();
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    /**
     * Filters a record list by the picked value. The value is stored and shown on the title or
     * button. The adapter then gets only the first entry whose key (kind 2) or year (other kinds)
     * equals it. When the value equals carType (kind 2) or payTypeFilter (other kinds), the full
     * list is restored instead.
     */
    @Override
    public final void onYearSelected(String date, int position) {
        switch (this.kind) {
            case 2:
                ((PaymentRecordsActivity) this.target).status = date;
                ((PaymentRecordsActivity) this.target).binding.titleView.setText(date);
                if (!date.equals(((PaymentRecordsActivity) this.target).carType)) {
                    Iterator<Map.Entry<String, Map<String, List<HistoryOwingBean.CarDTO>>>> it = ((PaymentRecordsActivity) this.target).recordList.iterator();
                    while (true) {
                        // If no entry matches, the adapter keeps showing whatever it had before.
                        if (!it.hasNext()) {
                            break;
                        }
                        Map.Entry<String, Map<String, List<HistoryOwingBean.CarDTO>>> first = it.next();
                        if (date.equals(first.getKey())) {
                            // A fresh one-element list holds the match, so the activity's own
                            // recordList stays whole for a later reset.
                            ArrayList<Map.Entry<String, Map<String, List<HistoryOwingBean.CarDTO>>>> parents = new ArrayList<>();
                            parents.add(first);
                            ((PaymentRecordsActivity) this.target).recordAdapter.setNewData(parents);
                            break;
                        }
                    }
                } else {
                    ((PaymentRecordsActivity) this.target).recordAdapter.setNewData(((PaymentRecordsActivity) this.target).recordList);
                    return;
                }
                return;
            default:
                ((PropertyPaymentRecordActivity) this.target).dateFilter = date;
                ((PropertyPaymentRecordActivity) this.target).binding.filterButton.setText(date);
                if (!date.equals(((PropertyPaymentRecordActivity) this.target).payTypeFilter)) {
                    Iterator<PropertyAllHistoryParent> it2 = ((PropertyPaymentRecordActivity) this.target).records.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        PropertyAllHistoryParent parent = it2.next();
                        if (date.equals(parent.getYear())) {
                            ArrayList<PropertyAllHistoryParent> parents2 = new ArrayList<>();
                            parents2.add(parent);
                            ((PropertyPaymentRecordActivity) this.target).recordAdapter.setNewData(parents2);
                            break;
                        }
                    }
                } else {
                    ((PropertyPaymentRecordActivity) this.target).recordAdapter.setNewData(((PropertyPaymentRecordActivity) this.target).records);
                    return;
                }
                return;
        }
    }

    /**
     * As an RxJava Function over errors: kind 18 decides on retries, and every other kind turns
     * network failures into an empty stream.
     */
    @Override
    public final Object apply(Object data) {
        switch (this.kind) {
            case 18:
                RetryState context = (RetryState) this.target;
                Throwable throwable = (Throwable) data;
                // The counter is raised before the check. If it starts at 0, the first two errors
                // (counts 1 and 2) get a timer and the third (count 3) is passed on. Each timer
                // waits 100 ms longer than the last, for example 100 then 200 ms when delayMillis
                // starts at 0.
                context.retryCount++;
                if (context.retryCount < 3) {
                    context.delayMillis += 100;
                    return Flowable.timer(context.delayMillis, TimeUnit.MILLISECONDS);
                }
                // The error Flowable carries the original throwable, so the counter has no further
                // effect once this branch is reached.
                return Flowable.error(throwable);
            default:
                SchedulerProvider.ErrorCallback callback = (SchedulerProvider.ErrorCallback) this.target;
                Throwable error = (Throwable) data;
                Flowable call;
                // Only these four exception types count as network errors; any other error is
                // passed to Flowable.d unchanged.
                if (!(error instanceof ConnectException) && !(error instanceof HttpException)
                        && !(error instanceof IOException) && !(error instanceof NetworkErrorException)) {
                    call = Flowable.error(error);
                } else {
                    // 网络错误时通知页面并结束流，不再向下游抛出错误
                    if (callback != null) {
                        EventLoadConsumer loadRequest = (EventLoadConsumer) callback;
                        ReportEventViewModel viewModel = loadRequest.viewModel;
                        // An appending load steps pageIndex back by one and signals a refresh,
                        // while a first load signals the empty state instead.
                        if (loadRequest.append) {
                            viewModel.pageIndex--;
                            viewModel.refreshLiveData.postValue(true);
                        } else {
                            viewModel.emptyLiveData.postValue(true);
                        }
                    }
                    int bufferSize = Flowable.bufferSize();
                    call = Flowable.empty();
                }
                return call;
        }
    }

    /**
     * Completes the FlowableEmitter held in target whatever kind is set; no value is emitted
     * before completion.
     */
    @Override
    public final void run() {
        ((FlowableEmitter) this.target).onComplete();
    }

    /**
     * Reacts to taps on child views inside adapter rows. position indexes the adapter data or the
     * activity's list, so an out-of-range position throws.
     */
    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.kind) {
            case 0:
                MineHouseActivity houseActivity = (MineHouseActivity) this.target;
                // The tapped member is read from the family adapter's current data at position.
                FamilyBean familyBean = (FamilyBean) houseActivity.familyAdapter.getData().get(position);
                SpanBuilder spanBuilder = new SpanBuilder();
                spanBuilder.appendColored("是否移除成员 ", Color.parseColor("#aeaeae"));
                spanBuilder.appendBold(familyBean.createMember());
                // The prompt puts a plain lead-in before the bold text from createMember.
                // MultiActionClickListener in mode 7 gets the member bean as the dialog's confirm
                // handler.
                DialogUtils.createCancelDialog(houseActivity, spanBuilder.setForegroundColor(-16777216).builder, "确定", new MultiActionClickListener(houseActivity, familyBean, 7));
                return;
            case 7:
                // Audit state decides the selection. "1" makes this row the only checked title by
                // clearing every other row. "-1", "0" or any other value leaves the row unchecked
                // and shows a toast naming that state.
                if ("1".equals(((SelectInvoiceTitleActivity) this.target).titles.get(position).getAudit())) {
                    for (int i = 0; i < ((SelectInvoiceTitleActivity) this.target).titles.size(); i++) {
                        if (i == position) {
                            ((SelectInvoiceTitleActivity) this.target).titles.get(i).setCheck(true);
                        } else {
                            ((SelectInvoiceTitleActivity) this.target).titles.get(i).setCheck(false);
                        }
                    }
                } else if ("-1".equals(((SelectInvoiceTitleActivity) this.target).titles.get(position).getAudit())) {
                    ((SelectInvoiceTitleActivity) this.target).titles.get(position).setCheck(false);
                    ToastUtil.showMessageAsync("该抬头审核未通过");
                } else if ("0".equals(((SelectInvoiceTitleActivity) this.target).titles.get(position).getAudit())) {
                    ToastUtil.showMessageAsync("该抬头审核中");
                    ((SelectInvoiceTitleActivity) this.target).titles.get(position).setCheck(false);
                } else {
                    ToastUtil.showMessageAsync("该抬头尚未通过审核");
                    ((SelectInvoiceTitleActivity) this.target).titles.get(position).setCheck(false);
                }
                ((SelectInvoiceTitleActivity) this.target).adapter.notifyDataSetChanged();
                return;
            default:
                SelectSpaceActivity spaceActivity = (SelectSpaceActivity) this.target;
                Objects.requireNonNull(spaceActivity);
                int id = view.getId();
                // Only two child ids act: org_space_row drills into a community, and
                // org_space_all_row ends the selection. Any other id does nothing.
                if (id != R.id.org_space_all_row) {
                    if (id == R.id.org_space_row) {
                        ComunityListModelBean comunityListModel = ((CommunitySpaceBean) spaceActivity.adapter.getData().get(position))
                                .getComunityListModel();
                        // The selection is recorded before the spaces are requested. The request
                        // is keyed by the current location's community code and the tapped
                        // community's code, with true as the second argument.
                        spaceActivity.onItemSelected(comunityListModel);
                        ((SpaceViewModel) spaceActivity.viewModel)
                                .loadSpaces(new GetOrgCommunitySpaceRequest(spaceActivity.location.getCommunityCode(),
                                comunityListModel.getCommunityCode()), true);
                    }
                } else {
                    // selectAll must run before location is read; the same object goes into
                    // both the intent and the event.
                    spaceActivity.selectAll();
                    LocationBean location = spaceActivity.location;
                    Intent intent = new Intent(spaceActivity, MyReportRepairActivity.class);
                    intent.putExtra("location", location);
                    spaceActivity.startActivity(intent);
                    spaceActivity.finish();
                    // finish does not stop this method, so the bus event with code 10 is still
                    // published after the activity has been told to close.
                    RxBus.publish(10, spaceActivity.location);
                }
                return;
        }
    }

    /**
     * Forwards a tapped image item to the home fragment. The LifeData is read from the MultiImages
     * adapter at position. If a click listener is set, it is cast to HomeEventHandler, and its
     * host fragment receives the item with true. Without a listener the tap is ignored.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultiImages images = (MultiImages) this.target;
        LifeData lifeData = (LifeData) images.adapter.getData().get(position);
        MultiImages.OnClickItemListener listener = images.clickItemListener;
        if (listener != null) {
            HomeMainFragment fragment = ((HomeEventHandler) listener).host;
            fragment.onItemClicked(lifeData, true);
        }
    }

    /**
     * kind and target are final, so each instance keeps one role for its whole life.
     */
    public ResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
