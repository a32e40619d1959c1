package launch;

import app.base.BaseViewModel;
import repository.BaseRepository;

/**
 * The splash's view model: its repository carries the ApiService that refreshes the stored user.
 */
public final class SplashViewModel extends BaseViewModel<BaseRepository> {
}
