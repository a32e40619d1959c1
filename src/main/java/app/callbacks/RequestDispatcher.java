/*
 * Acts as the step between an earlier pipeline stage and a network call: apply receives compressed
 * files, a path-to-field map or a settlement method string and returns what the next stage
 * consumes, chosen by kind and built from source plus the first and second slots. For the upload
 * kinds those slots are the maps placed before and after the file parts; for the order kinds they
 * are the parameter and request maps. As an Action1, call runs a click listener held in source
 * against the view in first, then dismisses the dialog in second. Kinds 8 and up also write the
 * chosen method back onto the source view model.
 */
package app.callbacks;

import rx.functions.Action1;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.kt.ui.fitment.vm.FitmentCompanyFormVM;
import com.meltavex.owner.ui.butler_team.ButlerDetailPresenter;
import com.meltavex.owner.ui.butler_team.ButlerTeamVM;
import com.meltavex.owner.utils.AppUtils;

import app.base.BaseViewModel;
import app.bill.CreatePropertyOrderRequest;
import app.bill.FormDataRequest;
import app.bill.RequestContext;
import app.billing.SubmitPaymentTask;
import app.billing.TaskContext;
import app.lanvifen.FaceImageUpload;
import app.lanvifen.HouseFaceUpload;
import app.request4.CreateLifeServiceOrderRequest;
import app.request4.CommitHousekeeperMessageRequest;
import app.mivolor.SettlementViewModel;
import app.location2.LocationUtils;
import data.fetch.ApiHolder;
import app.parking.PaymentPresenter;
import app.invoice.PaymentViewModel;
import app.invoice.PrePayViewModel;

import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// builds the request for the next step of an upload or order pipeline; kind selects the pipeline
public final class RequestDispatcher implements Function, Action1 {
    /**
     * Read only by apply; call ignores it, so a dialog handler can be built with any kind.
     */
    public final int kind;
    public final Object source;
    public final Object first;
    public final Object second;

