/*
 * Reads the asset file named by jsonName and returns its whole content as a String. The
 * AssetManager from the context and the name are passed to a static method reached by reflection
 * on the class that HiddenClasses.lookup returns, which yields the InputStream. The stream is
 * decoded with TextEncoding.CHARSET, buffered, read in full by TextReaders.readText and closed
 * through CloseableSupport.closeFinally. Any throwable from these steps leaves the method
 * unchecked through sneakyThrow.
 */
package o;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public final class AssetReader {
    private static int counter;
    private static int seed = 1;
    public static final AssetReader INSTANCE = new AssetReader();

    private AssetReader() {
    }

    public static String readJson(Context context, String jsonName) {
        try {
            // Both arguments go through NullChecks before the asset manager is touched.
            NullChecks.checkParameterNotNull(context, "context");
            NullChecks.checkParameterNotNull((Object) jsonName, "jsonName");
            AssetManager assets = context.getAssets();
            InputStream stream;
            // The asset is opened through a method of a reflectively resolved class.
            try {
                // Index 0 holds the AssetManager and index 1 the name, matching the (AssetManager,
                // String) parameter order given to getMethod; the null target in invoke means the
                // method is static.
                Object[] args = new Object[2];
                args[1] = jsonName;
                args[0] = assets;
                stream = (InputStream) ((Class<?>) HiddenClasses.lookup(ExpandableListView.getPackedPositionType(0L) + 17,
                        (char) (13715 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                        ViewConfiguration.getMaximumFlingVelocity() >> 16))
                        .getMethod("InstrumentAction", AssetManager.class, String.class).invoke(null, args);
            } catch (Throwable th) {
                // Method.invoke wraps the called method's failure in InvocationTargetException, so
                // the cause is rethrown to surface that method's own exception rather than the
                // wrapper.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            NullChecks.checkExpressionNotNull(stream, "context.assets.open(jsonName)");
            Reader reader = new InputStreamReader(stream, TextEncoding.CHARSET);
            BufferedReader bufferedReader;
            if (reader instanceof BufferedReader) {
                bufferedReader = (BufferedReader) reader;
                int i = counter + 101;
                seed = i % 128;
                int i2 = i % 2;
            } else {
                // Wraps the reader with an 8192-char buffer.
                bufferedReader = new BufferedReader(reader, 8192);
                int i = seed + 37;
                counter = i % 128;
                int i2 = i % 2;
            }
            Closeable closeable = bufferedReader;
            String text;
            try {
                text = TextReaders.readText((BufferedReader) closeable);
            } catch (Throwable th) {
                // On a read failure the reader is closed with the failure passed along, then the
                // original throwable still propagates.
                try {
                    throw th;
                } finally {
                    CloseableSupport.closeFinally(closeable, th);
                }
            }
            // A null throwable marks the normal close after a successful read.
            CloseableSupport.closeFinally(closeable, null);
            return text;
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
            // check.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable passes through unchanged and
        // unchecked.
        throw (T) thrown;
    }
}
