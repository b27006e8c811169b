/*
 * Loads a Properties set from an encrypted stream when constructed and serves lookups from it.
 * loadProperties rebuilds the stream's name and the class and method names it calls by reflection
 * with decode, skips five bytes, wraps the stream with wrapStream and loads the decrypted text. An
 * IOException while opening or reading ends loading quietly, leaving the properties empty or
 * partly filled, and any other throwable is rethrown unchecked by sneakyThrow.
 */
package o;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioTrack;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigLoader {

    private static int flowState = 1;

    private static int flowSeed;

    private Context context;

    private Properties properties;

    public ConfigLoader(Context context) {
        this.context = context;
        properties = new Properties();
        // Runs once per instance, so getProperty sees whatever this call managed to load.
        loadProperties();
    }

    // Opens the encrypted stream through reflection, decrypts it and loads it into the properties.
    private void loadProperties() {
        try {
            int step = flowSeed + 83;
            flowState = step % 128;
            AssetManager assets = context.getAssets();
            String name = decode((byte) -ENCODED[27], (byte) ENCODED[3], (byte) ENCODED[26]);
            step = flowState + 13;
            flowSeed = step % 128;
            InputStream stream;
            try {
                Object[] args = {name};
                byte seed = (byte) ENCODED[13];
                stream = (InputStream) Class.forName(decode((byte) 47, seed, (byte) (seed | 0x1c)))
                        .getMethod(decode((byte) ENCODED[13], (byte) ENCODED[37], (byte) ENCODED[13]), String.class)
                        .invoke(assets, args);
            } catch (Throwable t) {
                try {
                    // An exception thrown inside the reflective call arrives wrapped, so its cause
                    // is rethrown to let an IOException from the target reach the catch below.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                } catch (IOException e) {
                    return;
                }
            }
            try {
                stream.skip(5L);
                float maxVolume = AudioTrack.getMaxVolume();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // Each comparison gives -1, 0 or 1; with a positive max volume the partial key is
                // 1 - 396198575 = -396198574, and with a positive clock the tail skip is 1 + 15 =
                // 16.
                InputStream in = wrapStream(stream,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 396198575,
                        (short) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 15));
                properties.load(in);
            } catch (IOException e) {
                return;
            }
            step = flowState + 113;
            flowSeed = step % 128;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns null when the key is absent, including when loading stopped early.
     */
    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    public static final int MAGIC = 0x49; // 73
    // placeholder
    private static byte[] SALT = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
    private static long keyMaterial = -42321965263594564L;
    private static int rounds = 3;

    private static int TAG = -1773904964;

    /**
     * Each half of the 64-bit keyMaterial is XORed with the partial key, the high 32 bits giving
     * the first int and the low 32 bits the second.
     */
    private InputStream wrapStream(InputStream in, int partialKey, short tailSkip) throws IOException {
        long material = keyMaterial;
        int[] key = new int[] {
                partialKey ^ (int) (material >>> 32),
                partialKey ^ (int) material
        };
        return new DecryptingInputStream(in, key, TAG, SALT, tailSkip, rounds);
    }

    // Rebuilds a string from the ENCODED table.
    private static String decode(byte indexSeed, byte valueSeed, byte lengthSeed) {
        byte[] src = ENCODED;
        int i = 50 - indexSeed;
        int length = lengthSeed + 4;
        int current = valueSeed * 2 + 97;
        byte[] value = new byte[length];
        int pos;
        if (src == null) {
            current = i + -length - 1;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            i++;
            value[pos] = (byte) current;
            if (next == length) {
                // The high byte given here is 0, so each byte becomes a char from 0 to 255.
                return new String(value, 0);
            }
            current = current + -src[i] - 1;
            pos = next;
        }
    }

    /**
     * Lets a checked throwable escape a method that does not declare it; the return type lets
     * callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable target) throws T {
        throw (T) target;
    }

    public static final byte[] ENCODED = {76, -88, -114, 1, -14, 9, -15, 2, 5, 4, 53, -54, -13, 0, -7, 14, -10,
            -7, 69, -69, 12, -15, 68, -20, -51, -1, 13, -16, 38, -21, -14, 12, -7, 1, -14, -13, 0, 7, -4, 1, 56, -67,
            -3, 2, -2, 10, -14, -3, 10, 3, -15, -2, 10, -10};

}
