/*
 * Handles the invoice title form's buttons. Mode 0 closes the activity. Any other mode validates
 * the six text fields and the three image lists, and if all checks pass it opens a confirm dialog
 * whose confirm action is an InvoiceTitleSubmitListener. The checks run in a fixed order, and the
 * first failure shows its toast and returns, so each tap shows at most one message.
 */
package app.invoice;

import android.text.TextUtils;
import android.view.View;

import com.meltavex.owner.ui.property_payment.NewInvoiceTitleActivity;
import app.dialog.DialogUtils;
import com.meltavex.owner.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;


public final class NewInvoiceTitleClickListener implements View.OnClickListener {

    public final int mode;
    public final NewInvoiceTitleActivity activity;

    public NewInvoiceTitleClickListener(NewInvoiceTitleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                this.activity.finish();
                return;
            default:
                break;
        }

        String companyName = activity.binding.editOne.getText().toString();
        String organizationCode = activity.binding.editTwo.getText().toString();
        String address = activity.binding.editThree.getText().toString();
        String cellphone = activity.binding.editFour.getText().toString();
        String bankAccount = activity.binding.editFive.getText().toString();
        String bankNumber = activity.binding.editSix.getText().toString();
        // The first pattern finds any single CJK ideograph anywhere in the text. The second must
        // match the whole string, so it accepts only digits: "622201" passes, but "6222 01" fails
        // on the space.
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
        Pattern pattern2 = Pattern.compile("[0-9]*");


        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showMessageAsync("请填写发票抬头");
            return;
        } else if (TextUtils.isEmpty(organizationCode)) {
            ToastUtil.showMessageAsync("请输入税号");
            return;
        } else if (pattern.matcher(organizationCode).find()) {
            ToastUtil.showMessageAsync("税号格式不正确");
            return;
        } else if (TextUtils.isEmpty(cellphone)) {
            ToastUtil.showMessageAsync("请输入手机号");
            return;
        } else if (!TextUtils.isEmpty(bankNumber) && !pattern2.matcher(bankNumber).matches()) {
            ToastUtil.showMessageAsync("账号不能为中文");
            return;
        } else if (activity.titles.size() == 1 && activity.titles.get(0).equals("default")) {
            ToastUtil.showMessageAsync("请上传合同照片");
            return;
        } else if (activity.taxNumbers.size() == 1 && activity.taxNumbers.get(0).equals("default")) {
            ToastUtil.showMessageAsync("请上传业主身份证照片");
            return;
        } else if (activity.addresses.size() == 1 && activity.addresses.get(0).equals("default")) {
            ToastUtil.showMessageAsync("请上传您的身份证照片");
            return;
        }
        // Keys are image paths and values are form field names. A path that appears in two lists
        // keeps the field name from the later loop.
        Map<String, String> files = new HashMap<>();
        for (String title : activity.titles) {
            files.put(title, "htimg[]");
        }
        for (String taxNumber : activity.taxNumbers) {
            files.put(taxNumber, "yzimg[]");
        }
        for (String address1 : activity.addresses) {
            files.put(address1, "zkimg[]");
        }

        DialogUtils.createConfirmDialog(activity, "提交后将由后台审批", new InvoiceTitleSubmitListener(activity, companyName, organizationCode, address, cellphone, bankAccount, bankNumber, files));

    }
}
