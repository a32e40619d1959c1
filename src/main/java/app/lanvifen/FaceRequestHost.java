/*
 * Repository holding the App; request classes cast its apiService to ApiService.
 */
package app.lanvifen;

import com.meltavex.owner.App;

import repository.BaseRepository;

public final class FaceRequestHost extends BaseRepository {

    public App app;

    public FaceRequestHost(App app) {
       this.app = app;
    }
}
