/*
 * Contract for a task that can be started, stopped, reset and queried for its state.
 */
package common;

public interface ControllableTask {
    boolean isEnabled();

    boolean isPaused();

    boolean isRunning();

    void reset();

    void start();

    void stop();

    boolean isEqualTo(ControllableTask other);

    boolean isReady();
}
