/*
 * Ignores its argument and returns invalidateCache.access$5000() for every test.
 */
package o;

public final class SyncPredicate implements ThrowingPredicate {
    @Override
    public final boolean test(Object obj) throws Exception {
        return invalidateCache.access$5000();
    }
}
