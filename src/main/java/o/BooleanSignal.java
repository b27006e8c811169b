/*
 * A reusable flag guarded by this object's monitor. trySignal sets it once and wakes every waiting
 * thread, the await methods block until it is set, and getAndReset clears it so it can be signaled
 * again. The flag starts false, and the byte constructor ignores its argument.
 */
package o;

public class BooleanSignal {
    private boolean signaled;

    public BooleanSignal() {
        this((byte) 0);
    }

    public BooleanSignal(byte b) {
    }

    /**
     * Only the call that changes false to true returns true. Later calls return false until
     * getAndReset clears the flag.
     */
    public boolean trySignal() {
        synchronized (this) {
            if (this.signaled) {
                return false;
            }
            this.signaled = true;
            notifyAll();
            return true;
        }
    }

    public boolean getAndReset() {
        boolean oldValue;
        synchronized (this) {
            oldValue = this.signaled;
            this.signaled = false;
        }
        return oldValue;
    }

    public void awaitSignal() throws InterruptedException {
        synchronized (this) {
            // The loop re-checks the flag after each wake-up, because wait can return before the
            // flag is set.
            while (!this.signaled) {
                wait();
            }
        }
    }

    public void awaitSignalUninterruptibly() {
        synchronized (this) {
            boolean interrupted = false;
            while (!this.signaled) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            // Interrupts are swallowed while waiting, then the thread's interrupt status is
            // restored once the flag is set.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public boolean isSignaled() {
        boolean result;
        synchronized (this) {
            result = this.signaled;
        }
        return result;
    }
}
