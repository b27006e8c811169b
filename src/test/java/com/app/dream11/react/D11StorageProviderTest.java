package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.Database;

/** The storage the React side reaches through the device: what one lookup stores, the other reads. */
@RunWith(RobolectricTestRunner.class)
public class D11StorageProviderTest {

    @Test
    public void providerAnswersWhatInitializerStored() {
        Database stored = D11StorageInitializer.INSTANCE.invoke();
        stored.getSettings().putString("rn_storage_key", "kept");

        Database read = D11StorageProvider.INSTANCE.invoke();

        assertSame(stored, read);
        assertEquals("kept", read.getSharedPrefTable().getString("rn_storage_key", ""));
    }
}
