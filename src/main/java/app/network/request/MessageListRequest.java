/*
 * Fetches a MessageListBean by passing params to ApiService.messageRequest through a
 * MainApiHolder. Like BannerRequest, shouldFetch returns false here. cache does nothing,
 * loadFromDB returns null and shouldLoadFromCache returns false.
 */
package app.network.request;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.MessageListBean;
import com.meltavex.owner.model.BaseResponse;
import network.NetworkBoundResource;

import java.util.Map;
import io.reactivex.Flowable;

public final class MessageListRequest extends NetworkBoundResource<MessageListBean,MessageListBean> {
    public final MainApiHolder apiHolder;
    public final Map params;

    @Override
    public final boolean shouldFetch(MessageListBean cacheData) {
        return false;
    }

    @Override
    public final void cache(MessageListBean data) {
    }

    @Override
    public final MessageListBean loadFromDB() {
        return null;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public final Flowable<BaseResponse<MessageListBean>> callApi() {
        // Throws ClassCastException if the holder's api is not an ApiService.
        return ((ApiService) apiHolder.api).messageRequest(params);
    }

    public MessageListRequest(MainApiHolder apiHolder,App app, Map params) {
        super(app);
        this.apiHolder = apiHolder;
        this.params = params;
    }
}
