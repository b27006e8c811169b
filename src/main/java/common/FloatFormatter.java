package common;

/** Turns a float into its label text; common.DecimalFloatFormatter formats it as a decimal. */
public abstract class FloatFormatter {
    public abstract String formatValue(float value);
}
