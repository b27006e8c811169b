/*
 * Draws a parallelogram, filled with the current paint, whose left and right edges slant at the
 * set angle, behind the layout's children; the path is rebuilt from the measured size on each
 * draw.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlantView extends FrameLayout {

    protected Paint paint;
    private Path path;
    private int angle;
    private int slantWidth = 0;

    public SlantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path = new Path();
        // Horizontal run of each slanted edge: height 100 at 45 degrees gives 100 / tan 45 = 100,
        // so a 300-wide view gets corners (100,0), (0,100), (200,100), (300,0).
        slantWidth = (int) (getMeasuredHeight() / Math.tan(Math.toRadians(angle)));
        path.moveTo(slantWidth, 0); // Top
        path.lineTo(0, getMeasuredHeight()); // Bottom left
        path.lineTo(getMeasuredWidth() - slantWidth, getMeasuredHeight()); // Bottom right
        path.lineTo(getMeasuredWidth(), 0); // Top
        path.close();
        canvas.drawPath(path, paint);
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }
}
