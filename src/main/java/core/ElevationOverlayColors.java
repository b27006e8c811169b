/*
 * Tints colours to show Material elevation. A surface colour gets the overlay colour in an amount
 * that grows with the logarithm of the elevation, and optionally a faint accent layer on top. The
 * Context constructor reads the theme attributes once into final fields, so later results depend
 * only on the method arguments. Only colours whose opaque form equals the theme surface colour are
 * tinted, and all others come back unchanged.
 */
package core;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayColors {

    /**
     * 255 * 0.02 = 5.1, rounded to 5: the fixed alpha given to the accent layer.
     */
    private static final int ALPHA_SCALE = (int) Math.round(255 * 0.02);

    private final boolean enabled;
    private final int primaryColor;
    private final int overlayAccentColor;
    private final int surfaceColor;
    private final float density;

    public ElevationOverlayColors(Context context) {
        this(
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
                MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
                MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
                MaterialColors.getColor(context, R.attr.colorSurface, 0),
                context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlayColors(boolean enabled, int primaryColor, int accentColor, int surfaceColor, float density) {
        this.enabled = enabled;
        this.primaryColor = primaryColor;
        this.overlayAccentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    public int surfaceWithElevation(float elevation) {
        return compositeWithElevation(surfaceColor, elevation);
    }

    public int compositeWithElevation(int originalColor, float elevation) {
        // Tinting needs both the enabled flag and a match with the surface colour, with alpha
        // ignored in the comparison.
        if (enabled && isOpaqueSurface(originalColor)) {
            return elevatedColor(originalColor, elevation);
        }
        return originalColor;
    }

    public int elevatedColor(int originalColor, float elevation) {
        float overlayAlphaFraction = elevationFraction(elevation);

        int originalAlpha = Color.alpha(originalColor);
        // Layers are composited on a fully opaque copy and the original alpha is put back at the
        // end, so a translucent surface keeps its transparency.
        int originalAlphaFullOpacity = ColorUtils.setAlphaComponent(originalColor, 255);

        int withElevationOverlay =
                MaterialColors.layer(originalAlphaFullOpacity, primaryColor, overlayAlphaFraction);
        // An accent colour of 0, the default when the attribute is missing, adds no accent layer;
        // neither does a zero overlay fraction.
        if (overlayAlphaFraction > 0
                && overlayAccentColor != 0) {
            withElevationOverlay =
                    MaterialColors.layer(
                            withElevationOverlay, ColorUtils.setAlphaComponent(overlayAccentColor, ALPHA_SCALE));
        }

        return ColorUtils.setAlphaComponent(withElevationOverlay, originalAlpha);
    }

    public float elevationFraction(float elevation) {
        if (density <= 0 || elevation <= 0) {
            return 0f;
        }

        // Elevation is divided by density, turning pixels into dp. Example: elevation 8 at density
        // 2 gives log1p(4) ≈ 1.609, and (4.5 * 1.609 + 2) / 100 ≈ 0.092, about 9% overlay.
        float result = (4.5f * (float) Math.log1p(elevation / density) + 2f) / 100f;
        return Math.min(result, 1f);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Compares with alpha forced to 255, so a half-transparent surface colour still counts as the
     * surface.
     */
    private boolean isOpaqueSurface(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
    }
}
