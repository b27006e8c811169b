/*
 * Parses a string into Float or Double only after it matches FloatLiteralPattern.regex, returning
 * null on a mismatch or when parsing still throws NumberFormatException; a null argument is
 * stopped by RuntimeChecks.checkParameterNotNull before any parsing.
 */
package o;

public class NumberParsing extends StringConversions {
  public static final Float parseFloatOrNull(final String $this$parseFloatOrNull) {
    RuntimeChecks.checkParameterNotNull($this$parseFloatOrNull, "<this>");
    try {
      return !FloatLiteralPattern.regex.matches($this$parseFloatOrNull) ? (Float)null : (Float)Float.parseFloat($this$parseFloatOrNull);
    } catch (NumberFormatException exception) {
      return (Float)null;
    }
  }

  public static final Double parseDoubleOrNull(final String $this$parseDoubleOrNull) {
    RuntimeChecks.checkParameterNotNull($this$parseDoubleOrNull, "<this>");
    try {
      return !FloatLiteralPattern.regex.matches($this$parseDoubleOrNull) ? (Double)null : (Double)Double.parseDouble($this$parseDoubleOrNull);
    } catch (NumberFormatException exception) {
      return (Double)null;
    }
  }
}
