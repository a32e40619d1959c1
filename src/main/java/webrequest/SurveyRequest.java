package webrequest;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.model.BaseResponse;

import data.fetch.ApiHolder;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.Map;

/**
 * A questionnaire answered on a web page (action post_survey). Always asks the server; nothing is
 * kept locally.
 */
public final class SurveyRequest extends NetworkBoundResource<Object, Object> {
    public final ApiHolder holder;
    public final Object apiService;
    public final Map params;

    public SurveyRequest(ApiHolder holder, Object apiService, Map params) {
        super(holder.app);
        this.holder = holder;
        this.apiService = apiService;
        this.params = params;
    }

    @Override
    public Flowable<BaseResponse<Object>> callApi() {
        return ((ApiService) apiService).toSurveySubmit(params);
    }
}
