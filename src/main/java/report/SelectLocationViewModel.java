package report;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.bean.CommunitySpaceModelBean;
import com.meltavex.owner.bean.ComunityListModelBean;
import com.meltavex.owner.bean.HouseListModelBean;
import com.meltavex.owner.repository.house.GetOrgCommunitySpaceRequest;

import app.base.BaseViewModel;
import app.parking.ResultCallback;
import data.fetch.ApiHolder;
import data.fetch.CommunitySpaceFetcher;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import rx.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The report location screen's data: the user's houses and communities (filled by
 * SelectLocationConsumer) and the spaces of a community picked as another location.
 */
public final class SelectLocationViewModel extends BaseViewModel<ApiHolder> {
    public List<HouseListModelBean> houses = new ArrayList<>();
    public List<ComunityListModelBean> communities = new ArrayList<>();
    public List<CommunitySpaceModelBean> spaceList = new ArrayList<>();
    public MutableLiveData<Boolean> housesLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> communitiesLiveData = new MutableLiveData<>();
    /** The community has spaces: they open the space picker. */
    public MutableLiveData<Boolean> locationLiveData = new MutableLiveData<>();
    /** The community has no spaces. */
    public MutableLiveData<Boolean> userSpacesLiveData = new MutableLiveData<>();

    /** The first level of spaces of a community. */
    public void loadCommunitySpace(String communityCode) {
        compositeDisposable.add(new CommunitySpaceFetcher(repository, repository.app, new GetOrgCommunitySpaceRequest(communityCode, null)).asFlowable()
                .compose(SchedulerProvider.applySchedulers(showLoading))
                .subscribe(new SelectLocationConsumer(this, 2), ResultCallback.ON_ERROR_IGNORED, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
