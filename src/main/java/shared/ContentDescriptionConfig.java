package shared;

/** Implemented by the application: whether views set content descriptions for UI automation. */
public interface ContentDescriptionConfig {
    boolean shouldSetContentDescription();
}
