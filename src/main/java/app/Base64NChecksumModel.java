/*
 * Immutable value holding a Base64 string and its checksum string, each passed to a not-null check
 * on construction. Equality, hash and text form are all derived from exactly these two fields.
 * This lets the model act as a value key in sets and maps.
 */
package app;

public final class Base64NChecksumModel {
    private final String base64String;
    private final String checksumString;

    public Base64NChecksumModel(String base64String, String checksumString) {
        RuntimeChecks.checkNotNullParameter((Object) base64String, "base64String");
        RuntimeChecks.checkNotNullParameter((Object) checksumString, "checksumString");
        this.base64String = base64String;
        this.checksumString = checksumString;
    }

    public final String getChecksumString() {
        return this.checksumString;
    }

    public final String getBase64String() {
        return this.base64String;
    }

    /**
     * Two models are equal only when both strings match under RuntimeChecks.areEqual. Any other
     * type, including null, fails the instanceof test and is unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Base64NChecksumModel)) {
            return false;
        }
        Base64NChecksumModel other = (Base64NChecksumModel) obj;
        if (!RuntimeChecks.areEqual((Object) this.base64String, (Object) other.base64String)) {
            return false;
        }
        if (!RuntimeChecks.areEqual((Object) this.checksumString, (Object) other.checksumString)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the two hashes as base64 * 31 + checksum, so models equal in both strings always
        // hash alike.
        return (this.base64String.hashCode() * 31) + this.checksumString.hashCode();
    }

    public String toString() {
        return "Base64NChecksumModel(base64String=" + this.base64String + ", checksumString=" + this.checksumString + ')';
    }
}
