/*
 * Serves the order list screen in three roles, as an Rx consumer, an adapter child-click listener
 * and an item-click listener, and each role reads action in its own way. As a consumer, action 0
 * calls loadCommunity and any other action loads orders for the user's community. Child clicks
 * open details or the evaluation screen from orders (action 2) or from commentOrders (any other
 * action). Item clicks open details from completedOrders (action 3) or from finishedOrders (any
 * other action). Every screen opened gets the order id under the extra key "id".
 */
package app.housekeeping.order;

import com.meltavex.owner.R;
import app.adapter.BaseQuickAdapter;
import android.content.Intent;
import android.view.View;

import com.meltavex.owner.adapter.VisitorInvitationAdapter;
import com.meltavex.owner.bean.MyOrderBean;
import com.meltavex.owner.bean.UserInfoBean;
import com.meltavex.owner.ui.housekeeping_order.EvaluateOrdersActivity;
import com.meltavex.owner.ui.housekeeping_order.MyOrderActivity;
import com.meltavex.owner.ui.housekeeping_order.OrderDetailsActivity;
import io.reactivex.functions.Consumer;

public final class MyOrderListener implements Consumer, BaseQuickAdapter.OnItemChildClickListener, VisitorInvitationAdapter.OnItemClickListener {
    public final MyOrderActivity activity;
    public final int action;

    @Override
    public final void accept(Object object) {

        switch (action) {
            case 0:
                activity.loadCommunity();
                break;
            default:
                // Orders load only when the user has a user space, whose pksmallarea is the
                // community id; otherwise nothing happens.
                UserInfoBean userInfo = activity.userInfo;
                if (userInfo != null && userInfo.getUserSpace() != null) {
                    activity.viewModel.loadOrders(activity.userInfo.getUserSpace().getPksmallarea());
                }
                break;
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // position indexes the list chosen by action, so each instance must be attached to the
        // adapter that shows that list.
        switch (action) {
            case 2:
                {
                    int id = view.getId();
                    // A tap on the row layout opens details, a tap on tv_evaluation opens the
                    // evaluation screen, and taps on other child views are ignored.
                    if (id != R.id.ll_item_layout) {
                        // In the orders list, evaluation opens only for orders whose gs_status is
                        // "comment".
                        if (id == R.id.tv_evaluation && activity.orders.get(position).getGs_status().equals("comment")) {
                            Intent intent = new Intent(activity, EvaluateOrdersActivity.class);
                            intent.putExtra("id", activity.orders.get(position).getId());
                            activity.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(activity, OrderDetailsActivity.class);
                        intent.putExtra("id", activity.orders.get(position).getId());
                        activity.startActivity(intent);
                    }
                    break;
                }
            default:
                {
                    int id = view.getId();
                    if (id != R.id.ll_item_layout) {
                        // This branch opens evaluation from commentOrders without checking
                        // gs_status.
                        if (id == R.id.tv_evaluation) {
                            Intent intent = new Intent(activity, EvaluateOrdersActivity.class);
                            intent.putExtra("id", ((MyOrderBean) activity.commentOrders.get(position)).getId());
                            activity.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(activity, OrderDetailsActivity.class);
                        intent.putExtra("id", ((MyOrderBean) activity.commentOrders.get(position)).getId());
                        activity.startActivity(intent);
                    }
                    break;
                }
        }
    }

    @Override
    public final void onItemClick(View view, int position) {

        switch (action) {
            // Action 3 reads completedOrders; any other action reads finishedOrders at the same
            // position.
            case 3:
                {
                    Intent intent = new Intent(activity, OrderDetailsActivity.class);
                    intent.putExtra("id", ((MyOrderBean) activity.completedOrders.get(position)).getId());
                    activity.startActivity(intent);
                    break;
                }
            default:
                {
                    Intent intent = new Intent(activity, OrderDetailsActivity.class);
                    intent.putExtra("id", ((MyOrderBean) activity.finishedOrders.get(position)).getId());
                    activity.startActivity(intent);
                    break;
                }
        }
    }

    public MyOrderListener(MyOrderActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }
}
