/*
 * Lets callers assign each key and value pair an integer weight.
 */
package o;

public interface Weigher<K, V> {
  int weigh(K key, V value);
}
