/*
 * Extends BaseRepository and keeps the App it was created with in a public field.
 */
package app.request4;

import com.meltavex.owner.App;
import repository.BaseRepository;

public final class RequestContext extends BaseRepository {
    public App app;

    public RequestContext(App app) {
        this.app = app;
    }
}
