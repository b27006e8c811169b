/*
 * Wraps one string as a value type: two instances are equal exactly when their strings are equal,
 * and the hash is the string's own hash.
 */
package o;

public final class InviteCode {
    private final String value;

    public InviteCode(String value) {
        RuntimeChecks.checkParamNotNull((Object) value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InviteCode)) {
            return false;
        }
        InviteCode inviteCode = (InviteCode) obj;
        if (!RuntimeChecks.areEqual((Object) this.value, (Object) inviteCode.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // The printed label uses this fixed prefix, not the class name.
        return "_Invite_Code_String_(value=" + this.value + ')';
    }
}
