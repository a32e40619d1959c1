/*
 * A repository that only keeps the App it was built with; both list loaders read its api field.
 */
package app.request;

import com.meltavex.owner.App;

import repository.BaseRepository;

public final class ListLoaderBase extends BaseRepository {
    public App app;

    public ListLoaderBase(App app) {
        this.app = app;
    }
}
