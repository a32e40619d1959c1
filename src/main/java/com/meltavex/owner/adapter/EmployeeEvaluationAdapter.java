package com.meltavex.owner.adapter;

import android.widget.ImageView;

import com.meltavex.owner.R;
import com.meltavex.owner.bean.EventDetailsModel;
import com.meltavex.owner.utils.ImageLoader;

import java.util.List;

/**
 * Display-only rows. A saved score is shown but no rating listener is attached, so touching the
 * stars changes nothing stored.
 */
public final class EmployeeEvaluationAdapter extends r9.b_2 {

    public EmployeeEvaluationAdapter(List data) {
        super(R.layout.rv_item_employee_evaluation, data);
    }

    @Override
    public final void convert(r9.c_2 helper, Object item) {
        EventDetailsModel.WxEvaluateEmployeeListBean evaluation = (EventDetailsModel.WxEvaluateEmployeeListBean) item;

        ImageLoader.loadImage(evaluation.getIconUrl(), R.mipmap.ic_employee, (ImageView) helper.b(R.id.m_employee_icon));
        helper.f(R.id.m_employee_name, evaluation.getName());
        helper.e(evaluation.getEvaluateScore());
    }
}
