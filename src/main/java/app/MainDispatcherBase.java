package app;

public abstract class MainDispatcherBase extends BaseDispatcher {
    public abstract MainDispatcherBase getImmediate();

    /**
     * The main dispatcher names are preferred. Any other instance prints as its class name and hex
     * address.
     */
    @Override
    public String toString() {
        String name = mainDispatcherName();
        if (name != null) {
            return name;
        }
        return ObjectNames.classSimpleName(this) + '@' + ObjectNames.hexAddress(this);
    }

    /**
     * Only the argument is validated. The same dispatcher is returned unchanged.
     */
    @Override
    public BaseDispatcher limitedParallelism(int parallelism) {
        ParallelismCheck.checkParallelism(parallelism);
        return this;
    }

    protected final String mainDispatcherName() {
        MainDispatcherBase main = MainDispatcherProvider.getMainDispatcher();
        if (this == main) {
            return "Dispatchers.Main";
        }
        MainDispatcherBase immediate = null;
        // A main dispatcher without an immediate variant throws here, and that is treated as
        // having no immediate dispatcher.
        try {
            immediate = main.getImmediate();
        } catch (UnsupportedOperationException unused) {
        }
        if (this == immediate) {
            return "Dispatchers.Main.immediate";
        }
        return null;
    }
}
