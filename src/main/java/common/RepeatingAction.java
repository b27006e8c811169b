/*
 * A ParticleSource that fires its onEmit callback count times in one burst on the first emit, then
 * reports itself finished.
 */
package common;

public final class RepeatingAction extends ParticleSource {
    public boolean done;
    public int count;

    // Runs the callback count times, only on the first call.
    @Override
    public void emit() {
        if (!done) {
            // done is set before looping, so an emit call made from inside the callback does
            // nothing.
            done = true;
            int i = 0;
            int count = this.count;
            while (i < count) {
                Invokable<NoResult> callback = this.onEmit;
                // A null callback skips the invocation but still uses up the iteration.
                if (callback != null) {
                    callback.invoke();
                }
                i++;
            }
        }
    }

    @Override
    public boolean isFinished() {
        return done;
    }
}
