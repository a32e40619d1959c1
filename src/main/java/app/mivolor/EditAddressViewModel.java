/*
 * Holds the edit-address screen state: the API service used for the list fetches, plus LiveData
 * for the building list, the house list and the save result, all filled by AddressDataConsumer.
 */
package app.mivolor;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.space.Building;
import com.meltavex.owner.bean.space.House;

import java.util.List;

import app.base.BaseViewModel;
import app.request4.RequestContext;

public final class EditAddressViewModel extends BaseViewModel<RequestContext> {
    public ApiService apiService;
    public MutableLiveData<List<Building>> buildings = new MutableLiveData<>();
    public MutableLiveData<List<House>> houses = new MutableLiveData<>();
    public MutableLiveData saveSuccess = new MutableLiveData<>();
}
