package app.account;

import com.meltavex.owner.utils.AppUtils;

import account.ProductRecommendViewModel;
import io.reactivex.functions.Consumer;

/**
 * The outcome of a product feedback submission: action 0 takes the answer and posts TRUE to
 * submitSuccess; any other action takes the error and posts its message to submitError.
 */
public final class ProductRecommendResultConsumer implements Consumer {
    public final ProductRecommendViewModel viewModel;
    public final int action;

    public ProductRecommendResultConsumer(ProductRecommendViewModel viewModel, int action) {
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        switch (action) {
            case 0:
                viewModel.submitSuccess.postValue(Boolean.TRUE);
                return;
            default:
                AppUtils.postErrorMessage((Throwable) value, viewModel.submitError);
                return;
        }
    }
}
