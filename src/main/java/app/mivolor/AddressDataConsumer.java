/*
 * Hands the results of the edit-address requests to the view model. The mode fixed at construction
 * decides the action: a save is marked successful, a house list is stored, or a building list is
 * stored.
 */
package app.mivolor;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class AddressDataConsumer implements Consumer {
    public final int mode;
    public final EditAddressViewModel viewModel;

    public AddressDataConsumer(EditAddressViewModel editAddressViewModel, int mode) {
        this.mode = mode;
        this.viewModel = editAddressViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 ignores the payload and uses postValue, which works from any thread. Modes 1 and
        // the default use setValue, so they must be delivered on the main thread. Any mode other
        // than 0 or 1 is treated as a building list.
        switch (this.mode) {
            case 0:
                EditAddressViewModel editAddressViewModel = this.viewModel;
                editAddressViewModel.saveSuccess.postValue(Boolean.TRUE);
                return;
            case 1:
                this.viewModel.houses.setValue((List) obj);
                return;
            default:
                this.viewModel.buildings.setValue((List) obj);
                return;
        }
    }
}
