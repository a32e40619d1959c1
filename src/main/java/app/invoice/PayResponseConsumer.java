/*
 * Turns the results and errors of the payment view model's network calls into LiveData updates,
 * choosing the target by action number. Actions 0, 2, 4 and 6 unwrap a BaseResponse and post its
 * data to deleteResult, payChannels, propertyBill or payBill. Actions 1, 3, 5 and 7 and the
 * default pass a Throwable to AppUtils.postErrorMessage with deleteResult, channelsError,
 * billError, payBillError, or payBillError for the default.
 */
package app.invoice;

import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.bean.bill.PropertyBillBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class PayResponseConsumer implements Consumer {
    public final int action;
    public final PaymentViewModel viewModel;

    public PayResponseConsumer(PaymentViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object result) {
        switch (this.action) {
            default:
                // The default shares payBillError with action 7.
                AppUtils.postErrorMessage((Throwable) result, this.viewModel.payBillError);
                return;
            case 1:
                AppUtils.postErrorMessage((Throwable) result, this.viewModel.deleteResult);
                return;
            case 2: {
                BaseResponse baseResponse = (BaseResponse) result;
                Objects.requireNonNull(viewModel);
                // A response with null data posts nothing, so observers of payChannels see no
                // change.
                if (baseResponse.getData() != null) {
                    // postValue lets the update come from any thread, and LiveData delivers it on
                    // the main thread.
                    viewModel.payChannels.postValue((List) baseResponse.getData());
                    return;
                }
                return;
            }
            case 3:
                AppUtils.postErrorMessage((Throwable) result, this.viewModel.channelsError);
                return;
            case 4: {
                BaseResponse baseResponse = (BaseResponse) result;
                Objects.requireNonNull(viewModel);
                if (baseResponse.getData() != null) {
                    viewModel.propertyBill.postValue((PropertyBillBean) baseResponse.getData());
                    return;
                }
                return;
            }
            case 5:
                AppUtils.postErrorMessage((Throwable) result, this.viewModel.billError);
                return;
            case 6: {
                // Used as onNext of requestSettlementMethod, whose error side uses action 7.
                BaseResponse baseResponse = (BaseResponse) result;
                Objects.requireNonNull(viewModel);
                if (baseResponse.getData() != null) {
                    viewModel.payBill.postValue((PayBillBean) baseResponse.getData());
                    return;
                }
                return;
            }
            case 7:
                AppUtils.postErrorMessage((Throwable) result, this.viewModel.payBillError);
                return;
            case 0: {
                BaseResponse baseResponse = (BaseResponse) result;
                Objects.requireNonNull(viewModel);
                if (baseResponse.getData() != null) {
                    // Only a completion signal is posted, and the response data itself is not
                    // passed on.
                    viewModel.deleteResult.postValue("");
                    return;
                }
                return;
            }
        }
    }
}
