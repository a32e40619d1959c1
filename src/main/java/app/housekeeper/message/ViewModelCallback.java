/*
 * Routes RxJava results to the view model's LiveData, with the action number choosing the target.
 * Even actions 0 to 6 handle success; odd actions handle failure, where AppUtils.postErrorMessage
 * turns the Throwable into a message on the given LiveData.
 */
package app.housekeeper.message;

import com.meltavex.owner.bean.ButlerTeamMessageContent;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import java.util.List;
import io.reactivex.functions.Consumer;

/**
 * 回调
 */
public final class ViewModelCallback implements Consumer {
    public final int action;
    public final HousekeeperMessageViewModel viewModel;

    public ViewModelCallback(final HousekeeperMessageViewModel viewModel, final int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(final Object o) {
        switch (action) {
            case 0:
                // The payload is unwrapped with BaseResponse.getData; postValue may be called from
                // any thread.
                this.viewModel.detailContent.postValue((ButlerTeamMessageContent) ((BaseResponse) o).getData());
                break;
            case 1:
                AppUtils.postErrorMessage((Throwable) o, viewModel.requestError);
                break;
            case 2:
                this.viewModel.messageList.postValue((List) ((BaseResponse) o).getData());
                break;
            case 3:
                AppUtils.postErrorMessage((Throwable) o, viewModel.messageListError);
                break;
            case 4:
                this.viewModel.deleteResult.postValue(true);
                break;
            case 5:
                AppUtils.postErrorMessage((Throwable) o, viewModel.requestError);
                break;
            case 6:
                this.viewModel.sendResult.postValue(true);
                break;
            // Action 7 and any other unknown action land here and are treated as failures, so the
            // argument must be a Throwable.
            default:
                AppUtils.postErrorMessage((Throwable) o, viewModel.requestError);
                break;
        }
    }
}
