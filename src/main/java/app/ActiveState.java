/*
 * Declares a single active-or-not query, plus a holder whose static get() returns the shared
 * current instance, reached through HOLDER.
 */
package app;

public interface ActiveState {
    public static final Holder HOLDER = Holder.INSTANCE;

    public static final class Holder {
        private static ActiveState current;
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }

        public static ActiveState get() {
            return current;
        }
    }

    boolean isActive();
}
