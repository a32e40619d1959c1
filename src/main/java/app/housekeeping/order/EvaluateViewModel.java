/*
 * View model for the evaluation screen, holding a messages LiveData of String text.
 */
package app.housekeeping.order;

import androidx.lifecycle.MutableLiveData;

import app.request3.ServiceHolder;
import app.base.BaseViewModel;

public final class EvaluateViewModel extends BaseViewModel<ServiceHolder> {
    public MutableLiveData<String> messages = new MutableLiveData<>();
}
