/*
 * Redeclares SimpleQueue's poll without a throws clause, so callers need not catch checked
 * exceptions.
 */
package o;

import io.reactivex.internal.fuseable.SimpleQueue;

public abstract interface PlainQueue
        extends SimpleQueue
{
    @Override
    public abstract Object poll();
}
