/*
 * Repository whose inherited apiService every request class casts and calls, and which keeps the
 * App alongside it.
 */
package app.bill;

import com.meltavex.owner.App;

import repository.BaseRepository;

public final class RequestContext extends BaseRepository {
    public App app;

    public RequestContext(App a) {
        app = a;
    }

}
