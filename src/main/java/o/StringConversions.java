package o;

/**
 * Base of the string-to-number helpers (NumberParsing); it holds nothing itself.
 */
public class StringConversions {
}
