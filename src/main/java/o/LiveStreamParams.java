/*
 * Holds the settings for a live stream request in final fields: a match id, several boolean flags,
 * an SDK type name, a context map, a video source and event, a partner token and a contest
 * category. One constructor stores the values as given. The other takes a bit mask that swaps
 * chosen arguments for defaults, then delegates to the first. equals, hashCode and toString all
 * cover the same eleven fields.
 */
package o;

import com.alneren.video.base.DAISDKType;
import com.alneren.video.base.VideoSource;

import common.VideoEvent;

import java.util.Map;
import java.util.Objects;

/**
 * Request parameters for a live stream.
 */
public final class LiveStreamParams {
    private final int matchId;
    private final boolean ssaiEnabled;
    private final String daiSDKType;
    /**
     * Stored as the reference passed in, so later changes to that map show through the getter and
     * change equals and hashCode results.
     */
    private final Map<String, Object> contextParams;
    private final VideoSource videoSource;
    private final VideoEvent videoEvent;
    private final String partnerEntToken;
    private final boolean cslSessionInfraAvailable;
    private final boolean ssaiUIEnabled;
    private final boolean csaiEnabled;
    private final String contestCategory;

    public LiveStreamParams(int matchId, boolean ssaiEnabled, String daiSDKType, Map<String, Object> contextParams,
            VideoSource videoSource, VideoEvent videoEvent, String partnerEntToken, boolean cslSessionInfraAvailable,
            boolean ssaiUIEnabled, boolean csaiEnabled, String contestCategory) {
        this.matchId = matchId;
        this.ssaiEnabled = ssaiEnabled;
        this.daiSDKType = daiSDKType;
        this.contextParams = contextParams;
        this.videoSource = videoSource;
        this.videoEvent = videoEvent;
        this.partnerEntToken = partnerEntToken;
        this.cslSessionInfraAvailable = cslSessionInfraAvailable;
        this.ssaiUIEnabled = ssaiUIEnabled;
        this.csaiEnabled = csaiEnabled;
        this.contestCategory = contestCategory;
    }

    /**
     * Uses the default value for every parameter whose bit is set in {@code defaultsMask}.
     */
    public LiveStreamParams(int matchId, boolean ssaiEnabled, String daiSDKType, Map<String, Object> contextParams,
            VideoSource videoSource, VideoEvent videoEvent, String partnerEntToken, boolean cslSessionInfraAvailable,
            boolean ssaiUIEnabled, boolean csaiEnabled, String contestCategory, int defaultsMask) {
        // Mask bits and their defaults: 0x2 sets ssaiEnabled false, 0x4 sets daiSDKType to the
        // name of DAISDKType.IMA_DAI_CORE, 0x10 sets videoSource null, 0x20 videoEvent null, 0x40
        // partnerEntToken null, 0x80 cslSessionInfraAvailable false, 0x100 ssaiUIEnabled false,
        // 0x200 csaiEnabled false, and 0x400 contestCategory null. Bits 0x1 and 0x8 are never
        // tested, so matchId and contextParams always pass through. For example, mask 0x14 keeps
        // every argument except daiSDKType, which becomes "IMA_DAI_CORE", and videoSource, which
        // becomes null.
        this(matchId, (defaultsMask & 2) != 0 ? false : ssaiEnabled,
                (defaultsMask & 4) != 0 ? DAISDKType.IMA_DAI_CORE.name() : daiSDKType, contextParams,
                (defaultsMask & 0x10) != 0 ? null : videoSource, (defaultsMask & 0x20) != 0 ? null : videoEvent,
                (defaultsMask & 0x40) != 0 ? null : partnerEntToken,
                (defaultsMask & 0x80) != 0 ? false : cslSessionInfraAvailable,
                (defaultsMask & 0x100) != 0 ? false : ssaiUIEnabled, (defaultsMask & 0x200) != 0 ? false : csaiEnabled,
                (defaultsMask & 0x400) != 0 ? null : contestCategory);
    }

