/*
 * Drives the invoice screens as the logged-in owner, with Owner opening each screen and clicking
 * through it against the backend started in openInvoices. requestInvoice is the shared path: tick
 * all bills, open the request screen, pick a title, enter an email and confirm; two tests start
 * from it. A screen started by a click is caught with next, which takes the last intent the
 * current screen started, and is then opened through Owner. Lists are measured and laid out by
 * hand before their rows are read, since no rows exist until a layout pass.
 */
package payments;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.ui.common_page.WebViewActivity;
import com.meltavex.owner.ui.property_payment.InvoiceDetailActivity;
import com.meltavex.owner.ui.property_payment.NewInvoiceTitleActivity;
import com.meltavex.owner.ui.property_payment.OpenInvoiceActivity;
import com.meltavex.owner.ui.property_payment.PropertyInvoiceActivity;
import com.meltavex.owner.ui.property_payment.SelectInvoiceTitleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Invoices: the invoiceable bills, a request under a title, its detail (its content named by its bills)
 * and file, a new title.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    private Backend backend;
    /**
     * The invoiceable-bills screen, opened before each test; its lists hold what the backend
     * returned when it opened.
     */
    private PropertyInvoiceActivity invoices;

    @Before
    public void openInvoices() {
        backend = Owner.login();
        invoices = Owner.open(PropertyInvoiceActivity.class, new Intent(App.instance, PropertyInvoiceActivity.class));
    }

    @After
    public void stop() {
        Owner.logout(backend);
    }

    /** Ticks every bill, asks for the invoice under the approved title and mails it to owner@example.com. */
    private void requestInvoice() {
        // Asking for an invoice before any bill is ticked must be refused with a toast.
        Owner.click(invoices.binding.ruleLink);
        assertEquals("请勾选缴费单", Owner.toast());
        Owner.click(invoices.binding.selectAllCheck);
        Owner.click(invoices.binding.ruleLink);
        // With both bills ticked, the request screen shows their total of 300.00.
        OpenInvoiceActivity open = Owner.open(OpenInvoiceActivity.class, next(invoices));
        assertEquals("300.00", open.binding.amountText.getText().toString());

        Owner.click(open.binding.submitButton);
        assertEquals("请选择发票抬头！", Owner.toast());
        // The title row starts the title picker, and clicking the picker's first title writes it
        // back into the request screen's invoiceTitle.
        Owner.click(open.binding.invoiceTypeRow);
        SelectInvoiceTitleActivity titles = Owner.open(SelectInvoiceTitleActivity.class, next(open));
        Owner.click(titles.binding.titleView);
        assertEquals("杭州阳光科技有限公司", open.invoiceTitle);

        // An address without a domain suffix is refused before anything is submitted.
        open.binding.editOne.setText("owner@example");
        Owner.click(open.binding.submitButton);
        assertEquals("邮件格式不正确!", Owner.toast());
        open.binding.editOne.setText("owner@example.com");
        Owner.click(open.binding.submitButton);
        // Submission waits on a confirmation dialog; clicking its ok button sends the request and
        // closes the screen.
        Owner.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertEquals("已提交", Owner.toast());
        assertTrue(open.isFinishing());
    }

    private static Intent next(android.app.Activity activity) {
        // Takes the last intent the activity started and removes it from Robolectric's queue; it
        // is null when the activity started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void anInvoiceIsRequestedForTheTickedBills() {
        // Two bills can be invoiced at open; after the request the list reloads empty.
        assertEquals(2, invoices.billTotalLists.size());
        requestInvoice();
        assertEquals(0, invoices.billTotalLists.size());
        // The submit button here switches to the issued invoices, where the one request appears
        // with its 300.00 total.
        Owner.click(invoices.binding.submitButton);
        assertEquals(1, invoices.invoiceBillList.size());
        assertEquals("300.00", invoices.invoiceBillList.get(0).getKphjje());
    }

    @Test
    public void eachBillShowsHowItWasPaid() {
        RecyclerView months = invoices.binding.invoiceList;
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        months.measure(0, 0);
        months.layout(0, 0, 1080, 4000);
        // The bills list nested in the first month row is looked up by raw resource id, and it
        // needs its own layout pass.
        RecyclerView bills = months.findViewHolderForAdapterPosition(0).itemView.findViewById(2131297234);
        bills.measure(0, 0);
        bills.layout(0, 0, 1080, 2000);
        TextView bill = bills.findViewHolderForAdapterPosition(0).itemView.findViewById(2131296431);
        assertEquals("2023-11-01 支付宝支付", bill.getText().toString());
    }

    @Test
    public void anIssuedInvoiceShowsItsDetailAndFile() {
        requestInvoice();
        Owner.click(invoices.binding.submitButton);
        invoices.binding.ticketRecycler.measure(0, 0);
        invoices.binding.ticketRecycler.layout(0, 0, 1080, 2000);
        Owner.click(invoices.binding.ticketRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_click));
        InvoiceDetailActivity detail = Owner.open(InvoiceDetailActivity.class, next(invoices));
        assertEquals("300.00元", detail.binding.amountText.getText().toString());
        // The content names the fee kinds of both bills, joined with the separator shown.
        assertEquals("物业费、水费", detail.binding.nameText.getText().toString());

        // An empty email is refused, and a filled one is resent.
        detail.binding.emailText.setText("");
        Owner.click(detail.binding.sendButton);
        assertEquals("请填写邮箱!", Owner.toast());
        detail.binding.emailText.setText("finance@example.com");
        Owner.click(detail.binding.sendButton);
        assertEquals("已重新发送！", Owner.toast());

        // Permissions are granted first so the download runs instead of stopping at a permission
        // request.
        shadowOf(App.instance).grantPermissions(detail.permissions);
        Owner.click(detail.binding.downloadButton);
        Intent file = next(detail);
        assertEquals(WebViewActivity.class.getName(), file.getComponent().getClassName());
        // The file URL ends in the invoice's einvoice_sn followed by a pdf suffix.
        assertTrue(file.getStringExtra("url").endsWith("/invoice/" + detail.invoiceBill.getEinvoice_sn() + ".pdf"));
    }

    @Test
    public void aNewTitleNeedsItsNameTaxNumberPhoneAndPhotos() throws Exception {
        NewInvoiceTitleActivity title = Owner.open(NewInvoiceTitleActivity.class, new Intent(App.instance, NewInvoiceTitleActivity.class));
        // Each click shows the first check still failing, in order: the name, the tax number
        // format, then the photos.
        Owner.click(title.binding.submitButton);
        assertEquals("请填写发票抬头", Owner.toast());
        title.binding.editOne.setText("杭州翠湖贸易有限公司");
        title.binding.editTwo.setText("税号");
        Owner.click(title.binding.submitButton);
        assertEquals("税号格式不正确", Owner.toast());
        title.binding.editTwo.setText("91330100MA2B000002");
        title.binding.editFour.setText("13800000001");
        Owner.click(title.binding.submitButton);
        assertEquals("请上传合同照片", Owner.toast());

        // A temp file with three bytes gives each tab an existing photo path.
        java.io.File photo = java.io.File.createTempFile("contract", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        java.util.ArrayList<String> photos = new java.util.ArrayList<>();
        photos.add(photo.getPath());
        // currentTab is set before each result so the one photo lands on each of the three tabs in
        // turn; each result carries type 101 and the path list under dataList.
        for (int tab = 0; tab < 3; tab++) {
            title.currentTab = tab;
            title.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().putExtra("type", 101).putExtra("dataList", photos));
        }
        Owner.click(title.binding.submitButton);
        Owner.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertEquals("已提交！", Owner.toast());

        SelectInvoiceTitleActivity titles = Owner.open(SelectInvoiceTitleActivity.class, new Intent(App.instance, SelectInvoiceTitleActivity.class));
        // The new title is listed second, after the title already there, with audit "0".
        assertEquals(2, titles.titles.size());
        assertEquals("0", titles.titles.get(1).getAudit());
    }
}
