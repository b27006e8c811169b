package app;

/**
 * An action that reports whether it is available. callback stays null until setCallback is called.
 */
public abstract class CallbackAction {
    public NoArgFunction<UnitValue> callback;

    public abstract void perform();

    public abstract boolean isAvailable();

    public final void setCallback(NoArgFunction<UnitValue> callback) {
        this.callback = callback;
    }
}
