/*
 * Draws a filled, outlined pill shape sized from a RoundedConfig. onSizeChanged works out an item
 * width from the view width, padding, corner radius and item count. onDraw then builds one path
 * from that width: a top edge, a half-circle arc on the right, a bottom edge and a half-circle arc
 * on the left. The path is filled with a shadowed paint, stroked with a thin outline, and reset
 * after each draw.
 */
package com.app.dream11.reaction.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;

import o.ParamChecks;
import o.RoundedConfig;

public final class RoundedView extends View {
    private final RoundedConfig config;
    private final Paint fillPaint;
    private float itemWidth;
    private float leftOffset;
    private final Path path;
    private final Paint strokePaint;
    private float topOffset;
    private final RectF bounds = new RectF();

    public RoundedView(Context context, RoundedConfig roundedConfig) {
        super(context);
        ParamChecks.checkNotNullParameter(context, "context");
        ParamChecks.checkNotNullParameter(roundedConfig, "config");
        this.config = roundedConfig;
        Paint paint = new Paint(1);
        paint.setColor(roundedConfig.getColor());
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);
        // The shadow has blur radius 4 and is offset 10 px right and 10 px down.
        paint.setShadowLayer(4.0f, 10.0f, 10.0f, ContextCompat.getColor(context, 2131099813));
        // Layer type 1 is software rendering, which draws the fill paint's shadow layer on this
        // path.
        setLayerType(1, paint);
        this.fillPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setColor(ContextCompat.getColor(context, 2131099914));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(2.0f);
        this.strokePaint = paint2;
        this.path = new Path();
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int paddingStart = getPaddingLeft() + getPaddingRight();
        // When there is horizontal padding, the radius is half the left plus right padding (say 40
        // gives 20). With no padding it is twice the config radius.
        float cornerRadius = paddingStart <= 0 ? this.config.getCornerRadius() * 2.0f : paddingStart / 2.0f;
        float f = cornerRadius / 2;
        int size = this.config.getItems().size();
        // Division binds before the leading addition. For example, w = 300, radius 20 (so f = 10)
        // and 3 items give 20 + (300 - (40 + 20)) / 3 / 1.2 = 20 + 66.67 = 86.67. That result is
        // used both as the item width and as the left offset.
        float f2 = (float) (cornerRadius + (w - ((2 * cornerRadius) + ((size - 1) * f))) / size / 1.2);
        this.itemWidth = f2;
        this.leftOffset = f2;
        this.topOffset = 0.0f;
        getPaddingLeft();
        getPaddingRight();
        getPaddingTop();
        getPaddingBottom();
        getX();
        getX();
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        ParamChecks.checkNotNullParameter(canvas, "canvas");
        int height = getHeight();
        int width = getWidth();
        // Every coordinate is inset by 10 px. Subtracting 20 from the bottom and right edges of
        // the arc boxes leaves a matching 10 px margin there.
        float f = this.leftOffset + 10;
        float f2 = this.topOffset + 10;
        this.path.moveTo(f, f2);
        this.path.lineTo((width - (this.itemWidth * 2)) + f, f2);
        this.bounds.left = (getWidth() + f) - (this.itemWidth * 2);
        this.bounds.right = (this.bounds.left + this.itemWidth) - 20;
        this.bounds.top = f2;
        this.bounds.bottom = (getHeight() + f2) - 20;
        // The right cap starts at 270 degrees (the top of its box) and sweeps 180 degrees
        // clockwise to the bottom. Its box starts two item widths in from the right edge.
        this.path.arcTo(this.bounds, 270.0f, 180.0f);
        this.path.lineTo(f, (getHeight() + f2) - 20);
        this.bounds.left = f - this.itemWidth;
        this.bounds.right = f;
        this.bounds.top = f2;
        this.bounds.bottom = (height + f2) - 20;
        // The left cap starts at 90 degrees (the bottom) and sweeps back up to the top. Its box
        // lies one item width to the left of the start point.
        this.path.arcTo(this.bounds, 90.0f, 180.0f);
        this.path.close();
        canvas.drawPath(this.path, this.fillPaint);
        canvas.drawPath(this.path, this.strokePaint);
        // The path is a reused field, so it must be cleared here. Otherwise the next onDraw would
        // add new segments to the old ones.
        this.path.reset();
    }
}
