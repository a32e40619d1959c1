/*
 * Loads one event's details for the detail screen and keeps them. loadEventDetails sends an
 * EventDetailsRequest through service on the io scheduler and delivers the result on the main
 * thread. EventDetailsConsumer mode 0 handles success and mode 1 handles errors. They store
 * eventDetails and post to dataLiveData or failLiveData, which the screen observes.
 */
package app.report.evaluate;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.api.LoganSmartService;
import com.meltavex.owner.bean.EventDetailsModel;
import com.meltavex.owner.model.request.EventDetailsRequest;

import app.base.BaseViewModel;
import app.request.ListLoaderBase;
import io.reactivex.internal.functions.Functions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class EventDetailsPresenter extends BaseViewModel<ListLoaderBase> {

    public MutableLiveData<Boolean> dataLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> failLiveData = new MutableLiveData<>();

    public EventDetailsModel eventDetails;
    public LoganSmartService service;

    public final void loadEventDetails(int eventId, int eventStatus) {
        // The service field must be set before this call. The subscription goes into
        // compositeDisposable from BaseViewModel. RequestMax.INSTANCE requests Long.MAX_VALUE
        // items upstream when the Flowable subscribes.
        this.compositeDisposable.add(this.service
                .getWxEventInfo(new EventDetailsRequest(eventId, eventStatus))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventDetailsConsumer(
                                this, 0),
                                new EventDetailsConsumer(
                                        this, 1),
                        Functions.EMPTY_ACTION,
                        FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
