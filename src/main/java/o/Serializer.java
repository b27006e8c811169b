/*
 * Turns an object into a String or writes it to a Writer.
 */
package o;

import java.io.IOException;
import java.io.Writer;

public interface Serializer {
    String serialize(Object obj);

    void writeTo(Object obj, Writer writer) throws IOException;
}
