package o;

/**
 * Stand-in for Firebase Performance's metric message (not served; the files name it
 * getNestedScrollingParentForType) and its builder, InstrumentAction: what o.IteratorState holds;
 * no member is called.
 */
public class getNestedScrollingParentForType {
    public static class InstrumentAction {
    }
}
