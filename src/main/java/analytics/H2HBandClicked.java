/*
 * Builds the analytics event for a click on a head-to-head band in a channel, with the other
 * user's score and the current user's score as optional values. toProperties always emits
 * eventName, channelUrl and otherUserId and adds each score key only when that score is present.
 * equals and hashCode cover all four fields in the same order.
 */
package analytics;

import o.AnalyticsEvent;
import java.util.HashMap;
import java.util.Map;
import common.ChannelUrl;
import common.OtherUserId;
import common.OtherUserScore;

public final class H2HBandClicked implements AnalyticsEvent {
    private final OtherUserScore otherUserScore;
    private final ChannelUrl channelUrl;
    private final UserScore userScore;
    private final OtherUserId otherUserId;

    /**
     * Only channelUrl and otherUserId are null-checked; either score may be null.
     */
    public H2HBandClicked(ChannelUrl _channelUrl, OtherUserId _otherUserId, OtherUserScore _otherUserScore, UserScore _userScore) {
        Checks.checkNotNullParameter(_channelUrl, "_channelUrl");
        Checks.checkNotNullParameter(_otherUserId, "_otherUserId");
        this.channelUrl = _channelUrl;
        this.otherUserId = _otherUserId;
        this.otherUserScore = _otherUserScore;
        this.userScore = _userScore;
    }

    @Override
    public Map<String, Object> toProperties() {
        // The map is freshly allocated per call, so callers may change it without affecting this
        // event.
        Map map = new HashMap();
        map.put("eventName", "H2HBandClicked");
        map.put("channelUrl", this.channelUrl.getValue());
        map.put("otherUserId", this.otherUserId.getValue());
        OtherUserScore otherUserScore = this.otherUserScore;
        // An absent score omits its key instead of recording null, so consumers should treat a
        // missing key as no score.
        if (otherUserScore != null) {
            map.put("otherUserScore", otherUserScore.getValue());
        }
        UserScore userScore = this.userScore;
        if (userScore != null) {
            map.put("userScore", userScore.getValue());
        }
        return map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Being final, the class is matched exactly by instanceof, and the four fields are then
        // compared in constructor order.
        if (!(obj instanceof H2HBandClicked)) {
            return false;
        }
        H2HBandClicked other = (H2HBandClicked) obj;
        if (!Checks.areEqual(this.channelUrl, other.channelUrl)) {
            return false;
        }
        if (!Checks.areEqual(this.otherUserId, other.otherUserId)) {
            return false;
        }
        if (!Checks.areEqual(this.otherUserScore, other.otherUserScore)) {
            return false;
        }
        if (!Checks.areEqual(this.userScore, other.userScore)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The two required fields are folded first without null tests; for example, url hash 1 and
        // user hash 2 give (31 + 2) * 31 = 1023, then null scores add 0 twice, giving 1023 * 31 =
        // 31713.
        int hashCode = ((this.channelUrl.hashCode() * 31) + this.otherUserId.hashCode()) * 31;
        OtherUserScore otherUserScore = this.otherUserScore;
        int i = 0;
        int hashCode2 = (hashCode + (otherUserScore == null ? 0 : otherUserScore.hashCode())) * 31;
        UserScore userScore = this.userScore;
        if (userScore != null) {
            i = userScore.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // A null score is appended as the text "null".
        sb.append("H2HBandClicked(_channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _otherUserId=");
        sb.append(this.otherUserId);
        sb.append(", _otherUserScore=");
        sb.append(this.otherUserScore);
        sb.append(", _userScore=");
        sb.append(this.userScore);
        sb.append(')');
        return sb.toString();
    }
}
