/*
 * Stateless singleton that parses a Lottie JSON value into a PointF, reading two numbers as
 * percentages and multiplying them by the given scale.
 */
package core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import android.graphics.PointF;
import o.ValueParser;

public class PairParser implements ValueParser {
    public static final PairParser INSTANCE = new PairParser();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        return parsePair(reader, scale);
    }

    private PairParser() {
    }

    // Reads two percentages, optionally wrapped in an array, and scales them.
    public PointF parsePair(JsonReader reader, float scale) throws IOException {
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Any elements after the first two are skipped so that endArray finds the reader at the
        // array's end.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        // Example: [50, 25] with scale 2 gives (1.0, 0.5).
        return new PointF(x / 100.0F * scale, y / 100.0F * scale);
    }
}
