/*
 * Requests the user's cars through ApiService.getMineCar with the caller's params and stores the
 * returned list through LocationUtils. No local data is read, since loadFromDB returns null and
 * shouldLoadFromCache returns false, so cache is this task's only side effect.
 */
package app.billing;

import androidx.annotation.NonNull;

import com.meltavex.owner.App;
import com.meltavex.owner.api.ApiService;
import com.meltavex.owner.bean.vehicle.UserCarBeanList;
import com.meltavex.owner.bean.vehicle.UserCarMonthStandardFeeBean;
import com.meltavex.owner.model.BaseResponse;
import app.location2.LocationUtils;
import io.reactivex.Flowable;
import network.NetworkBoundResource;

import java.util.List;
import java.util.Map;

public final class MineCarTask extends NetworkBoundResource {

   public final TaskContext context;

   public final Map params;

   public MineCarTask(@NonNull TaskContext context, @NonNull App application, @NonNull Map params) {
       super(application);
       this.context = context;
       this.params = params;
   }

    @Override
    public Object loadFromDB() {
        return null;
    }

    @Override
    public boolean shouldFetch( Object data) {
        return true;
    }

    @NonNull@Override
    public Flowable<BaseResponse<List<UserCarMonthStandardFeeBean>>> callApi() {
        return ((ApiService)context.apiService).getMineCar(params);
    }

    @Override
    public void cache( Object data) {
        // The data must be a List or null; anything else throws ClassCastException here.
        List userCarBeanLists = (List) data;
        // A non-empty list is wrapped in a new UserCarBeanList before saving, while null or empty
        // input passes null to saveUserCars instead of an empty wrapper.
        if (userCarBeanLists != null && userCarBeanLists.size() > 0) {
            UserCarBeanList cars = new UserCarBeanList();
            cars.setData(userCarBeanLists);
            LocationUtils.saveUserCars(cars);
        }else {
            LocationUtils.saveUserCars(null);
        }
    }

    @Override
    public boolean shouldLoadFromCache() {
        return false;
    }
}
