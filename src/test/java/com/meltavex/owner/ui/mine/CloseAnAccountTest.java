package com.meltavex.owner.ui.mine;

import static com.meltavex.owner.ui.ScreenSupport.click;
import static com.meltavex.owner.ui.ScreenSupport.lastToast;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Closing an account is done by the butler: the page says so, and its back button leaves it. */
@RunWith(RobolectricTestRunner.class)
public class CloseAnAccountTest {

    @Test
    public void tellsHowAnAccountIsClosedAndGoesBack() {
        CloseAnAccountActivity page = Robolectric.buildActivity(CloseAnAccountActivity.class).setup().get();
        click(page.binding.container);
        assertTrue(lastToast().startsWith("当您需要注销账户时，请联系你的客服管家"));
        click(page.binding.toolbar.backButton);
        assertTrue(page.isFinishing());
    }
}
