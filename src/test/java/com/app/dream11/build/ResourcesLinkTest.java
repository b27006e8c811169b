package com.app.dream11.build;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build links the app's and the AARs' resources, and Robolectric reads them. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesLinkTest {
    @Test
    public void appAndLibraryResourcesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Dream11", context.getString(com.app.dream11Pro.R.string.app_name));
        // a library's R, generated for its own package, names the same linked resource table
        assertEquals(context.getResources().getResourceEntryName(androidx.appcompat.R.attr.colorPrimary),
                "colorPrimary");
    }
}
