/*
 * BaseRepository subclass that keeps the App it was constructed with.
 */
package app.network.request;

import com.meltavex.owner.App;
import repository.BaseRepository;

public final class MainApiHolder extends BaseRepository {
    public App app;
    public MainApiHolder(App app) {
        this.app = app;
    }
}
