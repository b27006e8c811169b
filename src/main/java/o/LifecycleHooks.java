package o;

/** Reset, start and stop hooks; o.NoOpImplementation ignores all three. */
interface LifecycleHooks {
    void reset();

    void start();

    void stop();
}
