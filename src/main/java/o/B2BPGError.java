package o;

public final class B2BPGError {
    public final Integer errorCode;
    public final String message;

    public B2BPGError() {
        this((byte) 0);
    }

    /**
     * The byte argument is ignored, and both fields stay null.
     */
    public B2BPGError(byte b) {
        this((Integer) null, (String) null);
    }

    public B2BPGError(Integer num, String str) {
        this.errorCode = num;
        this.message = str;
    }

    /**
     * Two instances are equal when both fields match under ExpressionChecks.InstrumentAction,
     * with null fields taking part in the comparison.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof B2BPGError)) {
            return false;
        }
        B2BPGError scrollverticallyby = (B2BPGError) obj;
        if (!ExpressionChecks.InstrumentAction(this.errorCode, scrollverticallyby.errorCode)) {
            return false;
        }
        return ExpressionChecks.InstrumentAction((Object) this.message, (Object) scrollverticallyby.message);
    }

    /**
     * A null field counts as 0. errorCode 1 with a null message gives 1*31 + 0 = 31.
     */
    public final int hashCode() {
        Integer num = this.errorCode;
        int i = 0;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.message;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        // The printed label B2BPGError is a literal, not read from the class.
        return "B2BPGError(errorCode=" + this.errorCode + ", message=" + ((Object) this.message) + ')';
    }
}
