/*
 * Lets an RxJava stream deliver each response to FitmentCompanyFormVM: the emitted item is cast to
 * BaseResponse and handed, with the stored view model, to the static handler picked by mode.
 */
package app.callbacks;

import com.meltavex.owner.kt.ui.fitment.vm.FitmentCompanyFormVM;
import com.meltavex.owner.model.BaseResponse;

import io.reactivex.functions.Consumer;

// routes each response to the FitmentCompanyFormVM handler selected by mode
public final class FitmentCompanyResponseConsumer implements Consumer {
    /**
     * Fixed per instance, so one consumer always serves one kind of request.
     */
    public final int mode;
    public final FitmentCompanyFormVM viewModel;

    public FitmentCompanyResponseConsumer(FitmentCompanyFormVM vm, int mode) {
        this.mode = mode;
        this.viewModel = vm;
    }

    @Override
    public void accept(Object data) {
        // Modes 0 to 3 select config, update, next and save; every other value, whether 4 or
        // negative, is treated as a delete response.
        switch (mode) {
            case 0:
                FitmentCompanyFormVM.onConfigResponse(viewModel, (BaseResponse) data);
                break;
            case 1:
                FitmentCompanyFormVM.onUpdateDataResponse(viewModel, (BaseResponse) data);
                break;
            case 2:
                FitmentCompanyFormVM.onNextResponse(viewModel, (BaseResponse) data);
                break;
            case 3:
                FitmentCompanyFormVM.onSaveResponse(viewModel, (BaseResponse) data);
                break;
            default:
                FitmentCompanyFormVM.onDeleteResponse(viewModel, (BaseResponse) data);
                break;
        }
    }
}
