package app;

import io.reactivex.internal.queue.SpscArrayQueue;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

// The high bit of the state marks completion; the low bits hold the requested amount.
public final class QueueDrainSupport {
    // A negative capacity selects an unbounded queue.
    public static <T> PlainQueue<T> create(int i) {
        if (i < 0) {
            return new UnboundedQueue<>(-i);
        }
        return new SpscArrayQueue<>(i);
    }

    public static void requestN(Upstream upstream, int i) {
        upstream.request(i < 0 ? Long.MAX_VALUE : (long) i);
    }

    public static <T> boolean tryRequest(long n, Downstream<? super T> downstream, Queue<T> queue, AtomicLong atomicLong, BooleanCondition cancelled) {
        long current;
        do {
            current = atomicLong.get();
        } while (!atomicLong.compareAndSet(current, RequestMath.addCapped(Long.MAX_VALUE & current, n) | (current & Long.MIN_VALUE)));
        // Already completed with nothing requested: drain now.
        if (current == Long.MIN_VALUE) {
            drainLoop(n | Long.MIN_VALUE, downstream, queue, atomicLong, cancelled);
            return true;
        }
        return false;
    }

    static boolean isCancelled(BooleanCondition cancelled) {
        try {
            return cancelled.getAsBoolean();
        } catch (Throwable th) {
            Errors.report(th);
            return true;
        }
    }

    static <T> boolean drainLoop(long n, Downstream<? super T> downstream, Queue<T> queue, AtomicLong atomicLong, BooleanCondition cancelled) {
        long emitted = Long.MIN_VALUE & n;

        while (true) {
            while (emitted != n) {
                if (isCancelled(cancelled)) {
                    return true;
                }
                T poll = queue.poll();
                if (poll != null) {
                    downstream.onNext(poll);
                    emitted++;
                } else {
                    downstream.onComplete();
                    return true;
                }
            }
            if (isCancelled(cancelled)) {
                return true;
            }
            if (queue.isEmpty()) {
                downstream.onComplete();
                return true;
            }
            n = atomicLong.get();
            if (n == emitted) {
                n = atomicLong.addAndGet(-(emitted & Long.MAX_VALUE));
                emitted = n & Long.MIN_VALUE;
                if ((Long.MAX_VALUE & n) == 0) {
                    return false;
                }
            }
        }
    }

    public static <T> void drain(Downstream<? super T> downstream, Queue<T> queue, AtomicLong atomicLong, BooleanCondition cancelled) {
        if (queue.isEmpty()) {
            downstream.onComplete();
            return;
        }
        if (!drainLoop(atomicLong.get(), downstream, queue, atomicLong, cancelled)) {
            while (true) {
                long reserved = atomicLong.get();
                if ((reserved & Long.MIN_VALUE) != 0) {
                    break;
                }
                long n = Long.MIN_VALUE | reserved;
                if (atomicLong.compareAndSet(reserved, n)) {
                    if (reserved != 0) {
                        drainLoop(n, downstream, queue, atomicLong, cancelled);
                        break;
                    }
                    return;
                }
            }
        }
    }
}
