/*
 * Extends IndexedCallback with one error callback that receives a long and the Throwable.
 */
package o;

public abstract interface IndexedErrorCallback
        extends IndexedCallback
{
    public abstract void onError(long paramLong, Throwable paramThrowable);
}
