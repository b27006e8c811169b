/*
 * Singleton JSON value parser that reads a number as a float, multiplies it by the scale f, and
 * rounds the product to a boxed Integer.
 */
package app;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class IntegerParser implements JsonValueParser {
    public static final IntegerParser INSTANCE = new IntegerParser();

    @Override
    public Object parseValue(JsonReader jsonReader, float f) throws IOException {
        return parse(jsonReader, f);
    }

    private IntegerParser() {
    }

    public Integer parse(JsonReader jsonReader, float f) throws IOException {
        // Math.round on a float rounds half up: 1.25 scaled by 2 gives 2.5, which becomes 3.
        return Integer.valueOf(Math.round(JsonNumbers.readFloat(jsonReader) * f));
    }
}
