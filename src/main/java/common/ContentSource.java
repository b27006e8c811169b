/*
 * Named, path-addressed content that can be opened as an InputStream and must be closed after use.
 */
package common;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface ContentSource extends Closeable {
    InputStream openStream() throws IOException;

    String getName();

    String getPath();

    boolean isReadable();
}
