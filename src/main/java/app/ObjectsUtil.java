package app;

/** Another name of o.NullChecks, the null and equality checks of the compiled Kotlin code. */
public final class ObjectsUtil extends o.NullChecks {
    public static void requireEqual(Object value, String name) {
        checkParameterNotNull(value, name);
    }

    public static boolean equals(Object first, Object second) {
        return areEqual(first, second);
    }
}
