/*
 * Renders read-only evaluation results, one rv_item_employee_evaluation row per employee from
 * EventDetailsModel, showing icon, name and score.
 */
package com.meltavex.owner.adapter;

import app.adapter.BaseViewHolder;
import app.adapter.BaseQuickAdapter;
import android.widget.ImageView;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.EventDetailsModel;
import com.meltavex.owner.utils.ImageLoader;

import java.util.List;

public final class EmployeeEvaluationAdapter extends BaseQuickAdapter {

    public EmployeeEvaluationAdapter(List data) {
        super(R.layout.rv_item_employee_evaluation, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        EventDetailsModel.WxEvaluateEmployeeListBean evaluation = (EventDetailsModel.WxEvaluateEmployeeListBean) item;

        // Passes the ic_employee mipmap to ImageLoader alongside the icon URL and the target
        // ImageView.
        ImageLoader.loadImage(evaluation.getIconUrl(), R.mipmap.ic_employee, (ImageView) helper.findView(R.id.m_employee_icon));
        helper.setText(R.id.m_employee_name, evaluation.getName());
        helper.setRating(evaluation.getEvaluateScore());
    }
}
