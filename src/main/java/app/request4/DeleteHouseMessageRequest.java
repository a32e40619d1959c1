/*
 * Deletes a house message by handing the constructor's params and body maps to
 * ApiService.delHouseMessage, with an untyped Object as the result. The storage hooks hold
 * nothing: cache ignores its argument, loadFromDB returns null, shouldFetch returns true for any
 * data, and shouldLoadFromCache returns false.
 */
package app.request4;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.BaseResponse;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.Map;

public final class DeleteHouseMessageRequest extends NetworkBoundResource<Object, Object> {
    public final Map body;
    public final RequestContext context;
    public final Map params;

    public DeleteHouseMessageRequest(RequestContext requestContext, App app, Map params, Map body) {
        super(app);
        this.context = requestContext;
        this.params = params;
        this.body = body;
    }

    @Override
    public void cache(Object data) {
    }

    @Override
    public Object loadFromDB() {
        return null;
    }

    @Override
    public Flowable<BaseResponse<Object>> callApi() {
        // A context whose apiService is not an ApiService makes this cast throw
        // ClassCastException.
        return ((ApiService) this.context.apiService).delHouseMessage(this.params, this.body);
    }

    @Override
    public boolean shouldFetch(Object data) {
        return true;
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
