/*
 * Draws a slanted bar: a background SlantView with an inflated child SlantView as the filled part.
 * The constructor reads the colors and angle, then builds the child. setProgress turns a
 * percentage into a pixel width and paints the child with a gradient from startColor to the color
 * at that percentage. It then animates the child's layout width from zero.
 */
package com.app.dream11.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.app.dream11.R;

/**
 * Custom progressbar: the progress is Slant
 * {@link #progressView} represents the progress bar view
 * {@link #backgroundPaint} for background paint
 * {@link #progressPaint} for progress paint
 * {@link #animationDuration} duration of progressbar
 * {@link #backgroundColor} color for background
 * {@link #startColor} start color for gradient in progress bar
 * {@link #endColor} end color for gradient in progress bar
 */
public class DreamSlantProgressbar extends SlantView {

    private SlantView progressView;
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Static, so every bar shares one duration.
     */
    private static int animationDuration = 200;
    private int backgroundColor, startColor, endColor;

    private int angle;
    private ValueAnimator animator;

    public DreamSlantProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must come before initViews, which uses backgroundColor and angle.
        readAttributes(context, attrs);
        initViews(context);

    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        progressView = (SlantView) inflater.inflate(2131558555, this, false);
        addView(progressView);
        backgroundPaint.setColor(backgroundColor);
        setAngle(angle);
        setPaint(backgroundPaint);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.DreamSlantProgressbar);
        try {
            // Attributes are read by index: 0 is background, 1 is end color, 2 is start color and
            // 3 is angle. Missing ones fall back to color resources, or to 0 for the angle.
            startColor = array.getColor(2,
                    ContextCompat.getColor(context, 2131100259));
            endColor = array.getColor(1,
                    ContextCompat.getColor(context, 2131100254));
            backgroundColor = array.getColor(0,
                    ContextCompat.getColor(context, 2131100740));
            angle = array.getInteger(3, 0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            array.recycle();
        }
    }


    public void setProgress(int progress) {
        // Posting runs the work later on the UI thread, after any pending layout, so toWidth reads
        // a measured width.
        this.post(() -> {
            int width = toWidth(progress);
            applyGradient(width, progress);
            updateAngle();
            // Each call starts a fresh animation from 0, so the fill regrows from empty on every
            // update.
            animateWidth(width);
        });
    }

    /**
     * @param width    width of the progress bar
     * @param progress percentage for progress
     */
    private void applyGradient(int width, int progress) {
        Shader shader = createGradient(width, progress);
        // The child's paint is replaced on each call, with the stroke width taken from a dimension
        // resource.
        progressPaint.setStrokeWidth(getResources().getDimension(2131166237));
        progressPaint.setShader(shader);
        progressView.setPaint(progressPaint);
    }

    private void updateAngle() {
        progressView.setAngle(angle);
    }

    private int toWidth(int integer) {
        // Multiplies before dividing, so integer math keeps precision. For example, width 400 at
        // 35 gives 140. Nothing clamps the input, so 150 gives 600.
        return getMeasuredWidth() * integer / 100;
    }

    /**
     * @param mWidth   width of the progress bar
     * @param progress percentage for progress
     * @return Shader {@link LinearGradient} Linear gradient for the progressbar
     */
    private Shader createGradient(int mWidth, int progress) {
        int centreColor = getColorAt(progress);
        // The gradient runs diagonally from (h/2, h/2) to (w/2, w/2). With h 20 and w 140, that is
        // (10,10) to (70,70). CLAMP holds centreColor past the end point, so the rest of the fill
        // takes the color for the current progress.
        Shader shader = new LinearGradient(getMeasuredHeight() / 2, getMeasuredHeight() / 2, mWidth / 2, mWidth / 2, startColor, centreColor, Shader.TileMode.CLAMP);
        return shader;
    }

    public int getColorAt(float progress) {
        // Float division keeps fractions: 50 gives 0.5, a color midway between start and end.
        float progressFraction = progress / 100;
        return (Integer) new ArgbEvaluator().evaluate(progressFraction, startColor, endColor);
    }

    private void animateWidth(int width) {
        animator = ValueAnimator.ofInt(0, width);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = ((int) animation.getAnimatedValue());
                setProgressWidth(value);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * @param value sets the width of the progressbar
     */
    private void setProgressWidth(int value) {
        ViewGroup.LayoutParams params = progressView.getLayoutParams();
        // The layout params are changed and then set again, so the child's new width takes effect
        // on the next layout pass.
        params.width = value;
        progressView.setLayoutParams(params);
    }

    public static void setProgress(DreamSlantProgressbar dreamSlantProgressbar, int progress) {
        if (dreamSlantProgressbar != null) {
            dreamSlantProgressbar.setProgress(progress);
        }
    }
}
