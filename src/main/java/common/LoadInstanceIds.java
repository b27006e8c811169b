package common;

import java.util.UUID;

/** Ids that tell one load of a screen component from another in the performance events. */
public final class LoadInstanceIds {
    private LoadInstanceIds() {
    }

    /** A new id for this load of the named component, such as "ProfileFragment_3f2a...". */
    public static String forComponent(String componentName) {
        return componentName + "_" + UUID.randomUUID();
    }
}
