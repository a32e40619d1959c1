/*
 * Reacts to user actions on the edit-car screen. A tap on a row's delete icon opens a confirmation
 * dialog naming that plate, and a pull to refresh reloads the car list through the activity's
 * presenter. EditCarClickListener also hands an instance to the plate input dialog as its
 * callback.
 */
package app.parking;

import app.adapter.BaseQuickAdapter;
import android.graphics.Color;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.fragments.VehicleInputDialog;
import com.meltavex.owner.R;
import com.meltavex.owner.bean.CarNoBean;
import com.meltavex.owner.kt.ui.fitment.MultiActionClickListener;
import com.meltavex.owner.ui.parking_payment.EditCarActivity;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.SpanBuilder;

/**
 * Handle action from {@link EditCarActivity}.
 */
public final class EditCarActionListener implements BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, VehicleInputDialog.VehicleDialogCallback {
    public final EditCarActivity activity;

    public EditCarActionListener(EditCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only the delete icon is handled; taps on other child views do nothing.
            case R.id.delete_imv:
                // position indexes activity.carList directly, so the adapter rows must stay in the
                // same order as that list.
                CarNoBean nodeBean = (CarNoBean) activity.carList.get(position);
                SpanBuilder builder = new SpanBuilder();
                builder.appendColored("是否删除车牌 ", Color.parseColor("#aeaeae"));
                builder.appendBold(nodeBean.getCar_num());
                // The black foreground goes on the builder returned here, and it is that builder's
                // text that the dialog receives.
                SpanBuilder coloredBuilder = builder.setForegroundColor(Color.BLACK);
                DialogUtils.createCancelDialog
                        (activity, coloredBuilder.builder, "确定",
                                new MultiActionClickListener(activity, nodeBean, 10));
                // release comes only after the dialog has been created from
                // coloredBuilder.builder, so the dialog must be built first.
                coloredBuilder.release();
                break;
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // disable animation
        activity.binding.refreshLayout.setRefreshing(false);
        activity.viewModel.loadCarList();
    }
}
