/*
 * Holds the data of one image quiz in a story: title, option list, the right answer index, the
 * selected index and a custom payload. Only the id is checked for null, so the title, options,
 * right answer and payload may all be null. equals, hashCode and toString cover all six fields,
 * which makes two instances with the same values interchangeable as map keys or set members.
 */
package o;

import com.fentavio.storyly.StoryComponentType;

import java.util.List;

public final class StoryImageQuizComponent extends StoryComponentData {
    private final String title;
    private final String id;
    private final List<String> options;
    private final int selectedOptionIndex;
    /**
     * An Integer, so a missing right answer is null rather than a number.
     */
    private final Integer rightAnswerIndex;
    private final String customPayload;

    public StoryImageQuizComponent(String id, String title, List<String> options, Integer rightAnswerIndex, int selectedOptionIndex, String customPayload) {
        // The id goes both to the parent and to a field here, and getId returns this class's copy.
        super(id, StoryComponentType.ImageQuiz);
        // This check runs after the parent constructor, so a null id reaches the parent before it
        // is rejected here.
        KotlinChecks.checkNotNullParameter((Object)id, "id");
        this.id = id;
        this.title = title;
        this.options = options;
        this.rightAnswerIndex = rightAnswerIndex;
        this.selectedOptionIndex = selectedOptionIndex;
        this.customPayload = customPayload;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final int selectedOptionIndex() {
        return this.selectedOptionIndex;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoryImageQuizComponent)) {
            return false;
        }
        final StoryImageQuizComponent storyImageQuizComponent = (StoryImageQuizComponent)o;
        // KotlinChecks.areEqual compares null-safely, so two null titles, option lists or payloads
        // count as equal.
        if (!KotlinChecks.areEqual((Object)this.getId(), (Object)storyImageQuizComponent.getId())) {
            return false;
        }
        if (!KotlinChecks.areEqual((Object)this.title, (Object)storyImageQuizComponent.title)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.options, storyImageQuizComponent.options)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.rightAnswerIndex, storyImageQuizComponent.rightAnswerIndex)) {
            return false;
        }
        // The selected index is an int and is compared directly.
        if (this.selectedOptionIndex != storyImageQuizComponent.selectedOptionIndex) {
            return false;
        }
        if (!KotlinChecks.areEqual((Object)this.customPayload, (Object)storyImageQuizComponent.customPayload)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null id cannot reach this line, because the constructor rejects it.
        final int hashCode = this.getId().hashCode();
        final String title = this.title;
        int titleHash;
        if (title == null) {
            titleHash = 0;
        } else {
            titleHash = title.hashCode();
        }
        final List<String> options = this.options;
        int optionsHash;
        if (options == null) {
            optionsHash = 0;
        } else {
            optionsHash = options.hashCode();
        }
        final Integer rightAnswerIndex = this.rightAnswerIndex;
        int rightAnswerHash;
        if (rightAnswerIndex == null) {
            rightAnswerHash = 0;
        } else {
            rightAnswerHash = rightAnswerIndex.hashCode();
        }
        final int selectedOptionIndex = this.selectedOptionIndex;
        final String customPayload = this.customPayload;
        int payloadHash;
        if (customPayload == null) {
            payloadHash = 0;
        } else {
            payloadHash = customPayload.hashCode();
        }
        // Each step multiplies by 31 and adds the next field's hash, with null fields counted as
        // 0; for example, with every other hash 0 and a selected index of 2, the result is id hash
        // × 31^5 + 2 × 31 = id hash × 28629151 + 62.
        return ((((hashCode * 31 + titleHash) * 31 + optionsHash) * 31 + rightAnswerHash) * 31 + selectedOptionIndex) * 31 + payloadHash;
    }

    @Override
    public String toString() {
        // The output looks like StoryImageQuizComponent(id=a, title=null, ...), with null fields
        // printed as null.
        final StringBuilder sb = new StringBuilder();
        sb.append("StoryImageQuizComponent(id=");
        sb.append(this.getId());
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", options=");
        sb.append(this.options);
        sb.append(", rightAnswerIndex=");
        sb.append(this.rightAnswerIndex);
        sb.append(", selectedOptionIndex=");
        sb.append(this.selectedOptionIndex);
        sb.append(", customPayload=");
        sb.append(this.customPayload);
        sb.append(')');
        return sb.toString();
    }
}
