/*
 * Argument, state and null checks that return normally when the condition holds. Otherwise they
 * throw IllegalArgumentException, IllegalStateException or NullPointerException, building any
 * message with String.valueOf or String.format.
 */
package o;

public final class Preconditions extends NullChecks {
    public static void checkState(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    /**
     * This overload performs no check: a null argument comes back as null without throwing.
     */
    public static <T> T checkNotNull(T obj) {
        return obj;
    }

    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean z, Object obj) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    /**
     * The message is formatted only when the check fails, although the varargs array is built on
     * every call.
     */
    public static void checkArgument(boolean z, String str, Object... objArr) {
        if (!z) {
            throw new IllegalArgumentException(String.format(str, objArr));
        }
    }

    public static void checkState(boolean z, Object obj) {
        if (!z) {
            throw new IllegalStateException(String.valueOf(obj));
        }
    }

    public static void checkState(boolean z, String str, Object... objArr) {
        if (!z) {
            throw new IllegalStateException(String.format(str, objArr));
        }
    }

    public static <T> T checkNotNull(T obj, String str) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(str);
    }
}
