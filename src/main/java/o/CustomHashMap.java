/*
 * Stores elements in an array table keyed only by the int the spec's hasher gives each element, so
 * two elements with equal hashes count as one entry, and get and remove take that int rather than
 * an element. A bucket is empty, holds one element directly, or holds a chain of Nodes that each
 * cache their element's hash and end in a plain element. Adding a Node raises the collision count
 * and may double the table once it passes the threshold. Removals lower the size and halve the
 * table when the size drops under the threshold, as long as the length exceeds the initial
 * capacity.
 */
package o;

import java.util.Arrays;
import java.util.function.ToIntFunction;

/**
 * Hash table keyed by an int hash. A bucket holds either an element directly or a chain of
 * {@link Node}s whose last {@code next} is a plain element.
 */
public class CustomHashMap<E> {

    /**
     * Supplies the hasher, the initial capacity and the load factor; the hasher's value is the
     * only key.
     */
    private final HashSpec<E> spec;

    /**
     * Its length is one shifted left and is then only doubled or halved, so length - 1 masks the
     * low bits of a hash to pick the bucket.
     */
    private Object[] table;
    /**
     * Number of distinct entries; raised on each new insert and lowered inside shrinkIfNeeded on
     * each removal.
     */
    private int size;
    /**
     * Number of Node objects in the table, that is, the entries beyond the first in each bucket;
     * resize compares it with threshold.
     */
    private int collisions;
    /**
     * Capacity times the load factor, cast to int; with the default 0.25 a 16-slot table gets 4.
     */
    private int threshold;

    public CustomHashMap(HashSpec<E> hashSpec) {
        this.spec = hashSpec;
        int tableSize = 1 << Numbers.tableSizeFor(hashSpec.initialCapacity);
        this.table = new Object[tableSize];
        setThreshold(tableSize);
    }

    public int size() {
        return size;
    }

    public E put(E e) {
        return putVal(e, true);
    }

    public E putIfAbsent(E e) {
        return putVal(e, false);
    }

    /**
     * Returns the element already stored under e's hash, or null when e was added; with replace
     * false the stored element stays and e is dropped. Size and the collision count grow only when
     * a new entry is added.
     */
    private E putVal(E e, boolean replace) {
        Object[] tab;
        Object curr;
        int hash;

        tab = table;
        hash = spec.hasher.applyAsInt(e);
        curr = tab[(tab.length - 1) & hash];
        // Empty bucket: e is stored bare, with no Node and no collision.
        if (curr == null) {
            tab[(tab.length - 1) & hash] = e;
            incrementSize();
            return null;
        }
        // A chain is told apart from a bare element by the exact class Node.
        if (curr.getClass() == Node.class) {
            Node node = (Node) curr;
            do {
                // Each Node caches its element's hash, so a match inside the chain needs no hasher
                // call.
                if (node.hash == hash) {
                    Object existing = node.element;
                    if (replace) {
                        node.element = e;
                    }
                    return (E) unwrap(existing);
                }
                if ((curr = node.next).getClass() == Node.class) {
                    node = (Node) curr;
                } else {
                    // Reached the plain tail; its hash must be computed, since only Nodes cache
                    // one.
                    E existing = (E) unwrap(curr);
                    int ehash = spec.hasher.applyAsInt(existing);
                    if (ehash == hash) {
                        if (replace) {
                            node.next = e;
                        }
                        return existing;
                    }
                    // No match: the old tail is wrapped in a Node with its hash and e becomes the
                    // new tail, so the chain still ends in a plain element.
                    node.next = new Node(ehash, curr, e);
                    incrementSize();
                    // resize counts this new Node as a collision and grows the table only once the
                    // count passes the threshold.
                    resize();
                    return null;
                }
            } while (true);
        }
        E existing = (E) unwrap(curr);
        int ehash = spec.hasher.applyAsInt(existing);
        if (ehash == hash) {
            if (replace) {
                tab[(tab.length - 1) & hash] = e;
            }
            return existing;
        }
        // Two distinct hashes share one bucket, so a single Node links the old element to e; in a
        // 16-slot table, hashes 3 and 19 both land in bucket 3.
        tab[(tab.length - 1) & hash] = new Node(ehash, curr, e);
        incrementSize();
        resize();
        return null;
    }

    /**
     * Looks up by hash alone; an empty bucket, or a bucket whose entries all have other hashes,
     * gives null.
     */
    public E get(int hash) {
        Object[] tab;
        Object curr;

        tab = table;
        curr = tab[(tab.length - 1) & hash];
        if (curr == null) {
            return null;
        }
        if (curr.getClass() == Node.class) {
            Node node = (Node) curr;
            do {
                if (node.hash == hash) {
                    Object ret = unwrap(node.element);
                    return (E) ret;
                }
                if ((curr = node.next).getClass() == Node.class) {
                    node = (Node) curr;
                } else {
                    E ret = (E) unwrap(curr);
                    return spec.hasher.applyAsInt(ret) == hash ? ret : null;
                }
            } while (true);
        }
        E ret = (E) unwrap(curr);
        return spec.hasher.applyAsInt(ret) == hash ? ret : null;
    }

