package common;

/** String checks of the compiled Kotlin code, reached through Companion. */
public final class StringChecks {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public static boolean isNullOrEmpty(String text) {
            return text == null || text.isEmpty();
        }
    }
}
