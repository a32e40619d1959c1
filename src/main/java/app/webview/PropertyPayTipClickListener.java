/*
 * Click listener for the property payment tip screen whose type selects the action: 0 closes the
 * screen, 1 opens the payment record screen, and 2, 3 or any other value returns to MainActivity
 * via startActivityClearTop.
 */
package app.webview;

import android.content.Intent;
import android.view.View;

import com.meltavex.owner.App;
import com.meltavex.owner.ui.common_page.PropertyPayTipInfoActivity;
import com.meltavex.owner.ui.main.MainActivity;
import com.meltavex.owner.ui.property_payment.PropertyPaymentRecordActivity;
import com.meltavex.owner.utils.AppUtils;

public final class PropertyPayTipClickListener implements View.OnClickListener {
    public final PropertyPayTipInfoActivity activity;
    public final int type;

    public PropertyPayTipClickListener(PropertyPayTipInfoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Finishing returns to whatever screen is below this one in the back stack.
                activity.finish();
                return;
            case 1:
                Intent intent = new Intent(activity, PropertyPaymentRecordActivity.class);    // 物业账单缴费记录
                // Each value read from App.cacheMap is cast to String, so a non-String entry
                // throws ClassCastException here.
                intent.putExtra("communityId", (String) App.cacheMap.get("communityId"));
                intent.putExtra("houseId", (String) App.cacheMap.get("houseId"));
                intent.putExtra("houseName", (String) App.cacheMap.get("houseName"));
                activity.startActivity(intent);
                return;
            case 2:
                AppUtils.startActivityClearTop(activity, MainActivity.class);
                return;
            case 3:
                AppUtils.startActivityClearTop(activity, MainActivity.class);
                return;
            default:
                AppUtils.startActivityClearTop(activity, MainActivity.class);
                return;
        }
    }
}