    /**
     * Unlinks the entry with this hash and returns it, or null when absent. When a Node goes away,
     * decrementCount runs before shrinkIfNeeded, because the halving step copies the collision
     * count into the smaller table.
     */
    public E remove(int hash) {
        Object[] tab;
        Object curr;

        tab = table;
        curr = tab[(tab.length - 1) & hash];
        if (curr == null) {
            return null;
        }
        if (curr.getClass() == Node.class) {
            Node prev = (Node) curr;
            // The head Node matches: its successor, whether a Node or the plain element, becomes
            // the bucket.
            if (prev.hash == hash) {
                tab[(tab.length - 1) & hash] = prev.next;
                decrementCount();
                shrinkIfNeeded();
                return (E) unwrap(prev.element);
            }
            curr = prev.next;
            if (curr.getClass() == Node.class) {
                Node node = (Node) curr;
                do {
                    if (node.hash == hash) {
                        // A middle Node matches, and prev now skips over it.
                        prev.next = node.next;
                        decrementCount();
                        shrinkIfNeeded();
                        return (E) unwrap(node.element);
                    }
                    curr = node.next;
                    if (curr.getClass() != Node.class) {
                        // On the chain's plain tail, a match collapses the last Node to its own
                        // element, since a chain must end in a bare element.
                        E ret = (E) unwrap(curr);
                        if (spec.hasher.applyAsInt(ret) == hash) {
                            prev.next = node.element;
                            decrementCount();
                            shrinkIfNeeded();
                            return ret;
                        }
                        return null;
                    }
                    prev = node;
                    node = (Node) curr;
                } while (true);
            }

            // The head Node is followed directly by the tail; on a match the bucket becomes the
            // head's element alone.
            E ret = (E) unwrap(curr);
            if (spec.hasher.applyAsInt(ret) == hash) {
                tab[(tab.length - 1) & hash] = prev.element;
                decrementCount();
                shrinkIfNeeded();
                return ret;
            }
            return null;
        }
        // A bare element removes no Node, so only the size drops, inside shrinkIfNeeded.
        E ret = (E) unwrap(curr);
        if (spec.hasher.applyAsInt(ret) == hash) {
            tab[(tab.length - 1) & hash] = null;
            shrinkIfNeeded();
            return ret;
        }
        return null;
    }

    /**
     * Does nothing on an empty map. Otherwise it returns to the initial table length, reusing the
     * array when it already has that length, and resets both counts and the threshold.
     */
    public void clear() {
        if (size > 0) {
            int tableSize = 1 << Numbers.tableSizeFor(spec.initialCapacity);
            if (table.length == tableSize) {
                Arrays.fill(table, null);
            } else {
                this.table = new Object[tableSize];
            }
            this.size = 0;
            this.collisions = 0;
            setThreshold(tableSize);
        }
    }

    private void incrementSize() {
        ++size;
    }

    /**
     * Called after each new Node: counts it, then doubles the table when collisions exceed
     * threshold, unless the length is already 1073741824 (2^30). Each chain splits on the new mask
     * bit, so an entry in bucket j lands in j or in j plus the old length. Growing 16 to 32,
     * hashes 5 and 21 in bucket 5 split to buckets 5 and 21.
     */
    private void resize() {
        Object[] originalTab;
        if (++collisions <= threshold) return;
        originalTab = table;
        if (originalTab.length >= 1073741824) {
            return;
        }
        int originalCapacity = originalTab.length;
        int currentCapacity = originalCapacity << 1;
        int bit = originalCapacity;
        int newMask = currentCapacity - 1;
        Object[] replacement = new Object[currentCapacity];
        // Counts the Nodes placed in the new table; it becomes the new collision count.
        int count = 0;
        for (int j = 0; j < originalCapacity; ++j) {
            Object javaWeArentDoneWithFieldsYet = originalTab[j];
            if (javaWeArentDoneWithFieldsYet == null) {
                continue;
            }
            if (javaWeArentDoneWithFieldsYet.getClass() == Node.class) {
                Node node = (Node) javaWeArentDoneWithFieldsYet;
                int changed = j + bit;
                Node lastLo = null;
                Node prevLo = null;
                Node lastHi = null;
                Node prevHi = null;
                Object nextProspective;
                // split the chain into the low bucket j and the high bucket j + bit
                while (true) {
                    // Nodes keep their order while they are relinked onto the low or high list;
                    // prevLo and prevHi remember the node before each list's last one.
                    if ((node.hash & newMask) == j) {
                        if (lastLo == null) replacement[j] = node;
                        else lastLo.next = node;
                        prevLo = lastLo;
                        lastLo = node;
                    } else {
                        if (lastHi == null) replacement[changed] = node;
                        else lastHi.next = node;
                        prevHi = lastHi;
                        lastHi = node;
                    }
                    ++count;
                    nextProspective = node.next;
                    if (nextProspective.getClass() != Node.class) {
                        break;
                    }
                    node = (Node) nextProspective;
                }
                // The plain tail goes to its own side, while the other side's last Node still
                // points at a stale successor.
                Object tail = unwrap(nextProspective);
                if ((spec.hasher.applyAsInt((E) tail) & newMask) == j) {
                    if (lastLo == null) replacement[j] = tail;
                    else lastLo.next = tail;
                    if (lastHi == null) {
                        continue;
                    }
                    // the last high node has no successor left: replace it by its element
                    if (prevHi == null) replacement[changed] = lastHi.element;
                    else prevHi.next = lastHi.element;
                } else {
                    if (lastHi == null) replacement[changed] = tail;
                    else lastHi.next = tail;
                    if (lastLo == null) {
                        continue;
                    }
                    // the last low node has no successor left: replace it by its element
                    if (prevLo == null) replacement[j] = lastLo.element;
                    else prevLo.next = lastLo.element;
                }
                // One Node was collapsed into a bare element, so there is one fewer collision.
                --count;
            } else {
                E r = (E) javaWeArentDoneWithFieldsYet;
                // A bare element just moves to its bucket under the new mask.
                replacement[spec.hasher.applyAsInt((E) unwrap(r)) & newMask] = r;
            }
        }
        table = replacement;
        collisions = count;
        // The threshold follows the new capacity: 32 slots at 0.25 gives 8.
        setThreshold(currentCapacity);
    }

