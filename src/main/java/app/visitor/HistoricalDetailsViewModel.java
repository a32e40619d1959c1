/*
 * View model for invitation details; HistoricalDetailsClickListener uses its inherited repository,
 * showLoading and compositeDisposable to cancel invitations.
 */
package app.visitor;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.viewmodel.repo.ApiRepository;

public class HistoricalDetailsViewModel extends BaseViewModel<ApiRepository> {
    public MutableLiveData<Boolean> liveData = new MutableLiveData<>();

    public HistoricalDetailsViewModel() {
        new MutableLiveData<>();
    }
}
