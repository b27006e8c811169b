/*
 * Contract for a progress indicator that draws onto a Canvas, with animation, alpha, enabled state
 * and progress value.
 */
package core;

import android.graphics.Canvas;

public interface ProgressIndicator {
    void setAnimating(final boolean p0);

    void setAlpha(final int p0);

    void setEnabled(final boolean p0);

    boolean drawContent(final Canvas p0);

    void start();

    void reset();

    void setProgress(final float p0);
}
