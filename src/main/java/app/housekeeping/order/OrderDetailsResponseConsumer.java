/*
 * Receives the results of order-details network calls and turns them into view-model state, with
 * the kind of result fixed at construction. Action 0 stores the response data as the order details
 * and posts true to detailsLiveData. Action 1 posts the response message, and action 2 turns a
 * Throwable into an error message on errorLiveData. Any other action, which the cancel request
 * uses as 3, posts true to cancelResultLiveData.
 */
package app.housekeeping.order;

import com.meltavex.owner.bean.OrderDetailsBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import java.util.Objects;
import io.reactivex.functions.Consumer;

public final class OrderDetailsResponseConsumer implements Consumer {
    public final int action;
    public final OrderDetailsViewModel viewModel;

    @Override
    public final void accept(Object object) {
        switch (action) {
            case 0: {
                OrderDetailsViewModel model = viewModel;
                BaseResponse baseResponse = (BaseResponse) object;
                Objects.requireNonNull(model);
                // orderDetails is assigned before the post, so observers that read
                // viewModel.orderDetails see the new data.
                model.orderDetails = (OrderDetailsBean) baseResponse.getData();
                model.detailsLiveData.postValue(true);
                break;
            }
            case 1: {
                OrderDetailsViewModel model = viewModel;
                BaseResponse baseResponse = (BaseResponse) object;
                model.messageLiveData.postValue(baseResponse.getMessage());
                break;
            }
            case 2: {
                OrderDetailsViewModel model = viewModel;
                AppUtils.postErrorMessage((Throwable) object, model.errorLiveData);
                break;
            }
            default: {
                OrderDetailsViewModel model = viewModel;
                BaseResponse baseResponse = (BaseResponse) object;
                model.cancelResultLiveData.postValue(true);
                break;
            }
        }
    }

    public OrderDetailsResponseConsumer(OrderDetailsViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }
}
