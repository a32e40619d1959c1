package app.housekeeping.order;

import com.meltavex.owner.bean.OrderDetailsBean;

import app.base.BaseViewModel;
import app.request3.ServiceHolder;

public final class OrderDetailsViewModel extends BaseViewModel<ServiceHolder> {

    /**
     * c_id value sent with the cancel-order request built in OrderDetailsClickListener.
     */
    public static final String CANCEL_ORDER_TYPE = "60111";
    /**
     * orderDetails
     */
    public androidx.lifecycle.n_2 detailsLiveData = new androidx.lifecycle.n_2<>();
    /**
     * 错误信息
     */
    public androidx.lifecycle.n_2 errorLiveData = new androidx.lifecycle.n_2<>();
    /**
     * 消息
     */
    public androidx.lifecycle.n_2 messageLiveData = new androidx.lifecycle.n_2<>();
    /**
     * 取消成功
     */
    public androidx.lifecycle.o cancelResultLiveData = new androidx.lifecycle.o<>();
    /**
     * Set by OrderDetailsResponseConsumer action 0 before detailsLiveData fires, and null until
     * then.
     */
    public OrderDetailsBean orderDetails;
}
