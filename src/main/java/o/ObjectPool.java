/*
 * Pools reusable objects. acquire takes an idle object from a queue or, if the queue is empty,
 * calls the subclass's create. release returns an object to the queue unless 20 are already held.
 */
package o;

import java.util.Queue;

abstract class ObjectPool<T extends Poolable> {
    private final Queue<T> pool = QueueFactory
            .create(20);

    // Keeps at most 20 idle objects for reuse.
    public void release(T object) {
         if (pool.size() < 20) {
            pool.offer(object);

        }
    }

    T acquire() {
        T object = pool.poll();

        return object == null ? create() : object;
    }

    abstract T create();
}
