/*
 * Click handler for the address management screen that either sends the user back or opens the
 * address editor, picked by the index fixed at construction.
 */
package app.mivolor;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.ui.life_services.AddressAdministrationActivity;
import com.meltavex.owner.ui.life_services.EditAddressActivity;

public final class AddressActionListener implements View.OnClickListener {
    public final AddressAdministrationActivity activity;
    // 0 goes back, any other value opens the address editor
    public final int actionIndex;

    @Override
    public final void onClick(View view) {
        // Either action works only on the held activity; the clicked view is not read.
        if (this.actionIndex == 0) {
            this.activity.onBackPressed();
        } else {
            this.activity.startActivity(new Intent(this.activity, EditAddressActivity.class));
        }
    }

    public AddressActionListener(AddressAdministrationActivity addressAdministrationActivity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.activity = addressAdministrationActivity;
    }
}
