/*
 * Holds the add-house location lists, from cities down to houses, as LiveData, plus a completion
 * flag and an error channel. HouseDataConsumer writes every one of these fields.
 */
package app.evdelor;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.space.Building;
import com.meltavex.owner.bean.space.City;
import com.meltavex.owner.bean.space.House;
import com.meltavex.owner.bean.space.SmallArea;

import app.base.BaseViewModel;
import data.fetch.ApiHolder;

import java.util.List;

public final class HouseSpaceViewModel extends BaseViewModel<ApiHolder> {
    // 城市列表
    public MutableLiveData<List<City>> cities = new MutableLiveData<>();

    // 小区列表
    public MutableLiveData<List<SmallArea>> smallAreas = new MutableLiveData<>();

    // 楼栋列表
    public MutableLiveData<List<Building>> buildings = new MutableLiveData<>();

    // 房号列表
    public MutableLiveData<List<House>> houses = new MutableLiveData<>();

    public MutableLiveData<Boolean> done = new MutableLiveData<>();
    /**
     * Raw type: HouseDataConsumer passes it to AppUtils.postErrorMessage together with each
     * Throwable.
     */
    public MutableLiveData errorMessage = new MutableLiveData();

    public ApiService apiService;
}
