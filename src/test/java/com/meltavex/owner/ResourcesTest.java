package com.meltavex.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resource package that the build links: ids the code uses by number, and library R classes. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void numericIdsInTheCodeResolveToTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        // EventBaseAdapter formats the report time through 2131821023
        assertEquals("报事时间：09:30", String.format(context.getString(2131821023), "09:30"));
        assertEquals(R.string.cancel, 0x7f110031);
        assertNotNull(context.getDrawable(0x7f0800ea));
    }

    @Test
    public void libraryCodeReadsTheAppsResourceTable() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(com.meltavex.owner.R.attr.colorPrimary, androidx.appcompat.R.attr.colorPrimary);
        assertEquals("Navigate up", context.getString(androidx.appcompat.R.string.abc_action_bar_up_description));
    }
}
