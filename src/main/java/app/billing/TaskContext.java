/*
 * Carries the App for the billing tasks, which also read its apiService field.
 */
package app.billing;

import com.meltavex.owner.App;
import repository.BaseRepository;

public final class TaskContext extends BaseRepository {

    public App app;

    public TaskContext(App app) {
        this.app = app;
    }
}
