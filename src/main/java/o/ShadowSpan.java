/*
 * Text span that draws its characters with a shadow of fixed offset, blur radius and colour.
 */
package o;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class ShadowSpan extends CharacterStyle implements CustomSpan {
    private final float dx;

    private final float dy;

    private final float radius;

    private final int shadowColor;

    public ShadowSpan(final float dx, final float dy, final float radius, final int shadowColor) {
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
        this.shadowColor = shadowColor;
    }

    @Override
    public void updateDrawState(final TextPaint textPaint) {
        // Applied to the paint each time the span's text is drawn; setShadowLayer takes radius
        // first, then the x and y offsets.
        textPaint.setShadowLayer(radius, dx, dy, shadowColor);
    }
}
