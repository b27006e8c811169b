package o;

import java.io.IOException;

public class ObjectArrayWriter implements ValueWriter<Object> {
    @Override
    public <E> void writeValue(E list, Appendable appendable, OutputStyle jsonWriter) throws IOException {
        jsonWriter.arrayStart(appendable);

        boolean first = true;
        // The value must be an Object array; any other type fails this cast.
        for (Object value : (Object[]) list) {
            if (first) {
                first = false;
            } else {
                jsonWriter.arrayNextElement(appendable);
            }

            ElementWriter.write(value, appendable, jsonWriter);
        }

        jsonWriter.arrayStop(appendable);
    }
}
