/*
 * Lets its first child be pinch-zoomed between 1x and 4x and dragged while zoomed, by setting
 * scale and translation on that child. The touch listener from init sends every event to
 * handleTouch, which tracks a NONE/DRAG/ZOOM mode. handleTouch also forwards each event to a
 * ScaleGestureDetector whose onScale callback updates scale. In DRAG or ZOOM mode the translation
 * is clamped to the scaled child and applied, and the parent is told not to intercept touches.
 */
package com.app.dream11.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;

public final class ZoomView extends LinearLayout implements ScaleGestureDetector.OnScaleGestureListener
{
    /**
     * lastX/lastY keep the translation from the end of the previous gesture; startX/startY are the
     * finger position minus that translation, so a new drag continues where the last one stopped.
     */
    private float lastY;
    /**
     * Factor from the previous onScale call; 0 means there is none to compare against.
     */
    private float lastScaleFactor;
    private float lastX;
    private float translateY;
    private float translateX;
    private float startX;
    private float startY;
    private float scale;
    private Mode mode;

    public ZoomView(final Context context) {
        super(context);
        this.mode = Mode.NONE;
        this.scale = 1.0f;
        this.init(context);
    }

    public ZoomView(final Context context, final AttributeSet set) {
        super(context, set);
        this.mode = Mode.NONE;
        this.scale = 1.0f;
        this.init(context);
    }

    public ZoomView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.mode = Mode.NONE;
        this.scale = 1.0f;
        this.init(context);
    }

    public final void init(final Context context) {
        final ScaleGestureDetector scaleGestureDetector = context != null
                ? new ScaleGestureDetector(context, this) : null;
        this.setOnTouchListener((view, event) -> this.handleTouch(scaleGestureDetector, event));
    }

    public boolean handleTouch(final ScaleGestureDetector scaleGestureDetector, final MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // At 1x no drag starts, so a touch on an unzoomed view leaves mode as it was.
                if (this.scale > 1.0f) {
                    this.mode = Mode.DRAG;
                    this.startX = event.getX() - this.lastX;
                    this.startY = event.getY() - this.lastY;
                }
                break;
            case MotionEvent.ACTION_UP:
                this.mode = Mode.NONE;
                // Saving the final translation lets the next ACTION_DOWN measure startX and startY
                // against it.
                this.lastX = this.translateX;
                this.lastY = this.translateY;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mode == Mode.DRAG) {
                    this.translateX = event.getX() - this.startX;
                    this.translateY = event.getY() - this.startY;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.mode = Mode.ZOOM;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting a second finger returns to DRAG, reusing the startX/startY from the last
                // ACTION_DOWN.
                this.mode = Mode.DRAG;
                break;
        }
        if (scaleGestureDetector != null) {
            // The detector sees every event, so onScale runs before the clamp below reads the new
            // scale.
            scaleGestureDetector.onTouchEvent(event);
        }
        if ((this.mode == Mode.DRAG && this.scale >= 1.0f) || this.mode == Mode.ZOOM) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
            // Largest translation that keeps the scaled child covering this view.
            final float maxX = (this.getContent().getWidth() - this.getContent().getWidth() / this.scale) / 2 * this.scale;
            final float maxY = (this.getContent().getHeight() - this.getContent().getHeight() / this.scale) / 2 * this.scale;
            this.translateX = Math.min(Math.max(this.translateX, -maxX), maxX);
            this.translateY = Math.min(Math.max(this.translateY, -maxY), maxY);
            this.applyTransform();
        }
        // Always consumes the event, so the listener keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onScale(final ScaleGestureDetector scaleGestureDetector) {
        final float scaleFactor = scaleGestureDetector.getScaleFactor();
        // A factor whose sign differs from the previous one is skipped and the stored factor
        // reset.
        if (this.lastScaleFactor != 0.0f && Math.signum(scaleFactor) != Math.signum(this.lastScaleFactor)) {
            this.lastScaleFactor = 0.0f;
        }
        else {
            // Clamped to [1, 4]; e.g. scale 3 times factor 1.5 gives 4.5, stored as 4.
            this.scale = Math.max(1.0f, Math.min(this.scale * scaleFactor, 4.0f));
            this.lastScaleFactor = scaleFactor;
        }
        return true;
    }

    private final void applyTransform() {
        this.getContent().setScaleX(this.scale);
        this.getContent().setScaleY(this.scale);
        this.getContent().setTranslationX(this.translateX);
        this.getContent().setTranslationY(this.translateY);
    }

    /**
     * Needs at least one child; getChildAt(0) returns null otherwise.
     */
    private final View getContent() {
        final View child = this.getChildAt(0);
        return child;
    }

    @Override
    public boolean onScaleBegin(final ScaleGestureDetector scaleGestureDetector) {
        // Returning true lets the detector keep delivering onScale for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(final ScaleGestureDetector scaleGestureDetector) {
    }

    enum Mode
    {
        NONE,
        DRAG,
        ZOOM;
    }
}
