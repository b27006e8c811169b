/*
 * Functional interface whose one method is handed a ValueReceiver of T or a supertype.
 */
package o;

@FunctionalInterface
public interface AttributesAcceptor<T> {
	void accept(final ValueReceiver<? super T> receiver);
}
