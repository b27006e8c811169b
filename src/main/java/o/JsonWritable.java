/*
 * Adds writing JSON text to an Appendable through a KeyValueEscaper.
 */
package o;

import java.io.IOException;

public interface JsonWritable extends JsonStreamWritable {
	void writeJSONString(final Appendable p0, final KeyValueEscaper p1) throws IOException;
}
