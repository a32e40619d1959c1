/*
 * Routes the results of PaymentPresenter's requests by kind. 0 posts a channel list and 1 posts a
 * pay bill. Any other kind treats the value as a Throwable and posts its message to errorMessage.
 * postValue lets this run off the main thread.
 */
package app.parking;

import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class PaymentResponseConsumer implements Consumer {
    public final int kind;
    public final PaymentPresenter presenter;

    public PaymentResponseConsumer(PaymentPresenter paymentPresenter, int kind) {
        this.kind = kind;
        this.presenter = paymentPresenter;
    }

    @Override // Consumer
    public final void accept(Object t) {
        switch (this.kind) {
            case 0:
                BaseResponse baseResponse = (BaseResponse) t;
                // A response with null data posts nothing, so observers keep their previous value.
                if (baseResponse.getData() != null) {
                    this.presenter.payChannels.postValue((List) baseResponse.getData());
                }
                return;
            case 1:
                BaseResponse baseResponse2 = (BaseResponse) t;
                if (baseResponse2.getData() != null) {
                    this.presenter.payBillData.postValue((PayBillBean) baseResponse2.getData());
                }
                return;
            default:
                // Casting here means error kinds must be subscribed only in the error slot.
                Throwable it = (Throwable) t;
                AppUtils.postErrorMessage(it, this.presenter.errorMessage);
                return;
        }
    }
}
