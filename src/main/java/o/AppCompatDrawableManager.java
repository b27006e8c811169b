/*
 * Growable list of primitive longs: add appends and doubles the backing array when full, get
 * bounds-checks against the count of added values, and toArray returns a copy trimmed to that
 * count.
 */
package o;

import java.util.Arrays;

public final class AppCompatDrawableManager
{
    private int size;
    private long[] elements;
    
    public AppCompatDrawableManager() {
        this(32);
    }
    
    public AppCompatDrawableManager(final int n) {
        this.elements = new long[n];
    }
    
    public void add(final long n) {
        if (this.size == this.elements.length) {
            this.elements = Arrays.copyOf(this.elements, this.size * 2);
        }
        this.elements[this.size++] = n;
    }
    
    public long get(final int i) {
        // Slots between size and the array's capacity hold zeros but are rejected like any other
        // index past the end.
        if (i < 0 || i >= this.size) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Invalid index ");
            sb.append(i);
            sb.append(", size is ");
            sb.append(this.size);
            throw new IndexOutOfBoundsException(sb.toString());
        }
        return this.elements[i];
    }
    
    public int size() {
        return this.size;
    }
    
    public long[] toArray() {
        return Arrays.copyOf(this.elements, this.size);
    }
}
