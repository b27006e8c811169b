package o;

import kotlin.text.Regex;

/**
 * The text Double.valueOf accepts: optional blanks and sign, NaN, Infinity, a decimal or
 * hexadecimal significand with optional exponent and an optional f/F/d/D suffix.
 * NumberParsing screens a string with it before parsing, so bad input gives null, not an exception.
 */
final class FloatLiteralPattern {
    private static final String DIGITS = "(\\p{Digit}+)";
    private static final String HEX_DIGITS = "(\\p{XDigit}+)";
    private static final String EXP = "[eE][+-]?" + DIGITS;

    static final Regex regex = new Regex("[\\x00-\\x20]*[+-]?(NaN|Infinity|("
            + "((" + DIGITS + "(\\.)?(" + DIGITS + "?)(" + EXP + ")?)|"
            + "(\\.(" + DIGITS + ")(" + EXP + ")?)|"
            + "(("
            + "(0[xX]" + HEX_DIGITS + "(\\.)?)|"
            + "(0[xX]" + HEX_DIGITS + "?(\\.)" + HEX_DIGITS + ")"
            + ")[pP][+-]?" + DIGITS + "))"
            + "[fFdD]?))[\\x00-\\x20]*");

    private FloatLiteralPattern() {
    }
}
