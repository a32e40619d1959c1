/*
 * Adds the App instance to BaseRepository, whose apiService the loaders use.
 */
package app.viewmodel.repo;

import com.meltavex.owner.App;

import repository.BaseRepository;

public final class ApiRepository extends BaseRepository {
    public App app;

    public ApiRepository(App app) {
        this.app = app;
    }
}
