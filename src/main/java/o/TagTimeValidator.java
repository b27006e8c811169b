/*
 * Checks that tag and time are non-null by passing each to NullChecks with its parameter name;
 * validate simply delegates, and the singleton holds no state.
 */
package o;

public final class TagTimeValidator {
    public static final TagTimeValidator INSTANCE = new TagTimeValidator();

    private TagTimeValidator() {
    }

    public static void validate(String tag, String time) {
        checkValues(tag, time);
    }

    public static void checkValues(String tag, String time) {
        NullChecks.checkParameterNotNull((Object) tag, "tag");
        NullChecks.checkParameterNotNull((Object) time, "time");
    }
}