    public final int getMatchId() {
        return matchId;
    }

    public final boolean getSsaiEnabled() {
        return ssaiEnabled;
    }

    public final String getDaiSDKType() {
        return daiSDKType;
    }

    public final Map<String, Object> getContextParams() {
        return contextParams;
    }

    public final VideoSource getVideoSource() {
        return videoSource;
    }

    public final VideoEvent getVideoEvent() {
        return videoEvent;
    }

    public final String getPartnerEntToken() {
        return partnerEntToken;
    }

    public final boolean getCslSessionInfraAvailable() {
        return cslSessionInfraAvailable;
    }

    public final boolean getSsaiUIEnabled() {
        return ssaiUIEnabled;
    }

    public final boolean getCsaiEnabled() {
        return csaiEnabled;
    }

    public final String getContestCategory() {
        return contestCategory;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveStreamParams)) {
            return false;
        }
        LiveStreamParams params = (LiveStreamParams) other;
        // Fields are compared in declaration order. Primitives use !=, and the reference fields
        // use Objects.equals, so two nulls count as equal.
        if (matchId != params.matchId) {
            return false;
        }
        if (ssaiEnabled != params.ssaiEnabled) {
            return false;
        }
        if (!Objects.equals(daiSDKType, params.daiSDKType)) {
            return false;
        }
        if (!Objects.equals(contextParams, params.contextParams)) {
            return false;
        }
        if (!Objects.equals(videoSource, params.videoSource)) {
            return false;
        }
        if (!Objects.equals(videoEvent, params.videoEvent)) {
            return false;
        }
        if (!Objects.equals(partnerEntToken, params.partnerEntToken)) {
            return false;
        }
        if (cslSessionInfraAvailable != params.cslSessionInfraAvailable) {
            return false;
        }
        if (ssaiUIEnabled != params.ssaiUIEnabled) {
            return false;
        }
        if (csaiEnabled != params.csaiEnabled) {
            return false;
        }
        return Objects.equals(contestCategory, params.contestCategory);
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals in the same order, each step as result*31 plus the
        // field's hash. Booleans add 1 or 0 and null references add 0, so objects that are equal
        // always hash equally.
        int result = matchId;
        result = result * 31 + (ssaiEnabled ? 1 : 0);
        result = result * 31 + (daiSDKType == null ? 0 : daiSDKType.hashCode());
        // Unlike the other reference fields, this one has no null check, so hashing an instance
        // built with a null contextParams throws NullPointerException.
        result = result * 31 + contextParams.hashCode();
        result = result * 31 + (videoSource == null ? 0 : videoSource.hashCode());
        result = result * 31 + (videoEvent == null ? 0 : videoEvent.hashCode());
        result = result * 31 + (partnerEntToken == null ? 0 : partnerEntToken.hashCode());
        result = result * 31 + (cslSessionInfraAvailable ? 1 : 0);
        result = result * 31 + (ssaiUIEnabled ? 1 : 0);
        result = result * 31 + (csaiEnabled ? 1 : 0);
        return result * 31 + (contestCategory == null ? 0 : contestCategory.hashCode());
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, using the class name as the label.
        return new StringBuilder().append("LiveStreamParams(matchId=").append(matchId).append(", ssaiEnabled=")
                .append(ssaiEnabled).append(", daiSDKType=").append(daiSDKType).append(", contextParams=")
                .append(contextParams).append(", videoSource=").append(videoSource).append(", videoEvent=")
                .append(videoEvent).append(", partnerEntToken=").append(partnerEntToken)
                .append(", cslSessionInfraAvailable=").append(cslSessionInfraAvailable).append(", ssaiUIEnabled=")
                .append(ssaiUIEnabled).append(", csaiEnabled=").append(csaiEnabled).append(", contestCategory=")
                .append(contestCategory).append(")").toString();
    }
}
