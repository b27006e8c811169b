/*
 * Gives subclasses a crosshair drawing routine. The style argument sets the inherited paint's
 * color, stroke width and path effect, then chooses a vertical line at posX, a horizontal line at
 * posY, both or neither, each drawn through one reused Path.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Path;

public abstract class LineScatterCandleRadarRenderer extends getNamedBoolean {
    /**
     * Shared by every call on this instance and reset before each line, so no Path is allocated
     * per draw.
     */
    private Path path = new Path();

    public LineScatterCandleRadarRenderer(linearized chart, setFillWindowForwardOnly animator) {
        super(chart, animator);
    }

    /**
     * Draws a vertical and/or a horizontal line through the given position.
     */
    protected void drawCrossLines(Canvas c, float posX, float posY, ResourcesCompat$ThemeCompat$ImplApi23 ll) {

        toString.setColor(ll.HaptikSDK$a());
        toString.setStrokeWidth(ll.newSessionWithExtras());
        toString.setPathEffect(ll.postMessage());

        if (ll.requestPostMessageChannelWithExtras()) {

            path.reset();
            path.moveTo(posX, ChartMetrics.ah$b());
            path.lineTo(posX, ChartMetrics.$values());
            c.drawPath(path, toString);
        }

        if (ll.receiveFile()) {

            path.reset();
            path.moveTo(ChartMetrics.HaptikSDK$a(), posY);
            path.lineTo(ChartMetrics.ah$a(), posY);
            c.drawPath(path, toString);
        }
    }
}
