package common;

import android.net.Uri;

/**
 * Builds the request URI of a Google DAI stream (scheme ssai, host dai.google.com) from the asset
 * key, the stream format (0 DASH, 2 HLS), the content URL and extra "k=v&k2=v2" ad-tag parameters.
 */
public final class DaiUriBuilder {
    private String assetKey;
    private int format;
    private String queryParams;
    private String contentUrl;

    public DaiUriBuilder setAssetKey(String assetKey) {
        this.assetKey = assetKey;
        return this;
    }

    public DaiUriBuilder setFormat(int format) {
        this.format = format;
        return this;
    }

    public DaiUriBuilder setQueryParams(String queryParams) {
        this.queryParams = queryParams;
        return this;
    }

    public DaiUriBuilder setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
        return this;
    }

    public Uri build() {
        Uri.Builder builder = new Uri.Builder().scheme("ssai").authority("dai.google.com")
                .appendQueryParameter("assetKey", assetKey)
                .appendQueryParameter("format", String.valueOf(format));
        if (contentUrl != null && !contentUrl.isEmpty()) {
            builder.appendQueryParameter("contentUrl", contentUrl);
        }
        if (queryParams != null && !queryParams.isEmpty()) {
            for (String pair : queryParams.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    builder.appendQueryParameter(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return builder.build();
    }
}
