/*
 * Reads one gradient stroke object from a streaming JSON reader into a GradientStrokeShape. A
 * single loop matches each key against NAMES and dispatches on its index, handing animated values
 * to AnimatedValueParser along with the shared composition. The nested gradient object and the
 * dash array get their own inner loops. Unknown keys are skipped together with their values, so
 * key order matters only between the gradient's point count and its colors. Opacity defaults to
 * 100 when absent; every other unset field stays null, false or zero.
 */
package app;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class GradientStrokeParser {
  /**
   * The position of each key fixes its case index in parse: "nm" is 0 and "d" is 11. Reordering or
   * inserting keys shifts every case after it.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of(
      "nm",
      "g",
      "o",
      "t",
      "s",
      "e",
      "w",
      "lc",
      "lj",
      "ml",
      "hd",
      "d");

  private static final JsonReader.Options GRADIENT_NAMES = JsonReader.Options.of("p", "k");
  /**
   * Reused for the "n" and "v" keys of each dash-array entry as well as for gradient colors.
   */
  private static final JsonReader.Options GRADIENT_COLOR_NAMES = JsonReader.Options.of("n", "v");

  static GradientStrokeShape parse(
      JsonReader JsonReader, AnimationComposition composition)
      throws IOException {
    String name = null;
    AnimatedIntegerValue opacity = null;
    GradientType gradientType = null;
    AnimatedGradientColorValue gradientColor = null;
    AnimatedPointValue startPoint = null;
    AnimatedPointValue endPoint = null;
    AnimatedFloatValue width = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    // Stays 0 when "ml" is absent.
    float miterLimit = 0f;
    // Stays empty when "d" is absent, and is passed to the shape either way.
    List<AnimatedFloatValue> lineDashPattern = new ArrayList<>();
    AnimatedFloatValue offset = null;
    boolean hidden = false;

    while (JsonReader.hasNext()) {
      switch (JsonReader.selectName(NAMES)) {
        case 0:
          name = JsonReader.nextString();
          break;
        case 1:
          // Stays -1 when "p" is missing or appears after "k", and in that case -1 is passed
          // unchanged to parseGradientColor.
          int numPoints = -1;
          JsonReader.beginObject();
          while (JsonReader.hasNext()) {
            int p = JsonReader.selectName(GRADIENT_NAMES);
            switch (p) {
              case 0:
                numPoints = JsonReader.nextInt();
                break;
              case 1:
                gradientColor = AnimatedValueParser.parseGradientColor(JsonReader, composition, numPoints);
                break;
              default:
                JsonReader.skipName();
                JsonReader.skipValue();
            }
          }
          JsonReader.endObject();
          break;
        case 2:
          opacity = AnimatedValueParser.parseInteger(JsonReader, composition);
          break;
        case 3:
          // Only 1 selects LINEAR; any other integer selects RADIAL.
          gradientType = JsonReader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPoint = AnimatedValueParser.parsePoint(JsonReader, composition);
          break;
        case 5:
          endPoint = AnimatedValueParser.parsePoint(JsonReader, composition);
          break;
        case 6:
          width = AnimatedValueParser.parseFloat(JsonReader, composition);
          break;
        case 7:
          // The JSON value is 1-based: 1 maps to the first enum constant, and 0 or a value past
          // the last constant throws ArrayIndexOutOfBoundsException. The same mapping applies to
          // the join type below.
          capType = ShapeStroke.LineCapType.values()[JsonReader.nextInt() - 1];
          break;
        case 8:
          joinType = ShapeStroke.LineJoinType.values()[JsonReader.nextInt() - 1];
          break;
        case 9:
          miterLimit = (float) JsonReader.nextDouble();
          break;
        case 10:
          hidden = JsonReader.nextBoolean();
          break;
        case 11:
          JsonReader.beginArray();
          while (JsonReader.hasNext()) {
            JsonReader.beginObject();
            AnimatedFloatValue dv = null;
            String n = null;
            while (JsonReader.hasNext()) {
              int sw = JsonReader.selectName(GRADIENT_COLOR_NAMES);
              switch (sw) {
                case 0:
                  n = JsonReader.nextString();
                  break;
                case 1:
                  dv = AnimatedValueParser.parseFloat(JsonReader, composition);
                  break;
                default:
                  JsonReader.skipName();
                  JsonReader.skipValue();
              }
            }
            JsonReader.endObject();
            // An "o" entry becomes the dash offset. "d" and "g" entries are appended to the dash
            // list and also mark the composition as having a dash pattern. Entries with any other
            // name are parsed and then dropped.
            if (n.equals("o")) {
              offset = dv;
            } else if (n.equals("d") || n.equals("g")) {
              composition.setHasDashPattern(true);
              lineDashPattern.add(dv);
            }
          }
          JsonReader.endArray();
          // A single dash length is repeated so that the list holds a pair. For example, [5]
          // becomes [5, 5], with both slots holding the same object.
          if (lineDashPattern.size() == 1) {
            lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          JsonReader.skipName();
          JsonReader.skipValue();
      }
    }

    // Fully opaque when no opacity is given.
    if (opacity == null) {
      opacity =
          new AnimatedIntegerValue(
              Collections.singletonList(new ValueKeyframe<>(Integer.valueOf(100))));
    }

    return new GradientStrokeShape(
        name,
        gradientType,
        gradientColor,
        opacity,
        startPoint,
        endPoint,
        width,
        capType,
        joinType,
        miterLimit,
        lineDashPattern,
        offset,
        hidden);
  }
}
