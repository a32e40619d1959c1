/*
 * Builds the guide activity through its whole lifecycle and checks that the container bound from
 * its layout is a ViewPager that is really shown on screen, not merely present.
 */
package com.meltavex.owner.ui.guide;

import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide screen shows its pager. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void showsTheGuidePager() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(guide.binding.container instanceof ViewPager);
        assertTrue(guide.binding.container.isShown());
    }
}
