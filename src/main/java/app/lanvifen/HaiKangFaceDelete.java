/*
 * Requests removal of a face record by passing the params and body maps to deleteHaiKangFace on
 * the host's apiService. shouldFetch is true for any data, caching is declined, loadFromDB yields
 * null and the result is not stored.
 */
package app.lanvifen;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.BaseResponse;

import network.NetworkBoundResource;

import java.util.Map;
import io.reactivex.Flowable;

public final class HaiKangFaceDelete extends NetworkBoundResource<Object, Object> {

    public final FaceRequestHost host;
    public final Map params;
    public final Map body;

    public HaiKangFaceDelete(FaceRequestHost host, App app, Map params, Map body) {
        super(app);
        this.host = host;
        this.params = params;
        this.body = body;
    }

    @Override
    public final boolean shouldFetch(Object data) {
        return true;
    }

    @Override
    public final boolean shouldLoadFromCache() {
        return false;
    }

    @Override
    public final Object loadFromDB() {
        return null;
    }

    @Override
    public final Flowable<BaseResponse<Object>> callApi() {
        // params goes first and body second, matching the argument order of deleteHaiKangFace.
        return ((ApiService) host.apiService).deleteHaiKangFace(params, body);
    }

    @Override
    public final void cache(Object items) {

    }
}
