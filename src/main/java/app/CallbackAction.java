/*
 * Base for actions that report whether they are available and can be performed, and that carry a
 * Kotlin no-argument callback set through a final setter.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class CallbackAction {
    public Function0<Unit> callback;

    public abstract void perform();

    public abstract boolean isAvailable();

    public final void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }
}
