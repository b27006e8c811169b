/*
 * Implements LifecycleHooks with reset, start and stop all doing nothing.
 */
package o;

class NoOpImplementation implements LifecycleHooks {
    @Override
    public void reset() {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
