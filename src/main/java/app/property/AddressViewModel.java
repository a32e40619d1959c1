/*
 * View model with a public address list and a MutableLiveData; it adds no methods of its own, so
 * callers set both.
 */
package app.property;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.request.ListLoaderBase;

import com.meltavex.owner.bean.AddressBean;

import java.util.List;

public final class AddressViewModel extends BaseViewModel<ListLoaderBase> {

    public List<AddressBean> addresses;
    public MutableLiveData addressesLiveData = new MutableLiveData<>();
}
