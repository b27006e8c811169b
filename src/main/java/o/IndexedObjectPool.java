/*
 * Pool whose values are fetched by an int and handed back through release, and which can also be
 * trimmed for memory.
 */
package o;

import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.references.ResourceReleaser;

public interface IndexedObjectPool<V> extends ResourceReleaser<V>, MemoryTrimmable {
    V get(int i);

    @Override
    void release(V payload);
}
