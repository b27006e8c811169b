/*
 * Holds the input for a pending-request component: a required source string, a required
 * RequestComponentType, an optional callback and an active flag. The getters, equals, hashCode and
 * toString each write to at least one of two static counters shared by all instances, so even
 * reads change class-wide state. A private routine builds strings from char arrays under a shared
 * lock, and the constructor uses it to produce the name passed to its first null check.
 */
package o;

import android.graphics.ImageFormat;

import com.app.dream11.social.pendingrequest.RequestComponentType;

public final class PendingRequestInputData {

    // Counters that drive the obfuscated branch checks in this class.
    private static int branchCounter = 0;
    private static int branchSeed = 1;
    /**
     * The same key goes both to CharCipher.expand and to the per-character mixing in decrypt, so
     * changing it changes every string decrypt returns.
     */
    private static long cipherKey = 442260875294332329L;

    public final String getSource() {
        int i = branchSeed + 111;
        branchCounter = i % 128;
        String str;
        if (i % 2 != 0) {
            str = source;
            int length = ((Object[]) null).length;
        } else {
            str = source;
        }
        return str;
    }


    /**
     * The constructor null-checks source and type; callback is not checked and may be null.
     */
    private final String source;
    private final RequestComponentType type;
    private final PendingRequestCallback callback;
    private boolean active;

    public PendingRequestInputData(String str, RequestComponentType requestComponentType, PendingRequestCallback callback) {
        // The parameter name given to this null check is produced by decrypt at run time and then
        // interned.
        Checks.checkParameterNotNull((Object) str, decrypt(new char[]{}, -ImageFormat.getBitsPerPixel(0)).intern());
        Checks.checkParameterNotNull(requestComponentType, "type");
        this.source = str;
        this.type = requestComponentType;
        this.callback = callback;
    }

    public final RequestComponentType getType() {
        RequestComponentType requestcomponenttype;
        int i = branchSeed + 7;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            requestcomponenttype = this.type;
        } else {
            requestcomponenttype = this.type;
            int length = ((Object[]) null).length;
        }
        int i1 = branchSeed + 103;
        branchCounter = i1 % 128;
        if (i1 % 2 == 0) {
            return requestcomponenttype;
        }
        int i2 = 90 / 0;
        return requestcomponenttype;
    }

    public final PendingRequestCallback getCallback() {
        int i = branchCounter + 123;
        branchSeed = i % 128;
        PendingRequestCallback pendingRequestCallback;
        if (i % 2 != 0) {
            pendingRequestCallback = this.callback;
        } else {
            pendingRequestCallback = this.callback;
            int length = ((Object[]) null).length;
        }
        return pendingRequestCallback;
    }

    public final boolean isActive() {
        int i = branchSeed + 103;
        branchCounter = i % 128;
        int i1 = i % 2;
        boolean z = this.active;
        int i2 = branchCounter + 63;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            return z;
        }
        int length = ((Object[]) null).length;
        return z;
    }

    // Decodes an encoded string constant.
    private static String decrypt(char[] cArr, int i) {
        String str;
        // CharCipher.index and CharCipher.step are static, so the whole decode runs under
        // CharCipher.lock. Without the lock, two threads decoding at once would overwrite each
        // other's loop position.
        synchronized (CharCipher.lock) {
            char[] chars = CharCipher.expand(cipherKey, cArr, i);
            CharCipher.index = 4;
            // From position 4 onward, each char is XORed with one of the first four chars, chosen
            // by index mod 4, and with step times cipherKey narrowed to a char. For example,
            // position 6 uses chars[2] and step 2.
            while (CharCipher.index < chars.length) {
                CharCipher.step = CharCipher.index - 4;
                chars[CharCipher.index] = (char) (int) (chars[CharCipher.index] ^ chars[CharCipher.index % 4] ^ CharCipher.step * cipherKey);
                CharCipher.index++;
            }
            // The first four chars serve only as mixing keys and are dropped, so an expanded array
            // of length n gives a string of n - 4 chars.
            str = new String(chars, 4, chars.length - 4);
        }
        return str;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = branchSeed + 49;
        branchCounter = i % 128;
        boolean z = true;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
            if (this == obj) {
                return true;
            }
        } else if (this == obj) {
            return true;
        }
        if (obj instanceof PendingRequestInputData) {
            PendingRequestInputData pendingRequestInputData = (PendingRequestInputData) obj;
            if (!Checks.areEqual((Object) this.source, (Object) pendingRequestInputData.source)) {
                return false;
            }
            // type is compared by reference with !=, while source and callback go through
            // Checks.areEqual.
            if (this.type != pendingRequestInputData.type) {
                return false;
            }
            if (!Checks.areEqual(this.callback, pendingRequestInputData.callback)) {
                return false;
            }
            return true;
        }
        int i3 = branchSeed + 1;
        branchCounter = i3 % 128;
        return i3 % 2 == 0 ? false : z;
    }

    @Override
    public final int hashCode() {
        // source and type are hashed without null checks, relying on the constructor. A null
        // callback adds 0, so the result is (h(source)*31 + h(type))*31 + h(callback).
        int hashCode = this.source.hashCode();
        int hashCode2 = this.type.hashCode();
        PendingRequestCallback pendingRequestCallback = this.callback;
        int i = 0;
        if (pendingRequestCallback != null) {
            i = pendingRequestCallback.hashCode();
        } else {
            int i1 = branchCounter + 33;
            branchSeed = i1 % 128;
            int i2 = i1 % 2;
        }
        int result = (hashCode * 31 + hashCode2) * 31 + i;
        int i3 = branchCounter + 33;
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    @Override
    public final String toString() {
        // The fields are copied to locals before formatting, and a missing callback prints as
        // null.
        String str = this.source;
        RequestComponentType requestComponentType = this.type;
        PendingRequestCallback pendingRequestCallback = this.callback;
        StringBuilder sb = new StringBuilder();
        sb.append("PendingRequestInputData(source=");
        sb.append(str);
        sb.append(", type=");
        sb.append(requestComponentType);
        sb.append(", callback=");
        sb.append(pendingRequestCallback);
        sb.append(")");
        String obj = sb.toString();
        int i = branchCounter + 35;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
            return obj;
        }
        return obj;
    }
}
