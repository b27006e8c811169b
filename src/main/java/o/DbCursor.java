/*
 * A forward-only row cursor that reads columns by index and is closable.
 */
package o;

import java.io.Closeable;

public interface DbCursor extends Closeable {
    Long getLong(int index);

    String getString(int index);

    boolean moveToNext();
}
