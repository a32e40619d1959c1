/*
 * RxJava consumer whose type picks how a result reaches WebViewModel's LiveData: 0 reports
 * success, 2 publishes the commit result bean, and 1 or any other value treats the item as a
 * Throwable for the error message.
 */
package app.webview;

import com.meltavex.owner.bean.ValleNexCommitResultBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import io.reactivex.functions.Consumer;

public final class CommitResultConsumer implements Consumer {
    public final WebViewModel viewModel;
    public final int type;

    public CommitResultConsumer(WebViewModel webViewModel, int type) {
        this.type = type;
        this.viewModel = webViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                WebViewModel webViewModel = this.viewModel;
                BaseResponse baseResponse = (BaseResponse) obj;
                // The response body is not read; success is signalled by posting an empty string.
                webViewModel.successMessage.postValue("");
                return;
            case 1:
                // The item must be a Throwable here, or the cast throws ClassCastException.
                AppUtils.postErrorMessage((Throwable) obj, viewModel.errorMessage);
                return;
            case 2:
                BaseResponse commitResponse = (BaseResponse) obj;
                // postValue allows this to run off the main thread. getData must return a
                // ValleNexCommitResultBean or the cast throws.
                viewModel.commitResult.postValue((ValleNexCommitResultBean) commitResponse.getData());
                return;
            default:
                AppUtils.postErrorMessage((Throwable) obj, viewModel.errorMessage);
                return;
        }
    }
}
