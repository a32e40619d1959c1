/*
 * Serves as the callback object for PrePayViewModel's Rx streams, with mode picking what accept
 * does. Error modes turn a Throwable into text for errorMessage or warningMessage. Result modes
 * post a response's non-null data to billDetail or payBill. apply is a BiFunction that takes two
 * responses, posts bill info and pay channels from whichever carry data, and returns TRUE.
 */
package app.invoice;

import com.meltavex.owner.bean.bill.AdvanceBillBean;
import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.bean.bill.PayChannel;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import java.util.List;
import java.util.Objects;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

/**
 * 预缴费请求回调
 */
public final class PrePayRequestHandler implements BiFunction, Consumer {
    public final PrePayViewModel viewModel;
    /**
     * 2 and 3 serve loadAdvanceBill and 4 and 5 serve requestSettlement; 1 and 3 post the same
     * error text.
     */
    public final int mode;

    public PrePayRequestHandler(PrePayViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public void accept(Object t) {
        switch (this.mode) {
            case 1:
                viewModel.errorMessage.postValue(AppUtils.getExceptionInfo((Throwable) t, "获取预缴信息失败"));
                return;
            case 2:
                // loadAdvanceBill onNext
                BaseResponse<AdvanceBillBean> detailResponse = (BaseResponse) t;
                Objects.requireNonNull(viewModel);
                // A response with null data posts nothing, so observers keep their last value.
                if (detailResponse.getData() != null) {
                    viewModel.billDetail.postValue(detailResponse.getData());
                    return;
                }
                return;
            case 3:
                viewModel.errorMessage.postValue(AppUtils.getExceptionInfo((Throwable) t, "获取预缴信息失败"));
                return;
            case 4:
                // requestSettlement onNext
                BaseResponse<PayBillBean> payResponse = (BaseResponse) t;
                Objects.requireNonNull(viewModel);
                if (payResponse.getData() != null) {
                    viewModel.payBill.postValue(payResponse.getData());
                    return;
                }
                return;
            default:
                // Any other mode, including 5 from requestSettlement, sends the error to
                // warningMessage, whose observer resets the recharge screen.
                AppUtils.postErrorMessage((Throwable) t, viewModel.warningMessage);
                return;
        }
    }

    @Override
    public Object apply(Object t1, Object t2) {
        BaseResponse<AdvanceBillBean> billResponse = (BaseResponse) t1;
        BaseResponse<List<PayChannel>> channelResponse = (BaseResponse) t2;
        Objects.requireNonNull(viewModel);
        // Each response is checked on its own, so a missing one still lets the other be posted.
        if (billResponse != null && billResponse.getData() != null) {
            viewModel.billInfo.postValue(billResponse.getData());
        }
        if (channelResponse != null && channelResponse.getData() != null) {
            viewModel.payChannels.postValue(channelResponse.getData());
        }
        // Returns TRUE whatever was posted, so a combined stream emits even when both responses
        // lack data.
        return Boolean.TRUE;
    }

}
