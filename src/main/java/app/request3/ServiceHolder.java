/*
 * Repository that holds the App; the request classes cast its inherited service field to
 * ApiService.
 */
package app.request3;

import com.meltavex.owner.App;

import repository.BaseRepository;

public final class ServiceHolder extends BaseRepository {
    public App app;

    public ServiceHolder(App app) {
        this.app = app;
    }
}
