/*
 * Holds everything needed to play one video (request headers, context parameters, identifiers, DRM
 * and session details, server-side and client-side ad settings, URL, format and duration) and
 * carries it between Android components as a Parcelable. setUrl parses a URL string and derives
 * pathUrl from it. getUniqueId joins the identifying fields into one string, and equals and
 * hashCode compare sources only through that string. needsSsaiRefresh and refreshSsaiStream use
 * the asset key, the SSAI settings and the URL to decide when to hand the stream to
 * SSAI.initializeDai. writeToParcel and Creator.fromParcel must handle the fields in exactly the
 * same order.
 */
package com.alneren.video.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.alneren.video.csl.SessionDetails;
import com.alneren.video.drm.DRMDetails;
import com.alneren.video.models.PlayerType;
import com.alneren.video.models.VideoType;

import java.io.Serializable;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import common.StringChecks;
import shared.LoggerRegistry;

public final class VideoSource implements Parcelable {
    /**
     * Must be non-null and accept put: the main constructor adds a referer entry to it, and
     * writeToParcel calls size on it.
     */
    private Map<String, String> requestHeaders;
    /**
     * Must be non-null, because isLive and writeToParcel read it; values are parcelled with
     * writeValue, so each must be a type Parcel can write.
     */
    private Map<String, Object> contextParams;
    private String assetKey;
    private String contentId;
    private String title;
    private String description;
    private String posterUrl;
    private DRMDetails drmDetails;
    private SessionDetails sessionDetails;
    /**
     * Final with no setters; needsSsaiRefresh, refreshSsaiStream and writeToParcel dereference
     * ssai and csai, so both must be non-null.
     */
    private final SSAI ssai;
    private final CSAI csai;
    private String networkProtocol;
    /**
     * Derived by setUrl as protocol, host and path only; the constructors store it as given and do
     * not derive it from url.
     */
    private String pathUrl;
    private PlayerType playerType;
    private URL url;
    private VideoType videoType;
    /**
     * Nullable; writeToParcel precedes it with a 0/1 presence flag so that null survives a round
     * trip.
     */
    private Integer duration;
    private String subTitle;
    /**
     * Android finds this field by name when rebuilding a VideoSource from a Parcel.
     */
    public static final Parcelable.Creator<VideoSource> CREATOR = (Parcelable.Creator) new Creator();

    public VideoSource(Map<String, String> requestHeaders, Map<String, Object> contextParams, String assetKey, String contentId, String title, String description, String posterUrl, DRMDetails drmDetails, SessionDetails sessionDetails, SSAI ssai, CSAI csai, String networkProtocol, String pathUrl, PlayerType playerType, URL url, VideoType videoType, Integer duration, String subTitle) {
        this.requestHeaders = requestHeaders;
        this.contextParams = contextParams;
        this.assetKey = assetKey;
        this.contentId = contentId;
        this.title = title;
        this.description = description;
        this.posterUrl = posterUrl;
        this.drmDetails = drmDetails;
        this.sessionDetails = sessionDetails;
        this.ssai = ssai;
        this.csai = csai;
        this.networkProtocol = networkProtocol;
        this.pathUrl = pathUrl;
        this.playerType = playerType;
        this.url = url;
        this.videoType = videoType;
        this.duration = duration;
        this.subTitle = subTitle;
        // Every construction, including unparcelling and the defaulting constructors, passes
        // through here, so the caller's map is mutated and any existing referer value is replaced.
        requestHeaders.put("referer", "https://streaming.example/");
    }

    /**
     * Fills in defaults for every argument whose bit is set in {@code defaultsMask}.
     */
    public VideoSource(Map requestHeaders, Map contextParams, String assetKey, String contentId, String title, String description, String posterUrl, DRMDetails drmDetails, SessionDetails sessionDetails, SSAI ssai, CSAI csai, String networkProtocol, String pathUrl, PlayerType playerType, URL url, VideoType videoType, Integer duration, String subTitle, int defaultsMask) {
        // Bit n of the mask selects the default for the (n+1)th argument; for example, a mask of
        // 34816 (2048 + 32768) replaces only networkProtocol with "HTTP/1.1" and videoType with
        // HLS and keeps every other argument as passed.
        this((defaultsMask & 1) != 0 ? (Map)(new HashMap()) : requestHeaders, (defaultsMask & 2) != 0 ? (Map)(new HashMap()) : contextParams, (defaultsMask & 4) != 0 ? (String)null : assetKey, (defaultsMask & 8) != 0 ? (String)null : contentId, (defaultsMask & 16) != 0 ? (String)null : title, (defaultsMask & 32) != 0 ? (String)null : description, (defaultsMask & 64) != 0 ? (String)null : posterUrl, (defaultsMask & 128) != 0 ? (DRMDetails)null : drmDetails, (defaultsMask & 256) != 0 ? (SessionDetails)null : sessionDetails, (defaultsMask & 512) != 0 ? new SSAI(false, null, null, null, null, null, null, false, 255) : ssai, (defaultsMask & 1024) != 0 ? new CSAI(false, null, null, false, 15) : csai, (defaultsMask & 2048) != 0 ? "HTTP/1.1" : networkProtocol, (defaultsMask & 4096) != 0 ? (String)null : pathUrl, (defaultsMask & 8192) != 0 ? PlayerType.ALNEREN : playerType, (defaultsMask & 16384) != 0 ? (URL)null : url, (defaultsMask & 32768) != 0 ? VideoType.HLS : videoType, (defaultsMask & 65536) != 0 ? Integer.valueOf(0) : duration, (defaultsMask & 131072) != 0 ? (String)null : subTitle);
    }

