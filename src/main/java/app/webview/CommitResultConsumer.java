package app.webview;

import com.meltavex.owner.bean.ValleNexCommitResultBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import io.reactivex.functions.Consumer;

/**
 * The type picks the stream: 0 and 2 handle success responses, and 1 or any other value posts the
 * Throwable to errorMessage.
 */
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
                // An empty string only signals success, and the response body is not read.
                webViewModel.successMessage.postValue("");
                return;
            case 1:
                WebViewModel webViewModel2 = this.viewModel;
                AppUtils.postErrorMessage((Throwable) obj, webViewModel2.errorMessage);
                return;
            case 2:
                WebViewModel webViewModel3 = this.viewModel;
                BaseResponse baseResponse2 = (BaseResponse) obj;
                // postValue allows this to run off the main thread. getData must return a
                // ValleNexCommitResultBean or the cast throws.
                webViewModel3.commitResult.postValue((ValleNexCommitResultBean) baseResponse2.getData());
                return;
            default:
                WebViewModel webViewModel4 = this.viewModel;
                AppUtils.postErrorMessage((Throwable) obj, webViewModel4.errorMessage);
                return;
        }
    }
}
