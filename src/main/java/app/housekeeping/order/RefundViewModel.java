/*
 * Holds the refund screen's result LiveData and the operation code that RefundClickListener sends
 * as c_id for refunds.
 */
package app.housekeeping.order;

import app.base.BaseViewModel;
import app.request3.ServiceHolder;
import androidx.lifecycle.MutableLiveData;

public final class RefundViewModel extends BaseViewModel<ServiceHolder> {

    public static final String REFUND_ORDER_TYPE = "60109";
    public MutableLiveData resultLiveData = new MutableLiveData<>();
}
