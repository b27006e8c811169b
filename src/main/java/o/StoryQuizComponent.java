/*
 * Immutable quiz component of a story, holding an ID, a title, answer options, an optional
 * right-answer index, the selected option index and an optional custom payload. The type is fixed
 * as Quiz in the parent. equals, hashCode and toString follow the Kotlin data-class pattern over
 * all six fields.
 */
package o;

import com.fentavio.storyly.StoryComponentType;

import java.util.List;

public final class StoryQuizComponent extends StoryComponentData {
    private final String customPayload;
    private final String id;
    private final List<String> options;
    private final Integer rightAnswerIndex;
    private final int selectedOptionIndex;
    private final String title;

    /**
     * id, title and options are checked for null. rightAnswerIndex and customPayload may be null.
     * The id is passed to the parent and also stored here, and getId returns the stored copy.
     */
    public StoryQuizComponent(String id, String title, List<String> options, Integer rightAnswerIndex,
            int selectedOptionIndex, String customPayload) {
        super(id, StoryComponentType.Quiz);
        KotlinChecks.checkNotNullParameter((Object) id, "id");
        KotlinChecks.checkNotNullParameter((Object) title, "title");
        KotlinChecks.checkNotNullParameter((Object) options, "options");
        this.id = id;
        this.title = title;
        this.options = options;
        this.rightAnswerIndex = rightAnswerIndex;
        this.selectedOptionIndex = selectedOptionIndex;
        this.customPayload = customPayload;
    }

    /**
     * Null when the quiz has no right answer set.
     */
    public final Integer getRightAnswerIndex() {
        return this.rightAnswerIndex;
    }

    public final String getCustomPayload() {
        return this.customPayload;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final int getSelectedOptionIndex() {
        return this.selectedOptionIndex;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List<String> getOptions() {
        return this.options;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoryQuizComponent)) {
            return false;
        }
        StoryQuizComponent storyQuizComponent = (StoryQuizComponent) obj;
        // The null-safe areEqual is used for the object fields, and the int index is compared
        // directly. A single mismatch in any of the six fields makes the objects unequal.
        if (!KotlinChecks.areEqual((Object) getId(), (Object) storyQuizComponent.getId()) || !KotlinChecks.areEqual((Object) this.title, (Object) storyQuizComponent.title) || !KotlinChecks.areEqual((Object) this.options, (Object) storyQuizComponent.options) || !KotlinChecks.areEqual((Object) this.rightAnswerIndex, (Object) storyQuizComponent.rightAnswerIndex) || this.selectedOptionIndex != storyQuizComponent.selectedOptionIndex || !KotlinChecks.areEqual((Object) this.customPayload, (Object) storyQuizComponent.customPayload)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the 31-multiplier fold over the fields in the same order as equals. For example, if
        // the id, title and options hash codes are 1, 2 and 3, this gives ((1*31+2)*31+3)*31,
        // which is 30786.
        int hashCode = ((((getId().hashCode() * 31) + this.title.hashCode()) * 31) + this.options.hashCode()) * 31;
        Integer num = this.rightAnswerIndex;
        int i = 0;
        int numHash;
        // A null rightAnswerIndex contributes 0, so it does not throw.
        if (num == null) {
            numHash = 0;
        } else {
            numHash = num.hashCode();
        }
        int i2 = (((hashCode + numHash) * 31) + this.selectedOptionIndex) * 31;
        String str = this.customPayload;
        // A null customPayload likewise contributes 0 to the final sum.
        if (str != null) {
            i = str.hashCode();
        }
        return i2 + i;
    }

    public String toString() {
        // Null fields appear as the text "null".
        return "StoryQuizComponent(id=" + ((Object) getId()) + ", title=" + this.title + ", options=" + this.options + ", rightAnswerIndex=" + this.rightAnswerIndex + ", selectedOptionIndex=" + this.selectedOptionIndex + ", customPayload=" + ((Object) this.customPayload) + ')';
    }
}
