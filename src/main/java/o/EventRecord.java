/*
 * Describes an event through abstract getters, and instances come only from the nested Builder,
 * whose concrete form is EventRecordImpl.Builder. Callers start from fromString or fromBytes,
 * which set the source name or the extension bytes first, then chain the public setters and finish
 * with build.
 */
package o;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

public abstract class EventRecord {

    public abstract Integer getEventCode();

    public abstract long getTimezoneOffset();

    public abstract byte[] getExtension();

    public abstract long getTimeMillis();

    public abstract NetworkConnectionInfo getNetworkInfo();

    public abstract long getUptimeMillis();

    public abstract String getSourceName();

    /**
     * The one place that picks the concrete builder, so both factory methods use the same
     * implementation.
     */
    private static EventRecord.Builder newBuilder() {
        return new EventRecordImpl.Builder();
    }

    public static EventRecord.Builder fromString(String sourceName) {
        return newBuilder().setSourceName(sourceName);
    }

    public static EventRecord.Builder fromBytes(byte[] extension) {
        return newBuilder().setExtension(extension);
    }

    public abstract static class Builder {
        public abstract EventRecord.Builder setEventCode(Integer eventCode);

        public abstract EventRecord.Builder setTimezoneOffset(long timeZoneOffset);

        /**
         * Package-private, like setSourceName, so code outside this package can set these two
         * values only through fromBytes and fromString.
         */
        abstract EventRecord.Builder setExtension(byte[] bytes);

        public abstract EventRecord.Builder setUptimeMillis(long uptimeMillis);

        abstract EventRecord.Builder setSourceName(String source);

        public abstract EventRecord.Builder setTimeMillis(long timestampMillis);

        public abstract EventRecord.Builder setNetworkInfo(NetworkConnectionInfo info);

        public abstract EventRecord build();
    }

}
