package app;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ApiEndpoints {
    private static int counter = 1;
    private static final byte[] emptyBuffer;
    private static char[] stringData;
    private static boolean useByteInput;
    private static int keyOffset;
    private static int sequenceState;
    private static char[] charTable;
    private static boolean useCharInput;

    static {
        initState();
        transform(
                new byte[]{},
                new int[]{},
                false)
                .intern();
        float length = PointF.length(0.0f, 0.0f);
        decodeChars(
                null,
                127 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)),
                null,
                new byte[]{})
                .intern();
        decodeChars(
                null,
                127 + (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                null,
                new byte[]{})
                .intern();
        decodeChars(
                null,
                126 - TextUtils.lastIndexOf(
                        "", '0'),
                null,
                new byte[]{})
                .intern();
        transform(
                new byte[]{},
                new int[]{},
                true)
                .intern();
        transform(
                new byte[]{},
                new int[]{},
                false)
                .intern();
        transform(
                null,
                new int[]{},
                true)
                .intern();
        transform(
                new byte[]{},
                new int[]{},
                false)
                .intern();
        transform(
                new byte[]{},
                new int[]{},
                false)
                .intern();
        transform(
                new byte[]{},
                new int[]{},
                true)
                .intern();
        decodeChars(
                null,
                127 - View.MeasureSpec.getSize(0),
                null,
                new byte[]{})
                .intern();
        transform(
                new byte[]{},
                new int[]{},
                false)
                .intern();
        decodeChars(
                null,
                127 + (ViewConfiguration.getTouchSlop() >> 8),
                null,
                new byte[]{})
                .intern();
        transform(
                new byte[]{},
                new int[]{},
                false)
                .intern();
        transform(
                new byte[]{},
                new int[]{},
                true)
                .intern();
        transform(
                new byte[]{},
                new int[]{},
                true)
                .intern();
        decodeChars(
                null,
                126 - ImageFormat.getBitsPerPixel(0),
                null,
                new byte[]{})
                .intern();
        transform(
                new byte[]{},
                new int[]{},
                false)
                .intern();
        transform(
                new byte[]{},
                new int[]{},
                false)
                .intern();
        transform(
                new byte[]{},
                new int[]{},
                false)
                .intern();
        decodeChars(
                null,
                127 + (ViewConfiguration.getJumpTapTimeout() >> 16),
                null,
                new byte[]{})
                .intern();
        decodeChars(
                null,
                127 + (ViewConfiguration.getJumpTapTimeout() >> 16),
                null,
                new byte[]{})
                .intern();
        emptyBuffer = new byte[]{};
        int i = sequenceState + 95;
        counter = i % 128;
        if ((i % 2 == 0 ? (char) 57 : 'J') != 'J') {
            try {
                int i2 = 22 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public static byte[] getBuffer() {
        int i = counter + 5;
        sequenceState = i % 128;
        byte[] bs;
        if ((i % 2 != 0 ? (char) '`' : '-') != '-') {
            bs = emptyBuffer;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            try {
                bs = emptyBuffer;
            } catch (Exception e) {
                throw e;
            }
        }
        int i2 = sequenceState + 17;
        counter = i2 % 128;
        if ((i2 % 2 != 0 ? 'O' : '\u0004') != 'O') {
            try {
                ((ApiEndpoints) null).hashCode();
                return bs;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return bs;
        }
    }

    // Copies a slice of the character pool, then optionally rebuilds it from bit flags,
    // rotates it, reverses it and shifts every character down.
    private static String transform(byte[] bArr, int[] iArr, boolean z) {
        String str;
        synchronized (DecodeState.lock) {
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] src = stringData;
            char[] cArr = new char[i2];
            System.arraycopy(src, i, cArr, 0, i2);
            if (bArr != null) {
                char[] cArr2 = new char[i2];
                DecodeState.index = 0;
                char c = 0;
                while (DecodeState.index < i2) {
                    if (bArr[DecodeState.index] == 1) {
                        cArr2[DecodeState.index] = (char) (((cArr[DecodeState.index] << 1) + 1) - c);
                    } else {
                        cArr2[DecodeState.index] = (char) ((cArr[DecodeState.index] << 1) - c);
                    }
                    c = cArr2[DecodeState.index];
                    DecodeState.index++;
                }
                cArr = cArr2;
            }
            if (i4 > 0) {
                char[] cArr3 = new char[i2];
                System.arraycopy(cArr, 0, cArr3, 0, i2);
                int i5 = i2 - i4;
                System.arraycopy(cArr3, 0, cArr, i5, i4);
                System.arraycopy(cArr3, i4, cArr, 0, i5);
            }
            if (z) {
                char[] cArr4 = new char[i2];
                DecodeState.index = 0;
                while (DecodeState.index < i2) {
                    cArr4[DecodeState.index] = cArr[(i2 - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                cArr = cArr4;
            }
            if (i3 > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < i2) {
                    cArr[DecodeState.index] = (char) (cArr[DecodeState.index] - iArr[2]);
                    DecodeState.index++;
                }
            }
            str = new String(cArr);
        }
        return str;
    }

    // Looks up characters in the table by reversed indices taken from one of the three inputs.
    private static String decodeChars(int[] iArr, int i, char[] cArr, byte[] bArr) {
        String str;
        synchronized (TableDecodeState.lock) {
            char[] cArr2 = charTable;
            int i2 = keyOffset;
            if (useByteInput) {
                char[] cArr3 = new char[TableDecodeState.length = bArr.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    cArr3[TableDecodeState.index] = (char) (cArr2[bArr[(TableDecodeState.length - 1) - TableDecodeState.index] + i] - i2);
                    TableDecodeState.index++;
                }
                return new String(cArr3);
            } else if (useCharInput) {
                char[] cArr4 = new char[TableDecodeState.length = cArr.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    cArr4[TableDecodeState.index] = (char) (cArr2[cArr[(TableDecodeState.length - 1) - TableDecodeState.index] - i] - i2);
                    TableDecodeState.index++;
                }
                return new String(cArr4);
            } else {
                char[] cArr5 = new char[TableDecodeState.length = iArr.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    cArr5[TableDecodeState.index] = (char) (cArr2[iArr[(TableDecodeState.length - 1) - TableDecodeState.index] - i] - i2);
                    TableDecodeState.index++;
                }
                str = new String(cArr5);
            }
        }
        return str;
    }

    public static String decodeValueOne() {
        int i = counter + 93;
        sequenceState = i % 128;
        return (i % 2 != 0 ?
                decodeChars(
                        null, KeyEvent.keyCodeFromString("") + 63, null, new byte[]{}) :
                decodeChars(
                        null, 127 - KeyEvent.keyCodeFromString(""), null, new byte[]{}))
                .intern();
    }

    public static String decodeValueTwo() {
        int i = sequenceState + 55;
        counter = i % 128;
        return (i % 2 != 0 ?
                decodeChars(
                        null, 127 + View.resolveSizeAndState(0, 0, 0), null, new byte[]{}) :
                decodeChars(
                        null, 28 >> View.resolveSizeAndState(0, 1, 1), null, new byte[]{}))
                .intern();
    }

    static void initState() {
        stringData = new char[]{};
        useCharInput = true;
        useByteInput = true;
        keyOffset = 25;
        charTable = new char[]{};
    }

    public static String decodeValueThree() {
        int i = counter + 75;
        sequenceState = i % 128;
        return (i % 2 != 0 ?
                decodeChars(null, 47 - (58 + ViewConfiguration.getFadingEdgeLength()),
                        null, new byte[]{}) :
                decodeChars(null, 127 + (ViewConfiguration.getFadingEdgeLength() >> 16),
                        null, new byte[]{}))
                .intern();
    }

    public static String getApiUrl() {
        int i = counter + 69;
        sequenceState = i % 128;
        boolean z = i % 2 != 0;
        int i2 = sequenceState + 105;
        counter = i2 % 128;
        boolean z2 = i2 % 2 != 0;
        return "https://api.sports-app.example";
    }

    public static String getGraphqlUrl() {
        int i = sequenceState + 35;
        counter = i % 128;
        boolean z = i % 2 != 0;
        int i2 = counter + 19;
        sequenceState = i2 % 128;
        boolean z2 = i2 % 2 != 0;
        return "https://www.sports-app.example/graphql";
    }

    public static String decodeValueFour() {
        int i = sequenceState + 7;
        counter = i % 128;
        boolean z = i % 2 != 0;
        String intern = decodeChars(
                null, 127 - (KeyEvent.getMaxKeyCode() >> 16), null, new byte[]{})
                .intern();
        int i2 = sequenceState + 89;
        counter = i2 % 128;
        boolean z2 = i2 % 2 != 0;
        return intern;
    }

    public static String getSubscriptionUrl() {
        int i = counter + 113;
        sequenceState = i % 128;
        boolean z = i % 2 != 0;
        int i2 = sequenceState + 55;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return "wss://realtime.sports-app.example/subscription/graphql";
    }

    public static String decodeValueFive() {
        int i = counter + 75;
        sequenceState = i % 128;
        boolean z = i % 2 != 0;
        return (z ?
                transform(new byte[]{}, new int[]{}, false) :
                transform(new byte[]{}, new int[]{}, false))
                .intern();
    }
}
