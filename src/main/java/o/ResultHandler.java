/*
 * Abstract receiver of one untyped result; its package-private constructor limits subclasses to
 * package o.
 */
package o;

public abstract class ResultHandler {
    public abstract void onResult(Object obj);

    ResultHandler() {
    }
}
