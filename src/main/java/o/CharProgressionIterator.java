/*
 * Steps through chars from first toward last by step, as a Kotlin CharIterator. The constructor
 * decides up front whether there is any element at all.
 */
package o;

import java.util.NoSuchElementException;

import kotlin.collections.CharIterator;
import kotlin.jvm.internal.Intrinsics;

public final class CharProgressionIterator extends CharIterator {
    private boolean hasNextValue;
    private final int last;
    private int next;
    private final int step;

    public CharProgressionIterator(char first, char last, int step) {
        this.step = step;
        this.last = last;
        boolean z = true;
        if (step <= 0 ? Intrinsics.compare(first, last) < 0 : Intrinsics.compare(first, last) > 0) {
            z = false;
        }
        this.hasNextValue = z;
        // When there are no elements, next is parked at last, so the first nextChar throws
        // NoSuchElementException.
        this.next = !z ? (int) last : (int) first;
    }

    @Override // kotlin.collections.CharIterator
    public char nextChar() {
        int value = this.next;
        // The end is found by exact equality with last, so last must be reachable from first:
        // going from 'a' to 'e' by 2 yields a, c, e.
        if (value != this.last) {
            this.next = this.step + value;
        } else {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }
            this.hasNextValue = false;
        }
        return (char) value;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.hasNextValue;
    }
}
