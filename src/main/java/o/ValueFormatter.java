package o;

/** Formats an axis value as label text; o.DateValueFormatter formats it as a time. */
public abstract class ValueFormatter {
    public abstract String format(float value);
}
