/*
 * Sends a verification code request through the NetworkBoundResource base by passing the given
 * parameter map to ApiService.sendSms. Every hook is fixed: no cache read, always fetch, nothing
 * loaded from the database and nothing stored from the response.
 */
package app.request2;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.BaseResponse;

import network.NetworkBoundResource;
import io.reactivex.Flowable;

import java.util.Map;

public class AuthCodeRequest extends NetworkBoundResource<Object, Object> {
    public final UserRequests owner;
    /**
     * Raw map sent unchanged as the request parameters; the reference is kept, not copied.
     */
    public final Map params;

    public AuthCodeRequest(UserRequests owner, App app, Map params) {
        super(app);
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void cache(Object newInfo) {
    }

    @Override
    public Flowable<BaseResponse<Object>> callApi() {
        // The service is read from the owner each time this is called, not captured in the
        // constructor.
        return ((ApiService) owner.apiService).sendSms(params);
    }


    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }


    @Override
    public boolean shouldFetch(Object data) {
        return true;
    }

    @Override
    public Object loadFromDB() {
        return null;
    }
}
