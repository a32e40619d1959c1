/*
 * BaseRepository subclass that keeps the App it was constructed with.
 */
package app.network.request;

import com.meltavex.owner.App;
import repository.BaseRepository;

public final class UserApiHolder extends BaseRepository {
    public App app;
    public UserApiHolder(App app) {
        this.app = app;
    }
}
