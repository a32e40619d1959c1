/*
 * Holds state for the order-details screen: the loaded OrderDetailsBean plus LiveData channels for
 * loaded details, errors, messages and cancel success, all fed by OrderDetailsResponseConsumer.
 */
package app.housekeeping.order;

import com.meltavex.owner.bean.OrderDetailsBean;

import app.base.BaseViewModel;
import app.request3.ServiceHolder;
import androidx.lifecycle.MutableLiveData;

public final class OrderDetailsViewModel extends BaseViewModel<ServiceHolder> {

    /**
     * Operation code the cancel request sends as c_id.
     */
    public static final String CANCEL_ORDER_TYPE = "60111";
    /**
     * orderDetails
     */
    public MutableLiveData detailsLiveData = new MutableLiveData<>();
    /**
     * 错误信息
     */
    public MutableLiveData errorLiveData = new MutableLiveData<>();
    /**
     * 消息
     */
    public MutableLiveData messageLiveData = new MutableLiveData<>();
    /**
     * 取消成功
     */
    public MutableLiveData cancelResultLiveData = new MutableLiveData<>();
    public OrderDetailsBean orderDetails;
}
