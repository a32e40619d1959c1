/*
 * Handles taps on the child views of an address row, and also reloads the list when an RxJava
 * value arrives. An edit tap opens the editor. A tap on contentView returns that address to the
 * calling screen through setResult. A delete tap builds a delete request on the activity's view
 * model, whose success is posted to deleteResult through ResponseHandler index 1. Both the delete
 * and the reload need the user's space, and without it they do nothing. One instance serves as the
 * adapter's child-click listener and as an RxJava Consumer.
 */
package app.mivolor;

import android.content.Intent;
import android.view.View;

import app.adapter.BaseQuickAdapter;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.butler_team.ButlerTeamCallbacks;
import com.meltavex.owner.ui.life_services.AddressAdministrationActivity;
import com.meltavex.owner.ui.life_services.ConfirmOrderActivity;
import com.meltavex.owner.ui.life_services.EditAddressActivity;
import com.meltavex.owner.utils.ApiHeaders;

import app.request4.DeleteAddressRequest;
import rx.SchedulerProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.HashMap;
import java.util.Objects;

public final class AddressItemListener implements Consumer, BaseQuickAdapter.OnItemChildClickListener {
    public final AddressAdministrationActivity activity;

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AddressAdministrationActivity addressAdministrationActivity = this.activity;
        int id = view.getId();
        // tv_edit opens the editor, contentView returns the row to the order screen, and swipeDeleteHorizontal
        // deletes it. Any other id does nothing.
        if (id != R.id.tv_edit) {
            if (id != R.id.contentView) {
                // Without userInfo or its user space there is no community id, so a delete tap is
                // dropped silently.
                if (id == R.id.swipeDeleteHorizontal && addressAdministrationActivity.userInfo != null && addressAdministrationActivity.userInfo.getUserSpace() != null) {
                    AddressViewModel addressViewModel = addressAdministrationActivity.viewModel;
                    String pksmallarea = addressAdministrationActivity.userInfo.getUserSpace().getPksmallarea();
                    // The position must index the same list the adapter shows. AddressObserver sets
                    // both from one list.
                    String addressId = addressAdministrationActivity.addressList.get(position).getId();
                    Objects.requireNonNull(addressViewModel);
                    HashMap params = new HashMap();
                    params.putAll(ApiHeaders.getCommonParams());
                    params.put("c_id", "60104");
                    params.put("c_communityid", pksmallarea);
                    HashMap body = new HashMap();
                    body.put("id", addressId);
                    body.put("type", "del");
                    // The subscription joins the view model's compositeDisposable, the same way
                    // loadAddresses does. Success posts TRUE to deleteResult through
                    // ResponseHandler index 1, and errors go to SHOW_ERROR_5. The c_id value
                    // matches the one used for the list request.
                    addressViewModel.compositeDisposable.add(new DeleteAddressRequest(addressViewModel.repository, addressViewModel.repository.app, params, body).asFlowable().compose(SchedulerProvider.ioToMain(addressViewModel.showLoading)).subscribe(new ResponseHandler(addressViewModel, 1), ButlerTeamCallbacks.SHOW_ERROR_5, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                }
            } else {
                // hand the chosen address back to the order screen
                Intent intent = new Intent(addressAdministrationActivity, ConfirmOrderActivity.class);
                intent.putExtra("name", addressAdministrationActivity.addressList.get(position).getAddress_name());
                intent.putExtra("phone", addressAdministrationActivity.addressList.get(position).getAddress_phone());
                intent.putExtra("address", addressAdministrationActivity.addressList.get(position).getAddress());
                intent.putExtra("id", addressAdministrationActivity.addressList.get(position).getId());
                // ConfirmOrderClickListener starts this screen with startActivityForResult and
                // request code 1. The answer is result code 1 with the extras name, phone, address
                // and id of the tapped row, and finish closes the screen right after.
                addressAdministrationActivity.setResult(1, intent);
                addressAdministrationActivity.finish();
            }
        } else {
            addressAdministrationActivity.startActivity(new Intent(addressAdministrationActivity, EditAddressActivity.class));
        }
    }

    @Override
    public final void accept(Object obj) {
        // The value is only cast and never read, so any Boolean triggers the same reload of the
        // current community's list. A non-Boolean value throws ClassCastException here.
        Boolean bool = (Boolean) obj;
        if (this.activity.userInfo != null && this.activity.userInfo.getUserSpace() != null) {
            this.activity.viewModel.loadAddresses(this.activity.userInfo.getUserSpace().getPksmallarea());
        }
    }

    public AddressItemListener(AddressAdministrationActivity addressAdministrationActivity) {
        this.activity = addressAdministrationActivity;
    }
}
