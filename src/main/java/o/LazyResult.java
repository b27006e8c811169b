package o;

public interface LazyResult<A> extends Container<A>, Transform<Object, A> {
    /**
     * Interface fields are static and final; building READY calls initialize() when the interface
     * is initialized.
     */
    static final boolean READY = initialize();

    static boolean initialize() {
        // Reading the instance forces the companion class to load.
        Companion companion = Companion.INSTANCE;
        return true;
    }

    A result();

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
