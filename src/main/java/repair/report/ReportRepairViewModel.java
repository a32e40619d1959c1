/*
 * Holds the report-repair screen's data and outcome flags: lists filled by
 * ReportRepairResponseHandler and four LiveData signals created once in the constructor.
 * loadEventTypes starts one fetch per call and tracks it in compositeDisposable.
 */
package repair.report;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import com.meltavex.owner.api.LoganSmartService;
import com.meltavex.owner.bean.HouseListModelBean;
import com.meltavex.owner.model.EventTypeModel;
import app.parking.ResultCallback;
import data.fetch.ApiHolder;
import data.fetch.EventTypeFetcher;
import io.reactivex.internal.functions.Functions;
import rx.SchedulerProvider;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.List;

public final class ReportRepairViewModel extends BaseViewModel<ApiHolder>
{

    public List<EventTypeModel> eventTypes;
    public List<HouseListModelBean> houseList;
    public LoganSmartService smartService;
    public MutableLiveData<Boolean> submitSuccess;
    public MutableLiveData<Boolean> submitError;
    public MutableLiveData<Boolean> eventTypeLoaded;
    public MutableLiveData<Boolean> houseLoaded;

    public ReportRepairViewModel(){
        this.submitSuccess = new MutableLiveData<>();
        this.submitError = new MutableLiveData<>();
        this.eventTypeLoaded = new MutableLiveData<>();
        this.houseLoaded = new MutableLiveData<>();
    }

    /**
     * Passes "ET0102" when otherLocation is true and "ET0101" otherwise, together with the
     * community code. Handler mode 1 stores the result in eventTypes and posts eventTypeLoaded,
     * and errors go to EVENT_TYPES_ERROR. Overlapping calls each write eventTypes, so the last
     * response to arrive wins.
     */
    public final void loadEventTypes(boolean otherLocation, String communityCode) {
        ReportRepairResponseHandler onSuccess = new ReportRepairResponseHandler(this, 1);
        this.compositeDisposable.add(new EventTypeFetcher(this.repository, this.repository.app, otherLocation ?
                "ET0102" : "ET0101", communityCode).asFlowable().compose(SchedulerProvider.transformer(this.showLoading)).subscribe(onSuccess, ResultCallback.EVENT_TYPES_ERROR, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));

    }


}
