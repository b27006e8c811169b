package o;

/**
 * The type ProfileSavedState answers through: invoke gives its boolean.
 */
public interface BooleanProvider {
    boolean invoke();
}
