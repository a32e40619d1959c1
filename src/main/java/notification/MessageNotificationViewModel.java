/*
 * Asks for one page of the user's message log and hands the answer to the screen through two live
 * data. getMessageList puts the user, the page number and a fixed page size in a body, packs it
 * with the action name into params, and runs MessageListRequest through the shared schedulers
 * transformer. A success posts the response's data on messageData, and a failure goes through
 * AppUtils.postErrorMessage to errorData.
 */
package notification;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.MessageListBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import java.util.HashMap;

import app.base.BaseViewModel;
import app.message.MessageListRequest;
import data.fetch.ApiHolder;
import door.ble.FragmentViewUtils;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import rx.SchedulerProvider;

/**
 * The user's messages, a page at a time (action get_notifly_log); CallbackDispatcher marks one
 * read through apiService.
 */
public final class MessageNotificationViewModel extends BaseViewModel<ApiHolder> {
    public ApiService apiService;
    public MutableLiveData<MessageListBean> messageData = new MutableLiveData<>();
    public MutableLiveData<String> errorData = new MutableLiveData<>();

    public void getMessageList(String userId, String page) {
        HashMap body = new HashMap<>();
        body.put("user_id", userId);
        body.put("page", page);
        // The page size is fixed here and sent as text, like the page number, so every value in
        // the body is a string.
        body.put("page_size", String.valueOf(16));
        HashMap params = new HashMap<>();
        // params starts empty and is filled only by this helper, which receives the action and the
        // body under the keys "A" and "P".
        FragmentViewUtils.putJsonParams(params, "A", "get_notifly_log", body, "P");
        // The subscription is kept in compositeDisposable so it is disposed with the view model.
        // showLoading is true while the call runs. A response whose data is null is posted as
        // null, and MessageObserver checks for that case.
        compositeDisposable.add(new MessageListRequest(repository, repository.app, params).asFlowable()
                .compose(SchedulerProvider.applySchedulers(showLoading))
                .subscribe(response -> messageData.postValue(((BaseResponse<MessageListBean>) response).getData()),
                        error -> AppUtils.postErrorMessage(error, errorData), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
