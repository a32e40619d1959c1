/*
 * Exposes owing history to observers as a map of string keys to maps of string keys to car lists.
 * Nothing in this class fills it.
 */
package app.parking;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.bean.HistoryOwingBean;

import java.util.List;
import java.util.Map;

import app.base.BaseViewModel;
import app.billing.TaskContext;

public final class ParkingOwingPresenter extends BaseViewModel<TaskContext> {
    public MutableLiveData<Map<String, Map<String, List<HistoryOwingBean.CarDTO>>>> owingData = new MutableLiveData<>();

    public ParkingOwingPresenter() {
        new MutableLiveData<>();
    }
}
