/*
 * Routes the final size() through getSize(), which subclasses implement along with add; every
 * other Set operation comes from AbstractSet.
 */
package app;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableSet;

public abstract class BaseMutableSet<E> extends AbstractSet<E> implements Set<E>, KMutableSet {
    public abstract boolean add(E e);

    public abstract int getSize();

    public final int size() {
        return getSize();
    }
}
