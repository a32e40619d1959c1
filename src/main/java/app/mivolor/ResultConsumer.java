/*
 * Serves as both the success and error callback of SettlementViewModel's requests, with the index
 * given at construction picking how the emitted value is used. Indexes 0, 1, 3 and 4 take a
 * BaseResponse and store or post its data. Index 2 and any other index take a Throwable and post
 * its message through AppUtils. In the shown requests, loadPayChannels pairs 1 with 2, and
 * requestSettlement pairs 4 with 5.
 */
package app.mivolor;

import com.meltavex.owner.bean.DetailsOrdersBean;
import com.meltavex.owner.bean.bill.PayBillBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import java.util.List;
import java.util.Objects;
import io.reactivex.functions.Consumer;

public final class ResultConsumer implements Consumer {
    public final int index;
    public final SettlementViewModel owner;

    public ResultConsumer(SettlementViewModel settlementViewModel, int index) {
        this.index = index;
        this.owner = settlementViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // index picks the response or error handler of the owning request
        switch (this.index) {
            case 0: {
                SettlementViewModel settlementViewModel = this.owner;
                BaseResponse baseResponse = (BaseResponse) obj;
                Objects.requireNonNull(settlementViewModel);
                // The details go into a plain field, and only a flag is posted. The field is
                // written first, so it is ready when observers react to TRUE.
                settlementViewModel.orderDetails = (DetailsOrdersBean) baseResponse.getData();
                settlementViewModel.detailsLoaded.postValue(Boolean.TRUE);
                return;
            }
            case 1: {
                SettlementViewModel settlementViewModel = this.owner;
                BaseResponse baseResponse = (BaseResponse) obj;
                Objects.requireNonNull(settlementViewModel);
                // A null payload posts nothing, so observers keep the previous channel list.
                if (baseResponse.getData() != null) {
                    settlementViewModel.payChannels.postValue((List) baseResponse.getData());
                    return;
                }
                return;
            }
            case 2:
                AppUtils.postErrorMessage((Throwable) obj, this.owner.errorMessage);
                return;
            case 3: {
                SettlementViewModel settlementViewModel = this.owner;
                BaseResponse baseResponse = (BaseResponse) obj;
                Objects.requireNonNull(settlementViewModel);
                // Unlike indexes 1 and 4, the data is stored even when null, and addressesLoaded
                // still fires.
                settlementViewModel.addresses = (List) baseResponse.getData();
                settlementViewModel.addressesLoaded.postValue(Boolean.TRUE);
                return;
            }
            case 4: {
                SettlementViewModel settlementViewModel = this.owner;
                BaseResponse baseResponse = (BaseResponse) obj;
                Objects.requireNonNull(settlementViewModel);
                if (baseResponse.getData() != null) {
                    settlementViewModel.payBill.postValue((PayBillBean) baseResponse.getData());
                    return;
                }
                return;
            }
            // Every index other than 0 to 4 reports to payError, for example 5, which
            // requestSettlement uses for its failures.
            default:
                AppUtils.postErrorMessage((Throwable) obj, this.owner.payError);
                return;
        }
    }
}
