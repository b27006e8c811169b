package o;

/**
 * What VariableResolver.resolve produces for a file name. No file calls a member of it, so none is
 * declared.
 */
public interface ContextAware {
}
