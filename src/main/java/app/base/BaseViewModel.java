package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.BaseRepository;
import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel<R extends BaseRepository> extends ViewModel {
    public R repository;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public MutableLiveData<Boolean> showLoading = new MutableLiveData<>();

    /**
     * This method is final so subclasses cannot skip disposal. The dispose and clear calls run only
     * while compositeDisposable is not yet disposed.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
    }
}
