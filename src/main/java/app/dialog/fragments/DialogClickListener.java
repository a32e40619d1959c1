/*
 * Handles clicks and quantity changes for FeeEstimateDialog, choosing its action from the mode
 * fixed at construction. Mode 0 closes the dialog. Mode 1 hands the chosen quantity to the product
 * page and then closes. Any other mode recomputes the fee. The dialog also registers a mode-2
 * instance as its quantity change listener, so quantity changes take the recompute path.
 */
package app.dialog.fragments;

import android.view.View;

import app.listener.CallbackDispatcher;

import com.meltavex.owner.ui.life_services.CommodityDetailsActivity;

public final class DialogClickListener implements View.OnClickListener {

    // 0: dismiss, 1: confirm the selected number, otherwise: recalculate the fee
    public final int mode;

    public final FeeEstimateDialog owner;

    public DialogClickListener(FeeEstimateDialog feeEstimateDialog, int n) {
        this.mode = n;
        this.owner = feeEstimateDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                this.owner.updateFee();
                return;
            }
            case 1: {
                FeeEstimateDialog dialog = this.owner;
                if (dialog.callback != null) {
                    int num = dialog.binding.numInput.getNum();
                    // The casts assume the callback is a CallbackDispatcher whose target is a
                    // CommodityDetailsActivity; any other callback type throws ClassCastException
                    // here, before the dismiss.
                    CommodityDetailsActivity commodityDetailsActivity = (CommodityDetailsActivity) ((CallbackDispatcher) dialog.callback).target;
                    commodityDetailsActivity.goToConfirmOrder(num);
                }
                // Closes whether or not a callback was set, so with no callback confirm acts like
                // close.
                dialog.dismiss();
                return;
            }
            case 0:
                break;
        }
        this.owner.dismiss();
    }
}
