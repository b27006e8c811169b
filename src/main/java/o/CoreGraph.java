package o;

/**
 * The core dependency graph: what it hands out and how it is built.
 */
public interface CoreGraph {
    CompanionWidget apiManager();

    common.Settings preferenceStore();

    interface Builder {
        CoreGraph build();
    }
}
