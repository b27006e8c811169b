package o;

/**
 * Stand-in for Firebase Performance's metric message (not served) and its builder: what
 * o.IteratorState holds; no member is called.
 */
public class PerformanceMetric {
    public static class Builder {
    }
}
