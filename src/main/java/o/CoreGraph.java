package o;

/**
 * The core dependency graph: what it hands out and how it is built.
 */
public interface CoreGraph {
    resetAnchors apiManager();

    common.Settings preferenceStore();

    interface Builder {
        CoreGraph build();
    }
}
