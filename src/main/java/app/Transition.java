/*
 * Callback that receives two states, each with its scope. Its constant makes the nested Holder
 * singleton load when the interface initialises.
 */
package app;

public interface Transition<S> {
    boolean initialized = initialize();

    void transition(S state, Scope scope, S otherState, Scope otherScope);

    public static final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }

    static boolean initialize() {
        return Holder.INSTANCE != null;
    }
}
