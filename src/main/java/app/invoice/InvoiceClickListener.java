/*
 * Handles every click on the property invoice screen, with the mode fixed at construction choosing
 * which action runs, so one class serves several views. Each branch works on the
 * PropertyInvoiceActivity it holds. The close and rule branches use the activity directly. The two
 * tab branches switch which list is visible and start loads on the activity's InvoiceViewModel.
 * The select-all branch rewrites the checked flags of the month-grouped bills. The default branch
 * reads totalAmount, invoiceAmount and selectedBillNos as they stand and passes them to
 * OpenInvoiceActivity.
 */
package app.invoice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.meltavex.owner.bean.bill.InvoiceBillTotal;
import com.meltavex.owner.bean.bill.InvoiceBillTotalList;
import com.meltavex.owner.bean.bill.InvoiceRuleUrl;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.ui.property_payment.OpenInvoiceActivity;
import com.meltavex.owner.ui.property_payment.PropertyInvoiceActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.ToastUtil;

import app.bill.InvoiceHistoryRequest;
import app.bill.RequestContext;
import app.location2.LocationUtils;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import rx.SchedulerProvider;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;


/**
 * 发票界面点击监听器
 *
 * mode 0: 关闭页面
 * mode 1: 显示开票规则
 * mode 2: 切换标签并加载账单
 * mode 3: 切换标签并加载开票记录
 * mode 4: 全选逻辑
 * 其他: 开票逻辑
 */
public final class InvoiceClickListener implements View.OnClickListener {

    /**
     * Screen whose views, view model and selection fields every branch reads or changes.
     */
    public final PropertyInvoiceActivity activity;
    /**
     * Chooses the branch in onClick; any value other than 0 to 4 runs invoice submission.
     */
    public final int mode;

    public InvoiceClickListener(PropertyInvoiceActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                // 关闭页面
                activity.finish();
                return;
            case 1:
                // 显示开票规则
                InvoiceRuleUrl invoiceRuleUrl = activity.invoiceRuleUrl;
                // With no rule URL stored yet by InvoiceStateObserver, or an empty one, the tap
                // does nothing rather than open a blank page.
                if (invoiceRuleUrl == null || TextUtils.isEmpty(invoiceRuleUrl.getUrlcontent())) {
                    return;
                }
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "开票规则");
                intent.putExtra("url", activity.invoiceRuleUrl.getUrlcontent());
                activity.startActivity(intent);
                return;
            case 2:
                // 切换标签并加载账单
                activity.binding.tabAll.setSelected(true);
                activity.binding.submitButton.setSelected(false);
                activity.binding.textOne.setVisibility(View.GONE);
                activity.binding.invoiceList.setVisibility(View.VISIBLE);
                activity.binding.ticketRecycler.setVisibility(View.GONE);
                activity.viewModel.loadBillHistory(LocationUtils.getPksmallarea(), LocationUtils.getHouseId());
                activity.viewModel.loadBillTotals(LocationUtils.getPksmallarea(), LocationUtils.getHouseId());
                return;
            case 3:
                // 切换标签并加载开票记录
                activity.binding.submitButton.setSelected(true);
                activity.binding.tabAll.setSelected(false);
                activity.binding.textOne.setVisibility(View.GONE);
                activity.binding.invoiceList.setVisibility(View.GONE);
                activity.binding.ticketRecycler.setVisibility(View.VISIBLE);
                InvoiceViewModel viewModel = activity.viewModel;
                String communityId = LocationUtils.getPksmallarea();
                String houseId = LocationUtils.getHouseId();
                // Throws at once if the activity has no view model, before any request is built.
                Objects.requireNonNull(viewModel);
                // Common parameters go in first, so the three entries put below replace any key of
                // the same name.
                HashMap map = new HashMap<>();
                map.putAll(ApiHeaders.getCommonParams());
                map.put("c_id", "60035");
                map.put("c_communityid", communityId);
                map.put("house_id", houseId);
                CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                RequestContext repository = viewModel.repository;
                // Adding the subscription to the view model's disposables ties it to that
                // container. InvoiceResultConsumer mode 6 is the onNext handler and mode 7 the
                // onError handler, and RequestMax makes the subscriber request an unbounded number
                // of items.
                compositeDisposable.add(new InvoiceHistoryRequest(repository, repository.app, map).asFlowable()
                        .compose(SchedulerProvider.applySchedulers(viewModel.showLoading))
                        .subscribe(new InvoiceResultConsumer(viewModel, 6), new InvoiceResultConsumer(viewModel, 7),
                                Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                return;
            case 4:
                // 全选逻辑
                // The checkbox's state after the tap is copied onto every bill in every month
                // group.
                boolean isChecked = activity.binding.selectAllCheck.isChecked();
                Iterator<InvoiceBillTotalList> it = activity.billTotalLists.iterator();
                while (it.hasNext()) {
                    for (InvoiceBillTotal invoiceBillTotal : it.next().getInvoiceBillTotals()) {
                        invoiceBillTotal.setChecked(isChecked);
                    }
                }
                // updateSelection runs only after every flag has been set, and then the adapter
                // redraws all rows.
                activity.updateSelection();
                activity.invoiceAdapter.notifyDataSetChanged();
                return;
            default:
                // 开票逻辑
                if (activity.totalAmount == 0.0d) {
                    ToastUtil.showMessageAsync("请勾选缴费单");
                    return;
                } else if (activity.invoiceAmount == 0.0d) {
                    ToastUtil.showMessageAsync("可开票金额不能为零");
                    return;
                } else {
                    Intent intent2 = new Intent(activity, OpenInvoiceActivity.class);
                    // The amount is sent as text with two decimals, so 12.5 becomes "12.50" and 3
                    // becomes "3.00".
                    intent2.putExtra("money", new DecimalFormat("0.00").format(activity.invoiceAmount));
                    intent2.putStringArrayListExtra("selectList", activity.selectedBillNos);
                    activity.startActivity(intent2);
                    return;
                }
        }
    }
}
