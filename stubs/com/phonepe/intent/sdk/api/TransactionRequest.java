package com.phonepe.intent.sdk.api;

import java.util.Map;

/** Stand-in for the PhonePe Intent SDK: the signed payment request the payment server prepared. */
public final class TransactionRequest {
    private final String data;
    private final String checksum;
    private final String url;
    private final Map<String, String> headers;

    TransactionRequest(String data, String checksum, String url, Map<String, String> headers) {
        this.data = data;
        this.checksum = checksum;
        this.url = url;
        this.headers = headers;
    }

    public String getData() {
        return data;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
