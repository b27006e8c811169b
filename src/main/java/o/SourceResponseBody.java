/*
 * Turns a media type string, a content length and a ResponseSource into an OkHttp ResponseBody.
 * The length and the source are returned as given, while the media type is parsed on every
 * contentType call. Each override also advances the two static counters, which all instances share
 * and the modulo keeps within 0 to 127.
 */
package o;

import android.view.ViewConfiguration;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class SourceResponseBody extends ResponseBody {
    /**
     * May be null, and contentType then returns null without parsing.
     */
    private final String mediaType;
    private final long contentLength;
    private final ResponseSource source;

    private static int branchState;
    private static int branchCounter = 1;
    private static long xorKey = 1306708586717470704L;

    public SourceResponseBody(String mediaType, long contentLength, ResponseSource source) {

        // Only source is checked for null; mediaType may be null.
        Checks.checkNotNullParameter(source, buildString(new char[]{}, 41039 - (ViewConfiguration.getTouchSlop() >> 8)).intern());
        this.mediaType = mediaType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public long contentLength() {
        int i = branchCounter + 19;
        branchState = i % 128;
        int i2 = i % 2;
        long j = contentLength;
        if (i2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = branchCounter + 63;
        branchState = i3 % 128;
        return j;
    }

    @Override
    public MediaType contentType() {
        int i0 = branchState + 43;
        branchCounter = i0 % 128;
        String str = mediaType;
        if (i0 % 2 == 0) {
            ((SourceResponseBody) null).superHashCode();
        }
        if (!(str != null)) {
            int i1 = branchState + 77;
            branchCounter = i1 % 128;
            return null;
        }
        int i2 = branchCounter + 85;
        branchState = i2 % 128;
        MediaType parse = MediaType.Companion.parse(str);
        if (i2 % 2 != 0) {
            ((SourceResponseBody) null).superHashCode();
        }
        int i = branchState + 77;
        branchCounter = i % 128;
        return parse;
    }

    @Override
    public ResponseSource source() {
        int i0 = branchCounter + 117;
        branchState = i0 % 128;
        ResponseSource result = source;
        int i = branchState + 103;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            ((SourceResponseBody) null).superHashCode();
        }
        return result;
    }

    /**
     * Builds each output char by XORing the input char with its index times i and with xorKey,
     * then keeping the low 16 bits. The loop index and multiplier sit in static fields of
     * ViewKt$ancestors$1, so the whole loop holds the lock on InstrumentAction to stop callers
     * overwriting each other's state.
     */
    private static String buildString(char[] cArr, int i) {
        String str;
        synchronized (ViewKt$ancestors$1.InstrumentAction) {
            ViewKt$ancestors$1.Instrument = i;
            char[] cArr2 = new char[cArr.length];
            ViewKt$ancestors$1.$values = 0;
            while (ViewKt$ancestors$1.$values < cArr.length) {
                cArr2[ViewKt$ancestors$1.$values] = (char) (int) (cArr[ViewKt$ancestors$1.$values]
                        ^ ViewKt$ancestors$1.$values * ViewKt$ancestors$1.Instrument ^ xorKey);
                ViewKt$ancestors$1.$values++;
            }
            str = new String(cArr2);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
