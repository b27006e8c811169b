package o;

/**
 * Base of a chart's drawn parts (MPAndroidChart's component base, which is not served): holds the
 * text size, in pixels, that each part sets for its labels.
 */
public abstract class ChartComponent {
   protected float textSize;
}
