/*
 * Shows each WxDisposeEmpListBean as a row with icon, name and an editable rating bar. Rating
 * changes flow through EmployeeRatingListener back into both the employee bean and the
 * EvaluateActivity's tagList.
 */
package com.meltavex.owner.adapter;

import app.adapter.BaseViewHolder;
import app.adapter.BaseQuickAdapter;
import android.widget.ImageView;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.WxDisposeEmpListBean;
import com.meltavex.owner.ui.mine_report.EvaluateActivity;
import com.meltavex.owner.utils.ImageLoader;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class EmployeeAdapter extends BaseQuickAdapter {
    public EvaluateActivity activity;

    public EmployeeAdapter(EvaluateActivity activity, List data) {
        super(R.layout.rv_item_employee, data);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        WxDisposeEmpListBean employee = (WxDisposeEmpListBean) item;
        ImageLoader.loadImage(employee.getIconUrl(), R.mipmap.ic_employee, (ImageView) helper.findView(R.id.m_employee_icon));
        helper.setText(R.id.m_employee_name, "员工 " + employee.getName());
        ((MaterialRatingBar) helper.findView(R.id.m_rating_bar)).setRating(employee.getEvaluateScore());

        MaterialRatingBar ratingBar = (MaterialRatingBar) helper.findView(R.id.m_rating_bar);
        // The adapter position is captured at bind time, and the listener uses it as an index into
        // activity.tagList. tagList must therefore line up one-to-one with this adapter's data.
        int position = helper.getAdapterPosition();
        {
            ratingBar.setOnRatingChangeListener(new EmployeeRatingListener(this, employee, position));
        }
    }
}
