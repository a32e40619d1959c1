/*
 * Requests the list of service projects by handing the params map to
 * ApiService.getServicesProject, and receives a list of ServicesProjectBean. cache ignores its
 * argument and loadFromDB returns null, so no list is held locally. shouldFetch and
 * shouldLoadFromCache both return false for any input.
 */
package app.request4;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.ServicesProjectBean;
import com.meltavex.owner.model.BaseResponse;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.List;
import java.util.Map;

public final class ServicesProjectRequest extends NetworkBoundResource<List<ServicesProjectBean>, List<ServicesProjectBean>> {
    public final RequestContext context;
    public final Map params;

    public ServicesProjectRequest(RequestContext requestContext, App app, Map params) {
        super(app);
        this.context = requestContext;
        this.params = params;
    }

    @Override
    public void cache(List<ServicesProjectBean> data) {
    }

    @Override
    public List<ServicesProjectBean> loadFromDB() {
        return null;
    }

    @Override
    public Flowable<BaseResponse<List<ServicesProjectBean>>> callApi() {
        // The cast depends on the context's apiService being an ApiService; any other object makes
        // it throw ClassCastException.
        return ((ApiService) this.context.apiService).getServicesProject(this.params);
    }

    @Override
    public boolean shouldFetch(List<ServicesProjectBean> data) {
        return false;
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
