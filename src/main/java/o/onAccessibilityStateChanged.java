/*
 * A Runnable that hands its stored listener to the target's $values method each time it runs.
 */
package o;

import java.util.concurrent.atomic.AtomicBoolean;

class onAccessibilityStateChanged implements ViewKt$doOnPreDraw$1, Runnable {
    private final removeTouchExplorationStateChangeListener listener;
    private final clearExtrasSpans target;

    static class Flag implements ViewKt$doOnPreDraw$1 {
        Flag() {
            new AtomicBoolean(false);
        }
    }

    /**
     * Both arguments are kept for run and are not checked for null here.
     */
    onAccessibilityStateChanged(removeTouchExplorationStateChangeListener listener, clearExtrasSpans target) {
        new AtomicBoolean(false);
        this.listener = listener;
        this.target = target;
    }

    @Override
    public void run() {
        this.target.$values(this.listener);
    }
}
