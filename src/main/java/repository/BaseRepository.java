package repository;

import com.meltavex.owner.App;

/**
 * What every repository of a view model holds: the App and the Retrofit service its requests call,
 * under the names the requests read it by (they cast it to ApiService or LoganSmartService). The
 * provider that builds a repository fills them through bind.
 */
public class BaseRepository {
    public App app;
    public Object apiService;
    public Object api;
    public Object service;
    public Object apiHolder;

    /** Sets the App, and the service under each of its names. */
    public final BaseRepository bind(App app, Object retrofitService) {
        this.app = app;
        apiService = retrofitService;
        api = retrofitService;
        service = retrofitService;
        apiHolder = retrofitService;
        return this;
    }
}
