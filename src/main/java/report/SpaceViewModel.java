/*
 * Turns a space request's answer into the code-and-name list that the pickers show. loadSpaces
 * chooses its output live data from the children flag, fetches through CommunitySpaceFetcher on
 * the shared schedulers, maps each CommunitySpaceModelBean to a ComunityListModelBean, and posts
 * the result. Subclasses add nothing, so every picker level works through this one path.
 */
package report;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.bean.CommunitySpaceModelBean;
import com.meltavex.owner.bean.ComunityListModelBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.repository.house.GetOrgCommunitySpaceRequest;

import app.base.BaseViewModel;
import data.fetch.ApiHolder;
import data.fetch.CommunitySpaceFetcher;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import rx.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The space pickers' data. loadSpaces asks for the spaces below request's upper space: the list
 * of the level shown (listLiveData), or the children of a picked space (statusLiveData); a
 * failure posts its message on errorLiveData.
 */
public class SpaceViewModel extends BaseViewModel<ApiHolder> {
    public MutableLiveData<List<ComunityListModelBean>> listLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ComunityListModelBean>> statusLiveData = new MutableLiveData<>();
    public MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public void loadSpaces(GetOrgCommunitySpaceRequest request, boolean children) {
        // The target is chosen before subscribing and captured by the lambda, so each call posts
        // to its own live data even if calls overlap.
        MutableLiveData<List<ComunityListModelBean>> target = children ? statusLiveData : listLiveData;
        compositeDisposable.add(new CommunitySpaceFetcher(repository, repository.app, request).asFlowable()
                .compose(SchedulerProvider.applySchedulers(showLoading))
                .subscribe(response -> {
                    // A list is always posted, never null. Null data gives an empty list, which
                    // SpaceObserver's mode 1 treats as the end of the pick.
                    List<ComunityListModelBean> spaces = new ArrayList<>();
                    List<CommunitySpaceModelBean> data = ((BaseResponse<List<CommunitySpaceModelBean>>) response).getData();
                    if (data != null) {
                        for (CommunitySpaceModelBean space : data) {
                            // Only the code and the name are carried over. Any other fields of the
                            // answer are dropped.
                            spaces.add(new ComunityListModelBean(space.getCode(), space.getName()));
                        }
                    }
                    // postValue may run off the main thread. If two values are posted before the
                    // main thread handles them, LiveData delivers only the last one.
                    target.postValue(spaces);
                }, error -> errorLiveData.postValue(error.getMessage()), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
