/*
 * Immutable pair of a story component's id and StoryComponentType.
 */
package o;

import com.fentavio.storyly.StoryComponentType;

public class StoryComponentData {
    private final String id;
    private final StoryComponentType type;

    public StoryComponentData(String id, StoryComponentType type) {
        // Both arguments pass through ParameterChecks.checkNotNull before they are stored, so the
        // getters return what was checked.
        ParameterChecks.checkNotNull((Object) id, "id");
        ParameterChecks.checkNotNull(type, "type");
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return this.id;
    }

    public final StoryComponentType getType() {
        return this.type;
    }
}
