/*
 * Immutable value pairing a batch size with a batch interval, with equality, hashing and text
 * built from both fields.
 */
package o;

public final class BatchingConfig {
    private final int batchSize;
    private final long batchInterval;

    public BatchingConfig(int i, long j) {
        this.batchSize = i;
        this.batchInterval = j;
    }

    public final int batchSize() {
        return this.batchSize;
    }

    public final long batchInterval() {
        return this.batchInterval;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchingConfig)) {
            return false;
        }
        BatchingConfig other = (BatchingConfig) obj;
        if (this.batchSize != other.batchSize) {
            return false;
        }
        // Both fields must match, and the interval is compared with == because it is a primitive
        // long.
        return this.batchInterval == other.batchInterval;
    }

    public int hashCode() {
        int i = this.batchSize;
        // For example, size 10 and interval 0 gives 10 * 31 + Long.hashCode(0) = 310 + 0 = 310.
        return (i * 31) + Long.hashCode(this.batchInterval);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BatchingConfig(batchSize=");
        sb.append(this.batchSize);
        sb.append(", batchInterval=");
        sb.append(this.batchInterval);
        sb.append(')');
        return sb.toString();
    }
}
