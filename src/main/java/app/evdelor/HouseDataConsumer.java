/*
 * Routes values from reactive streams into the LiveData fields of HouseSpaceViewModel, and kind
 * decides which field an accepted value lands in. Kinds 0 and 3 take a bare list, and kinds 1 and
 * 4 unwrap the list from a BaseResponse. Kind 6 flags completion, while kinds 2 and 5 and every
 * unlisted number treat the value as a Throwable for errorMessage.
 */
package app.evdelor;

import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class HouseDataConsumer implements Consumer {
    public final int kind;
    public final HouseSpaceViewModel viewModel;

    @Override
    public final void accept(Object data) {
        switch (this.kind) {
            case 0:
                // setValue must run on the main thread, unlike the postValue used for done, which
                // may be called from any thread.
                this.viewModel.buildings.setValue((List) data);
                return;
            case 1:
                this.viewModel.smallAreas.setValue((List) ((BaseResponse) data).getData());
                return;
            case 2:
                AppUtils.postErrorMessage((Throwable) data, this.viewModel.errorMessage);
                return;
            case 3:
                this.viewModel.houses.setValue((List) data);
                return;
            case 4:
                this.viewModel.cities.setValue((List) ((BaseResponse) data).getData());
                return;
            case 5:
                AppUtils.postErrorMessage((Throwable) data, this.viewModel.errorMessage);
                return;
            case 6:
                this.viewModel.done.postValue(Boolean.TRUE);
                return;
            default:
                AppUtils.postErrorMessage((Throwable) data, this.viewModel.errorMessage);
                return;
        }
    }

    public HouseDataConsumer(HouseSpaceViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
