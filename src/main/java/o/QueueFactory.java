package o;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Makes the queues the pools keep their idle objects in.
 */
final class QueueFactory {
    private QueueFactory() {
    }

    static <T> Queue<T> create(int size) {
        return new ArrayDeque<>(size);
    }
}
