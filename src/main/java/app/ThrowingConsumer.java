/*
 * Single-method callback that takes one value and, unlike java.util.function.Consumer, may throw
 * checked exceptions.
 */
package app;

public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
