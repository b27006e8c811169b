/*
 * Serialises any object as a flat JSON object. BeansAccess supplies the accessors for the object's
 * runtime class under json-smart's field filter. Each accessor's value is written as a key-value
 * pair through JSONObject.writeJSONKV, which applies the given style to the value.
 */
package o;

import java.io.IOException;

import net.minidev.asm.Accessor;
import net.minidev.asm.BeansAccess;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONStyle;
import net.minidev.json.JSONUtil;
import net.minidev.json.reader.JsonWriterI;

/**
 * Writes any object as a JSON object, using the accessors json-smart's BeansAccess gives for its class under the
 * default field filter.
 */
public class JsonStreamWriter implements JsonWriterI<Object> {
    @Override
    public <E> void writeJSONString(E e, Appendable ap, JSONStyle loaders) throws IOException {
        try {
            BeansAccess metaInfo = BeansAccess.get(e.getClass(), JSONUtil.JSON_SMART_FIELD_FILTER);

            ap.append('{');
            // Tracks whether a pair has been written yet, so a comma goes only between written
            // pairs and a skipped null field never leaves a stray comma.
            boolean first = true;

            for (Accessor field : metaInfo.getAccessors())
            {
                Object value = metaInfo.get(e, field.getIndex());

                if ((value != null) || !loaders.ignoreNull())
                {
                    if (first)
                        first = false;
                    else
                        ap.append(',');

                    JSONObject.writeJSONKV(field.getName(), value, ap, loaders);
                }
            }

            ap.append('}');
        } catch (IOException i) {
            throw i;
        }
    }
}
