package com.phonepe.intent.sdk.api;

/** Stand-in for the PhonePe Intent SDK: the signed availability request the payment server prepared. */
public final class AvailabilityCheckRequest {
    private final String data;
    private final String checksum;

    private AvailabilityCheckRequest(String data, String checksum) {
        this.data = data;
        this.checksum = checksum;
    }

    public String getData() {
        return data;
    }

    public String getChecksum() {
        return checksum;
    }

    public static final class AvailabilityCheckRequestBuilder {
        private String data;
        private String checksum;

        public AvailabilityCheckRequestBuilder setData(String data) {
            this.data = data;
            return this;
        }

        public AvailabilityCheckRequestBuilder setChecksum(String checksum) {
            this.checksum = checksum;
            return this;
        }

        public AvailabilityCheckRequest build() {
            if (data == null || checksum == null) {
                throw new IllegalStateException("data and checksum are required");
            }
            return new AvailabilityCheckRequest(data, checksum);
        }
    }
}
