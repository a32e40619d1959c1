/*
 * Loads the city list for a user and exposes it, along with a separate space list, through Boolean
 * flag LiveData. loadCities builds a request map and hands it to an AddressListLoader built on the
 * repository. It subscribes with a CityListConsumer using action 0, which stores the cities and
 * posts TRUE. Errors go to ResultCallback.ADDRESS_LIST_ERROR, and the subscription is added to
 * compositeDisposable.
 */
package app.property;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import rx.SchedulerProvider;
import app.parking.ResultCallback;
import app.request.AddressListLoader;
import app.request.ListLoaderBase;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import com.meltavex.owner.bean.AddressBean;
import com.meltavex.owner.bean.RepositionBean;

import door.ble.FragmentViewUtils;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.List;

public final class PropertyViewModel extends BaseViewModel<ListLoaderBase> {

    public MutableLiveData<Boolean> citiesLiveData = new MutableLiveData<>();
    public List<AddressBean> cities;
    public MutableLiveData<Boolean> spacesLiveData = new MutableLiveData<>();
    public List<RepositionBean> spaces;


    public final void loadCities(String user_id) {
        String string = user_id;
        // A null or empty id is sent as an empty string, so the map never holds null.
        if (TextUtils.isEmpty(user_id)) {
            string = "";
        }
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", string);
        HashMap hashMap2 = new HashMap();
        // hashMap2 is filled by putJsonParams from the user_id map and the name get_city_code_all;
        // only hashMap2 reaches the loader.
        FragmentViewUtils.putJsonParams(hashMap2, "A", "get_city_code_all", hashMap, "P");
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        ListLoaderBase listLoaderBase = this.repository;
        AddressListLoader addressListLoader = new AddressListLoader(listLoaderBase, listLoaderBase.app, hashMap2);
        // showLoading is passed to applySchedulers, and RequestMax makes the subscriber request an
        // unbounded number of items.
        compositeDisposable.add(addressListLoader.asFlowable().compose(SchedulerProvider.applySchedulers(this.showLoading)).subscribe(new CityListConsumer(this, 0), ResultCallback.ADDRESS_LIST_ERROR, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
    }
}
