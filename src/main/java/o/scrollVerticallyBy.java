package o;

public final class scrollVerticallyBy {
    public final Integer errorCode;
    public final String message;

    public scrollVerticallyBy() {
        this((byte) 0);
    }

    /**
     * The byte argument is ignored, and both fields stay null.
     */
    public scrollVerticallyBy(byte b) {
        this((Integer) null, (String) null);
    }

    public scrollVerticallyBy(Integer num, String str) {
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
        if (!(obj instanceof scrollVerticallyBy)) {
            return false;
        }
        scrollVerticallyBy scrollverticallyby = (scrollVerticallyBy) obj;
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
        // The printed label is B2BPGError, not the class name.
        return "B2BPGError(errorCode=" + this.errorCode + ", message=" + ((Object) this.message) + ')';
    }
}
