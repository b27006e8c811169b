/*
 * Writes an Object array as a JSON array: the style opens it, JSONValue.writeJSONString writes
 * each element in the same style, and the style closes it. An empty array gets only the opening
 * and closing.
 */
package o;

import java.io.IOException;
import net.minidev.json.JSONStyle;
import net.minidev.json.JSONValue;
import net.minidev.json.reader.JsonWriterI;

public class ObjectArrayWriter implements JsonWriterI<Object> {
    @Override
    public <E> void writeJSONString(E list, Appendable appendable, JSONStyle jsonWriter) throws IOException {
        jsonWriter.arrayStart(appendable);

        // first keeps the separator off the first element only.
        boolean first = true;
        // The value must be an Object array; any other type fails this cast.
        for (Object value : (Object[]) list) {
            if (first) {
                first = false;
            } else {
                jsonWriter.arrayNextElm(appendable);
            }

            JSONValue.writeJSONString(value, appendable, jsonWriter);
        }

        jsonWriter.arrayStop(appendable);
    }
}