    /**
     * Removes one collision from the count.
     */
    private void decrementCount() {
        --collisions;
    }

    /**
     * Lowers size for a removal, then halves the table only when the size falls under the
     * threshold and the length exceeds the initial capacity. Bucket j of the upper half merges
     * into j - newCapacity, which is where the halved mask sends it; going from 32 to 16 folds
     * bucket 21 into 5.
     */
    private void shrinkIfNeeded() {
        Object[] e1;
        if (--size >= threshold || table.length <= spec.initialCapacity) {
            return;
        }
        // halve the table, folding the upper half of the buckets into the lower half
        e1 = table;
        int oldCapacity = e1.length;
        int newCapacity = oldCapacity >> 1;
        Object[] n1 = new Object[newCapacity];
        int n1count = collisions;
        // The lower half keeps its buckets unchanged.
        System.arraycopy(e1, 0, n1, 0, newCapacity);
        for (int j = newCapacity; j < oldCapacity; ++j) {
            int jr = j - newCapacity;
            Object e2 = e1[j];
            if (e2 == null) continue;
            Object n2 = n1[jr];
            if (n2 == null) n1[jr] = e2;
            else {
                if (n2.getClass() == Node.class) {
                    Node node = (Node) n2;
                    // walk to the last node of the chain
                    while (true) {
                        if (node.next.getClass() != Node.class) break;
                        node = (Node) node.next;
                    }
                    Object o = node.next;
                    Object unwrapped = unwrap(o);
                    // The lower chain's plain tail becomes a Node whose next is the whole upper
                    // bucket, so the chain still ends in a plain element.
                    node.next = new Node(spec.hasher.applyAsInt((E) unwrapped), o, e2);
                } else {
                    Object o = n2;
                    Object unwrapped = unwrap(o);
                    // A bare lower element is wrapped in a Node whose next is the upper bucket.
                    n1[jr] = new Node(spec.hasher.applyAsInt((E) unwrapped), o, e2);
                }
                // Each merge adds exactly one Node.
                ++n1count;
            }
        }
        table = n1;
        collisions = n1count;
        setThreshold(newCapacity);
    }

    private void setThreshold(int capacity) {
        threshold = (int) (capacity * spec.loadFactor);
    }

    private static Object unwrap(Object o) {
        return o;
    }

    /**
     * Organizes data for collisions in the buckets of the hash table
     */
    static class Node {
        /**
         * The hasher value of element, stored so that chain walks compare ints.
         */
        final int hash;
        Object element;
        /**
         * Either another Node or the chain's final bare element.
         */
        Object next;

        Node(int hash, Object element, Object next) {
            this.hash = hash;
            this.element = element;
            this.next = next;
        }
    }

    /**
     * Fixes the hashing and sizing rules at construction; the defaults are capacity 16 and load
     * factor 0.25.
     */
    public static class HashSpec<E> {

        /**
         * Its value is both the bucket key and the entry's identity, so elements with equal values
         * replace each other.
         */
        final ToIntFunction<? super E> hasher;
        final int initialCapacity;
        final float loadFactor;

        public HashSpec(ToIntFunction<? super E> hasher) {
            this(hasher, 16);
        }

        public HashSpec(ToIntFunction<? super E> hasher, int initialCapacity) {
            this(hasher, initialCapacity, 0.25f);
        }

        public HashSpec(ToIntFunction<? super E> hasher, int initialCapacity, float loadFactor) {
            this.hasher = hasher;
            this.initialCapacity = initialCapacity;
            this.loadFactor = loadFactor;
        }
    }
}
