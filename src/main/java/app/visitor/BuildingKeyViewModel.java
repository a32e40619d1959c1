/*
 * Holds the building key screen's state. Both lists start empty, and KeyListConsumer replaces them
 * and then posts TRUE to liveData to signal the change.
 */
package app.visitor;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.bean.HaiKangLanviFenBean;
import com.meltavex.owner.bean.KeyInfoBean;

import app.base.BaseViewModel;
import app.viewmodel.repo.ApiRepository;

import java.util.ArrayList;
import java.util.List;

public class BuildingKeyViewModel extends BaseViewModel<ApiRepository> {

    public List<KeyInfoBean> keys = new ArrayList<>();
    public List<HaiKangLanviFenBean> faceDoors = new ArrayList<>();
    public MutableLiveData<Boolean> liveData = new MutableLiveData<>();

}
