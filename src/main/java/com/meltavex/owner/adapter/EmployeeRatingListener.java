/*
 * Writes a rating bar change into both the bound employee bean and the activity's tagList entry at
 * the position captured at bind time.
 */
package com.meltavex.owner.adapter;

import com.meltavex.owner.bean.WxDisposeEmpListBean;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class EmployeeRatingListener implements MaterialRatingBar.OnRatingChangeListener {
    public final EmployeeAdapter adapter;
    public final WxDisposeEmpListBean employee;
    public final int position;

    public EmployeeRatingListener(EmployeeAdapter adapter, WxDisposeEmpListBean employee, int position) {
        this.adapter = adapter;
        this.employee = employee;
        this.position = position;
    }

    @Override
    public final void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        // The float rating is truncated to an int, so 3.5 stars is stored as 3 and any half step
        // is lost.
        int value = (int) rating;
        employee.setEvaluateScore(value);
        ((WxDisposeEmpListBean) adapter.activity.tagList.get(position)).setEvaluateScore(value);
    }
}
