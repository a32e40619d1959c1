/*
 * Click handler for the invoice detail screen, with the action chosen by mode: finish the
 * activity, validate the typed e-mail and resend the electronic invoice to it, or request
 * permissions before opening the invoice. The resend goes through CommitInvoiceRequest on the
 * activity's InvoiceViewModel, which delivers results to InvoiceResultConsumer modes 2 and 3. The
 * open path hands its permission stream to InvoiceDetailAction.
 */
package app.invoice;

import android.text.TextUtils;
import android.view.View;

import com.meltavex.owner.ui.property_payment.InvoiceDetailActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.ToastUtil;

import app.bill.CommitInvoiceRequest;
import app.location2.LocationUtils;
import rx.SchedulerProvider;
import app.parking.ResultCallback;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public final class InvoiceDetailClickListener implements View.OnClickListener {

    public final InvoiceDetailActivity activity;
    public final int mode; // 0: back, 1: send by e-mail, other: open invoice

    public InvoiceDetailClickListener(InvoiceDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                String emailStr = activity.binding.emailText.getText().toString().trim();
                Matcher matcher = activity.emailPattern.matcher(emailStr);
                // A blank address (after trimming) and a malformed one get separate toasts; only
                // an address matching activity.emailPattern reaches the request.
                if (TextUtils.isEmpty(emailStr)) {
                    ToastUtil.showMessageAsync("请填写邮箱!");
                } else if (!TextUtils.isEmpty(emailStr) && !matcher.matches()) {
                    ToastUtil.showMessageAsync("邮箱格式不正确!");
                } else {
                    // options holds the request body fields, and params holds the common API
                    // parameters plus the endpoint id and community.
                    Map<String, String> options = new HashMap<>();
                    options.put("imei", LocationUtils.getUserUuid());
                    options.put("house_id", LocationUtils.getHouseId());
                    options.put("einvoice_sn", activity.invoiceBill.getEinvoice_sn());
                    options.put("email", emailStr);
                    InvoiceViewModel viewModel = activity.viewModel;
                    Map<String, String> params = new HashMap<>();
                    // Common parameters are copied first, so the c_id and c_communityid puts below
                    // replace any matching keys.
                    params.putAll(ApiHeaders.getCommonParams());
                    params.put("c_id", "60036");
                    params.put("c_communityid", LocationUtils.getPksmallarea());
                    // The subscription is added to the view model's compositeDisposable so the
                    // view model can dispose it. RequestMax asks the Flowable for an unbounded
                    // number of items.
                    viewModel.compositeDisposable.add(new CommitInvoiceRequest(viewModel.repository, viewModel.repository.app, params, options).asFlowable()
                            .compose(SchedulerProvider.applySchedulers(viewModel.showLoading))
                            .subscribe(new InvoiceResultConsumer(viewModel, 2), new InvoiceResultConsumer(viewModel, 3), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                }
                break;
            default:
                // requestEach emits one Permission per entry of activity.permissions.
                // InvoiceDetailAction stores each grant and acts on completion, while errors go to
                // ResultCallback.INVOICE_PERMISSION_ERROR.
                activity.helper.requestEach(activity.permissions).subscribe(new InvoiceDetailAction(activity), ResultCallback.INVOICE_PERMISSION_ERROR, new InvoiceDetailAction(activity));
                break;
        }

    }
}
