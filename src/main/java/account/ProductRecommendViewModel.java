package account;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.network.request.UserApiHolder;

/**
 * View model of the product feedback screen: ProductRecommendClickListener submits the form on its
 * repository and app.account.ProductRecommendResultConsumer posts the outcome here.
 */
public final class ProductRecommendViewModel extends BaseViewModel<UserApiHolder> {
    public MutableLiveData<Boolean> submitSuccess = new MutableLiveData<>();
    public MutableLiveData<String> submitError = new MutableLiveData<>();
}
