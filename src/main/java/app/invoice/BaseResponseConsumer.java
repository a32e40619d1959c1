/*
 * RxJava callback that feeds a property-record list request into PropertyRecordViewModel. Mode 0
 * casts the emission to a BaseResponse and posts its data to records. Any other mode treats the
 * emission as a Throwable and hands it to AppUtils together with the view model's message
 * LiveData.
 */
package app.invoice;

import com.meltavex.owner.bean.bill.PropertyRecordBean;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class BaseResponseConsumer implements Consumer {
    public final PropertyRecordViewModel viewModel;
    public final int mode; // 0: BaseResponse, other: Throwable

    public BaseResponseConsumer(PropertyRecordViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0:
                BaseResponse<List<PropertyRecordBean>> response = (BaseResponse<List<PropertyRecordBean>>) o;
                // A response whose data is null posts nothing, so observers of records keep the
                // list they last received.
                if (null != response.getData()) {
                    viewModel.records.postValue(response.getData());
                }
                break;
            default:
                Throwable t = (Throwable) o;
                AppUtils.postErrorMessage(t, viewModel.message);
                break;
        }
    }
}
