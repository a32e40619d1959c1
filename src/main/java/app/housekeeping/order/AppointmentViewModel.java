/*
 * View model for the appointment screen, exposing success text in messages and error text in
 * errors.
 */
package app.housekeeping.order;

import androidx.lifecycle.MutableLiveData;

import app.request3.ServiceHolder;
import app.base.BaseViewModel;

public final class AppointmentViewModel extends BaseViewModel<ServiceHolder> {
    public MutableLiveData<String> messages = new MutableLiveData<>();
    public MutableLiveData<String> errors = new MutableLiveData<>();
}
