/*
 * Success consumer for the address requests of AddressViewModel. Index 0 stores the response data
 * as the address list before posting TRUE to addresses, so observers find the list already set.
 * Any other index posts TRUE to deleteResult and does not read the response.
 */
package app.mivolor;

import com.meltavex.owner.model.BaseResponse;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ResponseHandler implements Consumer {
    public final AddressViewModel viewModel;
    // 0 handles the address list response, any other value the delete response
    public final int actionIndex;

    @Override
    public final void accept(Object obj) {
        if (this.actionIndex == 0) {
            BaseResponse response = (BaseResponse) obj;
            this.viewModel.addressList = (List) response.getData();
            this.viewModel.addresses.postValue(Boolean.TRUE);
        } else {
            BaseResponse response = (BaseResponse) obj;
            this.viewModel.deleteResult.postValue(Boolean.TRUE);
        }
    }

    public ResponseHandler(AddressViewModel addressViewModel, int actionIndex) {
        this.actionIndex = actionIndex;
        this.viewModel = addressViewModel;
    }
}
