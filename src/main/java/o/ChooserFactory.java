/*
 * Creates a Chooser over an array of EventLoopWorker, which hands out one worker per next call.
 */
package o;

public interface ChooserFactory {
    Chooser newChooser(EventLoopWorker[] workers);

    static interface Chooser {
        public EventLoopWorker next();
    }
}
