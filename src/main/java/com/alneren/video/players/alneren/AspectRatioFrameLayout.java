/*
 * Resizes a frame layout so its content keeps a set width-to-height ratio, following one of five
 * resize modes. Each setter that changes the ratio or mode requests a new layout. In onMeasure,
 * FrameLayout first measures normally. Unless the ratio is unknown or already close, the width or
 * height is then recalculated and the children are measured again with exact sizes.
 */
package com.alneren.video.players.alneren;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    private static final int RESIZE_MODE_FIT = 0;
    private static final int RESIZE_MODE_FIXED_WIDTH = 1;
    private static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    private static final int RESIZE_MODE_FILL = 3;
    private static final int RESIZE_MODE_ZOOM = 4;

    private int resizeMode = RESIZE_MODE_FIT;
    /**
     * Width divided by height of the content, where zero means unknown. While it is zero,
     * onMeasure keeps the normal measured size.
     */
    private float aspectRatio;

    public AspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float widthHeightRatio) {
        if (this.aspectRatio != widthHeightRatio) {
            this.aspectRatio = widthHeightRatio;
            requestLayout();
        }
    }

    public float getAspectRatio() {
        return this.aspectRatio;
    }

    public void resetAspectRatio() {
        // Unlike the setters, this does not request a layout, so the cleared ratio only applies on
        // the next measure pass.
        this.aspectRatio = 0;
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    public int getResizeMode() {
        return this.resizeMode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.aspectRatio == 0) {
            return;
        }

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float viewAspectRatio = (float) width / height;
        // Positive means the content is wider than the view. For example, a ratio of 1.778 in a
        // 1000x1000 view gives 1.778 / 1 - 1 = 0.778.
        float aspectDeformation = aspectRatio / viewAspectRatio - 1;

        // A mismatch of at most one percent counts as a match, so the first measurement stands.
        if (Math.abs(aspectDeformation) <= 0.01f) {
            return;
        }

        switch (resizeMode) {
            case RESIZE_MODE_FIXED_HEIGHT:
                width = (int) (height * aspectRatio);
                break;
            case RESIZE_MODE_FIXED_WIDTH:
                height = (int) (width / aspectRatio);
                break;
            case RESIZE_MODE_FILL:
                // Keeps the measured size and ignores the aspect ratio.
                break;
            case RESIZE_MODE_ZOOM:
                // The content is scaled to cover the view and overflows one side. In a 1000x1000
                // view with ratio 0.5, scaledWidth is 500 and scale is 2, so the size becomes
                // 1000x2000.
                int scaledWidth = (int) (height * aspectRatio);
                if (scaledWidth < width) {
                    float scale = (float) width / scaledWidth;
                    width = (int) (scaledWidth * scale);
                    height = (int) (height * scale);
                } else {
                    width = scaledWidth;
                }
                break;
            case RESIZE_MODE_FIT:
            default:
                // Shrinks whichever side is too long. In a 1000x1000 view, ratio 1.778 gives a
                // height of 562, while ratio 0.5 gives a negative deformation and a width of 500.
                if (aspectDeformation > 0) {
                    height = (int) (width / aspectRatio);
                } else {
                    width = (int) (height * aspectRatio);
                }
                break;
        }

        // Measuring again with EXACTLY specs makes the children and this view take the adjusted
        // size instead of the first measurement.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }
}
