/*
 * Holds two strings, a request and its checksum, as a value type. Its equality, hash code and text
 * form all use both fields.
 */
package o;

public final class SavedCardMeta {
    private final String base64Request;
    private final String checksum;

    public SavedCardMeta(String base64Request, String checksum) {
        // hashCode dereferences both fields directly, so neither may be null.
        RuntimeChecks.checkNotNullParameter((Object) base64Request, "base64Request");
        RuntimeChecks.checkNotNullParameter((Object) checksum, "checksum");
        this.base64Request = base64Request;
        this.checksum = checksum;
    }

    public SavedCardMeta(String str, String str2, int i) {
        // Bit 1 of the mask replaces the first argument with an empty string and bit 2 the second;
        // for example, mask 2 keeps str and sets checksum to "".
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
    }

    public SavedCardMeta() {
        // Mask 3 discards both nulls, giving two empty strings.
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object obj) {
        // Identical references are equal at once; any other type is unequal.
        if (this != obj) {
            if (obj instanceof SavedCardMeta) {
                SavedCardMeta savedCardMeta = (SavedCardMeta) obj;
                if (!RuntimeChecks.areEqual((Object) this.base64Request, (Object) savedCardMeta.base64Request) || !RuntimeChecks.areEqual((Object) this.checksum, (Object) savedCardMeta.checksum)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as base64Request*31 + checksum, over the same fields equals
        // compares.
        return (this.base64Request.hashCode() * 31) + this.checksum.hashCode();
    }

    @Override
    public String toString() {
        String str = this.base64Request;
        String str2 = this.checksum;
        return "SavedCardMeta(base64Request=" + str + ", checksum=" + str2 + ")";
    }
}
