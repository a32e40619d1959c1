/*
 * Forwards each response from an RxJava stream to a static FitmentRegisterVM handler, casting it
 * to BaseResponse and passing the stored view model along.
 */
package app.callbacks;

import com.meltavex.owner.kt.ui.fitment.vm.FitmentRegisterVM;
import com.meltavex.owner.model.BaseResponse;

import io.reactivex.functions.Consumer;

// routes each response to the FitmentRegisterVM handler selected by mode
public final class FitmentRegisterResponseConsumer implements Consumer {
    /**
     * Fixed per instance, so one consumer always serves one kind of request.
     */
    public final int mode;
    public final FitmentRegisterVM viewModel;

    public FitmentRegisterResponseConsumer(FitmentRegisterVM vm, int mode) {
        this.mode = mode;
        this.viewModel = vm;
    }

    @Override
    public void accept(Object data) {
        // Only 0 and 1 are matched explicitly; 2 and any other value go to onSaveSuccess.
        switch (mode) {
            case 0:
                FitmentRegisterVM.onConfigLoaded(viewModel, (BaseResponse) data);
                break;
            case 1:
                FitmentRegisterVM.onUpdateLoaded(viewModel, (BaseResponse) data);
                break;
            default:
                FitmentRegisterVM.onSaveSuccess(viewModel, (BaseResponse) data);
                break;
        }
    }
}
