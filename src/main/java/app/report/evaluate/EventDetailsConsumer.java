package app.report.evaluate;

import com.meltavex.owner.bean.EventDetailsModel;
import com.meltavex.owner.model.BaseResponse;

import io.reactivex.functions.Consumer;

/**
 * Callbacks for the detail request. mode 0 handles the response and any other value handles the
 * error. Both end by posting to exactly one of the two LiveData flags.
 */
public final class EventDetailsConsumer implements Consumer {
    public final EventDetailsPresenter presenter;
    public final int mode;

    public EventDetailsConsumer(EventDetailsPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                BaseResponse response = (BaseResponse) obj;
                presenter.eventDetails = (EventDetailsModel) response.getData();
                // A response with null data is treated as a failure. Only failLiveData fires, so
                // observers of dataLiveData never see a null eventDetails.
                if (presenter.eventDetails != null) {
                    presenter.dataLiveData.postValue(Boolean.TRUE);
                } else {
                    presenter.failLiveData.postValue(Boolean.TRUE);
                }
                break;
            default:
                Throwable e = (Throwable) obj;
                e.printStackTrace();
                presenter.failLiveData.postValue(Boolean.TRUE);
                break;
        }
    }
}
