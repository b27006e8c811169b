package o;

/**
 * Result of an operation on a channel: either the successful value itself,
 * or a {@link Failed} marker, which for a closed channel is a {@link Closed}
 * carrying the cause.
 */
public final class ChannelResult<T> {
    /**
     * Results are usually passed around as the raw value (see wrap), not boxed; this holder exists
     * only for callers that call of().
     */
    public static final Companion Companion = new Companion();

    /**
     * The wrapped value, or a {@link Failed} marker.
     */
    private final Object value;
    private static final ChannelResult.Failed failure;

    /**
     * Returns the shared marker for a failed operation.
     */
    public static final ChannelResult.Failed getFailure() {
        return failure;
    }

    private ChannelResult(Object value) {
        this.value = value;
    }

    /**
     * Returns {@code true} if the value does not represent a failure.
     */
    public static final boolean isSuccess(final Object o) {
        // Any non-marker counts as success, including null.
        return !(o instanceof ChannelResult.Failed);
    }

    /**
     * Returns {@code true} if the value represents a closed channel.
     */
    public static final boolean isClosed(final Object o) {
        return o instanceof ChannelResult.Closed;
    }

    /**
     * Both a failure and a successful null give null here; use isSuccess to tell them apart.
     */
    public static final Object valueOrNull(final Object o) {
        return (o instanceof ChannelResult.Failed) ? null : o;
    }

    /**
     * Returns the value of a successful operation. For a channel closed with a cause,
     * that cause is thrown; any other failure throws {@link IllegalStateException}.
     */
    public static final Object getOrThrow(final Object o) {
        if (o instanceof ChannelResult.Failed) {
            if (o instanceof ChannelResult.Closed) {
                final Throwable exception = ((ChannelResult.Closed)o).exception;
                if (exception != null) {
                    // sneakyThrow never returns. Its RuntimeException return type only lets this
                    // be written as a throw, so checked causes propagate undeclared.
                    throw sneakyThrow(exception);
                }
            }
            // Reached for a plain failure and for a close without a cause.
            throw new IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: " + o);
        }
        return o;
    }

    /**
     * Returns the cause with which the channel was closed,
     * or {@code null} if it was not closed or was closed without a cause.
     */
    public static final Throwable exceptionOrNull(final Object o) {
        final Closed closed = (o instanceof ChannelResult.Closed) ? ((Closed)o) : null;
        Throwable exception;
        if (closed != null) {
            exception = closed.exception;
        }
        else {
            exception = null;
        }
        return exception;
    }

    @Override
    public String toString() {
        return toString(this.value);
    }

    public static String toString(Object success) {
        String string;
        if (success instanceof ChannelResult.Closed) {
            string = success.toString();
        }
        else {
            string = "Value(" + success + ')';
        }
        return string;
    }

    /**
     * Returns its argument unchanged, so wrapping allocates nothing; only of() creates a box.
     */
    public static <T> Object wrap(Object success) {
        return success;
    }

    /**
     * Boxes the given value into a new {@link ChannelResult}.
     */
    public static final ChannelResult of(final Object o) {
        return new ChannelResult<>(o);
    }

    @Override
    public boolean equals(final Object o) {
        return equalsValue(this.value, o);
    }

    public static boolean equalsValue(Object success, Object o) {
        // Compares the unboxed values. Closed markers are equal when their causes are; a plain
        // Failed matches only by identity.
        return o instanceof ChannelResult && Equality.equal(success, ((ChannelResult)o).getValue());
    }

    @Override
    public int hashCode() {
        return hashCodeOf(this.value);
    }

    /**
     * Returns the hash code of the given value, or 0 for {@code null}.
     */
    public static int hashCodeOf(Object success) {
        int hashCode;
        if (success == null) {
            hashCode = 0;
        }
        else {
            hashCode = success.hashCode();
        }
        return hashCode;
    }

    public final Object getValue() {
        return value;
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    static {
        failure = new Failed();
    }

    public static final class Companion {
        private Companion() {
        }

        public static <E> Object success(E success) {
            return ChannelResult.wrap(success);
        }

        public static <E> Object failure() {
            // Always the shared instance, so any two plain failures compare equal by identity.
            return ChannelResult.wrap(getFailure());
        }

        public static <E> Object closed(Throwable cause) {
            // A new marker on each call; equality and hash go by the cause only.
            return ChannelResult.wrap(new Closed(cause));
        }
    }

    public static class Failed
    {
        @Override
        public String toString() {
            return "Failed";
        }
    }

    public static final class Closed extends Failed
    {
        public final Throwable exception;

        public Closed(final Throwable exception) {
            super();
            this.exception = exception;
        }

        @Override
        public boolean equals(final Object o) {
            return o instanceof ChannelResult.Closed && Equality.equal(this.exception, ((ChannelResult.Closed)o).exception);
        }

        @Override
        public int hashCode() {
            // Matches equals: equal causes, or both null, give the same hash.
            final Throwable exception = this.exception;
            int hashCode;
            if (exception == null) {
                hashCode = 0;
            }
            else {
                hashCode = exception.hashCode();
            }
            return hashCode;
        }

        @Override
        public String toString() {
            return "Closed(" + this.exception + ')';
        }
    }
}
