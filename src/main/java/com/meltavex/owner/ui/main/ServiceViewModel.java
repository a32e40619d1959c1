package com.meltavex.owner.ui.main;

import com.meltavex.owner.bean.CurrentBulterInfo;

import app.base.BaseViewModel;
import app.network.request.ButlerApiHolder;
import androidx.lifecycle.MutableLiveData;

public final class ServiceViewModel extends BaseViewModel<ButlerApiHolder> {
    /**
     * Last butler response data. It stays null until loaded or when the server returns none, and
     * ServiceFragment reloads while it is null.
     */
    public CurrentBulterInfo butlerInfo;

    public MutableLiveData<CurrentBulterInfo> butlerInfoData = new MutableLiveData<>();

    public MutableLiveData<Boolean> operationDone = new MutableLiveData<>();

    public MutableLiveData<Boolean> errorFlag = new MutableLiveData<>();

    public MutableLiveData<Boolean> configResult = new MutableLiveData<>();
}
