/*
 * Marker interface that adds no members to Closeable, so implementers only supply close().
 */
package o;

import java.io.Closeable;

public interface CloseableResource extends Closeable {
}
