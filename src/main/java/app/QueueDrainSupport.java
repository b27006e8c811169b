/*
 * Emits the items left in a queue to a Subscriber after completion, only as far as it has
 * requested, then signals onComplete. One AtomicLong is shared: tryRequest adds demand, while
 * drain, called at completion, empties what the current demand allows or else sets the completion
 * bit so a later tryRequest resumes the draining. create and requestN map a signed size onto a
 * queue kind or an upstream request.
 */
package app;

import io.reactivex.internal.queue.SpscArrayQueue;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.util.BackpressureHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

// The high bit of the state marks completion; the low bits hold the requested amount.
public final class QueueDrainSupport {
    // A negative capacity selects an unbounded queue.
    public static <T> SimpleQueue<T> create(int i) {
        if (i < 0) {
            return new SpscLinkedArrayQueue<>(-i);
        }
        return new SpscArrayQueue<>(i);
    }

    public static void requestN(Subscription upstream, int i) {
        // Negative means unbounded, so -1 requests Long.MAX_VALUE.
        upstream.request(i < 0 ? Long.MAX_VALUE : (long) i);
    }

    public static <T> boolean tryRequest(long n, Subscriber<? super T> downstream, Queue<T> queue, AtomicLong atomicLong, BooleanSupplier cancelled) {
        long current;
        // CAS loop that adds n to the low 63 bits, capped at Long.MAX_VALUE by addCap, keeps the
        // completion bit, and retries if another thread changed the value.
        do {
            current = atomicLong.get();
        } while (!atomicLong.compareAndSet(current, BackpressureHelper.addCap(Long.MAX_VALUE & current, n) | (current & Long.MIN_VALUE)));
        // Already completed with nothing requested: drain now.
        if (current == Long.MIN_VALUE) {
            // The caller that sees exactly completed-with-zero-demand starts the drain, passing
            // the new demand with the completion bit set.
            drainLoop(n | Long.MIN_VALUE, downstream, queue, atomicLong, cancelled);
            return true;
        }
        return false;
    }

    static boolean isCancelled(BooleanSupplier cancelled) {
        try {
            return cancelled.getAsBoolean();
        } catch (Throwable th) {
            // Fatal errors are rethrown; any other failure from the supplier counts as cancelled.
            Exceptions.throwIfFatal(th);
            return true;
        }
    }

    static <T> boolean drainLoop(long n, Subscriber<? super T> downstream, Queue<T> queue, AtomicLong atomicLong, BooleanSupplier cancelled) {
        // emitted carries n's high bit so the loop compares counts alone: with n = MIN_VALUE|3, it
        // stops after three onNext calls.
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
                    // An empty poll means nothing is left, so completion is signalled even while
                    // demand remains.
                    downstream.onComplete();
                    return true;
                }
            }
            if (isCancelled(cancelled)) {
                return true;
            }
            // Demand is met and the queue is already empty, so complete now rather than wait for
            // another request.
            if (queue.isEmpty()) {
                downstream.onComplete();
                return true;
            }
            n = atomicLong.get();
            if (n == emitted) {
                // No new requests arrived, so subtract what was emitted, keeping any that raced
                // in; zero remaining demand returns false with items still queued.
                n = atomicLong.addAndGet(-(emitted & Long.MAX_VALUE));
                emitted = n & Long.MIN_VALUE;
                if ((Long.MAX_VALUE & n) == 0) {
                    return false;
                }
            }
        }
    }

    public static <T> void drain(Subscriber<? super T> downstream, Queue<T> queue, AtomicLong atomicLong, BooleanSupplier cancelled) {
        if (queue.isEmpty()) {
            downstream.onComplete();
            return;
        }
        // false means demand ran out with items left; the loop below then sets the completion bit
        // so tryRequest resumes, or drains again if requests arrived meanwhile.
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
