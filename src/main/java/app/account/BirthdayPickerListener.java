/*
 * Serves the edit-profile screen in two roles. As the date picker's listener, it formats the
 * chosen time into a day string and asks the activity's view model to save it under birth_date. As
 * an Rx consumer, it redraws the user info whenever a Boolean arrives.
 */
package app.account;

import app.security.SecuritySdk;

import com.meltavex.owner.ui.mine.MineEditInfoActivity;
import com.meltavex.owner.widget.datepicker.DatePickerDialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Objects;

public final class BirthdayPickerListener implements Consumer, DatePickerDialog.OnDateSelectedListener {
    public final MineEditInfoActivity activity;

    public BirthdayPickerListener(MineEditInfoActivity mineEditInfoActivity) {
        this.activity = mineEditInfoActivity;
    }

    @Override
    public final void onDateSelected(long j) {
        Objects.requireNonNull(activity);
        String birth = SecuritySdk.formatDay(j);
        // The request is sent only when equals does not report a match between the formatted day
        // and the shown birth date text.
        if (!birth.equals(activity.binding.birthDateText.getText())) {
            HashMap params = new HashMap();
            params.put("birth_date", birth);
            activity.viewModel.editUserInfo(params);
        }
    }
    @Override
    public final void accept(Object obj) {
        MineEditInfoActivity mineEditInfoActivity = this.activity;
        Boolean bool = (Boolean) obj;
        mineEditInfoActivity.showUserInfo();
    }
}
