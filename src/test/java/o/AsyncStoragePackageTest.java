package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.reactnativecommunity.asyncstorage.AsyncStorageModule;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** JS's AsyncStorage.setItem then getItem, through the package's module and the JNI stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AsyncStoragePackageTest {

    @Test
    public void aValueJsStoresComesBackOnTheNextRead() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        NativeModule module = new AsyncStoragePackage().createNativeModules(context).get(0);
        AsyncStorageModule storage = (AsyncStorageModule) module;

        WritableArray pair = Arguments.createArray();
        pair.pushString("token");
        pair.pushString("abc");
        WritableArray pairs = Arguments.createArray();
        pairs.pushArray(pair);
        CountDownLatch stored = new CountDownLatch(1);
        Object[][] setResult = new Object[1][];
        storage.multiSet(pairs, args -> { setResult[0] = args; stored.countDown(); });
        assertTrue(stored.await(60, TimeUnit.SECONDS));
        assertEquals(0, setResult[0].length);

        WritableArray keys = Arguments.createArray();
        keys.pushString("token");
        CountDownLatch read = new CountDownLatch(1);
        Object[][] getResult = new Object[1][];
        storage.multiGet(keys, args -> { getResult[0] = args; read.countDown(); });
        assertTrue(read.await(60, TimeUnit.SECONDS));
        assertNull(getResult[0][0]);
        ReadableArray rows = (ReadableArray) getResult[0][1];
        assertEquals(1, rows.size());
        assertEquals("token", rows.getArray(0).getString(0));
        assertEquals("abc", rows.getArray(0).getString(1));
    }
}
