/*
 * Interface with a shared JAVA_HASHER instance, an anonymous implementation that adds no members.
 */
package o;

public interface Hasher<T> {
   Hasher JAVA_HASHER = new Hasher() {};
}
