/*
 * Marker interface for closeable writers, adding nothing beyond Closeable.
 */
package o;

import java.io.Closeable;

public interface ScreenLogWriter extends Closeable {
}
