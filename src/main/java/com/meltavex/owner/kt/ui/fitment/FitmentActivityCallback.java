/*
 * Routes callbacks for two fitment screens through one class. accept forwards a BaseResponse to
 * one of two upload-result handlers of FitmentCompanyFormActivity, chosen by index. onDateSelected
 * ignores index and passes the picked time to FitmentRegisterActivity. The stored activity must
 * match the callback in use, since each path casts it to a different concrete activity type and a
 * mismatch throws ClassCastException.
 */
package com.meltavex.owner.kt.ui.fitment;

import com.meltavex.owner.kt.base.act.BaseActivity;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.widget.datepicker.DatePickerDialog;

import io.reactivex.functions.Consumer;

public final class FitmentActivityCallback implements Consumer, DatePickerDialog.Callback {
    public final int index;
    public final BaseActivity activity;

    public FitmentActivityCallback(BaseActivity baseActivity, int index) {
        this.index = index;
        this.activity = baseActivity;
    }

    @Override
    public final void accept(Object obj) {
        // Index 0 selects the initView$7$1 handler; every other value, including negative ones,
        // falls through to initView$8$1.
        switch (this.index) {
            case 0 :
                FitmentCompanyFormActivity$initView$7$1.handleUploadResult$lambda0((FitmentCompanyFormActivity) this.activity, (BaseResponse) obj);
                return;
            default:
                FitmentCompanyFormActivity$initView$8$1.handleUploadResult$lambda0((FitmentCompanyFormActivity) this.activity, (BaseResponse) obj);
                return;
        }
    }

    @Override
    public final void onDateSelected(long timeMillis) {
        FitmentRegisterActivity$datePicker$2.init$lambda0((FitmentRegisterActivity) this.activity, timeMillis);
    }
}
