/*
 * Drives the open-invoice screen's buttons by mode: 0 closes the screen, 1 opens title selection,
 * 2 validates the title and email and asks for confirmation, and any other mode submits the
 * invoice. Mode 2 creates a new listener with mode 3 as the dialog's confirm action, so submission
 * runs only after the user accepts. The submit path builds the request fields from the activity's
 * state and subscribes InvoiceResultConsumer mode 12 for emissions and mode 13 for errors. The
 * disposable is kept in the view model's composite.
 */
package app.invoice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.meltavex.owner.ui.property_payment.OpenInvoiceActivity;
import com.meltavex.owner.ui.property_payment.SelectInvoiceTitleActivity;
import com.meltavex.owner.utils.ApiHeaders;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.ToastUtil;

import app.location2.LocationUtils;
import app.bill.CommitInvoiceRequest;
import app.bill.RequestContext;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

public final class OpenInvoiceClickListener implements View.OnClickListener {

    public final int mode;
    public final OpenInvoiceActivity activity;

    public OpenInvoiceClickListener( OpenInvoiceActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.startActivity(new Intent(activity, SelectInvoiceTitleActivity.class));
                break;
            case 2:
                OpenInvoiceActivity activity = this.activity;
                // The email is read from editOne into invoiceContent before validation, and the
                // submit branch later sends this stored value.
                activity.invoiceContent = activity.binding.editOne.getText().toString();
                if (TextUtils.isEmpty(activity.invoiceTitle)) {
                    ToastUtil.showMessageAsync("请选择发票抬头！");
                } else {
                    // Checks run in order: a missing title first, then an empty email, then a
                    // whole-string match against the activity's email pattern.
                    Matcher matcher = activity.emailPattern.matcher(activity.invoiceContent);
                    if (TextUtils.isEmpty(activity.invoiceContent)) {
                        ToastUtil.showMessageAsync("请填写电子邮件！");
                    } else if (!matcher.matches()) {
                        ToastUtil.showMessageAsync("邮件格式不正确!");
                    } else {
                        DialogUtils.createConfirmDialog(activity, "开票信息一经确认，无法再次修改，请确认开票信息是否有误", new OpenInvoiceClickListener(activity, 3));
                    }
                }
                break;
            default:
                // This reassigns the local declared in case 2, because all switch cases share one
                // scope.
                activity = this.activity;
                Map<String, Object> map = new HashMap<>();
                map.put("imei", LocationUtils.getUserUuid());
                map.put("house_id", LocationUtils.getHouseId());
                map.put("ec_id", activity.invoiceType);
                map.put("title", activity.invoiceTitle);
                // selectedIds is passed under BillNo as it is; the map holds Objects, so values
                // that are not strings are allowed.
                map.put("BillNo", activity.selectedIds);
                map.put("email", activity.invoiceContent);
                InvoiceViewModel viewModel = activity.viewModel;
                Map headers = new HashMap<>();
                headers.putAll(ApiHeaders.getCommonParams());
                headers.put("c_id", "60034");
                headers.put("c_communityid", LocationUtils.getPksmallarea());
                CompositeDisposable disposables = viewModel.compositeDisposable;
                RequestContext requestContext = viewModel.repository;
                // Schedulers and the loading flag are applied before subscribing, and RequestMax
                // requests items without a limit.
                disposables.add(new CommitInvoiceRequest(requestContext, requestContext.app, headers, map).asFlowable()
                        .compose(SchedulerProvider.applySchedulers(viewModel.showLoading))
                        .subscribe(new InvoiceResultConsumer(viewModel, 12), new InvoiceResultConsumer(viewModel, 13),
                                Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                break;
        }
    }
}
