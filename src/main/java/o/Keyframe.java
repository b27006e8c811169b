/*
 * Holds one animation keyframe: start and end values, a frame span and optional interpolators.
 * Frames are turned into progress fractions of the composition's duration. Progress and numeric
 * conversions are computed lazily and cached in fields, with sentinel values marking "not yet
 * computed". The single-value constructor makes a keyframe with no composition that covers the
 * whole range.
 */
package o;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {

  private final LottieComposition composition;
  /**
   * Sentinel marking an empty cache; a real value equal to it is just recomputed on each call.
   */
  private float startValueFloatCache = -3987645.8f;
  private float endValueFloatCache = -3987645.8f;
  private int startValueIntCache = 784923401;
  private int endValueIntCache = 784923401;

  /**
   * Float.MIN_VALUE, the smallest positive float, marks progress that has not been computed yet.
   */
  private float startProgress = Float.MIN_VALUE;
  private float endProgress = Float.MIN_VALUE;

  public final T startValue;
  public T endValue;
  public final float startFrame;
  /**
   * A null endFrame means the keyframe runs to the end of the composition.
   */
  public Float endFrame;
  public final Interpolator interpolator;
  /**
   * The two public interpolator constructors set either the single interpolator or this x/y pair
   * and leave the other kind null.
   */
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;

  public PointF startControlPoint = null;
  public PointF endControlPoint = null;

  public Keyframe(LottieComposition composition, T startValue, T endValue,
    Interpolator interpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    xInterpolator = null;
    yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(LottieComposition composition, T startValue,
    T endValue, Interpolator xInterpolator,
    Interpolator yInterpolator, float startFrame, Float endFrame) {

    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  protected Keyframe(LottieComposition composition, T startValue, T endValue,
    Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator,
    float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(T value) {
    composition = null;
    startValue = value;
    endValue = value;
    interpolator = null;
    xInterpolator = null;
    yInterpolator = null;
    // Without a composition the frame span goes unused, because the progress getters return 0 and
    // 1 directly.
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  public float getStartProgress() {
    if (composition == null) {
      // With no composition, progress spans 0 to 1, so containsProgress is true for every value in
      // [0, 1).
      return 0;
    }
    if (startProgress == Float.MIN_VALUE) {
      // For example, with a composition start frame of 0, 100 duration frames and startFrame 25,
      // the result is 0.25.
      startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }
    return startProgress;
  }

  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        // Continuing the example, endFrame 75 gives 0.25 + 50 / 100 = 0.75.
        float endValueProgress = (endFrame - startFrame) / composition.getDurationFrames();
        endProgress = startProgress + endValueProgress;
      }
    }
    return endProgress;
  }

  public boolean isStatic() {
    // Static means no interpolator of either kind is set.
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  public boolean containsProgress(float progress) {
    // Half-open: a progress equal to the end belongs to the next keyframe.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  public float getStartValueFloat() {
    if (startValueFloatCache == -3987645.8f) {
      // The cast unboxes a Float, so a startValue of another type throws ClassCastException and a
      // null one throws NullPointerException.
      startValueFloatCache = (float) startValue;
    }
    return startValueFloatCache;
  }

  public float getEndValueFloat() {
    if (endValueFloatCache == -3987645.8f) {
      endValueFloatCache = (float) endValue;
    }
    return endValueFloatCache;
  }

  public int getStartValueInt() {
    if (startValueIntCache == 784923401) {
      // Same unboxing rule as the float getters, but the value must be an Integer.
      startValueIntCache = (int) startValue;
    }
    return startValueIntCache;
  }

  public int getEndValueInt() {
    if (endValueIntCache == 784923401) {
      endValueIntCache = (int) endValue;
    }
    return endValueIntCache;
  }

  @Override
  public String toString() {
    // Leaves out the x/y interpolators and the cached progress.
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
      + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
  }
}
