/*
 * Holds a video's server-side ad insertion settings and turns either a stream URL or an asset key
 * into the URI and path the player uses. Setup runs through prepareDAIWithUrl, which parses a
 * given URL only when enabled, or initializeDai, which builds a URI with DaiUriBuilder only for
 * the IMA extension type. Both write the shared ssaiUri and ssaiPathUrl fields that the getters
 * later check. The object is Parcelable, so writeToParcel and SsaiCreator.readFromParcel must keep
 * the same eight-field order.
 */
package com.alneren.video.base;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.alneren.video.models.VideoType;

import java.net.MalformedURLException;
import java.net.URL;

import common.Checks;
import common.DaiUriBuilder;
import common.StringChecks;
import shared.LoggerRegistry;

public final class SSAI implements Parcelable {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SSAI> CREATOR = new SsaiCreator();

    public static final String getProviderName() {
        return DAI_PROVIDER;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Static access to the "DAI" provider constant, the value initializeDai stores in
         * provider.
         */
        public static String getDaiProviderName() {
            return SSAI.getProviderName();
        }
    }

    static {
        DAI_PROVIDER = "DAI";
    }

    private static final String DAI_PROVIDER;
    /**
     * Defaults to false; gates prepareDAIWithUrl, and initializeDai sets it to true.
     */
    private boolean enabled;
    private String provider;
    private String queryParams;
    private String ssaiUrl;

    /**
     * Null until a setup method succeeds, or when unparcelled as null; getSsaiUri throws while it
     * is null or prints as empty.
     */
    private Uri ssaiUri;

    /**
     * Scheme, host and path of the stream without query or port, or the built URI's path; may stay
     * null.
     */
    private String ssaiPathUrl;

    private DAISDKType daiSdkType;

    private boolean adUiEnabled;

