/*
 * Singleton cache from Throwable classes to values built by getLiveData.Instrument, kept in a
 * WeakHashMap whose class keys are held weakly. values first looks up under the shared read lock
 * and returns any hit. On a miss it takes the write lock, checks again, and only then creates and
 * stores the value. Read locks held by the calling thread are dropped before it locks for writing
 * and are reacquired afterwards.
 */
package o;

import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

final class ExceptionSerializerCache extends CompositeGeneratedAdaptersObserver {

    public static final ExceptionSerializerCache INSTANCE;
    private static final ReentrantReadWriteLock rwLock;
    private static final WeakHashMap<Class<? extends Throwable>, dispatchOnFragmentStarted<Throwable, Throwable>> cache;

    private ExceptionSerializerCache() {
    }

    @Override
    public dispatchOnFragmentStarted<Throwable, Throwable> values(Class<? extends Throwable> cls) {
        ReentrantReadWriteLock readWriteLock = rwLock;
        ReentrantReadWriteLock.ReadLock readLock = readWriteLock.readLock();
        readLock.lock();
        dispatchOnFragmentStarted<Throwable, Throwable> cached;
        try {
            cached = cache.get(cls);
        } finally {
            readLock.unlock();
        }
        if (cached != null) {
            return cached;
        }
        // Release held read locks before taking the write lock; they are restored afterwards.
        ReentrantReadWriteLock.ReadLock readLock2 = readWriteLock.readLock();
        // A read lock cannot be upgraded, so a thread holding one would block forever waiting for
        // the write lock; its read holds are therefore counted and dropped. A thread that already
        // holds the write lock counts 0, since it can lock for writing again.
        int readHoldCount = readWriteLock.getWriteHoldCount() == 0 ? readWriteLock.getReadHoldCount() : 0;
        for (int i = 0; i < readHoldCount; i++) {
            readLock2.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = readWriteLock.writeLock();
        writeLock.lock();
        dispatchOnFragmentStarted<Throwable, Throwable> created;
        try {
            // Another thread may have stored a value between the read unlock and the write lock,
            // so the map is checked again.
            dispatchOnFragmentStarted<Throwable, Throwable> cached2 = cache.get(cls);
            if (cached2 != null) {
                return cached2;
            }
            created = getLiveData.Instrument(cls);
            cache.put(cls, created);
        } finally {
            // Read locks are retaken before the write lock is released, which restores the
            // thread's read holds even when creation throws.
            for (int i3 = 0; i3 < readHoldCount; i3++) {
                readLock2.lock();
            }
            writeLock.unlock();
        }
        return created;
    }

    static {
        ExceptionSerializerCache read = new ExceptionSerializerCache();
        INSTANCE = read;
        rwLock = new ReentrantReadWriteLock();
        cache = new WeakHashMap<>();
    }
}
