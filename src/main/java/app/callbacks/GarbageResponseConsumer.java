/*
 * Forwards each response from an RxJava stream to the static GarbageVM handler chosen by mode,
 * casting it to BaseResponse and passing the stored view model along.
 */
package app.callbacks;

import com.meltavex.owner.kt.ui.fitment.vm.GarbageVM;
import com.meltavex.owner.model.BaseResponse;

import io.reactivex.functions.Consumer;

// routes each response to the GarbageVM handler selected by mode
public final class GarbageResponseConsumer implements Consumer {
    public final int mode;
    public final GarbageVM viewModel;

    public GarbageResponseConsumer(GarbageVM vm, int mode) {
        this.mode = mode;
        this.viewModel = vm;
    }

    @Override
    public void accept(Object data) {
        // 0 means config and 1 update data; every other mode, 2 included, is handled as a submit
        // response.
        switch (mode) {
            case 0:
                GarbageVM.onConfigResponse(viewModel, (BaseResponse) data);
                break;
            case 1:
                GarbageVM.onUpdateDataResponse(viewModel, (BaseResponse) data);
                break;
            default:
                GarbageVM.onSubmitResponse(viewModel, (BaseResponse) data);
                break;
        }
    }
}
