/*
 * Stores one event record in final fields and can only be created through the nested Builder,
 * because the constructor is private. The Builder collects values through chained setters that
 * each return the builder itself. build() then checks that the three required times are present
 * before passing every collected value into a new instance, and the getters return the fields
 * unchanged.
 */
package o;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

/**
 * The value class behind EventRecord: the three times are required, the rest may be null.
 */
final class EventRecordImpl extends EventRecord {
    private final long timeMillis;
    /**
     * Boxed so that it can be null; unlike the three times, build() does not require it.
     */
    private final Integer eventCode;
    private final long uptimeMillis;
    /**
     * Stored and returned by reference, so later changes to the caller's array show through
     * getExtension.
     */
    private final byte[] extension;
    private final String sourceName;
    private final long timezoneOffset;
    private final NetworkConnectionInfo networkInfo;

    private EventRecordImpl(long timeMillis, Integer eventCode, long uptimeMillis, byte[] extension,
                            String sourceName, long timezoneOffset, NetworkConnectionInfo networkInfo) {
        this.timeMillis = timeMillis;
        this.eventCode = eventCode;
        this.uptimeMillis = uptimeMillis;
        this.extension = extension;
        this.sourceName = sourceName;
        this.timezoneOffset = timezoneOffset;
        this.networkInfo = networkInfo;
    }

    @Override
    public Integer getEventCode() {
        return eventCode;
    }

    @Override
    public long getTimezoneOffset() {
        return timezoneOffset;
    }

    @Override
    public byte[] getExtension() {
        return extension;
    }

    @Override
    public long getTimeMillis() {
        return timeMillis;
    }

    @Override
    public NetworkConnectionInfo getNetworkInfo() {
        return networkInfo;
    }

    @Override
    public long getUptimeMillis() {
        return uptimeMillis;
    }

    @Override
    public String getSourceName() {
        return sourceName;
    }

    /**
     * Each time is held as a boxed Long so that null marks a setter that was never called, which
     * build() checks; calling a setter again overwrites the earlier value.
     */
    static final class Builder extends EventRecord.Builder {
        private Long timeMillis;
        private Integer eventCode;
        private Long uptimeMillis;
        private byte[] extension;
        private String sourceName;
        private Long timezoneOffset;
        private NetworkConnectionInfo networkInfo;

        @Override
        public EventRecord.Builder setEventCode(Integer eventCode) {
            this.eventCode = eventCode;
            return this;
        }

        @Override
        public EventRecord.Builder setTimezoneOffset(long timeZoneOffset) {
            this.timezoneOffset = timeZoneOffset;
            return this;
        }

        /**
         * Package-private, like setSourceName, so only code in package o can set these two values.
         */
        @Override
        EventRecord.Builder setExtension(byte[] bytes) {
            this.extension = bytes;
            return this;
        }

        @Override
        public EventRecord.Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        @Override
        EventRecord.Builder setSourceName(String source) {
            this.sourceName = source;
            return this;
        }

        @Override
        public EventRecord.Builder setTimeMillis(long timestampMillis) {
            this.timeMillis = timestampMillis;
            return this;
        }

        @Override
        public EventRecord.Builder setNetworkInfo(NetworkConnectionInfo info) {
            this.networkInfo = info;
            return this;
        }

        @Override
        public EventRecord build() {
            if (timeMillis == null || uptimeMillis == null || timezoneOffset == null) {
                // Appends each missing name with a leading space: with only uptimeMillis set, the
                // message reads "Missing required properties: timeMillis timezoneOffset".
                throw new IllegalStateException("Missing required properties:" + (timeMillis == null ? " timeMillis" : "")
                        + (uptimeMillis == null ? " uptimeMillis" : "") + (timezoneOffset == null ? " timezoneOffset" : ""));
            }
            // Unboxes the three Longs into the long fields; the check above ensures that none of
            // them is null at this point.
            return new EventRecordImpl(timeMillis, eventCode, uptimeMillis, extension, sourceName, timezoneOffset, networkInfo);
        }
    }
}
