/*
 * Handles a tap on the order-details cancel button in one of two modes fixed at construction. In
 * cancel mode it shows a confirmation dialog and hands it an OrderDetailsClickListener with action
 * 4, whose default branch sends the cancel request. Otherwise it opens RefundActivity, copying the
 * order id, title, spec, prices and spec count from the activity's current orderDetails, so
 * orderDetails must already be loaded when a refund tap happens.
 */
package app.housekeeping.order;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.bean.OrderDetailsBean;
import com.meltavex.owner.ui.housekeeping_order.OrderDetailsActivity;
import com.meltavex.owner.ui.housekeeping_order.RefundActivity;
import app.dialog.DialogUtils;

import java.util.Objects;

public final class CancelOrRefundClickListener implements View.OnClickListener {

    public final OrderDetailsActivity activity;
    public final boolean cancel;

    @Override
    public final void onClick(View view) {
        OrderDetailsActivity detailsActivity = activity;
        boolean cancelOrder = cancel;
        Objects.requireNonNull(detailsActivity);
        if (cancelOrder) {
            DialogUtils.createCancelDialog(detailsActivity, "请确认是否取消此订单", "确定", new OrderDetailsClickListener(detailsActivity, 4));
        } else {
            Intent intent = new Intent(detailsActivity, RefundActivity.class);
            intent.putExtra("id", detailsActivity.orderId);
            intent.putExtra("title", detailsActivity.orderDetails.getTitle());
            intent.putExtra("specification", detailsActivity.orderDetails.getSpec_info());
            intent.putExtra("price", detailsActivity.orderDetails.getPrice());
            intent.putExtra("refundPrice", detailsActivity.orderDetails.getPre_refundprice());
            intent.putExtra("specNum", detailsActivity.orderDetails.getSpec_number());
            OrderDetailsBean.GoodServiceDTO goodOrService = detailsActivity.goodService;
            // Only the first image is passed on, so the image list must be non-empty whenever
            // goodService is set, or get(0) throws.
            if (goodOrService != null) {
                intent.putExtra("img", goodOrService.getImgs().get(0));
            }
            detailsActivity.startActivity(intent);
        }
    }

    public CancelOrRefundClickListener(OrderDetailsActivity activity, boolean cancel) {
        this.activity = activity;
        this.cancel = cancel;
    }
}
