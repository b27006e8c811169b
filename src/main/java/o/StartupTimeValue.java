/*
 * Immutable holder of three startup timestamps taken from different clocks, with value equality
 * against any StartupTime through its accessors.
 */
package o;

final class StartupTimeValue extends StartupTime {

    private final long epochMillis;
    private final long elapsedRealtime;
    private final long uptimeMillis;

    StartupTimeValue(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public long epochMillis() {
        return epochMillis;
    }

    @Override
    public long elapsedRealtime() {
        return elapsedRealtime;
    }

    @Override
    public long uptimeMillis() {
        return uptimeMillis;
    }

    @Override
    public String toString() {
        return "StartupTime{"
                + "epochMillis=" + epochMillis
                + ", elapsedRealtime=" + elapsedRealtime
                + ", uptimeMillis=" + uptimeMillis
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any StartupTime, not only this class, and compares it field by field through its
        // accessors.
        if (o instanceof StartupTime) {
            StartupTime that = (StartupTime) o;
            return (this.epochMillis == that.epochMillis())
                    && (this.elapsedRealtime == that.elapsedRealtime())
                    && (this.uptimeMillis == that.uptimeMillis());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies the running hash, then xors in each field in turn. Each long is folded by
        // xoring its high 32 bits into its low ones, and the compound ^= narrows the result to
        // int; for example, epochMillis 0x100000001 folds to 0x100000000, which narrows to 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (epochMillis >>> 32) ^ epochMillis;
        h$ *= 1000003;
        h$ ^= (elapsedRealtime >>> 32) ^ elapsedRealtime;
        h$ *= 1000003;
        h$ ^= (uptimeMillis >>> 32) ^ uptimeMillis;
        return h$;
    }

}
