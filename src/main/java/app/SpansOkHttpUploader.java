/*
 * Configures the Datadog OkHttp uploader for span data. The superclass gets an endpoint built from
 * endpointUrl with the SPANS track type, a text/plain UTF-8 content type and the remaining
 * arguments. The constructor then runs ExpressionChecks.InstrumentAction on each argument together
 * with a label. decodeText turns a char array into a string using a keyed 16-round transform on
 * pairs of characters, under a shared lock.
 */
package app;

import android.view.ViewConfiguration;

import com.datadog.android.core.internal.net.DataOkHttpUploaderV2;

import okhttp3.Call;

import o.ExpressionChecks;
import o.addValues;
import o.disableAutoTransition;

public class SpansOkHttpUploader extends DataOkHttpUploaderV2 {
    /**
     * The four keys used by decodeText: the first and second feed the update of each pair's second
     * char, the third and fourth the update of its first char.
     */
    private static char firstKey = (char) 22297;
    private static char fourthKey = (char) 46693;
    private static char secondKey = (char) 49464;
    private static char thirdKey = (char) 39669;

    public SpansOkHttpUploader(String endpointUrl, String clientToken, String envName, String sdkVersion, Call.Factory callFactory, disableAutoTransition androidInfoProvider) {
        // Java runs super first, so the arguments reach the superclass before the per-argument
        // checks below.
        super(DataOkHttpUploaderV2.values.valueOf(endpointUrl, DataOkHttpUploaderV2.TrackType.SPANS), clientToken, envName, sdkVersion, callFactory, "text/plain;charset=UTF-8", androidInfoProvider, addValues.InstrumentAction());
        ExpressionChecks.InstrumentAction((Object) endpointUrl, "endpoint");
        ExpressionChecks.InstrumentAction((Object) clientToken, "clientToken");
        // Unlike the other labels, this one is built at run time by decodeText rather than written
        // as a string literal.
        ExpressionChecks.InstrumentAction((Object) envName, decodeText(new char[0], 6 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
        ExpressionChecks.InstrumentAction((Object) sdkVersion, "sdkVersion");
        ExpressionChecks.InstrumentAction(callFactory, "callFactory");
        ExpressionChecks.InstrumentAction(androidInfoProvider, "androidInfoProvider");
    }

    // Decodes the characters pairwise, 16 rounds per pair, and keeps the first length characters.
    private static String decodeText(char[] encoded, int length) {
        String result;
        // The lock guards ViewParentCompat.position, a shared static cursor, so concurrent calls
        // cannot interleave their positions.
        synchronized (ViewParentCompat.lock) {
            char[] decoded = new char[encoded.length];
            ViewParentCompat.position = 0;
            char[] block = new char[2];
            while (ViewParentCompat.position < encoded.length) {
                block[0] = encoded[ViewParentCompat.position];
                block[1] = encoded[ViewParentCompat.position + 1];
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    // Each round updates the second char from the first, then the first from the
                    // updated second, while sum falls by a fixed step.
                    block[1] = (char) (block[1] - (((block[0] + sum) ^ ((block[0] << 4) + firstKey)) ^ ((block[0] >>> 5) + secondKey)));
                    block[0] = (char) (block[0] - (((block[1] + sum) ^ ((block[1] << 4) + thirdKey)) ^ ((block[1] >>> 5) + fourthKey)));
                    sum -= 40503;
                }
                decoded[ViewParentCompat.position] = block[0];
                decoded[ViewParentCompat.position + 1] = block[1];
                ViewParentCompat.position += 2;
            }
            // Only the first length decoded characters form the result.
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
