/*
 * Receives the outcome of the appointment-time request. With action 0 it is the success callback
 * and posts the BaseResponse message to messages; otherwise it treats the value as a Throwable and
 * posts it to errors through AppUtils. Because it uses postValue, it can run off the main thread.
 */
package app.housekeeping.order;

import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;
import io.reactivex.functions.Consumer;

public final class AppointmentResultConsumer implements Consumer {
    public final AppointmentViewModel viewModel;
    public final int action;

    @Override
    public final void accept(Object object) {

        switch (action) {
            case 0:
                BaseResponse response = (BaseResponse) object;
                viewModel.messages.postValue(response.getMessage());
                break;
            default:
                AppUtils.postErrorMessage((Throwable) object, viewModel.errors);
                break;
        }
    }

    public AppointmentResultConsumer(AppointmentViewModel viewModel, int action) {

        this.action = action;
        this.viewModel = viewModel;
    }
}
