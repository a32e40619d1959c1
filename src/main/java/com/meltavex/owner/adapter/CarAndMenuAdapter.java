/*
 * Binds one of two row kinds, chosen by the constructor that built the adapter. The one-argument
 * constructor makes a menu list of MenuBean items with one highlighted entry. The two-argument
 * constructor makes a vehicle list of UserCarMonthStandardFeeBean items, each with a checkbox and
 * a lock icon. mode is fixed at construction, so every item must be the bean type for that mode or
 * the cast in convert fails.
 */
package com.meltavex.owner.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseQuickAdapter;
import app.adapter.BaseViewHolder;

import com.meltavex.owner.bean.MenuBean;
import com.meltavex.owner.bean.vehicle.UserCarMonthStandardFeeBean;
import com.meltavex.owner.R;

import java.util.List;

public final class CarAndMenuAdapter extends BaseQuickAdapter {
    public final int mode;
    /**
     * In mode 1 this is compared with each MenuBean's data field. It starts empty there, so an
     * entry is highlighted only when its data is also empty or a caller assigns a key.
     */
    public String selectedKey;

    public CarAndMenuAdapter(List list) {
        super(R.layout.car_item, list);
        this.mode = 1;
        this.selectedKey = "";
    }

    public CarAndMenuAdapter(List list, String selectedKey) {
        super(R.layout.adapter_car_item, list);
        this.mode = 0;
        this.selectedKey = selectedKey;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        switch (this.mode) {
            case 0:
                UserCarMonthStandardFeeBean userCarMonthStandardFeeBean = (UserCarMonthStandardFeeBean) item;
                baseViewHolder.setText(R.id.tv_car_no, userCarMonthStandardFeeBean.getCar_num());
                ImageView carImage = (ImageView) baseViewHolder.findView(R.id.iv_main);
                CompoundButton checkBox = (CheckBox) baseViewHolder.findView(R.id.cb_lock);
                ImageView lockImage = (ImageView) baseViewHolder.findView(R.id.iv_lock);
                // Both states are set explicitly because row views are reused, so a recycled row
                // must not keep another car's check state.
                if (userCarMonthStandardFeeBean.isSelected()) {
                    carImage.setSelected(true);
                    checkBox.setChecked(true);
                } else {
                    carImage.setSelected(false);
                    checkBox.setChecked(false);
                }
                // Lock status 1 marks the lock image selected, and every other value clears it.
                if (userCarMonthStandardFeeBean.getLockStatus() == 1) {
                    lockImage.setSelected(true);
                } else {
                    lockImage.setSelected(false);
                }
                baseViewHolder.addOnClickListener(R.id.iv_lock);
                baseViewHolder.addOnClickListener(R.id.cb_lock);
                return;
            default:
                MenuBean menuBean = (MenuBean) item;
                // The entry whose data equals selectedKey gets the gray background and white text.
                // Every other entry gets a white background and black text.
                baseViewHolder.itemView.setBackgroundColor(this.mContext.getResources().getColor(this.selectedKey.equals(menuBean.data) ? R.color.gray_bg : R.color.white));
                baseViewHolder.setTextColor(R.id.tv_menu, this.mContext.getResources().getColor(!this.selectedKey.equals(menuBean.data) ? R.color.black : R.color.white));
                baseViewHolder.setText(R.id.tv_menu, menuBean.name);
                ((TextView) baseViewHolder.findView(R.id.tv_menu)).setCompoundDrawablesWithIntrinsicBounds(null, this.mContext.getResources().getDrawable(menuBean.resId), null, null);
                return;
        }
    }
}
