/*
 * Paints a fill with a linear or radial gradient whose start point, end point and color stops are
 * animated values added to the shared animation registry. Each draw builds a key from the three
 * animations' progress, rounded into cacheSteps buckets, and either reuses the shader stored under
 * that key or builds and stores a new one. An optional color callback, installed through
 * addValueCallback, overrides the colors before a shader is built. The chosen shader is set on the
 * inherited paint, and the parent class does the drawing.
 */
package o;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

public class GradientFillContent
  extends GradientContentBase
{
  private AnimatableValue colorCallback;
  private final int cacheSteps;
  /**
   * Linear shaders keyed by getGradientHash. Nothing here removes entries, so each distinct key
   * keeps its shader.
   */
  private final androidx.collection.LongSparseArray<LinearGradient> linearCache = new androidx.collection.LongSparseArray();
  private final String name;
  private final androidx.collection.LongSparseArray<RadialGradient> radialCache = new androidx.collection.LongSparseArray();
  private final BaseAnimation<PointF, PointF> startPoint;
  private final BaseAnimation<PointF, PointF> endPoint;
  private final RectF boundsRect = new RectF();
  private final BaseAnimation<GradientColor, GradientColor> colorStops;
  private final GradientType gradientType;
  private final boolean hidden;
  
  public GradientFillContent(LottieDrawable drawable, AnimationRegistry registry, FillCommand command)
  {
    super(drawable, registry, command.getCap().toPaintCap(), command.getJoin().toPaintJoin(), command.getMiterLimit(), command.getOpacity(), command.getWidth(), command.getDashPattern(), command.getDashOffset());
    name = command.getName();
    gradientType = command.getType();
    hidden = command.isHidden();
    // Progress buckets per animation: the drawable's value divided by 32 and truncated. A value of
    // 1000 gives 31. Any value below 32 gives 0, so every progress rounds to step 0 and all frames
    // share one key.
    cacheSteps = ((int)(drawable.values().values() / 32.0F));
    colorStops = command.getColorAnimation().createAnimation();
    // This object listens for updates on each of the three animations, and each animation is also
    // added to the registry passed in.
    colorStops.addUpdateListener(this);
    registry.addAnimation(colorStops);
    startPoint = command.getStartPointAnimation().createAnimation();
    startPoint.addUpdateListener(this);
    registry.addAnimation(startPoint);
    endPoint = command.getEndPointAnimation().createAnimation();
    endPoint.addUpdateListener(this);
    registry.addAnimation(endPoint);
  }
  
  @Override
  public void draw(Canvas canvas, Matrix matrix, int alpha)
  {
    if (hidden) {
      return;
    }
    getBounds(boundsRect, matrix, false);
    Shader shader;
    if (gradientType == GradientType.LINEAR) {
      shader = createLinearGradient();
    } else {
      shader = createRadialGradient();
    }
    // A cached shader is reused across draws, so its local matrix is reset to the current matrix
    // every time.
    shader.setLocalMatrix(matrix);
    paint.setShader(shader);
    super.draw(canvas, matrix, alpha);
  }
  
  @Override
  public String getName()
  {
    return name;
  }
  
  private LinearGradient createLinearGradient()
  {
    int hash = getGradientHash();
    androidx.collection.LongSparseArray<LinearGradient> cache = linearCache;
    long key = hash;
    LinearGradient cached = cache.get(key);
    // A hit returns the earlier shader even if the exact points differ, because the key only
    // reflects rounded progress.
    if (cached != null) {
      return cached;
    }
    PointF start = startPoint.getValue();
    PointF end = endPoint.getValue();
    GradientColor gradientColor = colorStops.getValue();
    // getColors may overwrite this array in place when a color callback supplies the same number
    // of colors.
    int[] colors = getColors(gradientColor.getColors());
    float[] positions = gradientColor.getPositions();
    float startX = start.x;
    float startY = start.y;
    float endX = end.x;
    float endY = end.y;
    LinearGradient gradient = new LinearGradient(startX, startY, endX, endY, colors, positions, Shader.TileMode.CLAMP);
    linearCache.put(key, gradient);
    return gradient;
  }
  
  private RadialGradient createRadialGradient()
  {
    int hash = getGradientHash();
    androidx.collection.LongSparseArray<RadialGradient> cache = radialCache;
    long key = hash;
    RadialGradient cached = cache.get(key);
    if (cached != null) {
      return cached;
    }
    PointF start = startPoint.getValue();
    PointF end = endPoint.getValue();
    GradientColor gradientColor = colorStops.getValue();
    int[] colors = getColors(gradientColor.getColors());
    float[] positions = gradientColor.getPositions();
    float centerX = start.x;
    float centerY = start.y;
    // The radius is the distance from start to end point. A zero distance is raised to
    // Float.MIN_VALUE because the platform RadialGradient constructor rejects a radius that is not
    // positive.
    float radius = (float)Math.hypot(end.x - centerX, end.y - centerY);
    if (radius <= 0) {
      radius = Float.MIN_VALUE;
    }
    RadialGradient gradient = new RadialGradient(centerX, centerY, radius, colors, positions, Shader.TileMode.CLAMP);
    radialCache.put(key, gradient);
    return gradient;
  }
  
  // Cache key derived from the animation progress, quantised by cacheSteps.
  private int getGradientHash()
  {
    // Example with cacheSteps 31: start progress 0.5 rounds to step 16, giving 16*31*17 = 8432. An
    // end step of 0 leaves that unchanged, and a color step of 1 gives 8432*31 = 261392. Zero
    // steps are skipped, so all-zero progress yields 17.
    int startStep = Math.round(startPoint.getProgress() * cacheSteps);
    int endStep = Math.round(endPoint.getProgress() * cacheSteps);
    int colorStep = Math.round(colorStops.getProgress() * cacheSteps);
    int hash = 17;
    if (startStep != 0) {
      hash = startStep * 31 * 17;
    }
    if (endStep != 0) {
      hash = hash * 31 * endStep;
    }
    if (colorStep != 0) {
      return hash * 31 * colorStep;
    }
    return hash;
  }
  
  private int[] getColors(int[] colors)
  {
    BaseAnimation animation = colorCallback;
    if (animation != null)
    {
      Integer[] dynamicColors = (Integer[])animation.getValue();
      int length = colors.length;
      int dynamicLength = dynamicColors.length;
      // With equal lengths, the callback colors are written into the given array, which changes
      // the array taken from the color animation's value. Otherwise a new array sized to the
      // callback's colors is returned.
      if (length == dynamicLength)
      {
        for (int i = 0; i < colors.length; i++) {
          colors[i] = dynamicColors[i].intValue();
        }
      }
      else
      {
        colors = new int[dynamicColors.length];
        for (int i = 0; i < dynamicColors.length; i++) {
          colors[i] = dynamicColors[i].intValue();
        }
      }
    }
    return colors;
  }
  
  @Override
  public <T> void addValueCallback(T property, ValueCallback<T> callback)
  {
    super.addValueCallback(property, callback);
    if (property == LottieProperty.GRADIENT_COLOR)
    {
      // Any earlier callback animation is removed first, so at most one override is active. A null
      // callback just clears it.
      if (colorCallback != null) {
        animations.removeAnimation(colorCallback);
      }
      if (callback == null)
      {
        colorCallback = null;
      }
      else
      {
        colorCallback = new AnimatableValue<>(callback);
        colorCallback.addUpdateListener(this);
        animations.addAnimation(colorCallback);
      }
    }
  }
}
