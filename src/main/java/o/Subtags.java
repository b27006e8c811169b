package o;

/**
 * The extra subtags a parsed locale (Entry.ParsedLocale) carries beside its language, script,
 * region and variant; no caller reads a member of it.
 */
public final class Subtags {
}
