/*
 * Opens the payment overview from the main screen's home tab and checks what it lists for the
 * owner's one house and where its clicks lead. The house list and the banner's pages are
 * RecyclerViews found by walking the view tree with listOf. They are then measured and laid out by
 * hand so their rows exist to be clicked. Each click is checked through the intent the screen
 * starts and its house_id extra.
 */
package payments;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.meltavex.owner.App;
import com.meltavex.owner.R;
import com.meltavex.owner.kt.ui.payment.PaymentOverviewActivity;
import com.meltavex.owner.ui.main.HomeMainFragment;
import com.meltavex.owner.ui.main.MainActivity;
import com.meltavex.owner.ui.property_payment.MineHouseOrderActivity;
import com.meltavex.owner.ui.property_payment.PrePayRechargeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.HomeBaseBinding;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The payment home (PaymentOverview), opened from the home tab: the owner's houses with what each owes, a house's bills from there, and the banner's prepayment. */
@RunWith(RobolectricTestRunner.class)
public class PaymentOverviewTest {

    /**
     * JUnit makes a new instance for each test, so this field logs in once per test, before the
     * test body runs.
     */
    private final Backend backend = Owner.login();

    @After
    public void stop() {
        Owner.logout(backend);
    }

    @Test
    public void theHousesShowWhatTheyOweAndOpenTheirBills() {
        MainActivity main = Owner.open(MainActivity.class, new Intent(App.instance, MainActivity.class));
        // The first fragment is the home tab, and its fourth container starts the payment
        // overview.
        Owner.click(((HomeBaseBinding) ((HomeMainFragment) main.fragments[0]).binding).containerFourth);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PaymentOverviewActivity.class.getName(), opened.getComponent().getClassName());
        PaymentOverviewActivity overview = Owner.open(PaymentOverviewActivity.class, opened);
        assertEquals(1, overview.getData().size());
        // The overview lists one house, owing 456.0 in total.
        assertEquals(456.0, overview.getData().get(0).getTotal_fee(), 0.001);

        // The list is matched by adapter, since the overview holds more than one list.
        RecyclerView houses = listOf(overview.getWindow().getDecorView(), overview.getAdapter());
        houses.measure(0, 0);
        houses.layout(0, 0, 1080, 2000);
        Owner.click(houses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.property_fee));
        Intent bills = shadowOf(overview).getNextStartedActivity();
        assertEquals(MineHouseOrderActivity.class.getName(), bills.getComponent().getClassName());
        assertEquals("301", bills.getStringExtra("house_id"));

        // The community's banner ad (ads_zd_url YjPropertyFees) opens the prepayment once the community allows it.
        android.view.View banner = overview.getBinding().bannerView;
        // EXACTLY is a mode flag above the size bits, so ORing it with a size gives an exact
        // MeasureSpec; the banner needs a real size to lay out a page.
        banner.measure(1080 | android.view.View.MeasureSpec.EXACTLY, 400 | android.view.View.MeasureSpec.EXACTLY);
        banner.layout(0, 0, 1080, 400);
        // The first RecyclerView inside the banner holds its pages, and child 0 is the page on
        // show.
        Owner.click(listOf(banner, null).getChildAt(0));
        Intent prepay = shadowOf(overview).getNextStartedActivity();
        assertEquals(PrePayRechargeActivity.class.getName(), prepay.getComponent().getClassName());
        assertEquals("301", prepay.getStringExtra("house_id"));
    }

    /** The list showing the adapter (any list when it is null). */
    private static RecyclerView listOf(android.view.View view, RecyclerView.Adapter<?> adapter) {
        // Searches depth-first, parent before children; the first match wins, and null is returned
        // when no view matches.
        if (view instanceof RecyclerView && (adapter == null || ((RecyclerView) view).getAdapter() == adapter)) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = listOf(((android.view.ViewGroup) view).getChildAt(i), adapter);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
