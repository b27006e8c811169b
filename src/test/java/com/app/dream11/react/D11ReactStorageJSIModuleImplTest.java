package com.app.dream11.react;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * JS's key/value store: the C++ side's host functions call setValue and getValue with the value
 * as text and its JS type; the values land in the device's settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class D11ReactStorageJSIModuleImplTest {

    @Test
    public void valuesJsStoresComeBackWithTheirTypeUntilRemoved() {
        D11ReactStorageJSIModuleImpl module =
                new D11ReactStorageJSIModuleImpl(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        module.setValue("coins", "number", "42");
        module.setValue("bigCoins", "number", "3000000000");
        module.setValue("team", "string", "Lions");
        module.setValue("onboarded", "boolean", "true");

        assertEquals("42", module.getValue("coins", "number", "0"));
        assertEquals("3000000000", module.getValue("bigCoins", "number", "0"));
        assertEquals("Lions", module.getValue("team", "string", ""));
        assertEquals(true, module.getValue("onboarded", "boolean", "false"));

        module.removeKey("team");
        assertEquals("none", module.getValue("team", "string", "none"));
        module.removeAll();
        assertEquals("0", module.getValue("coins", "number", "0"));
    }

    /** A number below the Int range is kept as a long too, as one above it is. */
    @Test
    public void aNumberBelowTheIntRangeComesBackAsStored() {
        D11ReactStorageJSIModuleImpl module =
                new D11ReactStorageJSIModuleImpl(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        module.setValue("balanceDelta", "number", "-3000000000");

        assertEquals("-3000000000", module.getValue("balanceDelta", "number", "0"));
    }

    /** A number kept as an Int (it fits one) is read back as a Long too: asked with a default beyond the Int range. */
    @Test
    public void aSmallNumberComesBackWhenAskedWithALongDefault() {
        D11ReactStorageJSIModuleImpl module =
                new D11ReactStorageJSIModuleImpl(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        module.setValue("lastShownAt", "number", "5");

        assertEquals("5", module.getValue("lastShownAt", "number", "3000000000"));
    }
}
