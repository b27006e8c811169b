package o;

/** What o.LayoutProvider.layout() gives; it holds nothing of its own. */
public class restoreMarginLayoutParams {
}
