/*
 * Immutable value describing an emoji story component, registered with its base class under the
 * Emoji type. It holds the id, a list of emoji codes, a selected index and an optional custom
 * payload. Equality, hashing and the text form cover all four fields.
 */
package app;

import com.fentavio.storyly.StoryComponentType;

import java.util.List;

import o.StoryComponentData;

public final class EmojiComponent extends StoryComponentData {
    private final String id;
    private final List<String> emojiCodes;
    private final int selectedEmojiIndex;
    private final String customPayload;

    /**
     * id and emojiCodes go through the non-null check while customPayload may be null. The list is
     * stored as given, and selectedEmojiIndex is not range-checked against it.
     */
    public EmojiComponent(String id, List<String> emojiCodes, int selectedEmojiIndex, String customPayload) {
        super(id, StoryComponentType.Emoji);
        RuntimeChecks.checkParameterNotNull((Object) id, "id");
        RuntimeChecks.checkParameterNotNull(emojiCodes, "emojiCodes");
        this.id = id;
        this.emojiCodes = emojiCodes;
        this.selectedEmojiIndex = selectedEmojiIndex;
        this.customPayload = customPayload;
    }

    public final String getCustomPayload() {
        return this.customPayload;
    }

    public final int getSelectedEmojiIndex() {
        return this.selectedEmojiIndex;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final List<String> getEmojiCodes() {
        return this.emojiCodes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmojiComponent)) {
            return false;
        }
        EmojiComponent other = (EmojiComponent) obj;
        if (!RuntimeChecks.areEqual((Object) getId(), (Object) other.getId())) {
            return false;
        }
        if (!RuntimeChecks.areEqual(this.emojiCodes, other.emojiCodes)) {
            return false;
        }
        if (this.selectedEmojiIndex != other.selectedEmojiIndex) {
            return false;
        }
        if (!RuntimeChecks.areEqual((Object) this.customPayload, (Object) other.customPayload)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded with a multiplier of 31. For example, an id hash of 1, a list hash of
        // 2, an index of 3 and a null payload give ((1*31+2)*31+3)*31 + 0 = 31806.
        int hashCode = ((((getId().hashCode() * 31) + this.emojiCodes.hashCode()) * 31) + this.selectedEmojiIndex) * 31;
        String payload = this.customPayload;
        return hashCode + (payload == null ? 0 : payload.hashCode());
    }

    @Override
    public String toString() {
        return "StoryEmojiComponent(id=" + getId() + ", emojiCodes=" + this.emojiCodes + ", selectedEmojiIndex=" + this.selectedEmojiIndex + ", customPayload=" + this.customPayload + ')';
    }
}
