/*
 * Acts as both the per-permission consumer and the completion action of an RxPermissions
 * requestEach subscription on the invoice detail screen. Each emitted Permission overwrites
 * activity.hasPermission, so run() acts on the last result when the stream completes. It then
 * either opens the invoice's detail URL in WebViewActivity or shows a dialog through AppUtils.
 */
package app.invoice;

import android.content.Intent;

import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.ui.property_payment.InvoiceDetailActivity;
import com.meltavex.owner.utils.AppUtils;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.tbruyelle.rxpermissions2.Permission;

public final class InvoiceDetailAction implements Consumer, Action {
    public final InvoiceDetailActivity activity;

    public InvoiceDetailAction(InvoiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        Permission result = (Permission) o;
        // With several permissions, a later denied one replaces an earlier granted one, so run()
        // opens the page only if the last emitted permission was granted.
        activity.hasPermission = result.granted;
    }

    @Override
    public void run() {
        if (activity.hasPermission) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("title", "查看电子发票");
            intent.putExtra("url", activity.invoiceBill.getDetailurl());
            activity.startActivity(intent);
        } else {
            AppUtils.showSimpleDialog(activity, "文件");
        }
    }
}
