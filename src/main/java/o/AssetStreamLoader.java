/*
 * Provides InputStreams for asset paths as the stream form of getBrowserActionsIntentHandlers. The
 * overridden $values hook opens a stream, the Instrument(Object) hook closes one, and Instrument()
 * reports InputStream as the handled type. Opening is reflective: a Class is resolved through
 * setGone.$values, and its static InstrumentAction(AssetManager, String) method is invoked.
 * Failures surface as the underlying exception rather than a reflection wrapper.
 */
package o;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens {@link InputStream}s from an {@link AssetManager} through a class resolved at runtime.
 */
public class AssetStreamLoader extends getBrowserActionsIntentHandlers {
    private static int position = 0;
    private static int tick = 1;

    @Override
    protected Object $values(AssetManager assetManager, String path) throws IOException {
        return open(assetManager, path);
    }

    @Override
    protected void Instrument(Object data) throws IOException {
        close((InputStream) data);
    }

    public AssetStreamLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    protected InputStream open(AssetManager assetManager, String path) throws IOException {
        try {
            int i = tick + 107;
            position = i % 128;
            int remainder = i % 2;
            InputStream r;
            try {
                // The invoke receiver is null, so InstrumentAction must be static on the resolved
                // class. Its return value is cast to InputStream, and any other type fails with
                // ClassCastException.
                r = (InputStream) ((Class) setGone.$values(17 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) (TextUtils.indexOf("", "") + 13715),
                        Drawable.resolveOpacity(0, 0))).getMethod("InstrumentAction", AssetManager.class, String.class)
                        .invoke(null, assetManager, path);
            } catch (Throwable th) {
                // Unwrap the exception raised inside the reflective call
                Throwable cause = th.getCause();
                // Any throwable that has a cause is unwrapped, not only the
                // InvocationTargetException from invoke. An IOException raised inside the asset
                // call therefore reaches the caller as itself.
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int i1 = position + 13;
            tick = i1 % 128;
            int remainder1 = i1 % 2;
            return r;
        } catch (Throwable th) {
            // sneakyThrow lets checked throwables such as IOException leave unchanged and
            // unwrapped. Because it always throws, its RuntimeException return value is never
            // produced.
            throw sneakyThrow(th);
        }
    }

    protected void close(InputStream data) throws IOException {
        data.close();
    }

    @Override
    public Class<InputStream> Instrument() {
        return InputStream.class;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
