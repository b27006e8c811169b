/*
 * Renders an SVG rect element in react-native-svg. Each @ReactProp setter parses a Dynamic into an
 * SVGLength and calls invalidate. getPath then turns the six lengths into a plain or rounded
 * rectangle path. x, width and rx are resolved through relativeOnWidth, and y, height and ry
 * through relativeOnHeight.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.horcrux.svg.RenderableView;
import com.horcrux.svg.SVGLength;

public class SvgRectView extends RenderableView {
    private SVGLength height;
    private SVGLength rx;
    private SVGLength ry;
    private SVGLength width;
    private SVGLength x;
    private SVGLength yLength;

    public SvgRectView(ReactContext reactContext) {
        super(reactContext);
    }

    @ReactProp(name = "x")
    public void setX(Dynamic dynamic) {
        this.x = SVGLength.valueOf(dynamic);
        // invalidate makes the new value reach the next draw.
        invalidate();
    }

    @ReactProp(name = "y")
    public void setY(Dynamic dynamic) {
        this.yLength = SVGLength.valueOf(dynamic);
        invalidate();
    }

    @ReactProp(name = "width")
    public void setWidth(Dynamic dynamic) {
        this.width = SVGLength.valueOf(dynamic);
        invalidate();
    }

    @ReactProp(name = "height")
    public void setHeight(Dynamic dynamic) {
        this.height = SVGLength.valueOf(dynamic);
        invalidate();
    }

    @ReactProp(name = "rx")
    public void setRx(Dynamic dynamic) {
        this.rx = SVGLength.valueOf(dynamic);
        invalidate();
    }

    @ReactProp(name = "ry")
    public void setRy(Dynamic dynamic) {
        this.ry = SVGLength.valueOf(dynamic);
        invalidate();
    }

    public Path getPath(Canvas canvas, Paint paint) {
        double radiusX;
        double radiusY;
        Path path = new Path();
        double relativeOnWidth = (double) relativeOnWidth(this.x);
        double relativeOnHeight = (double) relativeOnHeight(this.yLength);
        double relativeOnWidth2 = (double) relativeOnWidth(this.width);
        double relativeOnHeight2 = (double) relativeOnHeight(this.height);
        // With neither radius given, the path is a plain rectangle from (x, y) to (x + width, y +
        // height), drawn clockwise.
        if (this.rx == null && this.ry == null) {
            path.addRect((float) relativeOnWidth, (float) relativeOnHeight, (float) (relativeOnWidth + relativeOnWidth2), (float) (relativeOnHeight + relativeOnHeight2), Path.Direction.CW);
            path.close();
        } else {
            // A missing radius takes the value of the other one
            if (this.rx == null) {
                // ry alone is resolved on the height axis and then reused as the horizontal
                // radius.
                radiusX = (double) relativeOnHeight(this.ry);
                radiusY = radiusX;
            } else if (this.ry != null) {
                radiusX = (double) relativeOnWidth(this.rx);
                radiusY = (double) relativeOnHeight(this.ry);
            } else {
                // rx alone is resolved on the width axis and reused as the vertical radius.
                radiusX = (double) relativeOnWidth(this.rx);
                radiusY = radiusX;
            }
            // Each radius is capped at half of its matching side. For example, width 100 with rx
            // 80 gives radiusX 50, so the corner curves meet but never overlap.
            double d = relativeOnWidth2 / 2.0d;
            if (radiusX > d) {
                radiusX = d;
            }
            double d2 = relativeOnHeight2 / 2.0d;
            if (radiusY > d2) {
                radiusY = d2;
            }
            // The addRoundRect overload that takes coordinates directly exists from API 21. Older
            // levels wrap the same bounds in a RectF, giving the same shape.
            if (Build.VERSION.SDK_INT >= 21) {
                path.addRoundRect((float) relativeOnWidth, (float) relativeOnHeight, (float) (relativeOnWidth + relativeOnWidth2), (float) (relativeOnHeight + relativeOnHeight2), (float) radiusX, (float) radiusY, Path.Direction.CW);
            } else {
                path.addRoundRect(new RectF((float) relativeOnWidth, (float) relativeOnHeight, (float) (relativeOnWidth + relativeOnWidth2), (float) (relativeOnHeight + relativeOnHeight2)), (float) radiusX, (float) radiusY, Path.Direction.CW);
            }
        }
        return path;
    }
}
