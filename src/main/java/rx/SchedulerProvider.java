package rx;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The one transformer of the app's requests: the work runs on the io scheduler, the results arrive
 * on the main thread, and the given flag (a view model's showLoading) is true while the request
 * runs and false when it ends, fails or is disposed. The other names are the ones the screens call
 * it by.
 */
public final class SchedulerProvider {

    public static final Scheduler IO = Schedulers.io();
    public static final int INIT = 0;
    public static final int initFlag = INIT;

    /** A consumer that handles a failed request itself (a paged list stepping back a page). */
    public interface ErrorCallback {
    }

    public interface Callback extends ErrorCallback {
    }

    /** A view model whose results are handed on to its live data. */
    public interface Provider {
    }

    private SchedulerProvider() {
    }

    public static Scheduler io() {
        return IO;
    }

    public static <T> FlowableTransformer<T, T> applySchedulers(MutableLiveData<Boolean> loading) {
        return upstream -> upstream
                .doOnSubscribe(subscription -> {
                    if (loading != null) {
                        loading.postValue(true);
                    }
                })
                .subscribeOn(IO)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (loading != null) {
                        loading.postValue(false);
                    }
                });
    }

    public static <T> FlowableTransformer<T, T> applyLoading(MutableLiveData<Boolean> loading) {
        return applySchedulers(loading);
    }

    public static <T> FlowableTransformer<T, T> withLoading(MutableLiveData<Boolean> loading) {
        return applySchedulers(loading);
    }

    public static <T> FlowableTransformer<T, T> bindLoading(MutableLiveData<Boolean> loading) {
        return applySchedulers(loading);
    }

    public static <T> FlowableTransformer<T, T> loadingTransformer(MutableLiveData<Boolean> loading) {
        return applySchedulers(loading);
    }

    public static <T> FlowableTransformer<T, T> applySchedulersLoadBase(MutableLiveData<Boolean> loading) {
        return applySchedulers(loading);
    }

    public static <T> FlowableTransformer<T, T> applyFlowableSchedulers(MutableLiveData<Boolean> loading) {
        return applySchedulers(loading);
    }

    public static <T> FlowableTransformer<T, T> transform(MutableLiveData<Boolean> loading) {
        return applySchedulers(loading);
    }

    public static <T> FlowableTransformer<T, T> schedule(MutableLiveData<Boolean> loading) {
        return applySchedulers(loading);
    }

    public static <T> FlowableTransformer<T, T> ioToMain(MutableLiveData<Boolean> loading) {
        return applySchedulers(loading);
    }

    public static <T> FlowableTransformer<T, T> transformer(MutableLiveData<Boolean> loading) {
        return applySchedulers(loading);
    }

    public static <T> FlowableTransformer<T, T> create(MutableLiveData<Boolean> loading) {
        return applySchedulers(loading);
    }

    public static <T> FlowableTransformer<T, T> apply(MutableLiveData<Boolean> loading) {
        return applySchedulers(loading);
    }

    public static <T> FlowableTransformer<T, T> bind(MutableLiveData<Boolean> loading) {
        return applySchedulers(loading);
    }
}
