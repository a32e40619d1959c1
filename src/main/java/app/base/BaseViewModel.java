package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.BaseRepository;
import ge.a_2;

public class BaseViewModel<R extends BaseRepository> extends ViewModel {
    public R repository;
    public a_2 compositeDisposable = new a_2();
    public MutableLiveData<Boolean> showLoading = new MutableLiveData<>();

    /**
     * This method is final so subclasses cannot skip disposal. The dispose and d calls run only
     * while compositeDisposable.b is false.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        if (!compositeDisposable.b) {
            compositeDisposable.dispose();
            compositeDisposable.d();
        }
    }
}
