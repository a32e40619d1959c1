package app.dialog;

import android.view.View;
import android.widget.RadioButton;

public final class GenderClickListener implements View.OnClickListener {
    public final int action;
    public final RadioButton maleBtn;
    public final RadioButton femaleBtn;

    public GenderClickListener(RadioButton maleBtn, RadioButton femaleBtn, int action) {
        this.action = action;
        this.maleBtn = maleBtn;
        this.femaleBtn = femaleBtn;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 selects male, any other value selects female. setGender unchecks the other
        // button, so only one stays checked.
        switch (this.action) {
            case 0:
                DialogUtils.setGender("男", maleBtn, femaleBtn);
                return;
            default:
                DialogUtils.setGender("女", maleBtn, femaleBtn);
                return;
        }
    }
}
