/*
 * Self-typed Comparable: an implementing type T compares only against instances of T.
 */
package o;

public interface Rankable<T extends Rankable<T>> extends Comparable<T> {}
