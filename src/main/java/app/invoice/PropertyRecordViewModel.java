/*
 * Holds the LiveData for the payment record screen, a message string and the list of records; this
 * class sends no requests itself.
 */
package app.invoice;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.bean.bill.PropertyRecordBean;

import java.util.List;

import app.base.BaseViewModel;
import app.bill.RequestContext;

public final class PropertyRecordViewModel extends BaseViewModel<RequestContext> {

    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<List<PropertyRecordBean>> records = new MutableLiveData<>();

}
