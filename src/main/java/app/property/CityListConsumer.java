/*
 * Rx consumer that stores a successful response in a PropertyViewModel. With action 0 the data
 * becomes the city list and TRUE is posted to citiesLiveData. With any other action it becomes the
 * space list and TRUE is posted to spacesLiveData.
 */
package app.property;

import io.reactivex.functions.Consumer;

import com.meltavex.owner.bean.AddressBean;
import com.meltavex.owner.bean.RepositionBean;
import com.meltavex.owner.model.BaseResponse;

import java.util.List;

public final class CityListConsumer implements Consumer {

    private final int action;

    private final PropertyViewModel viewModel;

    public CityListConsumer(PropertyViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (action) {
            case 0: {
                PropertyViewModel viewModel = this.viewModel;
                BaseResponse<List<AddressBean>> httpResponse = (BaseResponse) obj;
                viewModel.cities = httpResponse.getData();
                // The list is assigned before the flag is posted, so observers that react to TRUE
                // read the new list; postValue also works from a background thread.
                viewModel.citiesLiveData.postValue(Boolean.TRUE);
                return;
            }
            default: {
                PropertyViewModel viewModel = this.viewModel;
                BaseResponse<List<RepositionBean>> httpResponse = (BaseResponse) obj;
                viewModel.spaces = httpResponse.getData();
                viewModel.spacesLiveData.postValue(Boolean.TRUE);
                return;
            }
        }
    }
}
