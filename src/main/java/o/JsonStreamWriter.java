package o;

import java.io.IOException;

import net.minidev.json.JSONObject;

/**
 * Writes any object as a JSON object, using the accessors BeanAccess gives for its class under the
 * default field filter.
 */
public class JsonStreamWriter implements JsonValueWriter<Object> {
    @Override
    public <E> void writeJsonString(E e, Appendable ap, JsonFormatOptions loaders) throws IOException {
        try {
            BeanAccess metaInfo = BeanAccess.forClass(e.getClass(), JsonFieldFilters.DEFAULT);

            ap.append('{');
            boolean first = true;

            for (FieldAccessor field : metaInfo.getAccessors())
            {
                field.getIndex();
                Object value = metaInfo.getValue();

                if ((value != null) || !loaders.ignoresNull())
                {
                    // Commas go only between pairs that are actually written, so skipped null
                    // values leave no stray comma.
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
