/*
 * Plugs the add_read call into NetworkBoundResource by overriding only callApi, so asFlowable
 * never reads a local copy and passes the answer through filterData with a no-op cache.
 */
package feed;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.BaseResponse;

import java.util.Map;

import io.reactivex.Flowable;
import network.NetworkBoundResource;
import repository.BaseRepository;

/**
 * Marks one notice or activity read (action add_read); network only.
 */
public final class AddReadRequest extends NetworkBoundResource<Object, Object> {

    public final BaseRepository holder;
    public final Map params;

    public AddReadRequest(BaseRepository holder, App app, Map params) {
        super(app);
        this.holder = holder;
        this.params = params;
    }

    @Override
    public Flowable<BaseResponse<Object>> callApi() {
        // The params map is sent as given.
        return ((ApiService) holder.api).getPropertyAddRead(params);
    }
}
