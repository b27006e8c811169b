package common;

/** Another name of o.NullChecks, the null and equality checks of the compiled Kotlin code. */
public final class NotNullChecks extends o.NullChecks {}
