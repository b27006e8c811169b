/*
 * Callback with one handler for each value type, T and U, so an implementer can react to either of
 * two kinds of value.
 */
package o;

public interface PairHandler<T, U> {
    void handleFirst(T t);

    void handleSecond(U u);
}
