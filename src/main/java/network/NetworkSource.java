package network;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Function;

/**
 * Hands a request's outcome to a live data (CallbackDispatcher's transformer, kind 1): the result,
 * or the failure in its place, is posted to it and passed on.
 */
public final class NetworkSource implements Function<Object, Object> {
    public final MutableLiveData liveData;

    public NetworkSource(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public Object apply(Object outcome) {
        liveData.postValue(outcome);
        return outcome;
    }
}
