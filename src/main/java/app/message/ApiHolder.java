/*
 * Repository subclass whose only state is the App reference given to its constructor.
 */
package app.message;

import repository.BaseRepository;

import com.meltavex.owner.App;

public final class ApiHolder extends BaseRepository {
    public App app;

    public ApiHolder(App app) {
        this.app = app;
    }
}
