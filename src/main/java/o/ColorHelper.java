/*
 * Resolves theme attributes through MaterialAttributes and mixes colors with ColorUtils.
 * blendAttrs resolves two attributes from a view, scales the overlay's alpha and composites the
 * overlay over the background. The overloads taking an int default return that default on a
 * missing attribute, while the others fail through resolveOrThrow.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import com.google.android.material.resources.MaterialAttributes;

public class ColorHelper {

  public static boolean isLight(int backgroundColor) {
    // A color of 0 returns false without computing luminance; any other color counts as light only
    // above 0.5 relative luminance, so opaque white (1.0) is light and opaque black (0.0) is not.
    return backgroundColor != 0 && ColorUtils.calculateLuminance(backgroundColor) > 0.5;
  }

  public static int resolveAttr(Context context, int attributeId, String exception) {
    return MaterialAttributes.resolveOrThrow(context, attributeId, exception);
  }

  public static int resolveAttr(
    View view,
    int attributeColor,
    int defaultAttrColor) {
    return resolveAttr(view.getContext(), attributeColor, defaultAttrColor);
  }

  /**
   * Returns value.data as it stands, so the result is a color only when the attribute holds one.
   */
  public static int resolveAttr(Context context, int attribute, int defaultResourceId) {
    TypedValue value = MaterialAttributes.resolve(context, attribute);

    if (value == null) {
      return defaultResourceId;
    }

    return value.data;
  }

  public static int resolveAttr(View view, int attributeResId) {
    return MaterialAttributes.resolveOrThrow(view, attributeResId);
  }

  /**
   * Returns a color by blending two colors with the given alpha.
   */
  public static int blendAttrs(
    View view, int backgroundColor, int overlayColor, float overlayAlpha) {
    return blendColors(
      resolveAttr(view, backgroundColor),
      resolveAttr(view, overlayColor),
      overlayAlpha);
  }

  public static int blendColors(int backgroundColor, int overlayColor, float overlayAlpha) {
    // Multiplies the overlay's own alpha by the fraction and rounds, e.g. alpha 200 with
    // overlayAlpha 0.5f gives 100.
    int computedOverlayColor = ColorUtils
      .setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha));
    return compositeColors(backgroundColor, computedOverlayColor);
  }

  public static int applyAlpha(int color, int alpha) {
    // Scales the existing alpha by alpha/255 with integer division, e.g. alpha 128 and alpha
    // argument 128 give 16384 / 255 = 64.
    return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
  }

  public static int compositeColors(int background, int overlay) {
    // The arguments are swapped because ColorUtils.compositeColors takes the foreground first.
    return ColorUtils.compositeColors(overlay, background);
  }
}
