package network;

import com.meltavex.owner.App;
import com.meltavex.owner.model.BaseResponse;

import io.reactivex.Flowable;

/**
 * A request that may be answered from a local copy. asFlowable reads the copy when
 * shouldLoadFromCache allows it and returns it unless shouldFetch asks for the server; otherwise
 * it calls callApi, lets BaseResponse.filterData turn an error envelope into an ApiException, and
 * hands the data of a good answer to cache before passing the answer on.
 *
 * @param <ResultType>  the data of the answer, as cache and shouldFetch take it
 * @param <RequestType> what the subclass names for its request (not read here)
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

    public final App app;

    public NetworkBoundResource(App app) {
        this.app = app;
    }

    public abstract Flowable<BaseResponse<ResultType>> callApi();

    public void cache(ResultType data) {
    }

    public Object loadFromDB() {
        return null;
    }

    public boolean shouldFetch(ResultType data) {
        return true;
    }

    public boolean shouldLoadFromCache() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public Flowable<BaseResponse<ResultType>> asFlowable() {
        if (shouldLoadFromCache()) {
            ResultType data = (ResultType) loadFromDB();
            if (!shouldFetch(data)) {
                return Flowable.just(new BaseResponse<>(0, data, "success", "success"));
            }
        }
        return callApi()
                .flatMap(BaseResponse::filterData)
                .doOnNext(response -> cache(response.getData()));
    }
}