    public static final class SsaiCreator implements Parcelable.Creator<SSAI> {
        public static SSAI[] createArray(int size) {
            return new SSAI[size];
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; any change to one side must
         * be mirrored on the other.
         */
        public static SSAI readFromParcel(Parcel parcel) {
            Checks.checkParameterNotNull(parcel, "parcel");
            boolean enabled = parcel.readInt() != 0;
            String provider = parcel.readString();
            String queryParams = parcel.readString();
            String ssaiUrl = parcel.readString();
            Uri uri = (Uri) parcel.readParcelable(SSAI.class.getClassLoader());
            String ssaiPathUrl = parcel.readString();
            // The enum travels as its name, so an unknown or null name makes valueOf throw.
            DAISDKType daiSdkType = DAISDKType.valueOf(parcel.readString());
            boolean adUiEnabled = parcel.readInt() != 0;
            return new SSAI(enabled, provider, queryParams, ssaiUrl, uri, ssaiPathUrl, daiSdkType, adUiEnabled);
        }

        @Override
        public SSAI createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public SSAI[] newArray(int size) {
            return createArray(size);
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getProvider() {
        return this.provider;
    }

    public final void setProvider(String provider) {
        // Setters for the string fields reject null, which keeps hashCode free of null provider,
        // queryParams and ssaiUrl.
        Checks.checkParameterNotNull((Object) provider, "<set-?>");
        this.provider = provider;
    }

    public final void setQueryParams(String queryParams) {
        Checks.checkParameterNotNull((Object) queryParams, "<set-?>");
        this.queryParams = queryParams;
    }

    public final String getQueryParams() {
        return this.queryParams;
    }

    public final void setSsaiUrl(String ssaiUrl) {
        Checks.checkParameterNotNull((Object) ssaiUrl, "<set-?>");
        this.ssaiUrl = ssaiUrl;
    }

    public final void setDaiSdkType(DAISDKType daiSdkType) {
        Checks.checkParameterNotNull(daiSdkType, "<set-?>");
        this.daiSdkType = daiSdkType;
    }

    public final DAISDKType getDaiSdkType() {
        return this.daiSdkType;
    }

    public final void setAdUiEnabled(boolean adUiEnabled) {
        this.adUiEnabled = adUiEnabled;
    }

    public final boolean isAdUiEnabled() {
        return this.adUiEnabled;
    }

    /**
     * Returns the URI only when it is non-null and its string form is not empty; otherwise a plain
     * Exception is thrown and rethrown unchecked through sneakyThrow. Call isSsaiUriValid first to
     * avoid it.
     */
    public final Uri getSsaiUri() {
        try {
            if (this.ssaiUri != null) {
                StringChecks.Companion companion = StringChecks.Companion;
                if (!StringChecks.Companion.isNullOrEmpty(String.valueOf(this.ssaiUri))) {
                    Uri uri = this.ssaiUri;
                    Checks.checkNotNull(uri);
                    return uri;
                }
            }
            throw new Exception();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean isSsaiUriValid() {
        StringChecks.Companion companion = StringChecks.Companion;
        // Applies the same test getSsaiUri uses, without throwing.
        return (this.ssaiUri != null) && !StringChecks.Companion.isNullOrEmpty(String.valueOf(this.ssaiUri));
    }

    public final String getSsaiPathUrl() {
        // Null and empty paths both come back as "".
        return hasValidSsaiPath() ? String.valueOf(this.ssaiPathUrl) : "";
    }

    private final boolean hasValidSsaiPath() {
        StringChecks.Companion companion = StringChecks.Companion;
        return (this.ssaiPathUrl != null) && !StringChecks.Companion.isNullOrEmpty(this.ssaiPathUrl);
    }

    /**
     * Always logs the SDK type, but changes state only when enabled; when disabled the call has no
     * effect beyond the log.
     */
    public final void prepareDAIWithUrl(String urlString) {
        Checks.checkParameterNotNull((Object) urlString, "urlString");
        logDai(4, "prepareDAIWithUrl", this.daiSdkType.toString());
        if (this.enabled) {
            try {
                URL url = new URL(urlString);
                this.ssaiUri = Uri.parse(urlString);
                this.ssaiPathUrl = url.getProtocol() + "://" + url.getHost() + url.getPath();
            } catch (MalformedURLException unused) {
                // new URL threw before ssaiUri was assigned, so this falls back to the path of
                // whatever URI was set earlier, or null if none.
                Uri uri = this.ssaiUri;
                this.ssaiPathUrl = uri != null ? uri.getPath() : null;
            }
        }
    }

    public final void initializeDai(String assetKey, String contentUrl, VideoType videoType) {
        Checks.checkParameterNotNull((Object) assetKey, "assetKey");
        Checks.checkParameterNotNull((Object) contentUrl, "contentUrl");
        Checks.checkParameterNotNull(videoType, "videoType");
        // Any other SDK type leaves every field untouched.
        if (this.daiSdkType == DAISDKType.IMA_DAI_EXTENSION) {
            DaiUriBuilder builder = new DaiUriBuilder().setAssetKey(assetKey);
            // DASH selects builder format 0; every other video type selects format 2.
            if (videoType == VideoType.DASH) {
                builder.setFormat(0);
            } else {
                builder.setFormat(2);
            }
            builder.setQueryParams(this.queryParams);
            builder.setContentUrl(contentUrl);
            Uri uri = builder.build();
            this.ssaiUri = uri;
            // Building the URI here enables the object and marks the provider as "DAI" regardless
            // of their earlier values.
            this.enabled = true;
            this.provider = DAI_PROVIDER;
            this.ssaiPathUrl = uri != null ? uri.getPath() : null;
        }
    }

    /**
     * Writes through the shared logger with tag "SSAI" and a message such as "prepareDAIWithUrl /
     * IMA_DAI_EXTENSION".
     */
    public static void logDai(int priority, String methodName, String extraString) {
        Checks.checkParameterNotNull((Object) methodName, "methodName");
        Checks.checkParameterNotNull((Object) extraString, "extraString");
        LoggerRegistry.instance().logger().log(priority, "SSAI", methodName + " / " + extraString);
    }

    // Each set bit of mask replaces the matching parameter with its default value.
    public SSAI(boolean enabled, String provider, String queryParams, String ssaiUrl, Uri ssaiUri, String ssaiPathUrl, DAISDKType daiSdkType, boolean adUiEnabled, int mask) {
        this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? "" : provider, (mask & 4) != 0 ? "" : queryParams, (mask & 8) != 0 ? "" : ssaiUrl, (mask & 16) != 0 ? null : ssaiUri, (mask & 32) != 0 ? null : ssaiPathUrl, (mask & 64) != 0 ? DAISDKType.NO_SDK : daiSdkType, (mask & 128) != 0 ? true : adUiEnabled);
    }

    /**
     * Throws on null provider, queryParams, ssaiUrl or daiSdkType; ssaiUri and ssaiPathUrl may be
     * null.
     */
    public SSAI(boolean enabled, String provider, String queryParams, String ssaiUrl, Uri ssaiUri, String ssaiPathUrl, DAISDKType daiSdkType, boolean adUiEnabled) {
        Checks.checkParameterNotNull((Object) provider, "provider");
        Checks.checkParameterNotNull((Object) queryParams, "queryParams");
        Checks.checkParameterNotNull((Object) ssaiUrl, "ssaiUrl");
        Checks.checkParameterNotNull(daiSdkType, "daiSdkType");
        this.enabled = enabled;
        this.provider = provider;
        this.queryParams = queryParams;
        this.ssaiUrl = ssaiUrl;
        this.ssaiUri = ssaiUri;
        this.ssaiPathUrl = ssaiPathUrl;
        this.daiSdkType = daiSdkType;
        this.adUiEnabled = adUiEnabled;
    }

    public SSAI() {
        // Mask 255 sets all eight bits, so every null or false passed here is replaced by its
        // default before the null checks run.
        this(false, null, null, null, null, null, null, false, 255);
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Compares all eight fields; the two nullable ones go through areEqual so null equals null.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SSAI)) {
            return false;
        }
        SSAI ssai = (SSAI) obj;
        if (this.enabled != ssai.enabled) {
            return false;
        }
        if (!Checks.areEqual((Object) this.provider, (Object) ssai.provider)) {
            return false;
        }
        if (!Checks.areEqual((Object) this.queryParams, (Object) ssai.queryParams)) {
            return false;
        }
        if (!Checks.areEqual((Object) this.ssaiUrl, (Object) ssai.ssaiUrl)) {
            return false;
        }
        if (!Checks.areEqual(this.ssaiUri, ssai.ssaiUri)) {
            return false;
        }
        if (!Checks.areEqual((Object) this.ssaiPathUrl, (Object) ssai.ssaiPathUrl)) {
            return false;
        }
        if (this.daiSdkType != ssai.daiSdkType) {
            return false;
        }
        return this.adUiEnabled == ssai.adUiEnabled;
    }

    public final int hashCode() {
        int uriHash = this.ssaiUri == null ? 0 : this.ssaiUri.hashCode();
        int pathHash = this.ssaiPathUrl != null ? this.ssaiPathUrl.hashCode() : 0;
        // Standard 31-multiplier chain over the same eight fields equals uses, in the same order,
        // so equal objects hash equally.
        int m = (((((((((((((this.enabled ? 1 : 0) * 31) + this.provider.hashCode()) * 31) + this.queryParams.hashCode()) * 31) + this.ssaiUrl.hashCode()) * 31) + uriHash) * 31) + pathHash) * 31) + this.daiSdkType.hashCode()) * 31;
        return m + (this.adUiEnabled ? 1 : 0);
    }

    public final String toString() {
        return "SSAI(enabled=" + this.enabled + ", provider=" + this.provider + ", queryParams=" + this.queryParams + ", ssaiUrl=" + this.ssaiUrl + ", SSAIUri=" + this.ssaiUri + ", SSAIPathUrl=" + this.ssaiPathUrl + ", daiSdkType=" + this.daiSdkType + ", adUIEnabled=" + this.adUiEnabled + ')';
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Checks.checkParameterNotNull(parcel, "out");
        // Booleans travel as ints 1 or 0, which readFromParcel turns back with "!= 0".
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeString(this.provider);
        parcel.writeString(this.queryParams);
        parcel.writeString(this.ssaiUrl);
        parcel.writeParcelable(this.ssaiUri, i);
        parcel.writeString(this.ssaiPathUrl);
        parcel.writeString(this.daiSdkType.name());
        parcel.writeInt(this.adUiEnabled ? 1 : 0);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
