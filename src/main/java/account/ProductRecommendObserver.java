package account;

import androidx.lifecycle.Observer;

import com.meltavex.owner.ui.mine.ProductRecommendActivity;
import com.meltavex.owner.utils.ToastUtil;

/**
 * Action 0 follows a sent feedback: it says so and closes the screen. Any other action shows the
 * posted error message.
 */
public final class ProductRecommendObserver implements Observer<Object> {
    public final int action;
    public final ProductRecommendActivity activity;

    public ProductRecommendObserver(ProductRecommendActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (action) {
            case 0:
                ToastUtil.showMessageAsync("提交成功");
                activity.finish();
                return;
            default:
                ToastUtil.showMessageAsync((String) value);
                return;
        }
    }
}