    public final Map<String, String> getRequestHeaders() {
        return this.requestHeaders;
    }

    public final Map<String, Object> getContextParams() {
        return this.contextParams;
    }

    public final String getAssetKey() {
        return this.assetKey;
    }

    public final void setAssetKey(String assetKey) {
        this.assetKey = assetKey;
    }

    public final String getContentId() {
        return this.contentId;
    }

    public final void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public final DRMDetails getDrmDetails() {
        return this.drmDetails;
    }

    public final void setDrmDetails(DRMDetails drmDetails) {
        this.drmDetails = drmDetails;
    }

    public final SessionDetails getSessionDetails() {
        return this.sessionDetails;
    }

    public final void setSessionDetails(SessionDetails sessionDetails) {
        this.sessionDetails = sessionDetails;
    }

    public final SSAI getSsai() {
        return this.ssai;
    }

    public final CSAI getCsai() {
        return this.csai;
    }

    public final void setNetworkProtocol(String networkProtocol) {
        this.networkProtocol = networkProtocol;
    }

    public final String getNetworkProtocol() {
        return this.networkProtocol;
    }

    public final void setPlayerType(PlayerType playerType) {
        this.playerType = playerType;
    }

    public final PlayerType getPlayerType() {
        return this.playerType;
    }

    public final VideoType getVideoType() {
        return this.videoType;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    /**
     * If the string cannot be parsed, the URL constructor throws before any assignment, so url and
     * pathUrl both keep their old values.
     */
    public final void setUrl(String urlString) {
        try {
            this.url = new URL(urlString);
            // Port, user info, query and fragment are dropped, so a URL with port 8443 and query
            // t=1 yields a pathUrl holding only the scheme, host and path.
            StringBuilder builder = new StringBuilder().append(this.url.getProtocol()).append("://");
            builder = builder.append(this.url.getHost());
            this.pathUrl = builder.append(this.url.getPath()).toString();
        } catch (Throwable thrown) {
            // Rethrows the parse failure unchanged as an unchecked throw, so callers are not
            // forced to catch MalformedURLException.
            throw sneakyThrow(thrown);
        }
    }

    public final String getUrlString() {
        // Returns "" rather than null when no URL is set, so callers such as refreshSsaiStream can
        // pass the result straight on.
        return this.hasValidUrl() ? String.valueOf(this.url) : "";
    }

    public final String getPathUrl() {
        return this.hasValidPathUrl() ? String.valueOf(this.pathUrl) : "";
    }

    /**
     * The non-null check comes first, so StringChecks is only consulted for an actual string.
     */
    private final boolean hasValidPathUrl() {
        if (this.pathUrl != null) {
            if (!StringChecks.Companion.isNullOrEmpty(this.pathUrl)) {
                return true;
            }
        }

        return false;
    }

    public final boolean hasValidUrl() {
        if (this.url != null) {
            if (!StringChecks.Companion.isNullOrEmpty(String.valueOf(this.url))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true for a non-empty asset key with a valid SSAI URI and the IMA DAI extension SDK
     * type. Otherwise the answer falls back to whether a URL is set, so a plain URL with no asset
     * key still yields true.
     */
    public final boolean needsSsaiRefresh() {
        if (this.assetKey != null) {
            if (!StringChecks.Companion.isNullOrEmpty(this.assetKey) && this.ssai.isSsaiUriValid()) {
                DAISDKType daiSdkType = this.ssai.getDaiSdkType();
                if (daiSdkType == DAISDKType.IMA_DAI_EXTENSION) {
                    return true;
                }
            }
        }

        return this.hasValidUrl();
    }

    public final boolean isLive() {
        // The match is exact and case-sensitive; "live" or a missing contentType key both give
        // false.
        return this.contextParams.containsKey("contentType") && Intrinsics.areEqual("LIVE", this.contextParams.get("contentType"));
    }

    /**
     * needsSsaiRefresh can be true just because a URL is set, so the SSAI URI and SDK type are
     * checked again before initialising DAI; when they fail, nothing happens.
     */
    public final void refreshSsaiStream() {
        if (this.needsSsaiRefresh()) {
            if (this.ssai.isSsaiUriValid()) {
                if (this.ssai.getDaiSdkType() == DAISDKType.IMA_DAI_EXTENSION) {
                    // Copied to a local so the null check and the call use the same value; here
                    // the key is checked only for null, not for emptiness.
                    String assetKey = this.assetKey;
                    if (assetKey != null) {
                        // Passes "" as the URL when none is set.
                        this.ssai.initializeDai(assetKey, this.getUrlString(), this.videoType);
                    }
                }
            }
        }

    }

    /**
     * Joins contentId, pathUrl, assetKey, the DRM licence URL and the session id in that order,
     * with "" for each absent part and no separator. Title, description, URL, ad settings and
     * format do not take part, so two sources that differ only in those fields get the same id.
     */
    public final String getUniqueId() {
        StringBuilder builder = new StringBuilder();
        String contentId = this.contentId;
        builder.append(contentId != null ? String.valueOf(contentId) : "");
        builder.append(this.hasValidPathUrl() ? this.pathUrl : "");
        String assetKey = this.assetKey;
        builder.append(assetKey == null ? "" : assetKey);
        DRMDetails drmDetails = this.drmDetails;
        builder.append(drmDetails != null ? drmDetails.getLicenceUrl() : "");
        String sessionId = "";
        SessionDetails sessionDetails = this.sessionDetails;
        if (sessionDetails != null) {
            String currentSessionId = sessionDetails.getSessionId();
            if (currentSessionId != null) {
                sessionId = currentSessionId;
            }
        }

        return builder.append(sessionId).toString();
    }

    @Override
    public boolean equals(Object other) {
        // Equality rests only on getUniqueId, so it changes whenever setUrl, setContentId,
        // setAssetKey, setDrmDetails or setSessionDetails changes an identifying part.
        if (other == null) {
            return false;
        } else if (!(other instanceof VideoSource)) {
            return false;
        } else {
            String uniqueId = this.getUniqueId();
            String otherUniqueId = ((VideoSource)other).getUniqueId();
            // Logs both ids at level 2 on every comparison, including those made internally by
            // hash-based collections.
            LoggerRegistry.instance().logger().log(2, "VideoSource", (new StringBuilder()).append("Host uniqueId").append(uniqueId).append(" otherUniqueId").append(otherUniqueId).toString());
            return Intrinsics.areEqual(uniqueId, otherUniqueId);
        }
    }

    /**
     * Uses the unique id's hash when it is non-empty, else 0, so instances with empty ids agree.
     */
    @Override
    public int hashCode() {
        // Equal unique ids give equal hashes, which keeps hashCode consistent with equals; the
        // hash changes when the identifying fields change, so a source should not be mutated while
        // it is a key in a hash collection.
        int hashCode = 0;
        if (this.getUniqueId().length() > 0) {
            hashCode = this.getUniqueId().hashCode();
        }

        return hashCode;
    }

    /**
     * 262143 sets all 18 mask bits, so every field takes its default: empty maps, HLS, ALNEREN,
     * "HTTP/1.1" and duration 0.
     */
    public VideoSource() {
        this((Map)null, (Map)null, (String)null, (String)null, (String)null, (String)null, (String)null, (DRMDetails)null, (SessionDetails)null, (SSAI)null, (CSAI)null, (String)null, (String)null, (PlayerType)null, (URL)null, (VideoType)null, (Integer)null, (String)null, 262143);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "VideoSource(requestHeaders=" + this.requestHeaders + ", contextParams=" + this.contextParams + ", assetKey=" + this.assetKey + ", contentId=" + this.contentId + ", title=" + this.title + ", description=" + this.description + ", posterUrl=" + this.posterUrl + ", drmDetails=" + this.drmDetails + ", sessionDetails=" + this.sessionDetails + ", ssai=" + this.ssai + ", csai=" + this.csai + ", networkProtocol=" + this.networkProtocol + ", pathUrl=" + this.pathUrl + ", playerType=" + this.playerType + ", url=" + this.url + ", videoType=" + this.videoType + ", duration=" + this.duration + ", subTitle=" + this.subTitle + ')';
    }

    /**
     * The write order here is the read order in Creator.fromParcel; adding, removing or reordering
     * a field on one side only misaligns every later read.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Map<String, String> headers = this.requestHeaders;
        // Each map is written as its entry count followed by its key/value pairs, which lets the
        // reader size its map and loop.
        out.writeInt(headers.size());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            out.writeString(entry.getKey());
            out.writeString(entry.getValue());
        }

        Map<String, Object> params = this.contextParams;
        out.writeInt(params.size());
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            out.writeString(entry.getKey());
            out.writeValue(entry.getValue());
        }

        out.writeString(this.assetKey);
        out.writeString(this.contentId);
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeString(this.posterUrl);
        DRMDetails drmDetails = this.drmDetails;
        // Nullable objects are preceded by 0 for absent or 1 for present, and the reader checks
        // this flag before calling the matching CREATOR.
        if (drmDetails == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            drmDetails.writeToParcel(out, flags);
        }

        SessionDetails sessionDetails = this.sessionDetails;
        if (sessionDetails == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            sessionDetails.writeToParcel(out, flags);
        }

        this.ssai.writeToParcel(out, flags);
        this.csai.writeToParcel(out, flags);
        out.writeString(this.networkProtocol);
        out.writeString(this.pathUrl);
        // Enums travel by name, so playerType and videoType must be non-null, and a renamed
        // constant breaks reading of parcels that were already written.
        out.writeString(this.playerType.name());
        // URL implements Serializable, so a null url also round-trips through writeSerializable.
        out.writeSerializable((Serializable)this.url);
        out.writeString(this.videoType.name());
        Number duration = (Number)this.duration;
        // Writes a 0/1 flag and then the value, so a zero duration (flag 1, value 0) stays
        // distinct from an absent one (flag 0).
        if (duration == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(duration.intValue());
        }

        out.writeString(this.subTitle);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as is; the
        // declared return value is never produced.
        throw (T) thrown;
    }

    public static final class Creator implements Parcelable.Creator {
        /**
         * Reads fields in the order writeToParcel wrote them. The result goes through the main
         * constructor, so the referer header is put again and replaces any parcelled value for
         * that key.
         */
        public static VideoSource fromParcel(Parcel parcel) {
            int headerCount = parcel.readInt();
            // LinkedHashMap keeps the written entry order; a negative count from a corrupt parcel
            // makes the capacity argument throw IllegalArgumentException before any reading.
            Map<String, String> requestHeaders = new LinkedHashMap<>(headerCount);
            for (int index = 0; index != headerCount; index++) {
                requestHeaders.put(parcel.readString(), parcel.readString());
            }

            int paramCount = parcel.readInt();
            Map<String, Object> contextParams = new LinkedHashMap<>(paramCount);
            for (int index = 0; index != paramCount; index++) {
                // Values are read with this class's class loader so that custom Parcelable or
                // Serializable values can be resolved.
                contextParams.put(parcel.readString(), parcel.readValue(VideoSource.class.getClassLoader()));
            }

            String assetKey = parcel.readString();
            String contentId = parcel.readString();
            String title = parcel.readString();
            String description = parcel.readString();
            String posterUrl = parcel.readString();
            DRMDetails drmDetails = (DRMDetails) (parcel.readInt() == 0 ? null
                    : DRMDetails.CREATOR.createFromParcel(parcel));
            SessionDetails sessionDetails = (SessionDetails) (parcel.readInt() == 0 ? null
                    : SessionDetails.CREATOR.createFromParcel(parcel));
            SSAI ssai = SSAI.CREATOR.createFromParcel(parcel);
            CSAI csai = CSAI.CREATOR.createFromParcel(parcel);
            String networkProtocol = parcel.readString();
            String pathUrl = parcel.readString();
            // valueOf throws IllegalArgumentException when the stored name matches no constant.
            PlayerType playerType = PlayerType.valueOf(parcel.readString());
            URL url = (URL) parcel.readSerializable();
            VideoType videoType = VideoType.valueOf(parcel.readString());
            // The presence flag is read first; a second readInt happens only when the flag is
            // non-zero.
            Integer duration = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            // Java evaluates arguments left to right, so the final readString for subTitle runs
            // after duration has been read, matching the write order.
            return new VideoSource(requestHeaders, contextParams, assetKey, contentId, title, description, posterUrl,
                    drmDetails, sessionDetails, ssai, csai, networkProtocol, pathUrl, playerType, url, videoType,
                    duration, parcel.readString());
        }

        /**
         * Supplies typed arrays for Parcel's array reading through newArray.
         */
        public static VideoSource[] newVideoSourceArray(int size) {
            return new VideoSource[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newVideoSourceArray(size);
        }
    }
}
