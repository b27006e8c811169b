package o;

/**
 * The marker a closed list's last node holds as its next (LinkedNode reads a node whose next is
 * this marker as the tail).
 */
final class Closed {
    private static final Object MARKER = new Object() {
        @Override
        public String toString() {
            return "CLOSED";
        }
    };

    private Closed() {
    }

    static Object marker() {
        return MARKER;
    }
}
