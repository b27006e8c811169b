/*
 * Adapts AbstractMap so subclasses supply contents through overridable getters: the final
 * entrySet, keySet, size and values forward to getEntrySet, getKeySet, getSize and
 * getValueCollection. Apart from getEntrySet, these getters fall back to AbstractMap, which
 * computes keys, values and size from the entry set.
 */
package app;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableMap;

public abstract class BaseMutableMap<K, V> extends AbstractMap<K, V> implements Map<K, V>, KMutableMap {
    public Collection<Object> getValueCollection() {
        return (Collection<Object>) super.values();
    }

    /**
     * Calls super.size() rather than size(), so the default does not loop back through the final
     * size().
     */
    public int getSize() {
        return super.size();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return getEntrySet();
    }

    @Override
    public final Set<K> keySet() {
        return (Set<K>) getKeySet();
    }

    @Override
    public final int size() {
        return getSize();
    }

    public Set<Object> getKeySet() {
        return (Set<Object>) super.keySet();
    }

    @Override
    public final Collection<V> values() {
        return (Collection<V>) getValueCollection();
    }

    protected BaseMutableMap() {
    }

    public abstract Set getEntrySet();
}
