/*
 * Draws a nine-patch through the RoundedDrawable base. When shouldRound() holds it first clips to
 * the rounded path, and while tracing is on it wraps the work in a Fresco systrace section.
 */
package o;

import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

public class RoundedNinePatchDrawable extends RoundedDrawable {
    public RoundedNinePatchDrawable(NinePatchDrawable ninePatchDrawable) {
        super(ninePatchDrawable);
    }

    @Override
    public void draw(Canvas canvas) {
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.beginSection("RoundedNinePatchDrawable#draw");
        }
        if (shouldRound()) {
            // The transform and the path are refreshed before clipPath, so the clip uses the
            // current state and not an earlier path.
            updateTransform();
            updatePath();
            canvas.clipPath(path);
            super.draw(canvas);
            if (FrescoSystrace.isTracing()) {
                FrescoSystrace.endSection();
                return;
            }
            return;
        }
        super.draw(canvas);
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.endSection();
        }
    }
}
