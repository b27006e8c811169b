/*
 * A callback that receives each value of type T through onValue.
 */
package app;

public abstract interface ValueListener<T> {


	public abstract void onValue(T value);

}
