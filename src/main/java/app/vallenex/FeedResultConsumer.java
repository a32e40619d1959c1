/*
 * RxJava consumer for ActivityFeedViewModel: mode 0 takes a BaseResponse and posts its data to
 * activities, while any other mode takes a Throwable and passes it with errorMessage to
 * AppUtils.postErrorMessage.
 */
package app.vallenex;

import com.meltavex.owner.bean.property_info.PropertyActivitiesListBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import java.util.Objects;
import io.reactivex.functions.Consumer;

public final class FeedResultConsumer implements Consumer {

    public final int mode;
    public final ActivityFeedViewModel viewModel;

    public FeedResultConsumer(ActivityFeedViewModel viewModel,int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0:
                ActivityFeedViewModel feedViewModel = viewModel;
                BaseResponse<PropertyActivitiesListBean> res = (BaseResponse<PropertyActivitiesListBean>) o;
                Objects.requireNonNull(feedViewModel);
                if (res.getData() != null) {
                    // postValue lets this run off the main thread; null data is skipped, so
                    // observers see no change.
                    feedViewModel.activities.postValue(res.getData());
                }
                break;
            default:
                AppUtils.postErrorMessage((Throwable) o, viewModel.errorMessage);
                break;
        }
    }
}
