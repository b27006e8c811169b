package o;

/**
 * Adds no members; everything comes from onRepeatModeChanged.
 */
public interface RepeatModeDescribable extends onRepeatModeChanged {
}
