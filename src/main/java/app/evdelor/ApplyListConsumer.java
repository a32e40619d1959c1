/*
 * Receives success values and errors from the requests in AccountApplyViewModel and writes them
 * into that view model's LiveData, choosing the target by the type code given at construction.
 */
package app.evdelor;

import io.reactivex.functions.Consumer;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import java.util.List;

public final class ApplyListConsumer implements Consumer {
    public final int type;
    public final AccountApplyViewModel viewModel;

    public ApplyListConsumer(AccountApplyViewModel accountApplyViewModel, int type) {
        this.type = type;
        this.viewModel = accountApplyViewModel;
    }

    @Override
    public final void accept(Object response) {
        // Code 0 expects a BaseResponse and stores its data with setValue, which LiveData allows
        // only on the main thread. Codes 1 and any other code expect a Throwable, and code 2
        // ignores its argument.
        switch (this.type) {
            case 0:
                this.viewModel.applyList.setValue((List) ((BaseResponse) response).getData());
                return;
            case 1:
                AppUtils.postErrorMessage((Throwable) response, this.viewModel.loadError);
                return;
            case 2:
                this.viewModel.submitResult.postValue(Boolean.TRUE);
                return;
            default:
                AppUtils.postErrorMessage((Throwable) response, this.viewModel.submitError);
                return;
        }
    }
}
