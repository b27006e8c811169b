/*
 * Clipped SVG group for React Native SVG. draw shifts the canvas by the x and y props and clips it
 * to the width and height props before the group draws. drawContent then renders each child in
 * order and collects their bounds. Prop setters and descendant invalidations call invalidate to
 * schedule a redraw.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.horcrux.svg.RenderableView;
import com.horcrux.svg.SVGLength;
import com.horcrux.svg.SvgView;
import com.horcrux.svg.VirtualView;

public class ClipGroupView extends SvgGroupView {
    SVGLength y;
    SVGLength x;
    Bitmap bitmap;
    Canvas bitmapCanvas;
    SVGLength width;
    SVGLength height;

    public ClipGroupView(ReactContext context) {
        super(context);
        // The bitmap and its canvas are created once and reused by every dispatchDraw and
        // drawChild call; at 1x1 ARGB_8888 the pixels take four bytes.
        this.bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        this.bitmapCanvas = new Canvas(this.bitmap);
    }

    @Override
    public void draw(Canvas canvas, Paint paint, float opacity) {
        // Example: if x, y, width and height resolve to 10, 20, 100 and 50, the clip is applied
        // after the translate, so it covers 10..110 horizontally and 20..70 vertically in the
        // caller's coordinates.
        float x = (float) this.relativeOnWidth(this.x);
        float y = (float) this.relativeOnHeight(this.y);
        float width = (float) this.relativeOnWidth(this.width);
        float height = (float) this.relativeOnHeight(this.height);
        canvas.translate(x, y);
        canvas.clipRect(0.0f, 0.0f, width, height);
        super.draw(canvas, paint, opacity);
    }

    @Override
    public void onDescendantInvalidated(View child, View target) {
        super.onDescendantInvalidated(child, target);
        // Redrawing this view whenever a descendant changes keeps the group current, because its
        // visible output comes from drawContent rather than from the children drawing themselves.
        this.invalidate();
    }

    @ReactProp(name = "x")
    public void setX(Dynamic dynamic) {
        // Each setter parses the React value into an SVGLength and invalidates, so draw resolves
        // the new length on the next pass.
        this.x = SVGLength.valueOf(dynamic);
        this.invalidate();
    }

    @ReactProp(name = "y")
    public void setY(Dynamic dynamic) {
        this.y = SVGLength.valueOf(dynamic);
        this.invalidate();
    }

    @ReactProp(name = "width")
    public void setWidth(Dynamic dynamic) {
        this.width = SVGLength.valueOf(dynamic);
        this.invalidate();
    }

    @ReactProp(name = "height")
    public void setHeight(Dynamic dynamic) {
        this.height = SVGLength.valueOf(dynamic);
        this.invalidate();
    }

    @Override
    void drawContent(Canvas canvas, Paint paint, float opacity) {
        this.beginDraw();
        SvgView svgView = this.getSvgView();
        // Starts empty, and RectF.union replaces an empty rectangle outright, so the first
        // non-empty child rect sets the bounds instead of the origin being pulled in.
        RectF rect = new RectF();

        VirtualView vView;
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            // Excluded views, and virtual views with display none, are skipped: they are not
            // drawn, add nothing to the bounds and cannot enable touch.
            if (child instanceof ExcludedView) {
                continue;
            }
            if (child instanceof VirtualView) {
                vView = (VirtualView) child;
                if ("none".equals(vView.mDisplay)) {
                    continue;
                }
                boolean isNotText = !(vView instanceof RenderableView);
                // Merging this group's properties into a renderable child before render, and
                // resetting them afterwards, limits the inherited values to this one draw.
                if (!isNotText) {
                    ((RenderableView) vView).mergeProperties(this);
                }

                // The returned save count lets restoreCanvas undo exactly this child's canvas
                // setup before the next child draws.
                int count = vView.saveAndSetupCanvas(canvas, this.mCTM);
                // Opacity compounds: a draw opacity of 0.5 with a group mOpacity of 0.8 renders
                // the child at 0.4.
                vView.render(canvas, paint, opacity * this.mOpacity);
                RectF clientRect = vView.getClientRect();
                if (clientRect != null) {
                    rect.union(clientRect);
                }

                vView.restoreCanvas(canvas, count);
                if (!isNotText) {
                    ((RenderableView) vView).resetProperties();
                }

                // One responsive child is enough to switch on touch handling at the root SvgView.
                if (vView.isResponsible()) {
                    svgView.enableTouchEvents();
                }
            } else if (child instanceof SvgView) {
                SvgView childSvgView = (SvgView) child;
                childSvgView.drawChildren(canvas);
                if (childSvgView.isResponsible()) {
                    svgView.enableTouchEvents();
                }
            } else {
                child.draw(canvas);
            }
        }

        this.setClientRect(rect);
        this.endDraw();
    }

    // regular view drawing goes to an offscreen 1x1 canvas; content is drawn through drawContent
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(this.bitmapCanvas);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(this.bitmapCanvas, child, drawingTime);
    }
}
