/*
 * Builds the evaluation body from the caller's user id, star count and comment plus the community
 * and house ids read from LocationUtils, wraps it with FragmentViewUtils.putJsonParams, and sends
 * it through the repository's ApiService. Success posts true to evaluateResult; failure shows a
 * toast and posts nothing.
 */
package evaluation;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ToastUtil;

import java.util.HashMap;

import app.base.BaseViewModel;
import app.location2.LocationUtils;
import data.fetch.ApiHolder;
import door.ble.FragmentViewUtils;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import rx.SchedulerProvider;

/**
 * Sends the owner's rating of the property service (action property_evaluate: stars and comment,
 * for the current house); evaluateResult is posted once it is stored.
 */
public final class PropertyEvaluationViewModel extends BaseViewModel<ApiHolder> {
    public MutableLiveData<Boolean> evaluateResult = new MutableLiveData<>();

    public void submit(String userId, int star, String content) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", userId);
        body.put("community_id", LocationUtils.getPksmallarea());
        body.put("house_id", LocationUtils.getHouseId());
        // The star count is sent as text, not as a number.
        body.put("star", String.valueOf(star));
        body.put("content", content);
        HashMap<String, Object> params = new HashMap<>();
        FragmentViewUtils.putJsonParams(params, "A", "property_evaluate", body, "P");
        // filterData runs before the scheduler transform, so an error answer from the server goes
        // to the error toast rather than evaluateResult. The subscription is kept in
        // compositeDisposable, and RequestMax requests an unbounded number of items.
        compositeDisposable.add(((ApiService) repository.api).submitEvaluationRequest(params)
                .flatMap(response -> response.filterData())
                .compose(SchedulerProvider.applySchedulers(showLoading))
                .subscribe(response -> evaluateResult.postValue(true),
                        error -> ToastUtil.showMessageAsync(AppUtils.getExceptionInfo(error, "评价失败")),
                        Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
