/*
 * Reads one JSON object, one name at a time, into a ParsedResult. Each name is matched by its
 * position in a fixed table of five names, and a name not in the table is skipped. The mode
 * argument only sets the starting flag: 3 gives true and any other value gives false. A name at
 * position 4 then replaces that flag with whether its integer equals 3.
 */
package app;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ActionParser {
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of("", "", "", "", "");

    ActionParser() {
    }

    static ParsedResult parse(JsonReader jsonReader, ParseState parseState, int mode) throws IOException {
        boolean modeFlag = false;
        if (mode == 3) {
            modeFlag = true;
        }
        String text = null;
        PointFPair<PointF, PointF> pointFPair = null;
        Extras extras = null;
        boolean booleanValue = false;
        boolean flag = modeFlag;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(OPTIONS);
            if (index == 0) {
                text = jsonReader.nextString();
            } else if (index == 1) {
                pointFPair = PointFPairReader.read(jsonReader, parseState);
            } else if (index == 2) {
                extras = ExtrasReader.read(jsonReader, parseState);
            } else if (index == 3) {
                booleanValue = jsonReader.nextBoolean();
            } else if (index != 4) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else {
                // The last value read wins: a mode of 3 followed by a value of 1 here ends with
                // the flag false.
                flag = jsonReader.nextInt() == 3;
            }
        }
        return new ParsedResult(text, pointFPair, extras, flag, booleanValue);
    }
}
