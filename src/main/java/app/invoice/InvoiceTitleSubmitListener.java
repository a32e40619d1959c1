/*
 * Sends a new invoice title to the server once the user accepts the confirm dialog. onClick builds
 * the form fields from the captured entries plus the current user and house, adds the common
 * headers, and uploads the images in a form-data request after an ImageCompressor transformer has
 * compressed them. Emissions go to InvoiceResultConsumer mode 10 and errors to mode 11 on the view
 * model. The subscription is held in the view model's CompositeDisposable.
 */
package app.invoice;

import android.view.View;

import com.meltavex.owner.ui.property_payment.NewInvoiceTitleActivity;
import com.meltavex.owner.utils.ApiHeaders;
import com.meltavex.owner.utils.ImageCompressor;

import app.location2.LocationUtils;
import app.bill.FormDataRequest;
import app.bill.RequestContext;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

/**
 * 发票抬头确认点击监听
 */

public final class InvoiceTitleSubmitListener implements View.OnClickListener {

    public final NewInvoiceTitleActivity activity;

    public final String companyName;

    public final String organizationCode;

    public final String address;

    public final String cellphone;

    public final String bankAccount;

    public final String bankNumber;

    /**
     * Maps each local image path to its form field name, as built by NewInvoiceTitleClickListener.
     */
    public final Map<String, String> images;

    public InvoiceTitleSubmitListener(NewInvoiceTitleActivity activity, String companyName, String organizationCode, String address, String cellphone, String bankAccount, String bankNumber, Map<String, String> images) {
        this.activity = activity;
        this.companyName = companyName;
        this.organizationCode = organizationCode;
        this.address = address;
        this.cellphone = cellphone;
        this.bankAccount = bankAccount;
        this.bankNumber = bankNumber;
        this.images = images;
    }

    @Override
    public void onClick(View v) {
        Map<String, String> files = this.images;

        Map<String, String> map = new HashMap<>();
        map.put("imei", LocationUtils.getUserUuid());
        map.put("house_id", LocationUtils.getHouseId());
        map.put("company_name", companyName);
        map.put("organization_code", organizationCode);
        map.put("address", address);
        map.put("cellphone", cellphone);
        map.put("bankaccount", bankAccount);
        map.put("banknumber", bankNumber);
        InvoiceViewModel viewModel = activity.viewModel;
        // The compressor receives only the paths, which are the keys; the field names stay in the
        // files map that is passed to the request.
        ImageCompressor compressor = new ImageCompressor(new ArrayList<>(files.keySet()));
        Map headers = new HashMap<>();
        headers.putAll(ApiHeaders.getCommonParams());
        headers.put("c_id", "60033");
        headers.put("c_communityid", LocationUtils.getPksmallarea());
        CompositeDisposable disposables = viewModel.compositeDisposable;
        RequestContext requestContext = viewModel.repository;
        // Schedulers and the loading flag are applied before the compression transformer. Because
        // the disposable is added to the shared composite, clearing that composite cancels the
        // upload.
        disposables.add(new FormDataRequest(requestContext, requestContext.app, map, files, headers).asFlowable()
                .compose(SchedulerProvider.applySchedulers(viewModel.showLoading)).compose(compressor.transformer())
                .subscribe(new InvoiceResultConsumer(viewModel, 10), new InvoiceResultConsumer(viewModel, 11),
                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
