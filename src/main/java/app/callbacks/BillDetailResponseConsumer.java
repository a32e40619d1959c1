/*
 * Adapts a view model and a mode number into an RxJava Consumer: each emitted item is cast to
 * BaseResponse and passed, together with the view model, to one static BillDetailVM handler.
 */
package app.callbacks;

import com.meltavex.owner.kt.ui.fitment.vm.BillDetailVM;
import com.meltavex.owner.model.BaseResponse;

import io.reactivex.functions.Consumer;

// routes each response to the BillDetailVM handler selected by mode
public final class BillDetailResponseConsumer implements Consumer {
    /**
     * Set once in the constructor, so an instance routes every item it receives to the same
     * handler.
     */
    public final int mode;
    public final BillDetailVM viewModel;

    public BillDetailResponseConsumer(BillDetailVM vm, int mode) {
        this.mode = mode;
        this.viewModel = vm;
    }

    @Override
    public void accept(Object data) {
        // Modes 0 to 3 each have their own handler; any other value, such as 4 or -1, reaches
        // handleBuyPayResponse.
        switch (mode) {
            case 0:
                BillDetailVM.handleConfigResponse(viewModel, (BaseResponse) data);
                break;
            case 1:
                BillDetailVM.handleUpdateDataResponse(viewModel, (BaseResponse) data);
                break;
            case 2:
                BillDetailVM.handlePayResponse(viewModel, (BaseResponse) data);
                break;
            case 3:
                BillDetailVM.handlePaymentResponse(viewModel, (BaseResponse) data);
                break;
            default:
                BillDetailVM.handleBuyPayResponse(viewModel, (BaseResponse) data);
                break;
        }
    }
}
