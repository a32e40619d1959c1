package com.meltavex.owner.ui.main;

import com.meltavex.owner.bean.CurrentBulterInfo;

import app.base.BaseViewModel;
import app.network.request.ButlerApiHolder;

public final class HomeViewModel extends BaseViewModel<ButlerApiHolder> {
    /**
     * Last butler response data. It stays null until loaded or when the server returns none, and
     * HomeFragment reloads while it is null.
     */
    public CurrentBulterInfo butlerInfo;

    public androidx.lifecycle.n_2<CurrentBulterInfo> butlerInfoData = new androidx.lifecycle.n_2<>();

    public androidx.lifecycle.n_2<Boolean> operationDone = new androidx.lifecycle.n_2<>();

    public androidx.lifecycle.n_2<Boolean> errorFlag = new androidx.lifecycle.n_2<>();

    public androidx.lifecycle.o<Boolean> configResult = new androidx.lifecycle.o<>();
}
