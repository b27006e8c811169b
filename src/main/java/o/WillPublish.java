/*
 * Will message built on Publish that adds a delay interval, and includes it in the text form, in
 * equality and in the hash. The protected no-argument constructor passes nulls, false and 0 for
 * every Publish field, and delayInterval stays 0.
 */
package o;

public class WillPublish extends Publish implements WillMessage {
    private long delayInterval;

    public long getDelayInterval() {
        return delayInterval;
    }

    @Override
    protected String describeFields() {
        return super.describeFields() + ", delayInterval=" + this.delayInterval;
    }

    @Override
    public String toString() {
        return "MqttWillPublish{" +
                this.describeFields() + '}';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof WillPublish && super.equals(other)) {
            WillPublish that = (WillPublish) other;
            return this.delayInterval == that.delayInterval;
        } else {
            return false;
        }
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof WillPublish;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Extends the Publish hash in the same 31-multiplier pattern, so equal wills with equal
        // delays hash alike.
        result = result * 31 + Long.hashCode(this.delayInterval);
        return result;
    }

    protected WillPublish() {
        super(null, null, null, false, 0L, null, null, null, null, null);
    }
}
