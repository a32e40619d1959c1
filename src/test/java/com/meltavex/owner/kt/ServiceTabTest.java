/*
 * Switches MainActivity's pager to the service tab and taps two cells of its menu grid, checking
 * through the started intents which screen each tap opens.
 */
package com.meltavex.owner.kt;

import com.meltavex.owner.kt.ui.collection.CollectionActivity;
import com.meltavex.owner.kt.ui.fitment.FitmentActivity;
import com.meltavex.owner.ui.main.ServiceFragment;
import com.meltavex.owner.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.MenuGridBinding;

/** The service tab opens the renovation once the community's renovation settings arrive, and the direct-debit signing. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest extends KtScreens {

    @Test
    public void theServiceTabOpensTheRenovationAndTheSigning() {
        MainActivity main = open(MainActivity.class);
        // Index 1 must be the service tab, since fragments[1] is cast to ServiceFragment below;
        // idle() runs the main looper so the page switch completes before the grid is read.
        main.binding.viewPager.setCurrentItem(1);
        idle();
        MenuGridBinding tab = ((ServiceFragment) main.fragments[1]).binding;
        click(tab.rowEight);
        // follow takes the next started intent from main's queue, so each tap is followed before
        // the next one, or the second check would read the first intent.
        follow(main, FitmentActivity.class);
        click(tab.rowSeven);
        follow(main, CollectionActivity.class);
    }
}
