/*
 * Click handler for the edit-profile screen, with its action number fixed at construction. Actions
 * 0 to 6 close the screen, pick a photo, open the edit dialogs or the birth date picker, or show a
 * not-open toast. The nickname, phone and gender dialogs get new instances with actions 7, 8 and 9
 * (the default branch) as their confirm callbacks. These callbacks read the entered value from the
 * clicked view's tag, check it, and call the view model's editUserInfo with a one-entry map.
 */
package app.account;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meltavex.owner.R;
import com.meltavex.owner.ui.mine.MineEditInfoActivity;
import com.meltavex.owner.utils.AppUtils;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.ToastUtil;

import app.dialog.ConfirmClickListener;
import app.dialog.GenderClickListener;
import app.dialog.GenderConfirmCallback;

import clicks.ClickBinder;

import java.util.HashMap;
import java.util.Objects;

public final class MineEditInfoClickListener implements View.OnClickListener {
    public final int action;
    public final MineEditInfoActivity activity;

    public MineEditInfoClickListener(MineEditInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            case 1:
                this.activity.showPhotoSourceDialog(true);
                return;
            case 2:
                // The current nickname becomes the dialog's starting text, and case 7 later reads
                // the entered text from the clicked view's tag.
                DialogUtils.createEditDialog(activity, activity.getString(R.string.label_nickname), activity.binding.nameText.getText().toString(), new MineEditInfoClickListener(activity, 7));
                return;
            case 3:
                DialogUtils.createEditDialog(activity, activity.getString(R.string.label_phone), activity.binding.contactPhoneText.getText().toString(), new MineEditInfoClickListener(activity, 8));
                return;
            case 4:
                String title = activity.getString(R.string.label_sex);
                String value = activity.binding.genderText.getText().toString();
                MineEditInfoClickListener genderCallback = new MineEditInfoClickListener(activity, 9);
                // The gender dialog is built here and not through a DialogUtils factory. It uses
                // the ListDialog style, the dialog_gender layout, and two rows that switch the
                // male and female radio buttons.
                Dialog dialog = new Dialog(activity, R.style.ListDialog);
                View inflate = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_gender, null);
                TextView titleTV = inflate.findViewById(R.id.title);
                RadioButton male = inflate.findViewById(R.id.male);
                RadioButton female = inflate.findViewById(R.id.female);
                if (TextUtils.isEmpty(title)) {
                    // An empty title is gone, so it takes no space.
                    titleTV.setVisibility(View.GONE);
                } else {
                    titleTV.setText(title);
                }
                DialogUtils.setGender(value, male, female);
                inflate.findViewById(R.id.layout_male).setOnClickListener(new GenderClickListener(male, female, 0));
                inflate.findViewById(R.id.layout_female).setOnClickListener(new GenderClickListener(male, female, 1));
                TextView confirm = inflate.findViewById(R.id.confirm);
                TextView cancel = inflate.findViewById(R.id.cancel);
                // Cancel and confirm get separate handlers. Confirm is bound through ClickBinder
                // with a GenderConfirmCallback that receives the action 9 listener, both buttons
                // and the dialog.
                cancel.setOnClickListener(new ConfirmClickListener(null, cancel, dialog, 4));
                ClickBinder.bind(confirm, new GenderConfirmCallback(genderCallback, male, confirm, female, dialog));
                dialog.setCancelable(true);
                dialog.setContentView(inflate);
                dialog.show();
                return;
            case 5:
                // When no birth date is shown, the picker opens at the fixed default 1990-01-10
                // and does not get an empty string.
                activity.birthPicker.showWithDate(TextUtils.isEmpty(activity.binding.birthDateText.getText().toString()) ? "1990-01-10" : activity.binding.birthDateText.getText().toString());
                return;
            case 6:
                ToastUtil.showMessageAsync(activity.getString(R.string.not_open_yet));
                return;
            case 7:
                Objects.requireNonNull(activity);
                // getTag is dereferenced directly, so the calling dialog must set a tag on the
                // view before it invokes this listener.
                String nickname = view.getTag().toString();
                // An empty nickname only shows the empty hint and sends nothing.
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtil.showMessageAsync(activity.getString(R.string.empty_hint));
                } else if (!nickname.equals(activity.binding.nameText.getText())) {
                    HashMap params = new HashMap();
                    params.put("nick_name", nickname);
                    activity.viewModel.editUserInfo(params);
                }
                return;
            case 8:
                Objects.requireNonNull(activity);
                String phone = view.getTag().toString();
                // Phone checks run in order: empty, then the AppUtils.isPhoneNumber format, then
                // unchanged. Only a value that passes all three is saved as contact_phone.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessageAsync(activity.getString(R.string.empty_hint));
                } else if (!AppUtils.isPhoneNumber(phone)) {
                    ToastUtil.showMessageAsync(activity.getString(R.string.correct_phone));
                } else if (!phone.equals(activity.binding.contactPhoneText.getText())) {
                    HashMap params2 = new HashMap();
                    params2.put("contact_phone", phone);
                    activity.viewModel.editUserInfo(params2);
                }
                return;
            default:
                Objects.requireNonNull(activity);
                // The tag carries the display text. 男 maps to code 1, and any other text,
                // including an empty one, maps to 2.
                String gender = view.getTag().toString();
                if (!gender.equals(activity.binding.genderText.getText())) {
                    HashMap<String, String> params3 = new HashMap<>();
                    params3.put("gender", gender.equals("男") ? "1" : "2");
                    activity.viewModel.editUserInfo(params3);
                    return;
                }
                return;
        }
    }
}
