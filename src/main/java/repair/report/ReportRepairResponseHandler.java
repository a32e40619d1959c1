/*
 * Acts as the success and error consumer for report-repair requests, with mode choosing which view
 * model field or LiveData flag to set. It also serves as the flatMap function that uploads files.
 * postValue lets these callbacks run on any thread, while observers receive the value on the main
 * thread.
 */
package repair.report;

import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public final class ReportRepairResponseHandler implements Consumer, Function
{

    public final int mode;
    public final ReportRepairViewModel viewModel;

    public ReportRepairResponseHandler(ReportRepairViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        switch (mode) {
            case 0: {
                BaseResponse response = (BaseResponse) t;
                // Modes 0 and 1 store the response data before posting the flag, so observers
                // reading the view model see the new list.
                viewModel.houseList = (List) response.getData();
                viewModel.houseLoaded.postValue(true);
                return;
            }
            case 1: {
                BaseResponse response = (BaseResponse) t;
                viewModel.eventTypes = (List) response.getData();
                viewModel.eventTypeLoaded.postValue(true);
                return;
            }
            case 3: {
                viewModel.submitSuccess.postValue(true);
                return;
            }
            case 4: {
                viewModel.submitSuccess.postValue(true);
                return;
            }
            default: {
                viewModel.submitError.postValue(true);
            }
        }
    }

    @Override
    public final Object apply(Object object) {
        // Ignores mode: it builds file parts from the list of paths and returns the upload call's
        // result to flatMap.
        return viewModel.smartService.updateMultiFiles(AppUtils.createFileParts((List)object));
    }
}
