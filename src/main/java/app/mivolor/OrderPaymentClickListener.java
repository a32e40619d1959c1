/*
 * Handles the buttons of the order payment result screen, with the action fixed at construction
 * choosing the branch. Action 0 behaves like back, 1 opens the order list, and 2 closes the
 * screen. Any other number returns to the main screen through AppUtils.startActivityClearTop.
 */
package app.mivolor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.meltavex.owner.App;
import com.meltavex.owner.ui.housekeeping_order.MyOrderActivity;
import com.meltavex.owner.ui.life_services.OrderPaymentResultActivity;
import com.meltavex.owner.ui.main.MainActivity;
import com.meltavex.owner.utils.AppUtils;


public final class OrderPaymentClickListener implements View.OnClickListener {
    public final int action;
    public final OrderPaymentResultActivity activity;

    public OrderPaymentClickListener(OrderPaymentResultActivity orderPaymentResultActivity, int action) {
        this.action = action;
        this.activity = orderPaymentResultActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ComponentActivity componentActivity = this.activity;
                componentActivity.onBackPressed();
                return;
            }
            case 1: {
                // Open the order list for the cached community and house
                OrderPaymentResultActivity orderPaymentResultActivity = this.activity;
                Intent intent = new Intent(orderPaymentResultActivity, MyOrderActivity.class);
                // The community and house ids are read from the app-wide cache map and cast to
                // String. They carry whatever was last stored under those keys.
                intent.putExtra("communityId", (String) App.cacheMap.get("communityId"));
                intent.putExtra("houseId", (String) App.cacheMap.get("houseId"));
                orderPaymentResultActivity.startActivity(intent);
                // Finishing right after starting leaves the order list in place of this screen on
                // the back stack.
                orderPaymentResultActivity.finish();
                return;
            }
            case 2: {
                Activity activity = this.activity;
                activity.finish();
                return;
            }
            default: {
                OrderPaymentResultActivity orderPaymentResultActivity = this.activity;
                // Unlike the other branches, this one does not call finish itself.
                AppUtils.startActivityClearTop(orderPaymentResultActivity, MainActivity.class);
                return;
            }
        }
    }
}
