/*
 * Requests an SMS auth code for a phone number and reports the result through LiveData fields that
 * screens observe. sendAuthCode builds a signed payload and wraps it with platform parameters. It
 * then subscribes through AuthCodeRequest, adds the subscription to compositeDisposable from
 * BaseViewModel, and lets AuthCodeConsumer kinds 0 and 1 post the outcome. The login and register
 * fields are written by requests that click listeners start on this view model.
 */
package app.ui.auth;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.meltavex.owner.model.request.SendSmsRequest;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ApiHeaders;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.base.BaseViewModel;
import rx.SchedulerProvider;
import app.request2.AuthCodeRequest;
import app.request2.UserRequests;
import io.reactivex.internal.functions.Functions;

public final class AuthCodeViewModel extends BaseViewModel<UserRequests> {
    /**
     * Success fields receive Boolean.TRUE; the observers read the error fields back as String.
     */
    public MutableLiveData sendCodeSuccess = new MutableLiveData<>();
    public MutableLiveData sendCodeError = new MutableLiveData<>();
    public MutableLiveData registerSuccess = new MutableLiveData<>();
    public MutableLiveData registerError = new MutableLiveData<>();
    public MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();
    public MutableLiveData<String> loginError = new MutableLiveData<>();
    public final void sendAuthCode(String phone) {
        // request params
        HashMap<String, Object> params = new HashMap<>();
        // create sign request: timestamp, six-digit nonce and salt, sorted, joined and hashed
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        // Always six characters, because the value is at least 200000: random 0.5 gives 650000.0,
        // printed as "650000.0" and cut to "650000".
        String encryptRandomStr = String.valueOf((Math.random() * 9.0 + 2.0) * 100000.0).substring(0, 6);

        ArrayList<String> encryptArray = new ArrayList<>();
        encryptArray.add(timestamp);
        encryptArray.add(encryptRandomStr);
        encryptArray.add("SIGN_SALT_PLACEHOLDER");

        // Sorting puts the three strings in lexicographic order, so the concatenation does not
        // depend on the order they were added.
        Collections.sort(encryptArray);

        String encryptStr = "";

        for (String item : encryptArray) {
            encryptStr += item;
        }

        String encryptPass = AppUtils.sha1Hex(encryptStr);

        // The request carries the hash together with the timestamp and nonce it was built from,
        // all taken from this one call.
        SendSmsRequest data = new SendSmsRequest(phone, encryptPass, timestamp, encryptRandomStr);

        // add platform params
        params.putAll(ApiHeaders.getPlatformParams());
        params.put("A", "get_auth_code");
        params.put("P", new Gson().toJson(data));

        // call api
        compositeDisposable.add(
                new AuthCodeRequest(repository, repository.app, params)
                        .asFlowable()
                        .compose(SchedulerProvider.applySchedulers(showLoading))
                        .subscribe(
                                new AuthCodeConsumer(this, 0),
                                new AuthCodeConsumer(this, 1),
                                Functions.EMPTY_ACTION,
                                FlowableInternalHelper.RequestMax.INSTANCE
                        )
        );
    }
}
