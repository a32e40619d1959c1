package request;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.space.City;
import com.meltavex.owner.model.BaseResponse;

import data.fetch.ApiHolder;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.List;
import java.util.Map;

/**
 * The cities of the property system (action get_request_info on its GetCityList resource). Always
 * asks the server; nothing is kept locally.
 */
public final class CityListRequest extends NetworkBoundResource<List<City>, List<City>> {
    public final ApiHolder holder;
    public final Object service;
    public final Map params;

    public CityListRequest(ApiHolder holder, Object service, Map params) {
        super(holder.app);
        this.holder = holder;
        this.service = service;
        this.params = params;
    }

    @Override
    public Flowable<BaseResponse<List<City>>> callApi() {
        return ((ApiService) service).getCityList(params);
    }
}
