package o;

/** The base class o.BigIntegerHolder extends; it holds nothing of its own. */
public class shouldHandleMeasuredWidthTooSmall {
}
