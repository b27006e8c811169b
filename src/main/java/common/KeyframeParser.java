/*
 * Reads one animation keyframe from a JSON object and builds an Interpolator from its easing
 * control points. parse picks one of three paths from the inFrame and outFrame flags: a bare value
 * with no timing, a keyframe with one shared easing curve, or one whose easing may differ for the
 * x and y axes. Interpolators built from the same clamped control points are shared through a
 * static cache of weak references, keyed by a hash of the four coordinates and guarded by a lock
 * on the class. If an entry's interpolator has been garbage collected, it is rebuilt on the next
 * lookup.
 */
package common;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.ref.WeakReference;

class KeyframeParser {
  /**
   * One shared instance is used for hold keyframes and for every case without usable control
   * points.
   */
  private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
  /**
   * Created lazily. Values are weak references, so cached interpolators can be garbage collected.
   * Lookup compares only the hash key, not the points themselves.
   */
  private static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;

  /**
   * The position of each name in this list is its case number in the switch statements: 0 start
   * frame, 1 start value, 2 end value, 3 and 4 the two easing control points, 5 hold flag, 6 and 7
   * tangents. Any other name reaches default and is skipped.
   */
  static JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h",
      "to", "ti");

  static JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

  /**
   * Not synchronized itself; it is reached only from getCachedInterpolator, which holds the class
   * lock.
   */
  private static SparseArrayCompat<WeakReference<Interpolator>> getInterpolatorCache() {
    if (interpolatorCache == null) {
      interpolatorCache = new SparseArrayCompat<>();
    }
    return interpolatorCache;
  }

  private static WeakReference<Interpolator> getCachedInterpolator(int hash) {
    synchronized (KeyframeParser.class) {
      return getInterpolatorCache().get(hash);
    }
  }

  /**
   * Uses the field directly, so it relies on getCachedInterpolator having created the cache first;
   * createInterpolator always looks up before it stores.
   */
  private static void putCachedInterpolator(int hash, WeakReference<Interpolator> interpolator) {
    synchronized (KeyframeParser.class) {
      interpolatorCache.put(hash, interpolator);
    }
  }

  /**
   * Both flags select per-axis parsing and inFrame alone selects shared easing. Any other
   * combination, including outFrame alone, reads a bare value with no keyframe object.
   */
  static <T> Keyframe<T> parse(
      JsonReader reader, Composition composition,
          float scale, ValueParser<T> valueFactory, boolean inFrame, boolean outFrame)
      throws IOException {
    if (inFrame && outFrame) {
      return parseSeparateBoth(composition, reader, scale, valueFactory);
    } else if (inFrame) {
      return parseSeparate(composition, reader, scale, valueFactory);
    } else {
      return parseValue(reader, scale, valueFactory);
    }
  }

  private static <T> Keyframe<T> parseSeparate(
      Composition composition, JsonReader reader, float scale,
      ValueParser<T> valueFactory) throws IOException {
    // Fields missing from the JSON keep these defaults: frame 0, null values and linear easing.
    T startValue = null;
    T endValue = null;
    Interpolator interpolator = null;
    float startFrame = 0f;

    PointF pathCp1 = null;
    PointF pathCp2 = null;
    PointF tangentOut = null;
    PointF tangentIn = null;

    boolean hold = false;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(KEYFRAME_NAMES)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueFactory.parse(reader, scale);
          break;
        case 2:
          endValue = valueFactory.parse(reader, scale);
          break;
        case 3:
          // The easing control points are read with scale 1 because they are curve coordinates.
          // The tangents below use the caller's scale.
          pathCp1 = PointParser.parsePoint(reader, 1.0f);
          break;
        case 4:
          pathCp2 = PointParser.parsePoint(reader, 1.0f);
          break;
        case 5:
          hold = reader.nextInt() == 1;
          break;
        case 6:
          tangentOut = PointParser.parsePoint(reader, scale);
          break;
        case 7:
          tangentIn = PointParser.parsePoint(reader, scale);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    // Hold takes precedence over control points: the value stays at its start for the whole
    // keyframe, so endValue copies startValue. A curve needs both control points; if only one is
    // present, easing falls back to linear.
    if (hold) {
      interpolator = LINEAR_INTERPOLATOR;
      endValue = startValue;
    } else if (pathCp1 != null && pathCp2 != null) {
      interpolator = createInterpolator(pathCp1, pathCp2);
    } else {
      interpolator = LINEAR_INTERPOLATOR;
    }

    Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
    // Tangents are set after construction because the constructor used here does not take them.
    keyframe.tangentOut = tangentOut;
    keyframe.tangentIn = tangentIn;
    return keyframe;
  }

  /**
   * Like parseSeparate, except that 'o' and 'i' may also be objects giving separate values per
   * axis, which produce one interpolator for x and one for y. Here the single-point form of the
   * control points is read with the caller's scale.
   */
  private static <T> Keyframe<T> parseSeparateBoth(
      Composition composition, JsonReader reader, float scale,
      ValueParser<T> valueFactory) throws IOException {
    T startValue = null;
    T endValue = null;

    Interpolator xInterpolator = null;
    Interpolator yInterpolator = null;
    Interpolator interpolator = null;

    float startFrame = 0f;

    PointF pathCp1 = null;
    PointF pathCp2 = null;

    PointF startCp1 = null;
    PointF startCp2 = null;
    PointF endCp1 = null;
    PointF endCp2 = null;

    PointF tangentOut = null;
    PointF tangentIn = null;

    boolean hold = false;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(KEYFRAME_NAMES)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueFactory.parse(reader, scale);
          break;
        case 2:
          endValue = valueFactory.parse(reader, scale);
          break;
        case 3:
          // Separate control points per axis are given as an object of x and y.
          if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            reader.beginObject();
            // Each of x and y may be one number, used for both axes, or an array of one or two
            // numbers; a missing second entry copies the first. A missing key leaves its
            // coordinates at 0.
            float xCp1 = 0;
            float xCp2 = 0;
            float yCp1 = 0;
            float yCp2 = 0;
            while (reader.hasNext()) {
              switch (reader.selectName(POINT_NAMES)) {
                case 0:
                  // Example: {"x":[0.2,0.4],"y":0.8} sets xCp1 0.2, xCp2 0.4 and yCp1 = yCp2 =
                  // 0.8, giving startCp1 (0.2,0.8) and startCp2 (0.4,0.8).
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    xCp1 = (float) reader.nextDouble();
                    xCp2 = xCp1;
                  } else {
                    reader.beginArray();
                    xCp1 = (float) reader.nextDouble();
                    if (reader.peek() == JsonReader.Token.NUMBER) {
                      xCp2 = (float) reader.nextDouble();
                    } else {
                      xCp2 = xCp1;
                    }
                    reader.endArray();
                  }
                  break;
                case 1:
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    yCp1 = (float) reader.nextDouble();
                    yCp2 = yCp1;
                  } else {
                    reader.beginArray();
                    yCp1 = (float) reader.nextDouble();
                    if (reader.peek() == JsonReader.Token.NUMBER) {
                      yCp2 = (float) reader.nextDouble();
                    } else {
                      yCp2 = yCp1;
                    }
                    reader.endArray();
                  }
                  break;
                default:
                  reader.skipValue();
              }
            }

            // The first array entries form the x-axis point and the second entries form the y-axis
            // point. This is why startCp1 is later paired with endCp1 to build the x interpolator.
            startCp1 = new PointF(xCp1, yCp1);
            startCp2 = new PointF(xCp2, yCp2);
            reader.endObject();
          } else {
            pathCp1 = PointParser.parsePoint(reader, scale);
          }
          break;
        case 4:
          if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            reader.beginObject();
            float xCp1 = 0;
            float xCp2 = 0;
            float yCp1 = 0;
            float yCp2 = 0;
            while (reader.hasNext()) {
              switch (reader.selectName(POINT_NAMES)) {
                case 0:
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    xCp1 = (float) reader.nextDouble();
                    xCp2 = xCp1;
                  } else {
                    reader.beginArray();
                    xCp1 = (float) reader.nextDouble();
                    if (reader.peek() == JsonReader.Token.NUMBER) {
                      xCp2 = (float) reader.nextDouble();
                    } else {
                      xCp2 = xCp1;
                    }
                    reader.endArray();
                  }
                  break;
                case 1:
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    yCp1 = (float) reader.nextDouble();
                    yCp2 = yCp1;
                  } else {
                    reader.beginArray();
                    yCp1 = (float) reader.nextDouble();
                    if (reader.peek() == JsonReader.Token.NUMBER) {
                      yCp2 = (float) reader.nextDouble();
                    } else {
                      yCp2 = yCp1;
                    }
                    reader.endArray();
                  }
                  break;
                default:
                  reader.skipValue();
              }
            }

            // Built the same way from 'i'. For example, with 'o' x [0.2,0.4], y [0.1,0.3] and 'i'
            // x [0.6,0.8], y [0.9,1], the x curve uses (0.2,0.1) and (0.6,0.9), and the y curve
            // uses (0.4,0.3) and (0.8,1).
            endCp1 = new PointF(xCp1, yCp1);
            endCp2 = new PointF(xCp2, yCp2);
            reader.endObject();
          } else {
            pathCp2 = PointParser.parsePoint(reader, scale);
          }
          break;
        case 5:
          hold = reader.nextInt() == 1;
          break;
        case 6:
          tangentOut = PointParser.parsePoint(reader, scale);
          break;
        case 7:
          tangentIn = PointParser.parsePoint(reader, scale);
          break;
        default:
          reader.skipValue();
          break;
      }
    }
    reader.endObject();

    // Priority order: hold, then a single shared curve, then per-axis curves (all four points
    // required), then linear. Exactly one of interpolator, or the x and y pair, ends up non-null.
    if (hold) {
      interpolator = LINEAR_INTERPOLATOR;
      endValue = startValue;
      xInterpolator = null;
      yInterpolator = null;
    } else if (pathCp1 != null && pathCp2 != null) {
      interpolator = createInterpolator(pathCp1, pathCp2);
      xInterpolator = null;
      yInterpolator = null;
    } else if (startCp1 != null && startCp2 != null && endCp1 != null && endCp2 != null) {
      xInterpolator = createInterpolator(startCp1, endCp1);
      yInterpolator = createInterpolator(startCp2, endCp2);
      interpolator = null;
    } else {
      interpolator = LINEAR_INTERPOLATOR;
      xInterpolator = null;
      yInterpolator = null;
    }

    Keyframe<T> keyframe;
    // The per-axis constructor is used only when both axis interpolators exist; otherwise the
    // single interpolator is used.
    if (xInterpolator != null && yInterpolator != null) {
      keyframe = new Keyframe<>(composition, startValue, endValue, xInterpolator,
          yInterpolator, startFrame, null);
    } else {
      keyframe = new Keyframe<>(composition, startValue, endValue, interpolator,
          startFrame, null);
    }
    keyframe.tangentOut = tangentOut;
    keyframe.tangentIn = tangentIn;
    return keyframe;
  }

  private static Interpolator createInterpolator(PointF controlPoint1, PointF controlPoint2) {
    // Clamping writes back into the PointF objects the caller passed in: x is limited to [-1, 1]
    // and y to [-100, 100], so (1.5, 120) becomes (1, 100).
    controlPoint1.x = NumberUtils.clamp(controlPoint1.x, -1f, 1f);
    controlPoint1.y = NumberUtils.clamp(controlPoint1.y, -100f, 100f);
    controlPoint2.x = NumberUtils.clamp(controlPoint2.x, -1f, 1f);
    controlPoint2.y = NumberUtils.clamp(controlPoint2.y, -100f, 100f);
    // The hash is taken after clamping, so inputs that clamp to the same points share one cache
    // entry.
    int hash = HashUtils.hashFloats(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);

    WeakReference<Interpolator> interpolatorRef = getCachedInterpolator(hash);
    Interpolator interpolator = null;
    if (interpolatorRef != null) {
      interpolator = interpolatorRef.get();
    }

    // Rebuilds when there is no cache entry or when the weakly held interpolator has been
    // collected.
    if (interpolatorRef == null || interpolator == null) {
      try {
        interpolator = PathInterpolatorCompat.create(
            controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
      } catch (IllegalArgumentException e) {
        // Only for this exact message, the curve is retried with the first x capped at 1 and the
        // second x raised to at least 0; any other IllegalArgumentException gives a new linear
        // interpolator.
        if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
          interpolator = PathInterpolatorCompat.create(
              Math.min(controlPoint1.x, 1f), controlPoint1.y,
              Math.max(controlPoint2.x, 0f), controlPoint2.y);
        } else {
          interpolator = new LinearInterpolator();
        }
      }

      try {
        // Fallback interpolators are cached under the same hash as successful ones.
        putCachedInterpolator(hash, new WeakReference<>(interpolator));
      } catch (ArrayIndexOutOfBoundsException e) {
        // The interpolator is still returned when it cannot be cached.
      }
    }
    return interpolator;
  }

  /**
   * A bare value becomes a static keyframe; no frame, easing or tangents are read.
   */
  private static <T> Keyframe<T> parseValue(
      JsonReader reader, float scale, ValueParser<T> valueFactory)
      throws IOException {
    T value = valueFactory.parse(reader, scale);
    return new Keyframe<>(value);
  }
}