    public RequestDispatcher(Object source, Object first, Object second, int kind) {
        this.kind = kind;
        this.source = source;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 2 and swaps the usual slot order: second holds the Map sent as the leading API
     * argument and first the HashMap sent last.
     */
    public RequestDispatcher(FormDataRequest source, Map second, HashMap first) {
        this.kind = 2;
        this.source = source;
        this.second = second;
        this.first = first;
    }

    @Override
    public Object apply(Object arg) {
        // Kinds 0 to 6 turn compressed files into an upload call. Kinds 7 and up take a settlement
        // method string and build an order request. Any kind above 9 is handled as the
        // PrePayViewModel case.
        switch (this.kind) {
            case 0: {
                FitmentCompanyFormVM vm = (FitmentCompanyFormVM) this.source;
                // The view model's static mapper builds the upload call from both maps and the
                // emitted file list.
                return FitmentCompanyFormVM.mapMultiUpload(vm, (HashMap) this.first, (HashMap) this.second, (List) arg);
            }
            case 1: {
                CommitHousekeeperMessageRequest model = (CommitHousekeeperMessageRequest) this.source;
                List files = (List) arg;
                // Every file in the emitted list becomes a part through AppUtils.createFileParts,
                // placed between the two maps.
                return ((ApiService) model.context.apiService).commitHousekeeperMessage((HashMap) this.first,
                        AppUtils.createFileParts(files), (HashMap) this.second);
            }
            case 2: {
                // every key is a local file path, every value the form field it is sent as
                FormDataRequest model = (FormDataRequest) this.source;
                // Each entry becomes one part named by the map value, with the file's own name as
                // filename; for example the entry "/x/a.jpg" to "logo" yields field "logo" with
                // filename "a.jpg". An empty map still makes the call with no parts.
                Map files = (Map) arg;
                ApiService api = (ApiService) model.api.apiService;
                ArrayList<MultipartBody.Part> parts = new ArrayList<>();
                for (Map.Entry entry : (Set<Map.Entry>) files.entrySet()) {
                    File file = new File((String) entry.getKey());
                    parts.add(MultipartBody.Part.createFormData((String) entry.getValue(), file.getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data"), file)));
                }
                return api.addInvoiceTitle((Map) this.second, parts, (HashMap) this.first);
            }
            case 3: {
                FaceImageUpload upload = (FaceImageUpload) this.source;
                List files = (List) arg;
                // Only the first file of the emitted list is sent, so the list must hold at least
                // one file.
                return ((ApiService) upload.host.apiService).uploadHaiKangFaceInfo((HashMap) this.first,
                        AppUtils.toImagePart((File) files.get(0)), (HashMap) this.second);
            }
            case 4: {
                HouseFaceUpload upload = (HouseFaceUpload) this.source;
                List files = (List) arg;
                // Same shape as kind 3, but the single image goes to checkFaceInfo through the
                // HouseFaceUpload host.
                return ((ApiService) upload.host.apiService).checkFaceInfo((HashMap) this.first,
                        AppUtils.toImagePart((File) files.get(0)), (HashMap) this.second);
            }
            case 5:
                return ButlerTeamVM.mapMultiUpload((ButlerTeamVM) this.source, (HashMap) this.first, (HashMap) this.second, (List) arg);
            case 6: {
                BaseViewModel presenter = (ButlerDetailPresenter) this.source;
                List files = (List) arg;
                // The presenter's repository must be an ApiHolder, whose api field is used as the
                // ApiService.
                return ((ApiService) ((ApiHolder) presenter.repository).api).publishButlerMsg((HashMap) this.first,
                        AppUtils.createFileParts(files), (HashMap) this.second);
            }
            case 7: {
                BaseViewModel presenter = (SettlementViewModel) this.source;
                Map params = (Map) this.first;
                String method = (String) arg;
                // An empty method string is replaced by the stored settlement method. The params
                // map is changed in place, so the caller's map also gains the key.
                params.put("settlement_method", method.isEmpty() ? LocationUtils.getSettlementMethod() : method);
                app.request4.RequestContext repository = (app.request4.RequestContext) presenter.repository;
                return new CreateLifeServiceOrderRequest(repository, repository.app, (Map) this.second, params).asFlowable();
            }
            case 8: {
                PaymentPresenter vm = (PaymentPresenter) this.source;
                HashMap params = (HashMap) this.first;
                HashMap request = (HashMap) this.second;
                String method = (String) arg;
                if (method.isEmpty()) {
                    method = LocationUtils.getSettlementMethod();
                }
                vm.channelType = method;
                params.put("settlement_method", method);
                // The params map is serialized into request under key "P" only after
                // settlement_method is set, so that key is part of the JSON; later changes to
                // params are not reflected.
                request.put("P", new Gson().toJson(params));
                TaskContext repository = vm.repository;
                // asFlowable returns the stream the next stage subscribes to, built from the
                // presenter's repository and its app.
                return new SubmitPaymentTask(repository, repository.app, request).asFlowable();
            }
            case 9: {
                PaymentViewModel vm = (PaymentViewModel) this.source;
                Map params = (Map) this.first;
                String method = (String) arg;
                if (method.isEmpty()) {
                    method = LocationUtils.getSettlementMethod();
                }
                // Stores the effective method, after the empty-string fallback, on the view model
                // before the order request is built.
                vm.payMode = method;
                params.put("settlement_method", method);
                RequestContext repository = vm.repository;
                return new CreatePropertyOrderRequest(repository, repository.app, (Map) this.second, params).asFlowable();
            }
            default: {
                PrePayViewModel vm = (PrePayViewModel) this.source;
                Map params = (Map) this.first;
                String method = (String) arg;
                if (method.isEmpty()) {
                    method = LocationUtils.getSettlementMethod();
                }
                // Same flow as kind 9, but the method is stored in payType and any kind above 9
                // lands here.
                vm.payType = method;
                params.put("settlement_method", method);
                RequestContext repository = vm.repository;
                return new CreatePropertyOrderRequest(repository, repository.app, (Map) this.second, params).asFlowable();
            }
        }
    }

    @Override
    public void call(Object e) {
        // executes click listener then dismisses dialog
        View.OnClickListener listener = (View.OnClickListener) this.source;
        TextView view = (TextView) this.first;
        Dialog dialog = (Dialog) this.second;
        try {
            if (listener != null) {
                listener.onClick(view);
            }
        } catch (Exception ignored) {
            // a failing listener must not keep the dialog open
        } finally {
            // Runs whether the listener is null, throws or returns normally, so the dialog is
            // dismissed in each case.
            dialog.dismiss();
        }
    }
}
