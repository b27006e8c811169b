package o;

/**
 * The type RepeatModeDescribable names; it holds nothing of its own.
 */
public interface onRepeatModeChanged {
}
