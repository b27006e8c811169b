/*
 * Turns the "extraData" entry of a ReadableMap into a JSON string through JsonWriterHelper and
 * android.util.JsonWriter. It returns null when the map is null, when the entry's type is Null, or
 * when writing throws IOException; the writer is closed before the text is read.
 */
package o;

import android.util.JsonWriter;

import com.facebook.react.bridge.JsonWriterHelper;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public class ExtraDataJson {
    public static String extraDataToJson(ReadableMap props) {
        if (props == null || props.getType("extraData") == ReadableType.Null) {
            return null;
        }
        try {
            Writer stringWriter = new StringWriter();
            JsonWriter writer = new JsonWriter(stringWriter);
            JsonWriterHelper.value(writer, props.getDynamic("extraData"));
            writer.close();
            stringWriter.close();
            return stringWriter.toString();
        } catch (IOException e) {
            return null;
        }
    }
}
