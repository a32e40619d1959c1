/*
 * Handles every click on the commodity details screen and its spec picker dialog, sharing state
 * through fields of the activity. The picker works on dialog copies of price, spec and the two
 * spec ids. Its confirm button commits those copies to the screen's fields, and its close button
 * drops them. Clicks in the spec list go to CallbackDispatcher index 7 together with the dialog's
 * price view. The order button either opens a fee estimate dialog or goes straight to order
 * confirmation.
 */
package app.mivolor;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.meltavex.owner.R;

import com.meltavex.owner.adapter.CallbackDispatcher;
import com.meltavex.owner.adapter.SpecAdapter;
import com.meltavex.owner.bean.SkuDetailsBean;
import com.meltavex.owner.ui.life_services.CommodityDetailsActivity;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.ToastUtil;

import app.dialog.fragments.FeeEstimateDialog;

import java.util.List;

public final class CommodityDetailsClickListener implements View.OnClickListener {
    public final CommodityDetailsActivity activity;
    // selects which button of the commodity screen or its spec dialog was clicked
    public final int actionIndex;

    @Override
    public final void onClick(View view) {
        switch (this.actionIndex) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                {
                    // open the spec picker, remembering the current choice
                    CommodityDetailsActivity activity = this.activity;
                    // Seeded from the current choice so confirming without a new pick keeps it.
                    // dialogSpecId and dialogSpecInfo are seeded the same way.
                    activity.dialogPrice = activity.price;
                    activity.dialogSpec = activity.spec;
                    activity.dialogSpecId = activity.gstId;
                    activity.dialogSpecInfo = activity.gsId;
                    // This plain Dialog is replaced at the end of this case by the one
                    // createBottomDialog returns, so specDialog ends up as the bottom dialog that
                    // is shown.
                    activity.specDialog = new Dialog(activity);
                    View dialogView = View.inflate(activity, R.layout.dialog_spec_select_layout, null);
                    Button confirmButton = dialogView.findViewById(R.id.btn_spec_confirm);
                    ImageView closeView = dialogView.findViewById(R.id.nav_back);
                    TextView priceView = dialogView.findViewById(R.id.text_seven_2);
                    RecyclerView specListView = dialogView.findViewById(R.id.spec_list);
                    // Index 3 confirms and index 4 closes. Both reach the dialog through
                    // activity.specDialog, which is set before show is called.
                    confirmButton.setOnClickListener(new CommodityDetailsClickListener(activity, 3));
                    closeView.setOnClickListener(new CommodityDetailsClickListener(activity, 4));
                    // The label starts from the committed price, which equals dialogPrice at this
                    // point.
                    priceView.setText("¥ " + activity.price);
                    specListView.setLayoutManager(new LinearLayoutManager(activity));
                    activity.specAdapter = new SpecAdapter(activity.specList, activity);
                    // With no spec chosen yet, the first entry of specList becomes the default;
                    // for example, a list of three specs selects the id of element 0. An empty or
                    // null list leaves gstId null.
                    if (activity.gstId == null) {
                        List<SkuDetailsBean.GoodTypeSpecDTO> specList = activity.specList;
                        if (specList != null && specList.size() > 0) {
                            activity.gstId = activity.specList.get(0).getId();
                        }
                    }
                    SpecAdapter specAdapter = activity.specAdapter;
                    String selectedSpecId = activity.gstId;
                    // A null id becomes the empty string, so the adapter's selectedId is never
                    // null.
                    if (selectedSpecId == null) {
                        specAdapter.selectedId = "";
                    } else {
                        specAdapter.selectedId = selectedSpecId;
                    }
                    specListView.setAdapter(specAdapter);
                    activity.specAdapter.setOnItemChildClickListener(new CallbackDispatcher(activity, priceView, 7));
                    (activity.specDialog = DialogUtils.createBottomDialog(activity, dialogView)).show();
                    return;
                }
            case 2:
                {
                    CommodityDetailsActivity activity = this.activity;
                    // Only an is_coefficient of "1" opens FeeEstimateDialog with the current sku,
                    // spec and price. Any other value, null included, goes straight to
                    // goToConfirmOrder(1).
                    if ("1".equals(activity.goodsDetails.getIs_coefficient())) {
                        FeeEstimateDialog feeEstimateDialog = new FeeEstimateDialog();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        SkuDetailsBean skuDetails = activity.goodsDetails;
                        String spec = activity.spec;
                        String price = activity.price;
                        // The dialog's result comes back through app.listener.CallbackDispatcher
                        // index 18, a different class from the adapter's CallbackDispatcher used
                        // for the spec list.
                        feeEstimateDialog.callback = new app.listener.CallbackDispatcher(activity, 18);
                        feeEstimateDialog.sku = skuDetails;
                        feeEstimateDialog.description = spec;
                        feeEstimateDialog.price = price;
                        feeEstimateDialog.show(supportFragmentManager, null);
                    } else {
                        activity.goToConfirmOrder(1);
                    }
                    return;
                }
            case 3:
                {
                    CommodityDetailsActivity activity = this.activity;
                    // The guard tests the dialog's chosen price and spec. The dialog's values are
                    // copied only when both are non-empty.
                    if (!TextUtils.isEmpty(activity.dialogPrice) && !TextUtils.isEmpty(activity.dialogSpec)) {
                        // Committing updates both the fields and the two labels, so the screen and
                        // the later order steps see the same choice.
                        activity.price = activity.dialogPrice;
                        activity.spec = activity.dialogSpec;
                        activity.gstId = activity.dialogSpecId;
                        activity.gsId = activity.dialogSpecInfo;
                        activity.binding.textThirteen.setText("¥ " + activity.price);
                        activity.binding.textFourteen.setText(activity.spec);
                        activity.specDialog.dismiss();
                    } else {
                        ToastUtil.showMessageAsync("请选择规格");
                    }
                    return;
                }
            // The default serves index 4, the dialog's close arrow, and any other index.
            // Dismissing keeps the committed values, because only case 3 copies the dialog fields
            // back.
            default:
                this.activity.specDialog.dismiss();
                return;
        }
    }

    public CommodityDetailsClickListener(CommodityDetailsActivity commodityDetailsActivity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.activity = commodityDetailsActivity;
    }
}
