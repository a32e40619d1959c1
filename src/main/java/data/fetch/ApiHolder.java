/*
 * Repository extending BaseRepository that also carries the App instance for the request classes
 * built on it.
 */
package data.fetch;

import com.meltavex.owner.App;

import repository.BaseRepository;

public final class ApiHolder extends BaseRepository {
    public App app;

    public ApiHolder(App app) {
        super();
        this.app = app;
    }
}
