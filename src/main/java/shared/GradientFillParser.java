/*
 * Parses one gradient-fill JSON object from a streaming JsonReader into a GradientFill. It walks
 * each property name, maps the name by its position in NAMES to a local variable, hands animated
 * values to AnimationValueParser, and skips anything it does not recognise. The nested gradient
 * object is read in its own loop against KEYS. After the loop, a missing opacity is replaced by a
 * constant before the fill is built.
 */
package shared;

import android.graphics.Path;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

class GradientFillParser {
  /**
   * selectName returns the index of the matched name in this list, so case 0 is nm, 1 is g, 2 is
   * o, 3 is t, 4 is s, 5 is e, 6 is r and 7 is hd; reordering the list means renumbering the
   * cases.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "r", "hd");
  private static final JsonReader.Options KEYS = JsonReader.Options.of("p", "k");
  
  /**
   * Expects the reader to be positioned inside the fill's object already, because the method
   * neither begins nor ends that object.
   */
  static GradientFill parse(JsonReader reader, Composition composition)
    throws IOException
  {
    Path.FillType fillType = Path.FillType.WINDING;
    String name = null;
    GradientType gradientType = null;
    GradientColorAnimation color = null;
    IntegerAnimation opacity = null;
    PointAnimation startPoint = null;
    PointAnimation endPoint = null;
    boolean hidden = false;
    while (reader.hasNext())
    {
      switch (reader.selectName(NAMES))
      {
      // Unrecognised names are skipped together with their values, so parsing continues with the
      // next property.
      default: 
        reader.skipName();
        reader.skipValue();
        break;
      case 7: 
        hidden = reader.nextBoolean();
        break;
      case 6: 
        // A value of 1 keeps WINDING; any other integer, such as 2, gives EVEN_ODD.
        if (reader.nextInt() == 1) {
          fillType = Path.FillType.WINDING;
        } else {
          fillType = Path.FillType.EVEN_ODD;
        }
        break;
      case 5: 
        endPoint = AnimationValueParser.parsePoint(reader, composition);
        break;
      case 4: 
        startPoint = AnimationValueParser.parsePoint(reader, composition);
        break;
      case 3: 
        // Only 1 gives LINEAR; every other integer gives RADIAL.
        if (reader.nextInt() == 1) {
          gradientType = GradientType.LINEAR;
        } else {
          gradientType = GradientType.RADIAL;
        }
        break;
      case 2: 
        opacity = AnimationValueParser.parseInteger(reader, composition);
        break;
      case 1: 
        // Gradient object: "p" holds the number of color points, "k" the animated colors.
        reader.beginObject();
        // Keys are handled in the order they appear, so if "k" comes before "p",
        // parseGradientColor receives -1 as the point count.
        int points = -1;
        while (reader.hasNext())
        {
          int key = reader.selectName(KEYS);
          if (key != 0)
          {
            if (key != 1)
            {
              reader.skipName();
              reader.skipValue();
            }
            else
            {
              color = AnimationValueParser.parseGradientColor(reader, composition, points);
            }
          }
          else {
            points = reader.nextInt();
          }
        }
        reader.endObject();
        break;
      case 0: 
        name = reader.nextString();
      }
    }
    IntegerAnimation resolvedOpacity = opacity;
    // Without an "o" property, the fill gets a single keyframe fixed at 100; any other field whose
    // key was absent stays null.
    if (opacity == null) {
      resolvedOpacity = new IntegerAnimation(Collections.singletonList(new AnimationKeyframe<>(Integer.valueOf(100))));
    }
    return new GradientFill(name, gradientType, fillType, color, resolvedOpacity, startPoint, endPoint, hidden);
  }
}
