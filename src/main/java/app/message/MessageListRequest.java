/*
 * Fetches a message list from the network with no local store. cache does nothing, loadFromDB
 * returns null, and both shouldFetch and shouldLoadFromCache return false. callApi is therefore
 * the only source of data: it hands the constructor's params map to the message request of the
 * holder's ApiService.
 */
package app.message;

import data.fetch.ApiHolder;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.MessageListBean;
import com.meltavex.owner.model.BaseResponse;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

import java.util.Map;

public final class MessageListRequest extends NetworkBoundResource<MessageListBean, MessageListBean> {
    public final ApiHolder holder;
    public final Map params;

    /**
     * params is kept by reference and sent unchanged on each callApi call.
     */
    public MessageListRequest(ApiHolder apiHolder, App app, Map params) {
        super(app);
        this.holder = apiHolder;
        this.params = params;
    }

    @Override
    public final void cache(MessageListBean item) {

    }

    @Override
    public final boolean shouldFetch(MessageListBean data) {
        return false;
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
        return ((ApiService) this.holder.apiService).messageRequest(params);
    }
}
