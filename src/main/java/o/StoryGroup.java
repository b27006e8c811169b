/*
 * Holds one story group as twelve final fields set once in the constructor and read through
 * getters, with equals, hashCode and toString built from all twelve. The stories list and
 * thematicIconUrls map are kept as the references the caller passed, so later changes to those
 * collections show through the getters and alter equality and hash results.
 */
package o;

import com.fentavio.storyly.StoryGroupType;

import java.util.List;
import java.util.Map;

public final class StoryGroup {
    private final String coverUrl;
    private final String iconUrl;
    private final int index;
    private final boolean pinned;
    private final boolean seen;
    private final MomentsUser momentsUser;
    private final StoryGroupStyle style;
    private final List<Story> stories;
    private final String title;
    private final StoryGroupType type;
    private final String uniqueId;
    private final Map<String, String> thematicIconUrls;

    /**
     * Argument order differs from field order: iconUrl comes before thematicIconUrls and coverUrl,
     * and stories sits between seen and pinned, so positional callers must follow this signature
     * exactly.
     */
    public StoryGroup(String uniqueId, String title, String iconUrl, Map<String, String> thematicIconUrls, String coverUrl, int index, boolean seen, List<Story> stories, boolean pinned, StoryGroupType type, MomentsUser momentsUser, StoryGroupStyle style) {
        ExpressionChecks.InstrumentAction(uniqueId, "uniqueId");
        ExpressionChecks.InstrumentAction(title, "title");
        ExpressionChecks.InstrumentAction(iconUrl, "iconUrl");
        ExpressionChecks.InstrumentAction(stories, "stories");
        ExpressionChecks.InstrumentAction(type, "type");
        this.uniqueId = uniqueId;
        this.title = title;
        this.iconUrl = iconUrl;
        this.thematicIconUrls = thematicIconUrls;
        this.coverUrl = coverUrl;
        this.index = index;
        this.seen = seen;
        this.stories = stories;
        this.pinned = pinned;
        this.type = type;
        this.momentsUser = momentsUser;
        this.style = style;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final List<Story> getStories() {
        return this.stories;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final StoryGroupType getType() {
        return this.type;
    }

    public final MomentsUser getMomentsUser() {
        return this.momentsUser;
    }

    public final Map<String, String> getThematicIconUrls() {
        return this.thematicIconUrls;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final StoryGroupStyle getStyle() {
        return this.style;
    }

    public final boolean isSeen() {
        return this.seen;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isPinned() {
        return this.pinned;
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * Two groups are equal only when all twelve fields match. Object fields go through the
     * two-argument InstrumentAction, index, seen and pinned compare by value, and type compares by
     * reference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof StoryGroup)) {
            return false;
        }
        StoryGroup other = (StoryGroup) obj;
        if (!ExpressionChecks.InstrumentAction((Object) this.uniqueId, (Object) other.uniqueId)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction((Object) this.title, (Object) other.title)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction((Object) this.iconUrl, (Object) other.iconUrl)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.thematicIconUrls, other.thematicIconUrls)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction((Object) this.coverUrl, (Object) other.coverUrl)) {
            return false;
        }
        if (this.index != other.index) {
            return false;
        }
        if (this.seen != other.seen) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.stories, other.stories)) {
            return false;
        }
        if (this.pinned != other.pinned) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.momentsUser, other.momentsUser)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.style, other.style)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // uniqueId, title, iconUrl, stories and type are dereferenced with no null check, so a
        // null in any of them makes hashCode throw NullPointerException. These are the same five
        // values the constructor passes to the single-argument InstrumentAction.
        int hashCode = this.uniqueId.hashCode();
        int hashCode2 = this.title.hashCode();
        int hashCode3 = this.iconUrl.hashCode();
        Map<String, String> map = this.thematicIconUrls;
        int hashCode4 = map == null ? 0 : map.hashCode();
        String coverUrl = this.coverUrl;
        int hashCode5 = coverUrl == null ? 0 : coverUrl.hashCode();
        int index = this.index;
        boolean seen = this.seen;
        int hashCode6 = this.stories.hashCode();
        boolean pinned = this.pinned;
        int hashCode7 = this.type.hashCode();
        MomentsUser momentsUser = this.momentsUser;
        int hashCode8 = momentsUser == null ? 0 : momentsUser.hashCode();
        StoryGroupStyle style = this.style;
        // Each step computes acc * 31 + next in the same field order as equals, so the first field
        // ends up scaled by 31 to the eleventh power, wrapping on int overflow. Booleans add 1 or
        // 0, and null optional fields add 0. For example, if pinned were true and every other term
        // were 0, the result is 31 * 31 * 31 = 29791, because pinned is followed by type,
        // momentsUser and style.
        return (((((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + index) * 31) + (seen ? 1 : 0)) * 31) + hashCode6) * 31) + (pinned ? 1 : 0)) * 31) + hashCode7) * 31) + hashCode8) * 31) + (style == null ? 0 : style.hashCode());
    }

    @Override
    public final String toString() {
        // Lists all twelve fields in the order equals checks them, using each nested value's own
        // toString.
        return "StoryGroup(uniqueId=" + this.uniqueId + ", title=" + this.title + ", iconUrl=" + this.iconUrl + ", thematicIconUrls=" + this.thematicIconUrls + ", coverUrl=" + this.coverUrl + ", index=" + this.index + ", seen=" + this.seen + ", stories=" + this.stories + ", pinned=" + this.pinned + ", type=" + this.type + ", momentsUser=" + this.momentsUser + ", style=" + this.style + ')';
    }
}
