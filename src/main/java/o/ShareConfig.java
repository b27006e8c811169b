/*
 * Holds a share url and an optional app id, built either directly or through Builder. The
 * constructor passes url, but not the app id, to Checks.checkParameterIsNotNull, and each Builder
 * setter checks its own argument the same way. equals and hashCode cover both fields.
 */
package o;

public final class ShareConfig {
    private String facebookAppId;
    private String url;

    public static final class Builder {
        private String facebookAppId;
        private String url;

        public Builder() {
            // A new builder starts with ShareUrlProvider's default url, so setUrl only replaces
            // it.
            this.url = ShareUrlProvider.getInstance().getDefaultUrl();
        }

        public final Builder setFacebookAppId(String facebookAppId) {
            Checks.checkParameterIsNotNull(facebookAppId, "id");
            this.facebookAppId = facebookAppId;
            return this;
        }

        public final Builder setUrl(String url) {
            Checks.checkParameterIsNotNull(url, "url");
            this.url = url;
            return this;
        }

        public final ShareConfig build() {
            return new ShareConfig(this.url, this.facebookAppId);
        }
    }

    public ShareConfig(String url, String facebookAppId) {
        Checks.checkParameterIsNotNull(url, "url");
        this.url = url;
        this.facebookAppId = facebookAppId;
    }

    public final String getFacebookAppId() {
        return this.facebookAppId;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareConfig)) {
            return false;
        }
        ShareConfig shareConfig = (ShareConfig) obj;
        if (!Checks.areEqual((Object) this.url, (Object) shareConfig.url)) {
            return false;
        }
        if (!Checks.areEqual((Object) this.facebookAppId, (Object) shareConfig.facebookAppId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // url.hashCode() is called without a null guard, relying on the constructor's check; a
        // null app id adds 0, so the hash is then 31 times the url's hash.
        int hashCode = this.url.hashCode() * 31;
        String str = this.facebookAppId;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StorylyShareConfig(url=");
        sb.append(this.url);
        sb.append(", facebookAppID=");
        sb.append(this.facebookAppId);
        sb.append(')');
        return sb.toString();
    }
}
