/*
 * State holder with no logic: the SKU details and a live data for them are set from outside this
 * class.
 */
package app.mivolor;

import androidx.lifecycle.MutableLiveData;

import com.meltavex.owner.bean.SkuDetailsBean;

import app.base.BaseViewModel;
import app.request4.RequestContext;

public final class CommodityDetailsViewModel extends BaseViewModel<RequestContext> {
    public MutableLiveData skuDetailsLiveData = new MutableLiveData<>();
    public SkuDetailsBean skuDetails;
}
